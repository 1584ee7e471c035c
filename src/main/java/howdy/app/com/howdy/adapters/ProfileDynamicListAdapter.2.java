package howdy.app.com.howdy.adapters;
import android.util.Log;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;

/**
 * Flattens up to seventeen profile sections into one list. Which rows exist is decided only by
 * getItemCount; binding picks a bind call by the holder's subclass, not by position.
 */
public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC> {

    private ArrayList<ProfilePersonalObject> firstList = new ArrayList<>();
    private ArrayList<ProfileAboutObject> secondList = new ArrayList<>();
    private ArrayList<Profilecoachoject> thirdList = new ArrayList<>();
    private ArrayList<ProfileBloodobject> fourthList = new ArrayList<>();
    private ArrayList<Profilepersonalmodel> fifthList = new ArrayList<>();
    private ArrayList<Profilesportmodel> sixthList = new ArrayList<>();
    private ArrayList<ProfileEdumod> seventhList = new ArrayList<>();
    /**
     * The seven lists from here down to hobbyList share one element type, so only the field a list
     * sits in tells these sections apart.
     */
    private ArrayList<Profilesportmod> sportsList = new ArrayList<>();
    private ArrayList<Profilesportmod> fitnessList = new ArrayList<>();
    private ArrayList<Profilesportmod> religionList = new ArrayList<>();
    private ArrayList<Profilesportmod> danceList = new ArrayList<>();
    private ArrayList<Profilesportmod> musicList = new ArrayList<>();
    private ArrayList<Profilesportmod> musicinsList = new ArrayList<>();
    private ArrayList<Profilesportmod> hobbyList = new ArrayList<>();
    private ArrayList<ProfileClubsmod> clubList = new ArrayList<>();
    private ArrayList<ProfileBloodmod> bloodList = new ArrayList<>();
    private ArrayList<ProfileBloodmod> emergencyList = new ArrayList<>();
    // When 1, binding is skipped; when non-zero, single-list item counts are used
    private int a = 0;


    /**
     * Holder subclasses carry no state of their own. Their runtime type alone selects the bind
     * call in onBindViewHolder, so each section needs its own subclass.
     */
    private class FirstListItemViewHolder extends ViewHolderC {

        public FirstListItemViewHolder(View v) {
            super(v);
        }
    }

    private class SecondListItemViewHolder extends ViewHolderC {

        public SecondListItemViewHolder(View v) {
            super(v);
        }
    }

    private class ThirdListItemViewHolder extends ViewHolderC {

        public ThirdListItemViewHolder(View v) {
            super(v);
        }
    }

    private class FourthListItemViewHolder extends ViewHolderC {

        public FourthListItemViewHolder(View v) {
            super(v);
        }
    }

    private class FifthListItemViewHolder extends ViewHolderC {

        public FifthListItemViewHolder(View v) {
            super(v);

        }
    }

    private class SixthListItemViewHolder extends ViewHolderC {

        public SixthListItemViewHolder(View v) {
            super(v);
        }
    }

     private class SeventhListItemViewHolder extends ViewHolderC {

        public SeventhListItemViewHolder(View v) {
            super(v);
        }
    }

    private class SportsListItemViewHolder extends ViewHolderC {

        public SportsListItemViewHolder(View v) {
            super(v);
        }
    }

    private class DanceListItemViewHolder extends ViewHolderC {

        public DanceListItemViewHolder(View v) {
            super(v);
        }
    }

    private class HobbyListItemViewHolder extends ViewHolderC {

        public HobbyListItemViewHolder(View v) {
            super(v);
        }
    }

    private class MusicListItemViewHolder extends ViewHolderC {

        public MusicListItemViewHolder(View v) {
            super(v);
        }
    }

    private class MusicInsListItemViewHolder extends ViewHolderC {

        public MusicInsListItemViewHolder(View v) {
            super(v);

        }
    }

    private class ClubListItemViewHolder extends ViewHolderC {

        public ClubListItemViewHolder(View v) {
            super(v);
        }
    }

    private class BloodListItemViewHolder extends ViewHolderC {

        public BloodListItemViewHolder(View v) {
            super(v);
        }
    }

    private class EmergencyListItemViewHolder extends ViewHolderC {

        public EmergencyListItemViewHolder(View v) {
            super(v);
        }
    }

    private class FitnessListItemViewHolder extends ViewHolderC {

        public FitnessListItemViewHolder(View v) {
            super(v);
        }
    }

    private class ReligionListItemViewHolder extends ViewHolderC {

        public ReligionListItemViewHolder(View v) {
            super(v);
        }
    }

    /**
     * onBindViewHolder casts this header holder but binds no data to it.
     */
    private class FirstListHeaderViewHolder extends ViewHolderC {

        public FirstListHeaderViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Exceptions from any bind call are logged and not rethrown, so one failing row does not abort
     * the layout pass; that row is just left unbound.
     */
    @Override
    public void onBindViewHolder(ViewHolderC holder, int position) {
        try {

            // When a is 1 nothing is bound at all, yet getItemCount can still return a non-zero
            // count, so recycled holders keep whatever they showed before.
            if (a != 1) {
                // Every holder class extends ViewHolderC directly, so at most one instanceof test
                // matches. The mix of else-if and plain if acts like a switch, and the order of
                // the tests does not matter.
                if (holder instanceof FirstListHeaderViewHolder) {

                    FirstListHeaderViewHolder headerHolder = (FirstListHeaderViewHolder) holder;
                } else if (holder instanceof FirstListItemViewHolder) {

                    FirstListItemViewHolder vagaViewHolder = (FirstListItemViewHolder) holder;
                    // position is the adapter-wide index. No header or earlier-section offset is
                    // subtracted before it reaches the bind method.
                    vagaViewHolder.bindViewProfileBriefList(vagaViewHolder, position);
                }
                if (holder instanceof SecondListItemViewHolder) {

                    SecondListItemViewHolder vagaViewHolder = (SecondListItemViewHolder) holder;
                    vagaViewHolder.bindViewAboutList(vagaViewHolder, position);
                }
                if (holder instanceof ThirdListItemViewHolder) {

                    ThirdListItemViewHolder vagaViewHolder = (ThirdListItemViewHolder) holder;
                    vagaViewHolder.bindViewCoachList(vagaViewHolder, position);
                }
                if (holder instanceof FourthListItemViewHolder) {

                    FourthListItemViewHolder vagaViewHolder = (FourthListItemViewHolder) holder;
                    vagaViewHolder.bindViewOrganBloodList(vagaViewHolder, position);
                }
                if (holder instanceof FifthListItemViewHolder) {

                    FifthListItemViewHolder vagaViewHolder = (FifthListItemViewHolder) holder;
                    vagaViewHolder.bindViewProfilePersonalList(vagaViewHolder, position);
                }
                if (holder instanceof SixthListItemViewHolder) {

                    SixthListItemViewHolder vagaViewHolder = (SixthListItemViewHolder) holder;
                    vagaViewHolder.bindViewPastExperianceList(vagaViewHolder, position);
                }

                if (holder instanceof SeventhListItemViewHolder) {

                    SeventhListItemViewHolder vagaViewHolder = (SeventhListItemViewHolder) holder;
                    vagaViewHolder.bindViewEducationList(vagaViewHolder, position);
                }

                if (holder instanceof SportsListItemViewHolder) {

                    SportsListItemViewHolder vagaViewHolder = (SportsListItemViewHolder) holder;
                    vagaViewHolder.bindViewSportsList(vagaViewHolder, position);
                }
                if (holder instanceof DanceListItemViewHolder) {

                    DanceListItemViewHolder vagaViewHolder = (DanceListItemViewHolder) holder;
                    vagaViewHolder.bindViewDanceList(vagaViewHolder, position);
                }
                if (holder instanceof MusicListItemViewHolder) {

                    MusicListItemViewHolder vagaViewHolder = (MusicListItemViewHolder) holder;
                    vagaViewHolder.bindViewMusicList(vagaViewHolder, position);
                }
                if (holder instanceof MusicInsListItemViewHolder) {

                    MusicInsListItemViewHolder vagaViewHolder = (MusicInsListItemViewHolder) holder;
                    vagaViewHolder.bindViewMusicInsList(vagaViewHolder, position);
                }
                if (holder instanceof HobbyListItemViewHolder) {

                    HobbyListItemViewHolder vagaViewHolder = (HobbyListItemViewHolder) holder;
                    vagaViewHolder.bindViewHobbyList(vagaViewHolder, position);
                }

                if (holder instanceof ClubListItemViewHolder) {

                    ClubListItemViewHolder vagaViewHolder = (ClubListItemViewHolder) holder;
                    vagaViewHolder.bindViewClubList(vagaViewHolder, position);
                }
                if (holder instanceof BloodListItemViewHolder) {

                    BloodListItemViewHolder vagaViewHolder = (BloodListItemViewHolder) holder;
                    vagaViewHolder.bindViewBloodList(vagaViewHolder, position);
                }
                if (holder instanceof EmergencyListItemViewHolder) {

                    EmergencyListItemViewHolder vagaViewHolder = (EmergencyListItemViewHolder) holder;
                    vagaViewHolder.bindViewEmergencyList(vagaViewHolder, position);
                }

                if (holder instanceof FitnessListItemViewHolder) {

                    FitnessListItemViewHolder vagaViewHolder = (FitnessListItemViewHolder) holder;
                    vagaViewHolder.bindViewFitnessList(vagaViewHolder, position);
                }
                if (holder instanceof ReligionListItemViewHolder) {

                    ReligionListItemViewHolder vagaViewHolder = (ReligionListItemViewHolder) holder;
                    vagaViewHolder.bindViewReligionList(vagaViewHolder, position);
                }

            }
        } catch (Exception e) {
            // Only the exception's string form goes to the log under this tag; the stack trace is
            // printed to standard error.
            Log.e("error--", String.valueOf(e));
            e.printStackTrace();
        }

    }

    // Each non-empty section adds its items plus one header row
    @Override
    public int getItemCount() {

        // A single null list counts as size 0 below. Only both of these lists being null returns 0
        // early.
        if (secondList == null && firstList == null) {
            return 0;
        } else {

            // The names are crossed: firstmargin holds secondList's size and secondtmargin holds
            // firstList's size. Every branch below uses them in that sense.
            int firstmargin = secondList != null ? secondList.size() : 0;
            int secondtmargin = firstList != null ? firstList.size() : 0;
            int thirdtmargin = thirdList != null ? thirdList.size() : 0;
            int fourthtmargin = fourthList != null ? fourthList.size() : 0;
            int fifthmargin = fifthList != null ? fifthList.size() : 0;
            int sixthmargin = sixthList != null ? sixthList.size() : 0;
            int seventhmargin = seventhList != null ? seventhList.size() : 0;
            int sportsmargin = sportsList != null ? sportsList.size() : 0;
            int dancemargin = danceList != null ? danceList.size() : 0;
            int musicmargin = musicList != null ? musicList.size() : 0;
            int musicinsmargin = musicinsList != null ? musicinsList.size() : 0;
            int hobbymargin = hobbyList != null ? hobbyList.size() : 0;
            int clubmargin = clubList != null ? clubList.size() : 0;
            int bloodmargin = bloodList != null ? bloodList.size() : 0;
            int emergencymargin = emergencyList != null ? emergencyList.size() : 0;
            int fitnessmargin = fitnessList != null ? fitnessList.size() : 0;
            int religionmargin = religionList != null ? religionList.size() : 0;

            // Sections are counted as a prefix chain in this order: first, second, third, fourth,
            // fifth, sixth, seventh, sports, fitness, dance, music, musicins, hobby, club,
            // religion, blood, emergency. A section adds its items plus 1 only if every section
            // before it is non-empty. The first empty one drops itself and everything after it, so
            // with sportsList empty, fitness and all later lists add no rows however large they
            // are.
            if (emergencymargin > 0 && bloodmargin > 0 && religionmargin > 0 && clubmargin > 0 && hobbymargin > 0 && musicinsmargin > 0 && musicmargin > 0 && dancemargin > 0 && fitnessmargin > 0 && sportsmargin > 0 && seventhmargin > 0 && sixthmargin > 0 && fifthmargin > 0 && fourthtmargin > 0 && thirdtmargin > 0 && firstmargin > 0 && secondtmargin > 0) {

                // All seventeen lists non-empty gives the sum of sizes plus 17. For example, every
                // list of size 1 gives 17 + 17 = 34.
                return secondtmargin + firstmargin + thirdtmargin + fourthtmargin + fifthmargin + sixthmargin + seventhmargin + sportsmargin + musicmargin + musicinsmargin + hobbymargin + clubmargin + bloodmargin + emergencymargin + dancemargin + fitnessmargin + religionmargin + 17;


            } else if (bloodmargin > 0 && religionmargin > 0 && clubmargin > 0 && hobbymargin > 0 && musicinsmargin > 0 && musicmargin > 0 && dancemargin > 0 && fitnessmargin > 0 && sportsmargin > 0 && seventhmargin > 0 && sixthmargin > 0 && fifthmargin > 0 && fourthtmargin > 0 && thirdtmargin > 0 && firstmargin > 0 && secondtmargin > 0) {

                return secondtmargin + firstmargin + thirdtmargin + fourthtmargin + fifthmargin + sixthmargin + seventhmargin + sportsmargin + musicmargin + musicinsmargin + hobbymargin + clubmargin + bloodmargin + dancemargin + fitnessmargin + religionmargin + 16;


            } else if (religionmargin > 0 && clubmargin > 0 && hobbymargin > 0 && musicinsmargin > 0 && musicmargin > 0 && dancemargin > 0 && fitnessmargin > 0 && sportsmargin > 0 && seventhmargin > 0 && sixthmargin > 0 && fifthmargin > 0 && fourthtmargin > 0 && thirdtmargin > 0 && firstmargin > 0 && secondtmargin > 0) {

                return secondtmargin + firstmargin + thirdtmargin + fourthtmargin + fifthmargin + sixthmargin + seventhmargin + sportsmargin + musicmargin + musicinsmargin + hobbymargin + clubmargin + dancemargin + fitnessmargin + religionmargin + 15;


            } else if (clubmargin > 0 && hobbymargin > 0 && musicinsmargin > 0 && musicmargin > 0 && dancemargin > 0 && fitnessmargin > 0 && sportsmargin > 0 && seventhmargin > 0 && sixthmargin > 0 && fifthmargin > 0 && fourthtmargin > 0 && thirdtmargin > 0 && firstmargin > 0 && secondtmargin > 0) {

                return secondtmargin + firstmargin + thirdtmargin + fourthtmargin + fifthmargin + sixthmargin + seventhmargin + sportsmargin + musicmargin + musicinsmargin + hobbymargin + clubmargin + dancemargin + fitnessmargin + 14;


            } else if (hobbymargin > 0 && musicinsmargin > 0 && musicmargin > 0 && dancemargin > 0 && fitnessmargin > 0 && sportsmargin > 0 && seventhmargin > 0 && sixthmargin > 0 && fifthmargin > 0 && fourthtmargin > 0 && thirdtmargin > 0 && firstmargin > 0 && secondtmargin > 0) {

                return secondtmargin + firstmargin + thirdtmargin + fourthtmargin + fifthmargin + sixthmargin + seventhmargin + sportsmargin + musicmargin + musicinsmargin + hobbymargin + dancemargin + fitnessmargin + 13;

            } else if (musicinsmargin > 0 && musicmargin > 0 && dancemargin > 0 && fitnessmargin > 0 && sportsmargin > 0 && seventhmargin > 0 && sixthmargin > 0 && fifthmargin > 0 && fourthtmargin > 0 && thirdtmargin > 0 && firstmargin > 0 && secondtmargin > 0) {

                return secondtmargin + firstmargin + thirdtmargin + fourthtmargin + fifthmargin + sixthmargin + seventhmargin + sportsmargin + musicmargin + musicinsmargin + dancemargin + fitnessmargin + 12;


            } else if (musicmargin > 0 && dancemargin > 0 && fitnessmargin > 0 && sportsmargin > 0 && seventhmargin > 0 && sixthmargin > 0 && fifthmargin > 0 && fourthtmargin > 0 && thirdtmargin > 0 && firstmargin > 0 && secondtmargin > 0) {

                return secondtmargin + firstmargin + thirdtmargin + fourthtmargin + fifthmargin + sixthmargin + seventhmargin + sportsmargin + musicmargin + dancemargin + fitnessmargin + 11;


            } else if (dancemargin > 0 && fitnessmargin > 0 && sportsmargin > 0 && seventhmargin > 0 && sixthmargin > 0 && fifthmargin > 0 && fourthtmargin > 0 && thirdtmargin > 0 && firstmargin > 0 && secondtmargin > 0) {

                return secondtmargin + firstmargin + thirdtmargin + fourthtmargin + fifthmargin + sixthmargin + seventhmargin + sportsmargin + dancemargin + fitnessmargin + 10;


            } else if (fitnessmargin > 0 && sportsmargin > 0 && seventhmargin > 0 && sixthmargin > 0 && fifthmargin > 0 && fourthtmargin > 0 && thirdtmargin > 0 && firstmargin > 0 && secondtmargin > 0) {

                // Fitness joins the chain before dance here, so the chain order differs from the
                // field order.
                return secondtmargin + firstmargin + thirdtmargin + fourthtmargin + fifthmargin + sixthmargin + seventhmargin + fitnessmargin + sportsmargin + 9;


            } else if (sportsmargin > 0 && seventhmargin > 0 && sixthmargin > 0 && fifthmargin > 0 && fourthtmargin > 0 && thirdtmargin > 0 && firstmargin > 0 && secondtmargin > 0) {
                return secondtmargin + firstmargin + thirdtmargin + fourthtmargin + fifthmargin + sixthmargin + seventhmargin + sportsmargin + 8;


            } else if (seventhmargin > 0 && sixthmargin > 0 && fifthmargin > 0 && fourthtmargin > 0 && thirdtmargin > 0 && firstmargin > 0 && secondtmargin > 0) {

                return secondtmargin + firstmargin + thirdtmargin + fourthtmargin + fifthmargin + sixthmargin + seventhmargin + 7;


            } else if ((sixthmargin > 0 && fifthmargin > 0 && fourthtmargin > 0 && thirdtmargin > 0 && firstmargin > 0 && secondtmargin > 0)) {

                return secondtmargin + firstmargin + thirdtmargin + fourthtmargin + fifthmargin + sixthmargin + 6;


            } else if ((fifthmargin > 0 && fourthtmargin > 0 && thirdtmargin > 0 && firstmargin > 0 && secondtmargin > 0)) {

                return secondtmargin + firstmargin + thirdtmargin + fourthtmargin + fifthmargin + 5;


            } else if ((fourthtmargin > 0 && thirdtmargin > 0 && firstmargin > 0 && secondtmargin > 0)) {

                return secondtmargin + firstmargin + thirdtmargin + fourthtmargin + 4;


            } else if (thirdtmargin > 0 && firstmargin > 0 && secondtmargin > 0) {

                // For example, firstList 2, secondList 3, thirdList 1 and fourthList empty gives 2
                // + 3 + 1 + 3 = 9, whatever the later lists hold.
                return secondtmargin + firstmargin + thirdtmargin + 3;


            } else if (secondtmargin > 0 && a != 0) {
                // Reached only when the chain broke within the first three sections and a is
                // non-zero. Just one list is counted, plus one row, and firstList is checked
                // before secondList. For example, firstList 2, secondList 5 and thirdList empty
                // gives 3.
                return secondtmargin + 1;
            } else if (firstmargin > 0 && a != 0) {
                return firstmargin + 1;
            } else if (thirdtmargin > 0 && a != 0) {
                return thirdtmargin + 1;
            } else if (fourthtmargin > 0 && a != 0) {
                return fourthtmargin + 1;
            }

            else {

                // Reached only when a is 0. Both first lists non-empty gives their sum plus 3,
                // only secondList non-empty gives its size plus 2, and only firstList non-empty
                // gives its size plus 1. For example, secondList 4 with firstList empty gives 6.
                // thirdList and fourthList are not counted here.
                if (firstmargin > 0 && secondtmargin > 0)

                    return firstmargin + 3 + secondtmargin;

                else if (firstmargin > 0 && secondtmargin == 0)

                    return firstmargin + 2;
                else if (firstmargin == 0 && secondtmargin > 0)

                    return secondtmargin + 1;

                else
                    return 0;


            }

        }

    }
}
