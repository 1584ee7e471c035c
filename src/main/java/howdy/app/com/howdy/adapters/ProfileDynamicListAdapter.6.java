package howdy.app.com.howdy.adapters;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.CircleImage;

/**
 * Its holder binds one large profile layout. Field names often differ from the view ids they hold,
 * so check the id in the constructor before editing the layout.
 */
public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC> {

    /**
     * Public adapter fields. The holder declares its own authorImageView1, which hides this one
     * inside ViewHolderC.
     */
    public CircleImage authorImageView1;
    public String bloodgroup;

    TextView interest;
    CardView cardinterest;
    ImageView interest_edit;

    /**
     * View Holder class
     */
    public class ViewHolderC extends RecyclerView.ViewHolder {


        public TextView about, per, gender, dob, organization, occupation, tshirts, mobileno, emailid, address, firs_name, bloodgroupp, zip;
        public CircleImage authorImageView1;
        TextView eccat, date, pastemptydata, tel, mail, tshirt, Address, zipcode, dobb;
        TextView ogandonarr;
        TextView pname, plocation, porganization, pposition, pfollowers, pfollowing, profilecompltepercentage;
        TextView followerText, followingText, hcategory, haffliations, hexpert, hdebute, hrank, hrankg, hachieve, hdescr;
        TextView coach, coach_img, coachh, blooddonar, organdonar, edu, einsemptyy, passe, mmihe;
        TextView catempty, category, affliations, expert, debute, rank, rankg, achieve, descr, sportsimage, mmusicdata, musicrank, datework1, textType1, textSize1, textSizee, textTypee;
        /**
         * The views with ids mmic, mmih, mmi, mmieem and dde are looked up into the textcolor
         * fields at the end of the constructor, not into these same-named fields. The view with id
         * mcategory goes to musiccategory.
         */
        TextView workdescription1, worklocation1, workdescription, worklocation, dd, dde, mcategory, mmic, mmih, mmi, mmieem, musicrankg;
        TextView worklocatione, workdescriptione;
        TextView danceachieve, dancedescr, dancerank, dancerankg, dancecategory, danceaffliations, danceexpert, dancedebute;
        TextView musiccategory, musicaffliations, musicexpert, musicdebute, musicachieve, musicdescr;
        TextView micateempty, musicinscategory, musicinsaffliations, musicinsexpert, musicinsdebute, musicinsrank, musicinsrankg, musicinsachieve, musicinsdescr;

        ImageView abtedt_img, edu_add;
        ImageView music_edt_img, music_add, music_add_no, dance_add, edu_add_no, dance_edt_img, past_exp_add_no, passe_img_edt, past_exp_add, hobbies_add, hobbies_edt_img;
        ImageView hobbies_add_no;
        ImageView sports_add, personal_add, personal_edit_img, sports_edt_img, sports_add_no, music_ins_add, music_ins_edt_img, music_ins_add_no, blood_donor_add, blood_donor_edt_img, edu_edit_img;
        ImageView organ_donor_add, organ_donor_edt_img;

        RelativeLayout eventLayout, groupLayout, classLayout, teamLayout,
                hobbiesdat, clubsdat, musicdataa, musicdataae, sportscat;
        RelativeLayout musicinsdataa, musicinsdataae, dancedataa, layoutorgan, dancedataempty, hobbiesdate, clubsdate, einsempty, sportscatempty;
        RelativeLayout user_edu, layoutprofile, layoutprivacy, layoutinterest,
                user_works_empty, user_works, layoutcoach, layoutbloodq, layoutmain11;

        Switch privacysms, privacyemail;

        LinearLayout myLayout, layname, certifiAddLay;
        Button downloadButt;
        WebView webVIEW;

        /**
         * Runs once per holder created, not once per bind, since RecyclerView reuses holders. An
         * id absent from v's tree yields null, and the cast accepts null, so the failure only
         * shows when the field is first used.
         */
        public ViewHolderC(View v) {
            super(v);
            pastemptydata = (TextView) v.findViewById(R.id.pastemptydata);
            layoutprofile = (RelativeLayout) v.findViewById(R.id.layoutprofile);
            pname = (TextView) v.findViewById(R.id.pname);
            plocation = (TextView) v.findViewById(R.id.plocation);
            porganization = (TextView) v.findViewById(R.id.porganization);
            pposition = (TextView) v.findViewById(R.id.pposition);
            pfollowers = (TextView) v.findViewById(R.id.pfollowers);
            // This assigns the holder's own authorImageView1, which shadows the adapter field of
            // the same name. The adapter field is not set here.
            authorImageView1 = (CircleImage) v.findViewById(R.id.authorImageView1);
            pfollowing = (TextView) v.findViewById(R.id.pfollowing);
            profilecompltepercentage = (TextView) v.findViewById(R.id.profilecompletepercentage);
            eventLayout = (RelativeLayout) v.findViewById(R.id.eventLayout);
            groupLayout = (RelativeLayout) v.findViewById(R.id.groupLayout);
            classLayout = (RelativeLayout) v.findViewById(R.id.classLayout);
            teamLayout = (RelativeLayout) v.findViewById(R.id.teamLayout);
            myLayout = (LinearLayout) v.findViewById(R.id.myLayout);
            layoutprivacy = (RelativeLayout) v.findViewById(R.id.layoutprivacy);
            followerText = (TextView) v.findViewById(R.id.followerText);
            followingText = (TextView) v.findViewById(R.id.followingText);
            layoutinterest = (RelativeLayout) v.findViewById(R.id.layoutinterest);
            // cardinterest, interest_edit and interest are adapter fields, not holder fields.
            // Every holder constructed overwrites them, so they point at the views of the most
            // recently created holder.
            cardinterest = (CardView) v.findViewById(R.id.cardinterest);
            interest_edit = (ImageView) v.findViewById(R.id.interest_edit);
            interest = (TextView) v.findViewById(R.id.interest);
            layoutcoach = (RelativeLayout) v.findViewById(R.id.layoutcoach);
            coach = (TextView) v.findViewById(R.id.coach);
            // coach_img is a TextView, so the view at R.id.coach_img must be a TextView or this
            // cast throws.
            coach_img = (TextView) v.findViewById(R.id.coach_img);
            coachh = (TextView) v.findViewById(R.id.coachh);
            layoutbloodq = (RelativeLayout) v.findViewById(R.id.layoutbloodq);
            blooddonar = (TextView) v.findViewById(R.id.blooddonar);
            blood_donor_add = (ImageView) v.findViewById(R.id.blood_donor_add);
            blood_donor_edt_img = (ImageView) v.findViewById(R.id.blood_donor_edt_img);
            layoutorgan = (RelativeLayout) v.findViewById(R.id.layoutorgan);
            organdonar = (TextView) v.findViewById(R.id.organdonar);
            organ_donor_add = (ImageView) v.findViewById(R.id.organ_donor_add);
            organ_donor_edt_img = (ImageView) v.findViewById(R.id.organ_donor_edt_img);
            ogandonarr = (TextView) v.findViewById(R.id.ogandonarr);
            layoutmain11 = (RelativeLayout) v.findViewById(R.id.layoutmain11);
            layname = (LinearLayout) v.findViewById(R.id.layname);
            // Several personal fields take ids unlike their names: firs_name is titleqq, gender is
            // detailss, emailid is mail_id and organization is organizationn.
            firs_name = (TextView) v.findViewById(R.id.titleqq);
            gender = (TextView) v.findViewById(R.id.detailss);
            // bloodgroupp and textcolorbloodgroup both hold R.id.bloodgroup.
            bloodgroupp = (TextView) v.findViewById(R.id.bloodgroup);
            privacysms = (Switch) v.findViewById(R.id.togglebtn);
            privacyemail = (Switch) v.findViewById(R.id.togglebtnemail);
            organization = (TextView) v.findViewById(R.id.organizationn);
            occupation = (TextView) v.findViewById(R.id.occupation);
            tshirts = (TextView) v.findViewById(R.id.tshirts);
            mobileno = (TextView) v.findViewById(R.id.mobileno);
            emailid = (TextView) v.findViewById(R.id.mail_id);
            address = (TextView) v.findViewById(R.id.address);
            dob = (TextView) v.findViewById(R.id.dob);
            zip = (TextView) v.findViewById(R.id.zip);
            tel = (TextView) v.findViewById(R.id.tel);
            mail = (TextView) v.findViewById(R.id.mail);
            tshirt = (TextView) v.findViewById(R.id.tshirt);
            Address = (TextView) v.findViewById(R.id.Address);
            zipcode = (TextView) v.findViewById(R.id.zipcode);
            dobb = (TextView) v.findViewById(R.id.dobb);
            personal_add = (ImageView) v.findViewById(R.id.personal_add);
            personal_edit_img = (ImageView) v.findViewById(R.id.personal_edit_img);
            per = (TextView) v.findViewById(R.id.per);
            user_works_empty = (RelativeLayout) v.findViewById(R.id.user_works_empty);
            user_works = (RelativeLayout) v.findViewById(R.id.user_works);
            downloadButt = (Button) v.findViewById(R.id.downloadButt);
            webVIEW = (WebView) v.findViewById(R.id.webVIEW);
            // textSize1 and textType1 hold textnamed and texttypeen. The education counterparts
            // below use the same ids with an ed prefix.
            textSize1 = (TextView) v.findViewById(R.id.textnamed);
            textType1 = (TextView) v.findViewById(R.id.texttypeen);
            // These fill worklocation1, workdescription1 and datework1. The fields named
            // worklocation and workdescription are not assigned in this constructor.
            worklocation1 = (TextView) v.findViewById(R.id.worklocation);
            workdescription1 = (TextView) v.findViewById(R.id.workdescription);
            datework1 = (TextView) v.findViewById(R.id.date);
            pastemptydata = (TextView) v.findViewById(R.id.pastemptydata);
            past_exp_add = (ImageView) v.findViewById(R.id.past_exp_add);
            passe_img_edt = (ImageView) v.findViewById(R.id.passe_img_edt);
            passe = (TextView) v.findViewById(R.id.passe);
            past_exp_add_no = (ImageView) v.findViewById(R.id.past_exp_add_no);
            user_edu = (RelativeLayout) v.findViewById(R.id.user_edu);
            textSizee = (TextView) v.findViewById(R.id.edtextnamed);
            textTypee = (TextView) v.findViewById(R.id.edtexttypeen);
            worklocatione = (TextView) v.findViewById(R.id.edworklocation);
            // workdescriptione holds R.id.eddate.
            workdescriptione = (TextView) v.findViewById(R.id.eddate);
            edu_add = (ImageView) v.findViewById(R.id.edu_add);
            edu_edit_img = (ImageView) v.findViewById(R.id.edu_edit_img);
            edu = (TextView) v.findViewById(R.id.edu);
            einsemptyy = (TextView) v.findViewById(R.id.einsempty);
            // The TextView einsemptyy holds R.id.einsempty, while the RelativeLayout einsempty
            // holds R.id.user_eduempty.
            einsempty = (RelativeLayout) v.findViewById(R.id.user_eduempty);
            edu_add_no = (ImageView) v.findViewById(R.id.edu_add_no);
            //sports info
            sportscat = (RelativeLayout) v.findViewById(R.id.sportscat);
            sportscatempty = (RelativeLayout) v.findViewById(R.id.sportscatempty);
            catempty = (TextView) v.findViewById(R.id.catempty);
            category = (TextView) v.findViewById(R.id.category);
            affliations = (TextView) v.findViewById(R.id.affliations);
            expert = (TextView) v.findViewById(R.id.expert);
            debute = (TextView) v.findViewById(R.id.debute);
            rank = (TextView) v.findViewById(R.id.rank);
            certifiAddLay = (LinearLayout) v.findViewById(R.id.certifiAddLay);
            rankg = (TextView) v.findViewById(R.id.rankg);
            achieve = (TextView) v.findViewById(R.id.achieve);
            descr = (TextView) v.findViewById(R.id.descr);
            sports_add = (ImageView) v.findViewById(R.id.sports_add);
            sports_edt_img = (ImageView) v.findViewById(R.id.sports_edt_img);
            // sportsimage is a TextView on R.id.ss, the same view textcolorss holds, so a change
            // through either field affects one view.
            sportsimage = (TextView) v.findViewById(R.id.ss);
            sports_add_no = (ImageView) v.findViewById(R.id.sports_add_no);
            //dance info
            dancedataa = (RelativeLayout) v.findViewById(R.id.dancedataa);
            dancedataempty = (RelativeLayout) v.findViewById(R.id.dancedataaempty);
            dancecategory = (TextView) v.findViewById(R.id.dcategory);
            danceaffliations = (TextView) v.findViewById(R.id.daffliations);
            danceexpert = (TextView) v.findViewById(R.id.dexpert);
            dancedebute = (TextView) v.findViewById(R.id.ddebute);
            dancerank = (TextView) v.findViewById(R.id.drank);
            dancerankg = (TextView) v.findViewById(R.id.drankg);
            danceachieve = (TextView) v.findViewById(R.id.dachieve);
            dancedescr = (TextView) v.findViewById(R.id.ddescr);
            dance_add = (ImageView) v.findViewById(R.id.dance_add);
            dance_edt_img = (ImageView) v.findViewById(R.id.dance_edt_img);
            // dd holds R.id.dcatempty. The view whose id is dd is held by textcolordd.
            dd = (TextView) v.findViewById(R.id.dcatempty);
            dance_add_no = (ImageView) v.findViewById(R.id.dance_add_no);
            //musicinfo
            musicdataa = (RelativeLayout) v.findViewById(R.id.musicdataa);
            musicdataae = (RelativeLayout) v.findViewById(R.id.musicdataae);
            mmusicdata = (TextView) v.findViewById(R.id.mcatem);
            musiccategory = (TextView) v.findViewById(R.id.mcategory);
            musicaffliations = (TextView) v.findViewById(R.id.maffliations);
            musicexpert = (TextView) v.findViewById(R.id.mexpert);
            musicdebute = (TextView) v.findViewById(R.id.mdebute);
            musicrank = (TextView) v.findViewById(R.id.mrank);
            musicrankg = (TextView) v.findViewById(R.id.mrankg);
            musicachieve = (TextView) v.findViewById(R.id.machieve);
            musicdescr = (TextView) v.findViewById(R.id.mdescr);
            music_add = (ImageView) v.findViewById(R.id.music_add);
            music_edt_img = (ImageView) v.findViewById(R.id.music_edt_img);
            music_add_no = (ImageView) v.findViewById(R.id.music_add_no);
            //Instrumental music
            musicinsdataa = (RelativeLayout) v.findViewById(R.id.musicinsdataa);
            musicinsdataae = (RelativeLayout) v.findViewById(R.id.musicinsdataae);
            micateempty = (TextView) v.findViewById(R.id.micateempty);
            musicinscategory = (TextView) v.findViewById(R.id.micategory);
            musicinsaffliations = (TextView) v.findViewById(R.id.miaffliations);
            musicinsexpert = (TextView) v.findViewById(R.id.miexpert);
            musicinsdebute = (TextView) v.findViewById(R.id.midebute);
            musicinsrank = (TextView) v.findViewById(R.id.mirank);
            musicinsrankg = (TextView) v.findViewById(R.id.mirankg);
            musicinsachieve = (TextView) v.findViewById(R.id.miachieve);
            musicinsdescr = (TextView) v.findViewById(R.id.midescr);
            music_ins_add = (ImageView) v.findViewById(R.id.music_ins_add);
            music_ins_edt_img = (ImageView) v.findViewById(R.id.music_ins_edt_img);
            music_ins_add_no = (ImageView) v.findViewById(R.id.music_ins_add_no);
            //hobbies
            hobbiesdat = (RelativeLayout) v.findViewById(R.id.hobbiesdat);
            hobbiesdate = (RelativeLayout) v.findViewById(R.id.hobbiesdate);
            hcategory = (TextView) v.findViewById(R.id.hcategory);
            haffliations = (TextView) v.findViewById(R.id.haffliations);
            hexpert = (TextView) v.findViewById(R.id.hexpert);
            hdebute = (TextView) v.findViewById(R.id.hdebute);
            hrank = (TextView) v.findViewById(R.id.hrank);
            hrankg = (TextView) v.findViewById(R.id.hrankg);
            hachieve = (TextView) v.findViewById(R.id.hachieve);
            hdescr = (TextView) v.findViewById(R.id.hdescr);
            hobbies_add = (ImageView) v.findViewById(R.id.hobbies_add);
            hobbies_edt_img = (ImageView) v.findViewById(R.id.hobbies_edt_img);
            hobbies_add_no = (ImageView) v.findViewById(R.id.hobbies_add_no);
            //clubs
            mmihe = (TextView) v.findViewById(R.id.hcate);
            clubsdat = (RelativeLayout) v.findViewById(R.id.clubsdat);
            clubsdate = (RelativeLayout) v.findViewById(R.id.clubsdate);
            clubs_add_no = (ImageView) v.findViewById(R.id.clubs_add_no);
            clubsempty = (TextView) v.findViewById(R.id.ccate);
            ccategory = (TextView) v.findViewById(R.id.ccategory);
            caffliations = (TextView) v.findViewById(R.id.caffliations);
            // These club fields are offset from their ids: cdebute holds R.id.cexpert and cdescr
            // holds R.id.cdebute.
            cdebute = (TextView) v.findViewById(R.id.cexpert);
            cdescr = (TextView) v.findViewById(R.id.cdebute);
            clubs_add = (ImageView) v.findViewById(R.id.clubs_add);
            clubs_edt_img = (ImageView) v.findViewById(R.id.clubs_edt_img);
            ccategoryname = (TextView) v.findViewById(R.id.ccategoryname);
            //bloodgroup
            blooddataother = (RelativeLayout) v.findViewById(R.id.blooddata);
            blooddataother1 = (RelativeLayout) v.findViewById(R.id.blooddatae);
            // bloodcategory holds R.id.bcate and blooddcategory holds R.id.bcategory. The doubled
            // d is the only difference between the names.
            bloodcategory = (TextView) v.findViewById(R.id.bcate);
            emergency_blood_add_no = (ImageView) v.findViewById(R.id.emergency_blood_add_no);
            emergency_blood_add = (ImageView) v.findViewById(R.id.emergency_blood_add);
            emergency_blood_edt_img = (ImageView) v.findViewById(R.id.emergency_blood_edt_img);
            blooddcategory = (TextView) v.findViewById(R.id.bcategory);
            bloodaffliations = (TextView) v.findViewById(R.id.baffliations);
            bloodexpert = (TextView) v.findViewById(R.id.bexpert);
            emergencydata = (RelativeLayout) v.findViewById(R.id.emergencydat);
            emergencydata1 = (RelativeLayout) v.findViewById(R.id.emergencydatae);
            eccat = (TextView) v.findViewById(R.id.ecatt);
            emergency_add_no = (ImageView) v.findViewById(R.id.emergency_add_no);
            emergency_add = (ImageView) v.findViewById(R.id.emergency_add);
            //emergency
            ecategory = (TextView) v.findViewById(R.id.ecategory);
            eaffliations = (TextView) v.findViewById(R.id.eaffliations);
            eexpert = (TextView) v.findViewById(R.id.eexpert);
            emergency_add = (ImageView) v.findViewById(R.id.emergency_add);
            emergency_edt_img = (ImageView) v.findViewById(R.id.emergency_edt_img);
            // Logs at error level once per holder construction.
            Log.e("insideemergency", "going insideemergency");
            // The view R.id.abtedt_img lands in edt_abttext, not in the abtedt_img field.
            edt_abttext = (ImageView) v.findViewById(R.id.abtedt_img);
            privacysms = (Switch) v.findViewById(R.id.togglebtn);
            privacyemail = (Switch) v.findViewById(R.id.togglebtnemail);
            rlayoutabout = (RelativeLayout) v.findViewById(R.id.rlayout);
            // abt holds R.id.about, while the view whose id is abt goes into textcolorabout.
            abt = (TextView) v.findViewById(R.id.about);
            aboutlay = (LinearLayout) v.findViewById(R.id.aboutlay);
            layoutaboutq = (RelativeLayout) v.findViewById(R.id.layoutaboutq);
            abt_add = (ImageView) v.findViewById(R.id.abt_add);
            layoutabout = (RelativeLayout) v.findViewById(R.id.layouttest);
            textcolorprivacy = (TextView) v.findViewById(R.id.privacy);
            textcolorepastempty = (TextView) v.findViewById(R.id.pastempty);
            textcoloreduempty = (TextView) v.findViewById(R.id.eduempty);
            textcolorss = (TextView) v.findViewById(R.id.ss);
            textcolorsse = (TextView) v.findViewById(R.id.sse);
            textcolordd = (TextView) v.findViewById(R.id.dd);
            textcolordde = (TextView) v.findViewById(R.id.dde);
            textcolorabout = (TextView) v.findViewById(R.id.abt);
            // A RecyclerView shows no items until it has both a LayoutManager and an adapter, and
            // this lookup sets neither. The same holds for rv_certifi and rv_resume below.
            interest_cat_sub = (RecyclerView) v.findViewById(R.id.interest_cat_sub);
            interest_empty = (TextView) v.findViewById(R.id.interest_empty);
            textcolormm = (TextView) v.findViewById(R.id.mm);
            textcolormme = (TextView) v.findViewById(R.id.mme);
            textcolormmi = (TextView) v.findViewById(R.id.mmi);
            textcolormmie = (TextView) v.findViewById(R.id.mmiee);
            textcolorhobby = (TextView) v.findViewById(R.id.mmih);
            textcolorhobbyempty = (TextView) v.findViewById(R.id.mmihe);
            textcolorclub = (TextView) v.findViewById(R.id.mmic);
            textcolorclubempty = (TextView) v.findViewById(R.id.mmice);
            // tetcolorblood holds R.id.blddonar, a different view from blooddonar's
            // R.id.blooddonar.
            tetcolorblood = (TextView) v.findViewById(R.id.blddonar);
            textcolorbloodempty = (TextView) v.findViewById(R.id.bloodgroupempty);
            textcolorbloodgroup = (TextView) v.findViewById(R.id.bloodgroup);
            textcoloremergency = (TextView) v.findViewById(R.id.mmie);
            textcoloremergencyempty = (TextView) v.findViewById(R.id.mmieem);

            // The generic findViewById infers its type from the field. A layout element of another
            // type fails with ClassCastException on this assignment, just as the explicit casts
            // above do.
            rv_certifi = v.findViewById(R.id.rv_certifi);
            rv_resume = v.findViewById(R.id.rv_resume);

            certiLayout = v.findViewById(R.id.certiLayout);
            resumeLayout = v.findViewById(R.id.resumeLayout);
            upldCertiButt = v.findViewById(R.id.upldCertiButt);
            upldresumeButt = v.findViewById(R.id.upldresumeButt);
            updecertiLay = v.findViewById(R.id.updecertiLay);
            deleteCertiButt = v.findViewById(R.id.deleteCertiButt);
            myVideosLayout = v.findViewById(R.id.myVideosLayout);
            myPhotosLayout = v.findViewById(R.id.myPhotosLayout);
            myActivityLayout = v.findViewById(R.id.myActivityLayout);
            myInboxLayout = v.findViewById(R.id.myInboxLayout);
            chatIcon = v.findViewById(R.id.chatIcon);
            delete_account = v.findViewById(R.id.delete_account);
        }
    }
}
