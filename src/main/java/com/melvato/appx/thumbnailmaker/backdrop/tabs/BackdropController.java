/*
 * Binds the backdrop panel's views from the host activity and connects its tab strip to a view
 * pager of three pages. After setupViews runs, the mask image and progress bar are kept in static
 * fields, so the background grid's item clicks can draw the chosen backdrop on the mask and show
 * or hide loading without holding a reference to this controller.
 */
package com.melvato.appx.thumbnailmaker.backdrop.tabs;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.buntyappx.thumnailmaker.R;
import com.google.android.material.tabs.TabLayout;

public class BackdropController {
    public static ImageView maskView;
    /**
     * Applied to the mask on every background pick, on the 0–255 scale where 255 is fully opaque.
     */
    public static int maskAlpha = 255;
    Context context;
    TabLayout tabs;
    ViewPager pager;
    public static ProgressBar progressBar;

    public BackdropController(Context context) {
        this.context = context;
    }

    public void setupViews() {
        // Must run after the activity has set its content view, and the context must be a
        // FragmentActivity, or the lookups and casts fail; the static fields stay null until this
        // runs.
        maskView = ((Activity) context).findViewById(R.id.mask);
        progressBar = ((Activity) context).findViewById(R.id.progressBar);
        tabs = ((Activity) context).findViewById(R.id.backTabs);
        pager = ((Activity) context).findViewById(R.id.backViewPager);
        BackdropPagerAdapter adapter = new BackdropPagerAdapter(((FragmentActivity) context).getSupportFragmentManager());
        pager.setAdapter(adapter);
        // Tab titles come from the adapter's getPageTitle once the pager has its adapter, so the
        // adapter is set first.
        tabs.setupWithViewPager(pager);
    }
}
