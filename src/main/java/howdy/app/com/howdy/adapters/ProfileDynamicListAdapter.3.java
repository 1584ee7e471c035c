package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import howdy.app.com.howdy.activity.ProfilePersonal;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lays out the profile as one flat list of sections, each a header row followed by that section's
 * rows. Headers get even view types and rows get odd ones. For example, 2 is the header for
 * firstList and 3 its rows, and 4 is the header for secondList and 5 its rows.
 */
public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC> {
    /**
     * Static, so it is shared by every adapter instance. Each response in the sports, fitness and
     * religion lookups replaces it with the whole parsed response.
     */
    public static JSONObject jsonObjectdata;
    String coaches_name;
    /**
     * Set only by the update methods. The subcategory lookups and edit clicks use it for the
     * access token, the request queue and startActivity, so an update method must run before any
     * of them.
     */
    private Context context;

    private ArrayList<ProfilePersonalObject> firstList=new ArrayList<>();
    private ArrayList<ProfileAboutObject> secondList=new ArrayList<>();
    private ArrayList<Profilecoachoject> thirdList=new ArrayList<>();
    private ArrayList<ProfileBloodobject> fourthList=new ArrayList<>();
    private ArrayList<Profilepersonalmodel> fifthList=new ArrayList<>();
    private ArrayList<Profilesportmodel> sixthList=new ArrayList<>();
    private ArrayList<ProfileEdumod> seventhList=new ArrayList<>();
    private ArrayList<Profilesportmod> sportsList=new ArrayList<>();
    private ArrayList<Profilesportmod> fitnessList=new ArrayList<>();
    private ArrayList<Profilesportmod> religionList=new ArrayList<>();
    private ArrayList<Profilesportmod> danceList=new ArrayList<>();
    private ArrayList<Profilesportmod> musicList=new ArrayList<>();
    private ArrayList<Profilesportmod> musicinsList=new ArrayList<>();
    private ArrayList<Profilesportmod> hobbyList=new ArrayList<>();
    private ArrayList<ProfileClubsmod> clubList=new ArrayList<>();
    private ArrayList<ProfileBloodmod>bloodList=new ArrayList<>();
    private ArrayList<ProfileBloodmod>emergencyList=new ArrayList<>();
    /**
     * Holds the position passed to the last update call.
     */
    private int a = 0;


    @Override
    public int getItemViewType(int position) {
        // This only triggers when every list is null, and the fields start as empty lists, so only
        // the update methods can bring that about. If just some lists are null, their sizes count
        // as 0, and the all-greater-than-zero check below then sends every position to super.
        if(secondList ==null && firstList==null && thirdList==null && fourthList==null && fifthList==null && sixthList==null
                && seventhList==null && sportsList==null && danceList==null && musicList==null && musicinsList==null
                && hobbyList==null && clubList==null && bloodList==null && emergencyList==null && fitnessList==null && religionList==null ) {

            return super.getItemViewType(position);
        }
        int arrsize=0,firstSize=0,thirdSize=0,fourthsize=0,firfthsize=0,sixthsize=0,sevsize=0,sportsize=0,dancesize=0,musicsize=0,insize=0
                ,hobsize=0,clubsize=0,bloodsize=0,emegssize=0,fitnesssize=0,religionsize=0;
        if(secondList !=null) {
            arrsize=secondList.size();
        }
        if(firstList !=null) {
            firstSize=firstList.size();
        }
        if(thirdList !=null) {
            thirdSize=thirdList.size();
        }
        if(fourthList !=null) {
            fourthsize=fourthList.size();
        }
        if(fifthList !=null) {
            firfthsize=fifthList.size();
        }
        if(sixthList !=null) {
            sixthsize=sixthList.size();
        }
        if(seventhList !=null) {
            sevsize=seventhList.size();
        }
        if(sportsList !=null) {
            sportsize=sportsList.size();
        }
        if(danceList !=null) {
            dancesize=danceList.size();
        }
        if(musicList !=null) {
            musicsize=musicList.size();
        }
        if(musicinsList !=null) {
            insize=musicinsList.size();
        }
        if(hobbyList !=null) {
            hobsize=hobbyList.size();
        }
        if(clubList !=null) {
            clubsize=clubList.size();
        }
        if(bloodList !=null) {
            bloodsize=bloodList.size();
        }
        if(emergencyList !=null) {
            emegssize=emergencyList.size();
        }
        if(fitnessList !=null) {
            fitnesssize=fitnessList.size();
        }
        if(religionList !=null) {
            religionsize=religionList.size();}

        // Headers and rows are only laid out when every list has at least one entry. If any list
        // is empty, every position falls through to super, which gives one shared type for all
        // rows.
        if((emegssize > 0) && (bloodsize > 0) && (religionsize > 0) && (clubsize > 0) && (hobsize > 0) && (insize > 0) && (musicsize > 0)
                && (dancesize > 0) && (fitnesssize > 0) && (sportsize > 0) && (sevsize > 0) && (sixthsize>0) && (firfthsize > 0) && (fourthsize > 0) && (thirdSize > 0) && (arrsize > 0) && (firstSize > 0)) {
            // Positions of the section headers; the rows after a header belong to that section
            int firstEndHeader = 0;
            // Each header sits one past the previous section's rows, so each step adds the
            // previous list's size plus one. For example, with firstSize 2 and arrsize 3, the
            // first header is at 0, first_wkposition is 0+2+1=3 and sec_position is 3+3+1=7.
            int first_wkposition = firstEndHeader + firstSize + 1;
            int sec_position = first_wkposition + arrsize + 1;
            int second = sec_position + thirdSize + 1;
            int secondEndHeader = second + fourthsize + 1;
            int bloodendSectionHeader = secondEndHeader+ firfthsize+ 1;
            int personalendSectionHeader = bloodendSectionHeader+ sixthsize+ 1;
            int emergencyendSectionHeader = personalendSectionHeader+ sevsize+ 1;
            int appearanceendSectionHeader = emergencyendSectionHeader+ sportsize+ 1;
            int educationendSectionHeader = appearanceendSectionHeader + fitnesssize+ 1;
            int sportsendSectionHeader = educationendSectionHeader + dancesize+ 1;
            int fitnessendSectionHeader = sportsendSectionHeader + musicsize+ 1;
            int musicendSectionHeader = fitnessendSectionHeader + insize+ 1;
            int instrendSectionHeader = musicendSectionHeader + hobsize+ 1;
            int hobendSectionHeader = instrendSectionHeader + clubsize+ 1;
            int clubendSectionHeader = hobendSectionHeader + religionsize+ 1;
            int religionendSectionHeader = clubendSectionHeader + bloodsize+ 1;

            ///Header view//
            if (position == firstEndHeader) {
                return 2;
            } else if (position == first_wkposition) {
                return 4;
            } else if (position == sec_position) {
                return 6;
            } else if (position == second) {
                return 8;
            } else if (position == secondEndHeader) {
                return 10;
            } else if (position == bloodendSectionHeader) {
                return 12;
            } else if (position == personalendSectionHeader) {
                return 14;
            } else if (position == emergencyendSectionHeader) {
                return 16;
            } else if (position == appearanceendSectionHeader) {
                return 32;
            } else if (position == educationendSectionHeader) {
                return 18;
            } else if (position == sportsendSectionHeader) {
                return 20;
            } else if (position == fitnessendSectionHeader) {
                return 22;
            } else if (position == musicendSectionHeader) {
                return 24;
            } else if (position == instrendSectionHeader) {
                return 26;
            } else if (position == hobendSectionHeader) {
                return 34;
            } else if (position == clubendSectionHeader) {
                return 30;
            } else if (position == religionendSectionHeader) {
                return 28;
            }

            ///Item view//
            else if (position > religionendSectionHeader) {
                return 29;
            }
            else if (position > clubendSectionHeader) {
                return 31;
            }
            else if (position > hobendSectionHeader) {
                return 35;
            }
            else if (position > instrendSectionHeader) {
                return 27;
            }
            else if (position > musicendSectionHeader) {
                return 25;
            }
            else if (position > fitnessendSectionHeader) {
                return 23;
            }
            else if (position > sportsendSectionHeader) {
                return 21;
            }
            else if (position > educationendSectionHeader) {
                return 19;
            }
            else if (position > appearanceendSectionHeader) {
                return 33;
            }
            else if (position > emergencyendSectionHeader) {
                return 17;
            }
            else if (position > personalendSectionHeader) {
                return 15;
            }
            else if (position > bloodendSectionHeader) {
                return 13;
            }
            else if (position > secondEndHeader) {
                return 11;
            }
            else if (position > second) {
                return 9;
            }
            else if (position > sec_position) {
                return 7;
            }
            else if (position > first_wkposition) {
                return 5;
            }
            else {
                // Only positions between the first header and first_wkposition reach here, so they
                // are rows of firstList.
                return 3;
            }
        } else {
            return super.getItemViewType(position);

        }
    }


    /**
     * Stores the caller's list reference in place of the current list. Later changes the caller
     * makes to that list change what the sizes above see.
     */
    public void updateprofilepersonal(ArrayList<ProfilePersonalObject> profilepersonalobject, Context context,int position) {

        this.firstList=profilepersonalobject;
        this.context=context;
        this.a=position;

    }

    /**
     * Same as updateprofilepersonal but for the list behind the second section, whose header is at
     * first_wkposition.
     */
    public void updateprofileabout(ArrayList<ProfileAboutObject> profileAboutObject, Context context, int position) {
        this.secondList = profileAboutObject;
        this.context = context;
        this.a = position;

    }


    /**
     * Reads the sports subcategories from the shared CommonUtils.subcatJson, not from the network.
     * If "sports" or the id is missing, the JSONException is logged and the TextView keeps its
     * previous text.
     */
    public void getSubcategory(String coachesid, TextView coaches_nameset) {
        try {

            JSONObject subcat= CommonUtils.subcatJson.getJSONObject("sports");
            subcat.getJSONObject(coachesid);
            coaches_name=subcat.getJSONObject(coachesid).getString("display_name");
            coaches_nameset.setText(coaches_name);

        } catch (JSONException e) {
            Log.e("error--", String.valueOf(e));
        }

    }

///////////////////////////////SPORTS SUBCAT NAME AND EDIT CLICK///////////////////////////////
    public void getSubcategorysport(String coachesid, String coaches_edt_idd, TextView countryset,SportsListItemViewHolder myHolder) {
        String url = HowdyUtils.SubCategoryData(LoginSessionManagement.getAccessToken(context));
        Log.e("GET_TOKEN",url);
        StringRequest stringRequest=new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    jsonObjectdata = new JSONObject(response);

                    JSONObject select_s = jsonObjectdata.getJSONObject("data").getJSONObject("sports");
                    select_s.getJSONObject(coaches_edt_idd);
                    String sportsname=select_s.getJSONObject(coaches_edt_idd).getString("display_name");
                    Log.e("musicename",sportsname);
                    countryset.setText(sportsname);

                    // The extras read the holder's TextViews at click time, not at response time.
                    // Edits shown in those fields before the click are what get sent. The "id"
                    // extra is coachesid, not the id used for the name lookup.
                    myHolder.sports_edt_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(context, ProfilePersonal.class);
                            intent.putExtra("title", "category");
                            intent.putExtra("category_type","sports");
                            intent.putExtra("profile_edit","category_edit");
                            intent.putExtra("register","personal");
                            intent.putExtra("category",countryset.getText());
                            intent.putExtra("affliations",myHolder.affliations.getText());
                            intent.putExtra("expert",myHolder.expert.getText());
                            intent.putExtra("debute",myHolder.debute.getText());
                            intent.putExtra("rank",myHolder.rank.getText());
                            intent.putExtra("rankg",myHolder.rankg.getText());
                            intent.putExtra("achieve",myHolder.achieve.getText());
                            intent.putExtra("descr",myHolder.descr.getText());
                            intent.putExtra("id",coachesid);
                            context.startActivity(intent);
                        }
                    });
                } catch (JSONException e) {
                    Log.e("error--", String.valueOf(e));
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                // Sent on a GET with the empty params above. The request carries only the URL,
                // which includes the access token.
                params.put("Content-Type", "application/x-www-form-urlencoded");

                return params;
            }

        };

        // Each call builds its own RequestQueue from the context.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);
        // Drops any cached response stored for this URL, so a later request for the same URL is
        // not answered from that entry.
        requestQueue.getCache().remove(url);
    }
/////////////////////////////////FITNESS SUBCAT NAME AND EDIT CLICK///////////////////////////////
    public void getSubcategoryFitness(String coachesid, String coaches_edt_idd, TextView countryset,FitnessListItemViewHolder myHolder) {
        String url = HowdyUtils.SubCategoryData(LoginSessionManagement.getAccessToken(context));
        Log.e("GET_TOKEN",url);
        StringRequest stringRequest=new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    jsonObjectdata = new JSONObject(response);

                    JSONObject select_s = jsonObjectdata.getJSONObject("data").getJSONObject("fitness");
                    select_s.getJSONObject(coaches_edt_idd);
                    String fitnessname=select_s.getJSONObject(coaches_edt_idd).getString("display_name");
                    Log.e("musicename",fitnessname);
                    countryset.setText(fitnessname);
                    myHolder.sports_edt_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(context, ProfilePersonal.class);
                            intent.putExtra("title", "category");
                            intent.putExtra("category_type","fitness");
                            intent.putExtra("profile_edit","category_edit");
                            intent.putExtra("register","personal");
                            intent.putExtra("category",countryset.getText());
                            intent.putExtra("affliations",myHolder.affliations.getText());
                            intent.putExtra("expert",myHolder.expert.getText());
                            intent.putExtra("debute",myHolder.debute.getText());
                            intent.putExtra("rank",myHolder.rank.getText());
                            intent.putExtra("rankg",myHolder.rankg.getText());
                            intent.putExtra("achieve",myHolder.achieve.getText());
                            intent.putExtra("descr",myHolder.descr.getText());
                            intent.putExtra("id",coachesid);
                            context.startActivity(intent);
                        }
                    });
                } catch (JSONException e) {
                    Log.e("error--", String.valueOf(e));
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");

                return params;
            }

        };

        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);
    }
/////////////////////////////////RELIGIONS SUBCAT NAME AND EDIT CLICK///////////////////////////////
    public void getSubcategoryReligion(String coachesid, String coaches_edt_idd, TextView countryset,ReligionListItemViewHolder myHolder) {
        String url = HowdyUtils.SubCategoryData(LoginSessionManagement.getAccessToken(context));
        Log.e("GET_TOKEN",url);
        StringRequest stringRequest=new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    jsonObjectdata = new JSONObject(response);

                    JSONObject select_s = jsonObjectdata.getJSONObject("data").getJSONObject("religion-beliefs");
                    select_s.getJSONObject(coaches_edt_idd);
                    String religionname=select_s.getJSONObject(coaches_edt_idd).getString("display_name");
                    Log.e("musicename",religionname);
                    countryset.setText(religionname);
                    myHolder.sports_edt_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(context, ProfilePersonal.class);
                            intent.putExtra("title", "category");
                            intent.putExtra("category_type","religion");
                            intent.putExtra("profile_edit","category_edit");
                            intent.putExtra("register","personal");
                            intent.putExtra("category",countryset.getText());
                            intent.putExtra("affliations",myHolder.affliations.getText());
                            // Religion rows send only affiliations and description. The remaining
                            // keys are still put, as empty strings, so the edit screen receives
                            // the same set of extras as for sports.
                            intent.putExtra("expert","");
                            intent.putExtra("debute","");
                            intent.putExtra("rank","");
                            intent.putExtra("rankg","");
                            intent.putExtra("achieve","");
                            intent.putExtra("descr",myHolder.descr.getText());
                            intent.putExtra("id",coachesid);
                            context.startActivity(intent);
                        }
                    });
                } catch (JSONException e) {
                    Log.e("error--", String.valueOf(e));
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");

                return params;
            }

        };

        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);
    }


/////////////////////////////////DANCE SUBCAT NAME AND EDIT CLICK///////////////////////////////
    public void getSubcategoryy(String coaches_edt_idd, TextView countryset,DanceListItemViewHolder myHolder, String edit_dance_idd) {
        try {
            Log.e("subcatJson", String.valueOf(CommonUtils.subcatJson));
            JSONObject subcat= CommonUtils.subcatJson.getJSONObject("dances");
            Log.e("subcatJson", String.valueOf(subcat));
            subcat.getJSONObject(coaches_edt_idd);
            String danceeeename=  subcat.getJSONObject(coaches_edt_idd).getString("display_name");
            Log.e("dancename",danceeeename);
            countryset.setText(danceeeename);

            // The listener is attached only if the name lookup succeeded. On a JSONException the
            // click handler is left as it was.
            myHolder.dance_edt_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, ProfilePersonal.class);
                    intent.putExtra("title", "category");
                    intent.putExtra("category_type","dance");
                    intent.putExtra("profile_edit","category_edit");
                    intent.putExtra("category",countryset.getText());
                    intent.putExtra("affliations",myHolder.danceaffliations.getText());
                    intent.putExtra("expert",myHolder.danceexpert.getText());
                    intent.putExtra("debute",myHolder.dancedebute.getText());
                    intent.putExtra("rank",myHolder.dancerank.getText());
                    intent.putExtra("rankg",myHolder.dancerankg.getText());
                    intent.putExtra("achieve",myHolder.danceachieve.getText());
                    intent.putExtra("descr",myHolder.dancedescr.getText());
                    intent.putExtra("id",edit_dance_idd);
                    intent.putExtra("register","personal");
                    context.startActivity(intent);
                }
            });
        } catch (JSONException e) {
            Log.e("error--", String.valueOf(e));
            e.printStackTrace();
        }
    }


    /**
     * Adds nothing to ViewHolderC. It exists so the sports lookup can be typed to sports rows, and
     * the other three holders do the same for their sections.
     */
    private class SportsListItemViewHolder extends ViewHolderC {

        public SportsListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class FitnessListItemViewHolder extends ViewHolderC {

        public FitnessListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class ReligionListItemViewHolder extends ViewHolderC {

        public ReligionListItemViewHolder(View itemView) {
            super(itemView);
        }
    }


    private class DanceListItemViewHolder extends ViewHolderC {

        public DanceListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

}
