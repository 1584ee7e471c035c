package howdy.app.com.howdy.adapters;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.InternalStorageContentProvider;
import howdy.app.com.howdy.activity.ProfilePersonal;
import howdy.app.com.howdy.helpers.FileDownloader;
import howdy.app.com.howdy.session.BeanListofCategory;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for the profile list. Each kind of row (first item, hobby, music, instrument, club) has
 * its own view holder type.
 */
public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC> {
    private Context context;
    /**
     * Order matters: onRequestPermissionsResult reads grantResults[0], [1] and [2] as camera,
     * write and read.
     */
    private static final String[] perms = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};
    BeanListofCategory beanListofCategory_Obj;
    List<BeanListofCategory> beanListofCategoryList_Array_List;
    String clubname;
    ArrayList<String> Cate_Array_list;
    String sportsid1;
    /**
     * Static and shared by all instances. Camera output, the gallery copy and the crop input all
     * go through this one file, so it must point to a writable file before selectImage runs.
     */
    public static File mFileTemp = null;
    /**
     * Static. Holds the Base64 PNG of the latest crop and is overwritten by each one.
     */
    public static String encoded;
    /**
     * Read by the edit click handlers at click time, so all items of one kind use the value
     * current at that moment.
     */
    public String edit_hobby_id,edit_music_id,edit_musicins_id;

    /**
     * View holder for the first list item.
     */

    private class FirstListItemViewHolder extends ViewHolderC {

        public FirstListItemViewHolder(final View itemView) {
            super(itemView);

        }
    }

    /**
     * View holder for a hobby / interest item.
     */

    private class HobbyListItemViewHolder extends ViewHolderC {


        public HobbyListItemViewHolder(final View itemView) {
            super(itemView);

        }
    }

    /**
     * View holder for a music item.
     */


    private class MusicListItemViewHolder extends ViewHolderC {


        public MusicListItemViewHolder(final View itemView) {
            super(itemView);

        }
    }

    /**
     * View holder for a musical instrument item.
     */


    private class MusicInsListItemViewHolder extends ViewHolderC {


        public MusicInsListItemViewHolder(final View itemView) {
            super(itemView);

        }
    }

    /**
     * View holder for a club item.
     */


    private class ClubListItemViewHolder extends ViewHolderC {

        public ClubListItemViewHolder(final View itemView) {
            super(itemView);

        }
    }

    /**
     * Shows the music sub-category name and lets the edit button open ProfilePersonal with the item's data.
     */

    public void getSubcategoryyy(String subcatid, final TextView categoryset, final MusicListItemViewHolder myHolder)
    {

        try{
            Log.e("subcatJson", String.valueOf(CommonUtils.subcatJson));
            JSONObject json=CommonUtils.subcatJson.getJSONObject("musics");
            Log.e("subcatJson", String.valueOf(json));
            json.getJSONObject(subcatid);
            // An id missing from "musics" throws before setText, so neither the name nor the edit
            // listener is set for this item.
            String danc =json.getJSONObject(subcatid).getString("display_name");
            Log.e("dancename",danc);
            categoryset.setText(danc);
            // Each bind replaces the previous listener. The texts are read when the button is
            // clicked, and edit_music_id is read from the adapter field at that moment, not
            // captured at bind time.
            myHolder.music_edt_img.setOnClickListener((new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent iv_image= new Intent(context, ProfilePersonal.class);
                    iv_image.putExtra("title","category");
                    iv_image.putExtra("category_type","music_singing");
                    iv_image.putExtra("profile_edit","category_edit");
                    iv_image.putExtra("category",categoryset.getText());
                    iv_image.putExtra("affliations",myHolder.musicaffliations.getText());
                    iv_image.putExtra("expert",myHolder.musicexpert.getText());
                    iv_image.putExtra("debute",myHolder.musicdebute.getText());
                    iv_image.putExtra("rank",myHolder.musicrank.getText());
                    iv_image.putExtra("rankg",myHolder.musicrankg.getText());
                    iv_image.putExtra("achieve",myHolder.musicachieve.getText());
                    iv_image.putExtra("descr",myHolder.musicdescr.getText());
                    iv_image.putExtra("id",edit_music_id);
                    iv_image.putExtra("register","personal");
                    context.startActivity(iv_image);
                }
            }));

        } catch (JSONException e) {
            Log.e("error--", String.valueOf(e));
            e.printStackTrace();
        }
    }

    /**
     * Shows the musical instrument sub-category name and lets the edit button open ProfilePersonal with the item's data.
     */


    public void getSubcategoryyyy(String subcatid, final TextView categoryset, final MusicInsListItemViewHolder myHolder)
    {

        try{
            Log.e("subcatJson", String.valueOf(CommonUtils.subcatJson));
            JSONObject json=CommonUtils.subcatJson.getJSONObject("music_instruments");
            Log.e("subcatJson", String.valueOf(json));
            json.getJSONObject(subcatid);
            // An id missing from "music_instruments" throws before setText, leaving the name and
            // the edit listener unset.
            String danc =json.getJSONObject(subcatid).getString("display_name");
            Log.e("dancename",danc);
            categoryset.setText(danc);
            myHolder.music_ins_edt_img.setOnClickListener((new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent iv_image= new Intent(context, ProfilePersonal.class);
                    iv_image.putExtra("title","category");
                    iv_image.putExtra("category_type","music_instruments");
                    iv_image.putExtra("profile_edit","category_edit");
                    iv_image.putExtra("category",categoryset.getText());
                    iv_image.putExtra("affliations",myHolder.musicinsaffliations.getText());
                    iv_image.putExtra("expert",myHolder.musicinsexpert.getText());
                    iv_image.putExtra("debute",myHolder.musicinsdebute.getText());
                    iv_image.putExtra("rank",myHolder.musicinsrank.getText());
                    iv_image.putExtra("rankg",myHolder.musicinsrankg.getText());
                    iv_image.putExtra("achieve",myHolder.musicinsachieve.getText());
                    iv_image.putExtra("descr",myHolder.musicinsdescr.getText());
                    iv_image.putExtra("id",edit_musicins_id);
                    iv_image.putExtra("register","personal");
                    context.startActivity(iv_image);
                }
            }));

        } catch (JSONException e) {
            Log.e("error--", String.valueOf(e));
            e.printStackTrace();
        }
    }

    /**
     * Shows the hobby / interest sub-category name and lets the edit button open ProfilePersonal with the item's data.
     */

    public void getSubcategoryyyyy(String subcatid, String editsubcatid, final TextView categoryset, final HobbyListItemViewHolder myHolder)
    {

        try{
            JSONObject json=CommonUtils.subcatJson.getJSONObject("interests");
            json.getJSONObject(editsubcatid);
            // Looked up by editsubcatid. An id missing from "interests" leaves the name and the
            // edit listener unset.
            String danc =json.getJSONObject(editsubcatid).getString("display_name");
            Log.e("musicename",danc);
            categoryset.setText(danc);
            myHolder.hobbies_edt_img.setOnClickListener((new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent iv_image= new Intent(context, ProfilePersonal.class);
                    iv_image.putExtra("title","category");
                    iv_image.putExtra("category_type","hobbies_interests");
                    iv_image.putExtra("profile_edit","category_edit");
                    iv_image.putExtra("register","personal");
                    iv_image.putExtra("category",categoryset.getText());
                    iv_image.putExtra("affliations",myHolder.haffliations.getText());
                    iv_image.putExtra("expert",myHolder.hexpert.getText());
                    iv_image.putExtra("debute",myHolder.hdebute.getText());
                    iv_image.putExtra("rank",myHolder.hrank.getText());
                    iv_image.putExtra("rankg",myHolder.hrankg.getText());
                    iv_image.putExtra("achieve",myHolder.hachieve.getText());
                    iv_image.putExtra("descr",myHolder.hdescr.getText());
                    iv_image.putExtra("id",edit_hobby_id);
                    context.startActivity(iv_image);
                }
            }));
        } catch (JSONException e) {
            Log.e("error--", String.valueOf(e));

        }
    }

    /**
     * Shows the club category name (or "club") and lets the edit button open ProfilePersonal with the item's data.
     */

    public void getSubcategoryclub(final String edit_clubid, final String subcatid, final TextView categoryset, final ClubListItemViewHolder myHolder)
    {

        try{

            JSONObject json=CommonUtils.subcatJson.getJSONObject("associations");
            String danc =json.getJSONObject(subcatid).getString("display_name");
            Log.e("clubname-cat",danc);
            clubname=danc;
            // Covers both an empty id and the literal text "null".
            if (subcatid.equals("") || subcatid.isEmpty() || subcatid.equalsIgnoreCase("null") ) {
                clubname ="club";
                categoryset.setText("club");
            } else {
                danc = json.getJSONObject(subcatid).getString("display_name");
                categoryset.setText(danc);
                clubname=danc;
            }
            myHolder.clubs_edt_img.setOnClickListener((new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent iv_image= new Intent(context, ProfilePersonal.class);
                    iv_image.putExtra("title","category");
                    iv_image.putExtra("category_type","clubs");
                    iv_image.putExtra("profile_edit","category_edit");
                    iv_image.putExtra("register","personal");

                    // "9000" is treated like an empty id only here. Such an item shows its
                    // looked-up name but sends "club" as the category.
                    if (subcatid.equals("") || "9000".equals(subcatid) || subcatid.isEmpty() || subcatid.equalsIgnoreCase("null") ) {
                        clubname ="club";
                        iv_image.putExtra("category",clubname);
                    } else {
                        iv_image.putExtra("category",categoryset.getText());
                    }

                    iv_image.putExtra("affliations",myHolder.ccategoryname.getText());
                    // Clubs have no expert or rank values. The extras are still sent as empty
                    // strings, so ProfilePersonal gets the same keys as for the other categories.
                    iv_image.putExtra("expert","");
                    iv_image.putExtra("debute",myHolder.cdebute.getText());
                    iv_image.putExtra("rank","");
                    iv_image.putExtra("rankg","");
                    iv_image.putExtra("achieve",myHolder.caffliations.getText());
                    iv_image.putExtra("id",edit_clubid);
                    iv_image.putExtra("descr",myHolder.cdescr.getText());
                    context.startActivity(iv_image);
                }
            }));


        } catch (JSONException e) {
            Log.e("error--", String.valueOf(e));

        }
    }

    /**
     * Collects, for every category in Cate_Array_list, the sub-categories whose ids occur in the given id list
     * and shows them in the recycler view.
     */

    public  void subcategory(String categoryid, String subcategoryid, final RecyclerView recyclerView) {
        String cate_name=null;
        try {
            // Replaced on every call because readCitiesFromPref appends to this field, so it has
            // to exist before the loop starts.
            beanListofCategoryList_Array_List=new ArrayList<>();
            for (int j=0;j<Cate_Array_list.size();j++)
            {
                Log.e("size", String.valueOf(Cate_Array_list.size()));
                 cate_name= Cate_Array_list.get(j).trim();
                Log.e("cate_name",cate_name);
                if (cate_name.equalsIgnoreCase("sports"))
                {
                    // getJSONObject throws JSONException when the key is absent from
                    // CommonUtils.subcatJson. That ends the whole loop, and no adapter is set,
                    // even for categories already collected.
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("sports"));
                }
                else if (cate_name.equalsIgnoreCase("dance"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("dances"));
                }
                else if (cate_name.equalsIgnoreCase("music"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("musics"));
                }
                else if (cate_name.equalsIgnoreCase("Musical-Instruments"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("music_instruments"));
                }
                else if (cate_name.equalsIgnoreCase("Hobbies-Interests"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("interests"));
                }
                else if (cate_name.equalsIgnoreCase("wedding"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("wedding"));
                }
                else if (cate_name.equalsIgnoreCase("Business"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("bussiness"));
                }
                else if (cate_name.equalsIgnoreCase("Associations & Clubs"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("associations"));
                }
                else if (cate_name.equalsIgnoreCase("Exhibitions"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("festivals"));
                }
                else if (cate_name.equalsIgnoreCase("food"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("food"));
                }
                else if (cate_name.equalsIgnoreCase("kids-teens"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("kids-teens"));
                }
                else if (cate_name.equalsIgnoreCase("clubbing"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("clubbing"));
                }
                else if (cate_name.equalsIgnoreCase("acting-plays"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("acting-plays"));
                }
                else if (cate_name.equalsIgnoreCase("General Group"))

                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("meetups"));
                }
                else if (cate_name.equalsIgnoreCase("education"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("education"));
                }
                else if (cate_name.equalsIgnoreCase("health"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("health"));
                }
                else if (cate_name.equalsIgnoreCase("religion-beliefs"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("religion-beliefs"));
                }
                else if (cate_name.equalsIgnoreCase("travel"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("travel"));
                }
                else if (cate_name.equalsIgnoreCase("politics-movements"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("politics-movements"));
                }
                else if (cate_name.equalsIgnoreCase("fashion-beauty"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("fashion-beauty"));
                }
                else if (cate_name.equalsIgnoreCase("tech-games"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("tech-games"));
                }

                else if (cate_name.equalsIgnoreCase("pets"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("pets"));
                }
                else if (cate_name.equalsIgnoreCase("lgbtq"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("lgbtq"));
                }
                else if (cate_name.equalsIgnoreCase("lang-culture"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("lang-culture"));
                }
                else if (cate_name.equalsIgnoreCase("arts"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("art"));
                }
                else if (cate_name.equalsIgnoreCase("entertainment"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("entertainment"));
                }
                else if (cate_name.equalsIgnoreCase("Diet & Nutrition"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("dietandnutrition"));
                }
                else if (cate_name.equalsIgnoreCase("fitness"))
                {
                    sportsid1 = String.valueOf(CommonUtils.subcatJson.getJSONObject("fitness"));
                }

                // sportsid1 is a field, so a category name that matches none of the branches above
                // reuses the JSON of the previous match, or of an earlier call, tagged with this
                // cate_name.
                readCitiesFromPref(sportsid1, subcategoryid, recyclerView,cate_name);

            }
            // With no match the recycler view keeps whatever adapter and layout manager it had.
            if (beanListofCategoryList_Array_List.size() > 0) {
                SubCategory_ListAdapter SubCa_ListAdapter = new SubCategory_ListAdapter(beanListofCategoryList_Array_List);
                recyclerView.setAdapter(SubCa_ListAdapter);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                recyclerView.setLayoutManager(linearLayoutManager);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Adds to beanListofCategoryList_Array_List every entry of the given category JSON whose key occurs
     * (prefixed by a comma) in the sub-category id list.
     * @param categoryid JSON text of one category's sub-categories
     * @param subcatid comma separated list of selected sub-category ids
     * @return the key iterator of the category JSON, or null if it could not be parsed.
     */

    public Iterator<String> readCitiesFromPref(String categoryid, String subcatid, final RecyclerView recyclerView,String cate_name) {


        Iterator<String> keys=null;
        try {
            JSONObject jsonObject = null;

            try {
                // categoryid is the text form of one category object, as built by subcategory.
                jsonObject = new JSONObject(categoryid);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // When categoryid fails to parse, jsonObject stays null. The resulting
            // NullPointerException is caught below and null is returned.
            keys = jsonObject.keys();
            while (keys.hasNext()) {
                String element = keys.next();
                Log.e("keys", element);

                // A key is selected only when a comma directly precedes it in subcatid, so the
                // list needs a comma before its first id too. For example ",12,45" selects keys 12
                // and 45, while "12,45" selects only 45.
                if (subcatid.contains(","+element)){
                    try {
                        // A new bean per match, because the list holds references and reusing one
                        // object would make every entry the last one.
                        beanListofCategory_Obj = new BeanListofCategory();
                        JSONObject jsonObject1 = jsonObject.getJSONObject(element);
                        String name = jsonObject1.getString("name");
                        // A bad or missing "name", "id" or "parent_id" skips only this entry, and
                        // the loop continues with the next key.
                        int id = jsonObject1.getInt("id");
                        String parentId = jsonObject1.getString("parent_id");
                        beanListofCategory_Obj.setId(String.valueOf(id));
                        beanListofCategory_Obj.setCatId(parentId);
                        beanListofCategory_Obj.setName(name);
                        beanListofCategory_Obj.setDomainName(cate_name);
                        beanListofCategoryList_Array_List.add(beanListofCategory_Obj);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }catch (NullPointerException e){

        }
        return keys;
    }
    /**
     * Starts the background download of the certificate PDF.
     */

    public void download() {
        //Create AsyncTask to download file
        new DownloadFile().execute("http://maven.apache.org/maven-1.x/maven.pdf", "maven.pdf");
    }
    /**
     * Downloads the certificate PDF into the "testthreepdf" folder of the external storage.
     */

    public class DownloadFile extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... strings) {
            String fileUrl = strings[0];
            String fileName = strings[1];
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File folder = new File(extStorageDirectory, "testthreepdf");
            // mkdir creates only the last folder level, and its result is ignored, so an existing
            // folder is fine.
            folder.mkdir();

            File pdfFile = new File(folder, "certifi.pdf");
            try
            {

                // createNewFile returns false for an existing file, which is not treated as an
                // error here.
                pdfFile.createNewFile();
            }
            catch (IOException e)
            {
                Log.e("error--", String.valueOf(e));
                e.printStackTrace();
            }
            // Runs on the background thread, so this blocking download stays off the UI thread.
            FileDownloader.downloadFile(HowdyUtils.getcertificate(LoginSessionManagement.getAccessToken(context)), pdfFile);
            mediaAddprogress.dismiss();
            return null;
        }
    }
    /**
     * Opens the PDF from the "testthreepdf" folder in an external viewer.
     */
    public void view(View view) {

        File file = new File(Environment.getExternalStorageDirectory(),
                "/testthreepdf/maven.pdf");

        Uri path = Uri.fromFile(file);
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(path, "application/pdf");
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        try{
            context.startActivity(pdfIntent);
        }catch(ActivityNotFoundException e){
            Toast.makeText(context, "No Application available to view PDF", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Shows a dialog to pick a photo from the camera or the gallery.
     */

    private void selectImage() {

        final CharSequence[] items = { "Camera", "Gallery","cancel" };

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.AddPhoto);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Indexes follow the order of items, so reordering the array means changing these
                // checks.
                if (item == 0) {
                    takePicture();
                } else if (item == 1) {
                    openGallery();
                } else if (item == 2) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }
    /**
     * Starts the camera, writing the photo to mFileTemp when external storage is mounted.
     */
    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri mImageCaptureUri = null;
            String state = Environment.getExternalStorageState();
            // With external storage mounted, the camera writes straight to mFileTemp. Otherwise
            // the output goes to InternalStorageContentProvider.CONTENT_URI.
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mImageCaptureUri = Uri.fromFile(mFileTemp);
            } else {
                mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);
            // Request code 2 makes onActivityResult go on to the crop step.
            startActivityForResult(intent, 2);
        } catch (ActivityNotFoundException e) {
            Log.e("error--", String.valueOf(e));
            Log.d("SampleActivity", "cannot take picture", e);
        }
    }
    /**
     * Opens the gallery to pick an image.
     */

    private void openGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        // Request code 1 makes onActivityResult copy the picked image into mFileTemp before
        // cropping.
        startActivityForResult(photoPickerIntent, 1);
    }
    /**
     * Starts a square crop of the image in mFileTemp.
     */

    private void startCropImage() {

        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(Uri.fromFile(mFileTemp), "image/*");
            intent.putExtra("crop", true);
            // Equal aspect values ask for a square crop.
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("return-data", true);
            // Restricted to this one package. If it is not installed, ActivityNotFoundException
            // shows the toast below.
            intent.setPackage("com.google.android.apps.photos");
            // Request code 3 brings the cropped image back to onActivityResult.
            startActivityForResult(context,intent, 3,1);
        }
        catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Whoops - your device doesn't support the crop action!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Request codes: 1 is the gallery pick, 2 the camera, 3 the crop. Camera and gallery both end
     * in startCropImage, so in this method only the crop result reaches myHolder.
     */
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data, FirstListItemViewHolder myHolder) {
        // Cancelled or failed results of any step are ignored, and nothing is cleared.
        if (resultCode != Activity.RESULT_OK) {
            Log.e("qqqq", "qqqqqq");
            return;
        }
        switch (requestCode) {

            case 1:
                try
                {
                    Log.e("wwwwwwww", "wwwwwwww");
                    InputStream inputStream = context.getContentResolver().openInputStream(data.getData());
                    // The picked image is copied into mFileTemp because the crop intent reads only
                    // that file.
                    FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
                    copyStream(inputStream, fileOutputStream);
                    fileOutputStream.close();
                    inputStream.close();
                    startCropImage();
                }
                catch (Exception e) {
                    Log.e("error--", String.valueOf(e));
                    e.printStackTrace();
                }

                break;

            case 2:
                Log.e("rrrrrrrrr", "rrrr");
                startCropImage();
                break;

            case 3:
                try {
                    Log.e("data ", data.getDataString());
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // First tries the path part of the returned URI. On any exception it retries
                    // with the whole URI string, and an exception in that retry is not caught
                    // here.
                    Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(data.getData().getPath()));
                    myHolder.authorImageView1.setImageBitmap(bitmap);
                    // PNG is lossless, so the quality value 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byte_arr = stream.toByteArray();
                     // Flag 0 is Base64.DEFAULT, which breaks the output into lines.
                     encoded = Base64.encodeToString(byte_arr, 0);
                    Log.e("encode", encoded);
                }
                catch (Exception e){
                    Log.e("data ", data.getDataString());
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(data.getData()));
                    myHolder.authorImageView1.setImageBitmap(bitmap);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byte_arr = stream.toByteArray();
                    encoded = Base64.encodeToString(byte_arr, 0);
                    Log.e("encode", encoded);
                }
                break;
        }
    }

    private boolean canMakeSmores() {
        // True from API 23 on, where permissions are granted at run time.
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }
    public void onRequestPermissionsResult ( int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 200:
                // Indexes 0 to 2 follow the order of perms, so the result is expected to hold all
                // three entries.
                if (grantResults.length > 0) {
                    boolean CameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (CameraPermission) {
                        Log.e("", "");

                    }
                    boolean writePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (writePermission) {
                        Log.e("", "");
                    }
                    boolean readPermission = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    if (readPermission) {
                        // Only the read permission decides whether the picker opens. The camera
                        // and write results are just logged.
                        selectImage();
                        Log.e("", "");
                    }else{
                        // A denial asks again at once, with the same request code.
                        requestPermissions(perms, requestCode);
                        Toast.makeText(context, R.string.due_to_missing_permission, Toast.LENGTH_SHORT).show();
                    }
                }

            // case 200 has no break and falls through to here, which only breaks.
            default:
                break;
        }
    }

}
