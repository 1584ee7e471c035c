/*
 * Shows a two-column grid of certificate images passed in by the caller, under a header styled
 * from the stored session. The status bar and toolbar take the session theme colour and background
 * mode, the subdomain logo is loaded from its URL, and the back arrow closes the screen. The image
 * list and an id list both come from the launching intent and are handed to the grid adapter
 * before it is attached to the RecyclerView.
 */
package howdy.app.com.howdy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.Feed_photo_GridAdapter;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;

import java.util.ArrayList;

public class DeleteCertificates extends HowdyAppCompatActivity {

    RelativeLayout headerlogo;
    ImageView img_back_arrow, img_inside_title, img_inside_title_subdomain;
    Button img_btn_next;
    Toolbar toolbar;

    View rlyout_top;
    RecyclerView recyclerView;
    public Feed_photo_GridAdapter gridViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photos_activity);


        // The stored theme colour is a decimal integer string, and Integer.parseInt throws
        // NumberFormatException if it is not one.
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

        rlyout_top = findViewById(R.id.rlyout_top);
        headerlogo = (RelativeLayout) findViewById(R.id.headerlogo);

        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        img_btn_next = (Button) findViewById(R.id.img_btn_next);
        img_btn_next.setText(getResources().getString(R.string.next));
        // The next action is not offered on this screen.
        img_btn_next.setVisibility(View.GONE);

        toolbar = findViewById(R.id.toolbar);

        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);

        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);

        //set background of header and toolbar
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);

        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }
        //Change logo from session

        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);

        img_back_arrow.setOnClickListener(view -> finish());


        recyclerView = (RecyclerView) findViewById(R.id.rv_photosAC);
        // Both lists are read from intent extras, and a missing extra yields null, which reaches
        // the adapter unchanged.
        ArrayList<String> listCertifi = getIntent().getStringArrayListExtra("listcertifi");
        ArrayList<String> listid = getIntent().getStringArrayListExtra("id");


        gridViewAdapter = new Feed_photo_GridAdapter(DeleteCertificates.this ,listCertifi);
        // The ids are given to the adapter after construction, together with the value 1, before
        // the adapter is set on the grid.
        gridViewAdapter.update_GridAdapterRemove(1,listid);
        // Two items per row.
        final GridLayoutManager manager = new GridLayoutManager(DeleteCertificates.this, 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(gridViewAdapter);
    }
}
