/*
 * Builds the Logos, Color and Shapes pages for the image pager and links them to the image tabs.
 * setupViews casts the context to Activity and to FragmentActivity, so it must be such an
 * activity. The two static URL lists are handed to the fetch tasks started in CreateCrad.onCreate
 * and stay shared across editor instances.
 */
package com.melvato.appx.thumbnailmaker.editor.tabs;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.buntyappx.thumnailmaker.R;
import com.google.android.material.tabs.TabLayout;
import com.melvato.appx.thumbnailmaker.logo.LogoFragment;
import com.melvato.appx.thumbnailmaker.logocolor.LogoColorFragment;
import com.melvato.appx.thumbnailmaker.shapes.ShapesFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The image tools' tabs (Logos, Color, Shapes), and the remote lists the Logos and Shapes grids
 * read.
 */
public class ImageTabsController {
    public static List<String> logoUrls = new ArrayList<>();
    public static List<String> shapeUrls = new ArrayList<>();
    Context context;

    public ImageTabsController(Context context) {
        this.context = context;
    }

    public void setupViews() {
        TabLayout tabs = ((Activity) context).findViewById(R.id.imageTabs);
        ViewPager pager = ((Activity) context).findViewById(R.id.imageViewPager);
        // Each call makes fresh fragments and a new adapter; CreateCrad calls this only while the
        // pager has no adapter.
        pager.setAdapter(new ToolPagerAdapter(((FragmentActivity) context).getSupportFragmentManager(),
                new String[]{"Logos", "Color", "Shapes"},
                new LogoFragment(), new LogoColorFragment(), new ShapesFragment()));
        tabs.setupWithViewPager(pager);
    }
}
