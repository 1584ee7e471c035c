/*
 * Shows one offer's details on its own screen, taken from String extras put on the starting Intent
 * under fixed keys. onCreate reads every extra, finds the views, colors the toolbar and status bar
 * from values saved in LoginSessionManagement, and fills the fields. The optional sections
 * (video_1, company_work, video_2, terms, testinomial) show only when their extra is neither empty
 * nor the text "null". The fixed fields always show, with ": " in front.
 */
package howdy.app.com.howdy.EmployeeDetails;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;

public class OfferDetails extends HowdyAppCompatActivity {

    TextView txt_name;
    TextView txt_company_name;
    TextView txt_mobile_num;
    TextView txt_email;
    TextView txt_joining_date;
    TextView txt_expiry_date;
    TextView txt_details;
    TextView txt_video_1;
    TextView txt_company_work;
    TextView txt_video_2;
    TextView txt_terms;
    TextView txt_video_3;
    TextView status;

    String name;
    String company_name;
    String mobile_num;
    String email;
    String joining_date;
    String expiry_date;
    String detail;
    String video_1;
    String company_work;
    String videos_2;
    String terms;
    String testinomial;

    LinearLayout lyout7, lyout8, lyout9, lyout10, lyout11, lyout12;

    Button img_btn_next;
    ImageView img_back_arrow;
    ImageView header_logo;

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offer_details);

        // The keys read here must match the keys the starting activity put on the Intent, or the
        // extras come back null.
        Intent i = getIntent();
        name = i.getStringExtra("name");
        company_name = i.getStringExtra("company_name");
        mobile_num = i.getStringExtra("mobile_num");
        email = i.getStringExtra("email");
        joining_date = i.getStringExtra("joining_date");
        expiry_date = i.getStringExtra("expiry_date");
        detail = i.getStringExtra("detail");
        video_1 = i.getStringExtra("video_1");
        company_work = i.getStringExtra("company_work");
        videos_2 = i.getStringExtra("video_2");
        terms = i.getStringExtra("terms");
        testinomial = i.getStringExtra("testinomial");

        txt_name = (TextView) findViewById(R.id.name);
        txt_company_name = (TextView) findViewById(R.id.company_name);
        txt_email = (TextView) findViewById(R.id.email);
        txt_mobile_num = (TextView) findViewById(R.id.mobile_num);
        txt_joining_date = (TextView) findViewById(R.id.joining_date);
        txt_expiry_date = (TextView) findViewById(R.id.expiry_date);
        txt_details = (TextView) findViewById(R.id.details);
        txt_video_1 = (TextView) findViewById(R.id.video_1);
        txt_company_work = (TextView) findViewById(R.id.company_work);
        txt_video_2 = (TextView) findViewById(R.id.video_2);
        txt_terms = (TextView) findViewById(R.id.txt_terms);
        txt_video_3 = (TextView) findViewById(R.id.video_3);

        lyout7 = (LinearLayout) findViewById(R.id.lyout7);
        lyout8 = (LinearLayout) findViewById(R.id.lyout8);
        lyout9 = (LinearLayout) findViewById(R.id.lyout9);
        lyout10 = (LinearLayout) findViewById(R.id.lyout10);
        lyout11 = (LinearLayout) findViewById(R.id.lyout11);
        lyout12 = (LinearLayout) findViewById(R.id.lyout12);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        img_btn_next = (Button) findViewById(R.id.img_btn_next);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        header_logo = (ImageView) findViewById(R.id.header_logo);
        // Loads the logo saved for the session into the header. The URL comes from
        // LoginSessionManagement.
        Glide.with(getApplicationContext())
                .load(LoginSessionManagement.getLogoUrl(getApplicationContext()))
                .into(header_logo);

        img_btn_next.setVisibility(View.GONE);

        setSupportActionBar(toolbar);
        // The saved theme color must be a string holding a decimal int, for example "-16776961",
        // which Integer.parseInt turns into an ARGB color int. Any other text throws
        // NumberFormatException and stops onCreate before the fields are filled.
        toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

        // The back arrow finishes this activity, which returns to the screen below it.
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txt_name.setText(": " + name);
        txt_company_name.setText(": " + company_name);
        txt_mobile_num.setText(": " + mobile_num);
        txt_email.setText(": " + email);
        txt_joining_date.setText(": " + joining_date);
        txt_expiry_date.setText(": " + expiry_date);
        // detail is HTML; concat keeps its styled spans after the ": " prefix.
        txt_details.setText(TextUtils.concat(": ", Html.fromHtml(detail, Html.FROM_HTML_MODE_COMPACT)));
        // Both an empty string and the text "null" count as absent and hide lyout8. Any other
        // value is shown after ": ".
        if (!video_1.equals("") && !video_1.equals("null")) {
            txt_video_1.setText(": " + video_1);
            lyout8.setVisibility(View.VISIBLE);
        } else {
            lyout8.setVisibility(View.GONE);
        }

        // company_work is HTML and is rendered the same way as detail, inside lyout9.
        if (!company_work.equals("") && !company_work.equals("null")) {
            txt_company_work.setText(TextUtils.concat(": ", Html.fromHtml(company_work, Html.FROM_HTML_MODE_COMPACT)));
            lyout9.setVisibility(View.VISIBLE);
        } else {
            lyout9.setVisibility(View.GONE);
        }

        Log.e("video_2", videos_2);

        // The same absent test controls lyout10 for the second video.
        if (!videos_2.equals("") && !videos_2.equals("null")) {
            txt_video_2.setText(": " + videos_2);
            lyout10.setVisibility(View.VISIBLE);
        } else {
            lyout10.setVisibility(View.GONE);
        }

        // terms is also HTML and goes into txt_terms inside lyout11.
        if (!terms.equals("") && !terms.equals("null")) {
            txt_terms.setText(TextUtils.concat(": ", Html.fromHtml(terms, Html.FROM_HTML_MODE_COMPACT)));
            lyout11.setVisibility(View.VISIBLE);
        } else {
            lyout11.setVisibility(View.GONE);
        }

        // The testinomial extra is shown in txt_video_3 inside lyout12.
        if (!testinomial.equals("") && !testinomial.equals("null")) {
            lyout12.setVisibility(View.VISIBLE);
            txt_video_3.setText(": " + testinomial);
        } else {
            lyout12.setVisibility(View.GONE);
        }
    }
}
