/*
 * Shows a fixed grid of 27 entries and sends no request of its own. Four arrays, with logo image
 * URLs, titles, download URLs and digit strings, are built when the activity is created and handed
 * together to CustomAdapter, which fills the grid. onCreate applies the stored theme color and
 * toolbar style, loads the header logo from the session and sets the adapter. The back arrow
 * closes the screen.
 */
package howdy.app.com.howdy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.CustomAdapter;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;

public class Reforms extends HowdyAppCompatActivity {
    GridView simpleGrid;
    ImageView img_back_arrow,img_inside_title,img_inside_title_subdomain;
    Button img_btn_next;
    Toolbar toolbar;
    RelativeLayout headerlogo;
    /**
     * Prefix that every logos entry is built on; it must stay declared above logos, because a
     * field initializer that uses a later field by its simple name does not compile.
     */
    String logo_urls = "https://media.example/webimages/contoso/";

    /**
     * Holds 27 entries, as do title, downloadurl and webviewurl; adding or removing one here needs
     * a matching change at the same position in the other three, or the arrays passed to
     * CustomAdapter differ in length.
     */
    String[] logos = {logo_urls + "logo1.png",
            logo_urls + "logo2.png",
            logo_urls + "logo3.png",
            logo_urls + "logo4.jpg",
            logo_urls + "logo5.jpg",
            logo_urls + "logo6.jpg",
            logo_urls + "logo8.jpg",
            logo_urls + "logo21.png",
            logo_urls + "logo9.jpg",
            logo_urls + "logo11.jpg",
            logo_urls + "logo12.jpg",
            logo_urls + "logo13.jpg",
            logo_urls + "logo15.jpg",
            logo_urls + "logo14.jpg",
            logo_urls + "logo16.jpg",
            logo_urls + "logo20.jpg",
            logo_urls + "logo17.jpg",
            logo_urls + "logo18.jpg",
            logo_urls + "logo19.jpg",
            logo_urls + "logo20.jpg",
            logo_urls + "logo7.jpg",
            logo_urls + "logo22.jpg",
            logo_urls + "logo23.jpg",
            logo_urls + "logo24.jpg",
            logo_urls + "logo25.jpg",
            logo_urls + "logo26.jpg",
            logo_urls + "logo27.jpg"
    };

    /**
     * Some positions hold an empty string instead of a link, and one holds a page address rather
     * than a file; the adapter receives them exactly as written.
     */
    String[] downloadurl = {
            "",
            "http://reports.example/spdocument/23041/IISM%20Contoso%20Report%20Final.pdf",
            "http://reports.example/spdocument/23042/CSR%20&%20Sports%20-%20Report.pdf",
            "http://reports.example/spdocument/22939/white-paper-on-FIFA-WORLDCUP.pdf",
            "http://reports.example/spdocument/22940/Contoso-Fitness-365-Report.pdf",
            "http://reports.example/spdocument/23011/Contoso-Legacy-of-the-FIFA-U-17-World-Cup-India.pdf",
            "http://reports.example/spdocument/20809/Economics%20of%20football%20business%20around%20the%20world.pdf",
            "http://reports.example/spdocument/20545/Contoso-Libero-Sports_Knolwledge-Report-2015.pdf",
            "http://reports.example/spdocument/20465/knowledge-paper-Sports.pdf",
            "http://reports.example/spdocument/20366/white-paper-on-FIFA-WORLDCUP.pdf",
            "http://reports.example/spdocument/20322/Content-sports.pdf",
            "",
            "http://reports.example/spdocument/20321/betting-paper-II.pdf",
            "http://reports.example/spdocument/20297/sports-day.pdf",
            "http://reports.example/study-page.asp?spid=20253&sectorid=37",
            "",
            "",
            "",
            "",
            "http://reports.example/spdocument/20254/report-betting-conference.pdf",
            "http://reports.example/spdocument/20130/Contoso-REPORT-ON-SOCCEREX.pdf",
            "",
            "",
            "",
            "",
            "",
            "",
    };


    /**
     * One digit string for each of the 27 positions, passed to CustomAdapter beside the URLs;
     * several positions have a value here but an empty downloadurl.
     */
    String webviewurl[] = {
            "23077",
            "23041",
            "23042",
            "22939",
            "22940",
            "23011",
            "20809",
            "20545",
            "20465",
            "20366",
            "20322",
            "20323",
            "20321",
            "20297",
            "20253",
            "20239",
            "20212",
            "20162",
            "20163",
            "20254",
            "20130",
            "20117",
            "20118",
            "20119",
            "20120",
            "20121",
            "20080",
    };
    /**
     * Display text for each position, in the same order as the other three arrays; the escaped
     * quotes are part of the text.
     */
    String[] title = {
            "Decoding the enigma Indian Football",
            "Sports Development and Youth Engagment",
            "The \"Purposeful Corporate\" - Corporate Social Responsibility (CSR) & Sports",
            "White Paper: An Introduction to FIFA U-17 World Cup 2017 Hosted by India",
            "ASCC Framework for Sports and Physical Education in Schools",
            "Legacy of the FIFA U-17 World Cup focus on new business opportunities",
            "Economics of football business around the world",
            "Indian Football Year book 2014",
            "Business of Sports Aiming Higher... Reaching Further!",
            "A White Paper on Introduction to U-17 FIFA World Cup, Hosted by India",
            "'Best 25 Ideas' - Sports Start-ups Businesses in India",
            "Vision 2014: Sector Skills Council, The Way Forward",
            "Regulating Sports Betting in India II",
            "Contoso-Libero Sports Knowledge Paper 'Grassroots Football in India'",
            "Regulating Sports Betting in India",
            "India Football - The Rising Billion",
            "Emerging Football Connect: Football Initiatives in India",
            "Contoso-Skills Active-Tanjun Associates report on Sports and Physical Activities, Institution Capacity Building",
            "Contoso Sports-LIBERO Sports India Report on Foreign Investment in Indian Football",
            "Regulating Sports Betting in India - A vice to beTamed?",
            "Contoso-Libero Sports Knowledge Paper on Destination India: Unique Business Opportunities in Indian Football",
            "Contoso Yes Bank Report on Development and Management of Sports Infrastructure-Future Roadmap",
            "Contoso Sports 18 Report on Dynamics of League System in Sports: Leveraging Hidden Demand",
            "Contoso-Tanjun Associates Study on Sports as a Full Time Career",
            "Contoso Winning Matters Study on Sports Performance Assessment of Indian States",
            "Contoso - Lakshmikumaran and Sridharan Attorneys Report on Strengthening Sports Federations",
            "Knowledge Paper on the Business Opportunities in Sports in India"

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid_view_item);
        try {
            // Guarded so that a non-numeric theme color keeps the default status bar color instead
            // of ending onCreate.
            getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        simpleGrid = (GridView) findViewById(R.id.simpleGridView);
        headerlogo=findViewById(R.id.headerlogo);
        img_btn_next=findViewById(R.id.img_btn_next);
        toolbar=findViewById(R.id.toolbar);
         img_inside_title_subdomain=findViewById(R.id.img_inside_title_subdomain);
        img_back_arrow=findViewById(R.id.img_back_arrow);
        img_inside_title=findViewById(R.id.header_logo);

        // The shared toolbar's next button is hidden here and is given no listener.
        img_btn_next.setVisibility(View.GONE);
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);
        // Mode "0" gives a white toolbar with back_arrow, "1" the theme color with
        // back_arrow_icon, and "2" the theme color with back_arrow; any other value leaves the
        // layout's toolbar unchanged.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")){

            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")){
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);

        }else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")){
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);

        }
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
        img_inside_title_subdomain.setVisibility(View.VISIBLE);

        // The adapter receives the activity as its context and all four arrays; no click listener
        // is set on the grid here, so its cells are built entirely by the adapter.
        CustomAdapter customAdapter = new CustomAdapter(Reforms.this, logos, title, downloadurl, webviewurl);
        simpleGrid.setAdapter(customAdapter);

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without returning a result.
                finish();
            }
        });

    }
}
