package howdy.app.com.howdy.adapters;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.DeleteCertificates;
import howdy.app.com.howdy.activity.FeedAdd;
import howdy.app.com.howdy.activity.FeedsActivity;
import howdy.app.com.howdy.activity.FragmentActivity;
import howdy.app.com.howdy.activity.MyActivities;
import howdy.app.com.howdy.activity.PhotosActivity;
import howdy.app.com.howdy.activity.ProfileActivity;
import howdy.app.com.howdy.activity.ProfilePersonal;
import howdy.app.com.howdy.activity.TubeActivity;
import howdy.app.com.howdy.activity.UploadCertificates;
import howdy.app.com.howdy.activity.WebviewActivity;
import howdy.app.com.howdy.fragments.FollowingList;
import howdy.app.com.howdy.helpers.CircleImage;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;
import java.util.ArrayList;

/**
 * Adapter for the profile screen. Each row is bound from firstList by
 * ViewHolderC.bindViewProfileBriefList. Expertiseoptions, bloodgroup and genderq live at adapter
 * level and are shared by every bind.
 */
public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC> {

    private ArrayList<ProfilePersonalObject> firstList = new ArrayList<>();
    private ArrayList<Profilepersonalmodel> fifthList = new ArrayList<>();
    private Context context;
    public String Expertiseoptions;
    public String bloodgroup;
    public String genderq;
    public CircleImage authorImageView1;

    /**
     * Adds nothing to ViewHolderC. It gives the bind method a distinct holder type to take.
     */
    private class FirstListItemViewHolder extends ViewHolderC {

        public FirstListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ViewHolderC extends RecyclerView.ViewHolder {
        RelativeLayout layoutprofile;
        TextView pname;
        TextView plocation;
        TextView porganization;
        TextView pposition;
        TextView pfollowers;
        public CircleImage authorImageView1;
        TextView pfollowing;
        TextView profilecompltepercentage;
        RelativeLayout eventLayout;
        RelativeLayout groupLayout;
        RelativeLayout classLayout;
        RelativeLayout teamLayout;
        LinearLayout myLayout;
        TextView followerText;
        TextView followingText;
        Button downloadButt;
        WebView webVIEW;
        RecyclerView rv_certifi;
        RecyclerView rv_resume;
        LinearLayout certiLayout;
        LinearLayout resumeLayout;
        Button upldCertiButt;
        Button upldresumeButt;
        LinearLayout updecertiLay;
        Button deleteCertiButt;
        RelativeLayout myVideosLayout;
        RelativeLayout myPhotosLayout;
        RelativeLayout myActivityLayout;
        RelativeLayout myInboxLayout;
        ImageView chatIcon;
        Button delete_account;

        /**
         * The constructor assigns none of the view fields, so each one must be non-null before
         * binding.
         */
        public ViewHolderC(View itemView) {
            super(itemView);
        }

        /**
         * Binding reads both the holder argument's views and this instance's own views
         * (profilecompltepercentage, pname, pfollowing, pfollowers, updecertiLay, downloadButt,
         * authorImageView1 of the adapter). Both sets must be wired, or the first null access
         * throws and the outer catch ends the bind at that point.
         */
        public void bindViewProfileBriefList(final FirstListItemViewHolder holder, int pos) {


            // Any exception while binding is logged and the remaining steps are skipped. Views
            // changed before the failure keep their new state.
            try {
                // Every lookup below reads firstList at pos - 1, so pos 1 maps to the first entry.
                // A pos of 0 makes get() throw, and the outer catch logs it before anything past
                // this line runs.
                final int position = pos - 1;

                holder.layoutprofile.setVisibility(View.VISIBLE);
                context.getSharedPreferences("Feedsid", Context.MODE_PRIVATE).getString("profileuser", "");
                Log.e("feedsid", LoginSessionManagement.getPercentageId(context));
                // When profileMainValue is 1, myLayout and the completion text are shown whatever
                // the row's user is. Otherwise the text is shown only on the logged-in user's own
                // row.
                if (CommonUtils.profileMainValue == 1) {
                    holder.myLayout.setVisibility(View.VISIBLE);
                    Log.e("entered data", "enterprofile1");
                    profilecompltepercentage.setText(CommonUtils.profilecomplete + "% Completed");

                } else if (firstList.get(position).getFeedstextnameid().matches(LoginSessionManagement.getUserId(context))) {
                    Log.e("entered data", "enterprofile2");
                    profilecompltepercentage.setText(CommonUtils.profilecomplete + "% Completed");
                } else {
                    profilecompltepercentage.setText("");

                }
                pname.setText(firstList.get(position).getFirstname());
                // The server can send the literal text "null". In that case setText is skipped and
                // the view keeps whatever text it had.
                if (!firstList.get(position).getAddress().equalsIgnoreCase("null")) {
                    holder.plocation.setText(firstList.get(position).getAddress());
                }
                // Location is hidden on every bind, even when text was set just above.
                holder.plocation.setVisibility(View.GONE);
                if (!firstList.get(position).getOrganization().equalsIgnoreCase("null")) {
                    holder.porganization.setText(firstList.get(position).getOrganization());
                }
                if (!firstList.get(position).getOccupation().equalsIgnoreCase("null")) {
                    holder.pposition.setText(firstList.get(position).getOccupation());
                }

                holder.chatIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    // Opens FeedAdd as a private post addressed to this row's user, passing the
                    // name and the numeric id.
                    Intent it = new Intent(context,FeedAdd.class);
                    it.putExtra("statusupdatefirsttime","statusupdatefirsttime");
                    it.putExtra("user_idprofile","0");
                    it.putExtra("private",1);
                    it.putExtra("privateUserName",firstList.get(position).getFirstname());
                    // The row's user id must parse as an int. This runs at click time, outside the
                    // surrounding try, so a NumberFormatException is not caught there.
                    it.putExtra("privateUserId",Integer.parseInt(firstList.get(position).getFeedstextnameid()));
                    context.startActivity(it);
                    }
                });

                // The labels forward their clicks to the count views, so tapping the label or the
                // number opens the same dialog.
                holder.followingText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pfollowing.performClick();
                    }
                });
                holder.followerText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pfollowers.performClick();
                    }
                });

                holder.pfollowers.setText(firstList.get(position).getFollowers_count());
                holder.pfollowers.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cast requires the adapter's context to be an AppCompatActivity.
                        // Otherwise the click throws.
                        FragmentManager fragmentManager1 = ((AppCompatActivity) context).getSupportFragmentManager();
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", firstList.get(position).getFeedstextnameid());
                        // The followers count sends "1" and the following count sends "2" to the
                        // same FollowingList dialog.
                        bundle.putString("key", "1");
                        FollowingList mDialogFragment = FollowingList.newInstance();
                        mDialogFragment.setArguments(bundle);
                        mDialogFragment.show(fragmentManager1, "");
                    }
                });
                holder.pfollowing.setText(firstList.get(position).getFollowing_count());
                holder.pfollowing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FragmentManager fragmentManager1 = ((AppCompatActivity) context).getSupportFragmentManager();
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", firstList.get(position).getFeedstextnameid());
                        bundle.putString("key", "2");
                        FollowingList mDialogFragment = FollowingList.newInstance();
                        mDialogFragment.setArguments(bundle);
                        mDialogFragment.show(fragmentManager1, "");

                    }
                });
                // This loads into the adapter-level authorImageView1. The click listener further
                // down goes on the holder's field of the same name. ic_user is shown while loading
                // and on failure.
                Glide.with(context).load(firstList.get(position).getImg()).apply(new RequestOptions().placeholder(R.drawable.ic_user).error(R.drawable.ic_user)).into(authorImageView1);

                // The certificate grid is filled from ProfileActivity's static list, three per
                // row, with a new adapter on each bind. With an empty list the section keeps its
                // current visibility.
                if (ProfileActivity.listcertifi.size() > 0) {
                    Feed_photo_GridAdapter adapter2 = new Feed_photo_GridAdapter(context, ProfileActivity.listcertifi
                    );
                    GridLayoutManager layoutManager = new GridLayoutManager(context, 3);

                    holder.rv_certifi.setLayoutManager(layoutManager);
                    holder.rv_certifi.setItemAnimator(new DefaultItemAnimator());
                    holder.rv_certifi.setAdapter(adapter2);
                    holder.certiLayout.setVisibility(View.VISIBLE);
                    holder.deleteCertiButt.setVisibility(View.VISIBLE);
                    Log.e("listcertifiID", String.valueOf(ProfileActivity.listcertifiID));


                }
                // The resume grid follows the same rule as certificates: it is filled only when
                // ProfileActivity.listresume is non-empty, three per row.
                if (ProfileActivity.listresume.size() > 0) {
                    Feed_photo_GridAdapter adapter2 = new Feed_photo_GridAdapter(context, ProfileActivity.listresume
                    );
                    GridLayoutManager layoutManager = new GridLayoutManager(context, 3);

                    holder.rv_resume.setLayoutManager(layoutManager);
                    holder.rv_resume.setItemAnimator(new DefaultItemAnimator());
                    holder.rv_resume.setAdapter(adapter2);

                    holder.resumeLayout.setVisibility(View.VISIBLE);


                }
                // These are captured as finals so the download listener sees this row's values at
                // click time.
                final String roll_no = firstList.get(position).getRoll_no();
                final int is_paid = firstList.get(position).getIs_paid();
                // The certificate and resume upload controls appear only on the logged-in user's
                // own row.
                if (firstList.get(position).getFeedstextnameid().matches(LoginSessionManagement.getUserId(context))) {
                    {
                        updecertiLay.setVisibility(View.VISIBLE);
                    }
                } else {
                    updecertiLay.setVisibility(View.GONE);
                }
                holder.upldCertiButt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(context, UploadCertificates.class);
                        i.putExtra("profile_id", firstList.get(position).getFeedstextnameid());
                        // "1" is sent from the certificate upload button, and "2" from the resume
                        // upload button.
                        i.putExtra("certificate", "1");
                        context.startActivity(i);
                    }
                });
                holder.upldresumeButt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(context, UploadCertificates.class);
                        i.putExtra("profile_id", firstList.get(position).getFeedstextnameid());
                        i.putExtra("certificate", "2");
                        context.startActivity(i);
                    }
                });
                holder.delete_account.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                        dialogBuilder.setTitle(R.string.proceed_to_delete);
                        dialogBuilder.setMessage(R.string.delete_my_acc_msg);
                        dialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The dialog is dismissed before deleteLoginUser runs.
                                dialog.dismiss();
                                deleteLoginUser();
                            }
                        });
                        dialogBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.cancel();
                            }
                        });
                        // The dialog cannot be dismissed by tapping outside it. The user must pick
                        // OK or cancel.
                        dialogBuilder.setCancelable(false);
                        dialogBuilder.show();

                    }
                });
                holder.deleteCertiButt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(context, DeleteCertificates.class);
                        // Both static lists go to DeleteCertificates exactly as they are held in
                        // ProfileActivity.
                        i.putStringArrayListExtra("listcertifi", ProfileActivity.listcertifi);
                        i.putStringArrayListExtra("id", ProfileActivity.listcertifiID);
                        context.startActivity(i);
                    }
                });


                holder.myVideosLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, TubeActivity.class);
                        // The photo, activity and inbox tiles below pass the same profile_id extra
                        // to their own activities.
                        intent.putExtra("profile_id", firstList.get(position).getFeedstextnameid());
                        context.startActivity(intent);
                    }
                });
                holder.myPhotosLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PhotosActivity.class);
                        intent.putExtra("profile_id", firstList.get(position).getFeedstextnameid());
                        context.startActivity(intent);
                    }
                });
                holder.myActivityLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, MyActivities.class);
                        intent.putExtra("profile_id", firstList.get(position).getFeedstextnameid());
                        context.startActivity(intent);
                    }
                });
                holder.myInboxLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, FeedsActivity.class);
                        intent.putExtra("profile_id", firstList.get(position).getFeedstextnameid());
                        context.startActivity(intent);
                    }
                });

                // A tile whose module is absent is hidden. A present module only gets a listener,
                // so a tile hidden on an earlier bind stays hidden. Each tile sends its own key to
                // FragmentActivity.
                if (LoginSessionManagement.getModules(context).contains("events"))
                {
                    holder.eventLayout.setOnClickListener(v -> {
                        Intent intent = new Intent(context, FragmentActivity.class);
                        intent.putExtra("key",11);
                        context.startActivity(intent);
                    });

                }else {
                    holder.eventLayout.setVisibility(View.GONE);
                }
                if (LoginSessionManagement.getModules(context).contains("groups"))
                {
                    holder.groupLayout.setOnClickListener(v -> {
                        Intent intent = new Intent(context, FragmentActivity.class);
                        intent.putExtra("key",12);
                        context.startActivity(intent);
                    });

                } else {
                    holder.groupLayout.setVisibility(View.GONE);
                }
                if (LoginSessionManagement.getModules(context).contains("classes"))
                {
                    holder.classLayout.setOnClickListener(v -> {
                        Intent intent = new Intent(context, FragmentActivity.class);
                        intent.putExtra("key",13);
                        context.startActivity(intent);
                    });

                }else {
                    holder.classLayout.setVisibility(View.GONE);
                }
                if (LoginSessionManagement.getModules(context).contains("teams"))
                {
                    holder.teamLayout.setOnClickListener(v -> {
                        Intent intent = new Intent(context, FragmentActivity.class);
                        intent.putExtra("key",14);
                        context.startActivity(intent);
                    });

                } else {
                    holder.teamLayout.setVisibility(View.GONE);
                }
                // The download button is only ever made visible here and never hidden. A recycled
                // holder that showed it keeps showing it. A null roll_no would throw here and end
                // the bind.
                if (!roll_no.equals("") && CommonUtils.partner_id == 58) {
                    downloadButt.setVisibility(View.VISIBLE);
                }
                // The listener is attached even while the button stays hidden.
                downloadButt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With is_paid 0 the certificate URL opens in a separate activity. Any
                        // other value loads it into the inline WebView and hands downloads to
                        // DownloadManager.
                        if (is_paid == 0) {
                            Intent i = new Intent(context, WebviewActivity.class);
                            i.putExtra("url", HowdyUtils.getcertificate(LoginSessionManagement.getAccessToken(context)));
                            context.startActivity(i);
                        } else {
                            holder.webVIEW.getSettings().setJavaScriptEnabled(true);
                            holder.webVIEW.getSettings().setDomStorageEnabled(true);
                            WebViewClient webViewClient = new WebViewClient();
                            holder.webVIEW.setWebViewClient(webViewClient);
                            holder.webVIEW.getSettings().setJavaScriptEnabled(true);
                            holder.webVIEW.getSettings().setDomStorageEnabled(true);
                            holder.webVIEW.getSettings().setLoadWithOverviewMode(true);
                            holder.webVIEW.getSettings().setUseWideViewPort(true);
                            holder.webVIEW.getSettings().setBuiltInZoomControls(true);
                            holder.webVIEW.loadUrl(HowdyUtils.getcertificate(LoginSessionManagement.getAccessToken(context)));
                            // Each download the page starts is saved to the public Downloads
                            // folder under the fixed name in the request, with a notification once
                            // it completes.
                            holder.webVIEW.setDownloadListener(new DownloadListener() {
                                @Override
                                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                                    request.allowScanningByMediaScanner();
                                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); //Notify client once download is completed!
                                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Fit certificate.pdf");
                                    DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                                    dm.enqueue(request);
                                }
                            });
                            // The dialog appears as soon as loading starts, before any download
                            // has actually begun.
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                            dialogBuilder.setTitle(R.string.app_name);
                            dialogBuilder.setMessage("Your Certificate is Downloading... Check your Downloads.");

                            dialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.dismiss();
                                }
                            });

                            dialogBuilder.setCancelable(false);
                            dialogBuilder.show();
                        }
                    }
                });


                // The size, blood group and gender codes are mapped only for the logged-in user's
                // own row. Codes outside 1-7, 1-8 and 1-2 leave these adapter-level fields as they
                // were, so a value from an earlier bind can carry over.
                if (firstList.get(position).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {

                    Log.e(" first", firstList.get(position).getPtshirt());
                    if (firstList.get(position).getPtshirt().equalsIgnoreCase("1")) {
                        Expertiseoptions = "XXXL - Triple Extra Large";
                    } else if (firstList.get(position).getPtshirt().equalsIgnoreCase("2")) {
                        Expertiseoptions = "XXL - Double Extra Large";
                    } else if (firstList.get(position).getPtshirt().equalsIgnoreCase("3")) {
                        Expertiseoptions = "XL - Extra Large";
                    } else if (firstList.get(position).getPtshirt().equalsIgnoreCase("4")) {
                        Expertiseoptions = "Large";
                    } else if (firstList.get(position).getPtshirt().equalsIgnoreCase("5")) {
                        Expertiseoptions = "Medium";
                    } else if (firstList.get(position).getPtshirt().equalsIgnoreCase("6")) {
                        Expertiseoptions = "Small";
                    } else if (firstList.get(position).getPtshirt().equalsIgnoreCase("7")) {
                        Expertiseoptions = " Extra Small";
                    }

                    Log.e(" firstbb", firstList.get(position).getPgroup());
                    if (firstList.get(position).getPgroup().equalsIgnoreCase("1")) {
                        bloodgroup = "'A+";
                    } else if (firstList.get(position).getPgroup().equalsIgnoreCase("2")) {
                        bloodgroup = "A-";
                    } else if (firstList.get(position).getPgroup().equalsIgnoreCase("3")) {
                        bloodgroup = "B+";
                    } else if (firstList.get(position).getPgroup().equalsIgnoreCase("4")) {
                        bloodgroup = "B-";
                    } else if (firstList.get(position).getPgroup().equalsIgnoreCase("5")) {
                        bloodgroup = "O+";
                    } else if (firstList.get(position).getPgroup().equalsIgnoreCase("6")) {
                        bloodgroup = "O-";
                    } else if (firstList.get(position).getPgroup().equalsIgnoreCase("7")) {
                        bloodgroup = "AB+";
                    } else if (firstList.get(position).getPgroup().equalsIgnoreCase("8")) {
                        bloodgroup = "AB-";
                    }


                    Log.e(" firstbgb", firstList.get(position).getPgenderid());
                    if (firstList.get(position).getPgenderid().equalsIgnoreCase("1")) {
                        genderq = "Male";
                    } else if (firstList.get(position).getPgenderid().equalsIgnoreCase("2")) {
                        genderq = "Female";
                    }
                    // This try covers only attaching the listener, not the work done inside
                    // onClick.
                    try {
                        holder.authorImageView1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(context, ProfilePersonal.class);
                                intent.putExtra("title", "ProfilePersonal");
                                intent.putExtra("profile_edit", "category_edit");
                                intent.putExtra("profile", "profilepersonal");
                                intent.putExtra("register", "personal");
                                intent.putExtra("name", firstList.get(position).getPfirstname());
                                intent.putExtra("gender", genderq);
                                intent.putExtra("bloodgroup", bloodgroup);
                                intent.putExtra("organization", firstList.get(position).getPorganization());
                                intent.putExtra("occupation", firstList.get(position).getPoccupation());
                                intent.putExtra("mobileno", firstList.get(position).getMobilee());
                                intent.putExtra("email", firstList.get(position).getMailid());
                                intent.putExtra("Expertiseoptions", "XXXL - Triple Extra Large");
                                intent.putExtra("address", firstList.get(position).getPaddress());
                                intent.putExtra("zip", firstList.get(position).getPzip());
                                intent.putExtra("dobs", firstList.get(position).getPdobs());
                                intent.putExtra("is_child", firstList.get(position).feedstextnameid);
                                // fifthList is indexed with the same position as firstList. This
                                // runs at click time, outside both try blocks.
                                intent.putExtra("profile_image", fifthList.get(position).getProfile_url());
                                context.startActivity(intent);


                            }
                        });
                    } catch (Exception e) {
                        Log.e("error--", String.valueOf(e));
                    }

                }

            } catch (Exception e) {
                Log.e("error--", String.valueOf(e));
                e.printStackTrace();
            }


        }
    }


}
