// Stands in for com.etiennelawlor.imagegallery.library.activities.ImageGalleryActivity
// (ImageGallery library). A plain stand-in: no network of its own, no ads served, no resources.
// It shows every URL of the "images" extra, each in an ImageView loaded by Picasso, in a
// vertically scrolling list built in code. The "palette_color_type" extra is not used.
package com.etiennelawlor.imagegallery.library.activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ImageGalleryActivity extends Activity {

    private static final int IMAGE_HEIGHT_DP = 300;

    private ArrayList<String> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = getIntent().getStringArrayListExtra("images");
        if (images == null) {
            images = new ArrayList<>();
        }

        float density = getResources().getDisplayMetrics().density;
        int imageHeight = Math.round(IMAGE_HEIGHT_DP * density);
        int gap = Math.round(4 * density);

        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (String url : images) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, imageHeight);
            params.setMargins(0, gap, 0, gap);
            list.addView(imageView, params);
            Picasso.with(this).load(url).into(imageView);
        }

        ScrollView scrollView = new ScrollView(this);
        scrollView.setBackgroundColor(Color.BLACK);
        scrollView.addView(list, new ScrollView.LayoutParams(
                ScrollView.LayoutParams.MATCH_PARENT, ScrollView.LayoutParams.WRAP_CONTENT));
        setContentView(scrollView);
    }
}
