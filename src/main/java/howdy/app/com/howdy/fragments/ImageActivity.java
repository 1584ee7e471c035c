/*
 * Builds a ViewPager over the URL list from the intent: the inline PagerAdapter creates one
 * ImageView per page, has Glide load the URL into it and removes it when the pager drops the page,
 * and the pager then jumps to the requested start page.
 */
package howdy.app.com.howdy.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;

import java.util.ArrayList;

/**
 * Shows the images of "imageURLs" full size, one per page, starting at "position".
 */
public class ImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        // The intent must carry imageURLs; getCount reads its size without a null check.
        final ArrayList<String> imageURLs = getIntent().getStringArrayListExtra("imageURLs");
        ViewPager pager = findViewById(R.id.imagePager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageURLs.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page matches
                // its view by identity.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImageActivity.this);
                Glide.with(ImageActivity.this).load(imageURLs.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Set after the adapter is attached so the pager knows the page count; without a position
        // extra it starts at page 0.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
