/*
 * Supplies the backdrop pager's three pages: a background image grid, a shape page and a color
 * page, each a new fragment. The title array fixes both the page count and the tab labels, and
 * getItem maps the same positions to fragments.
 */
package com.melvato.appx.thumbnailmaker.backdrop.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melvato.appx.thumbnailmaker.backcolor.BackColorFragment;
import com.melvato.appx.thumbnailmaker.backdrop.tabs.background.BackgroundFragment;
import com.melvato.appx.thumbnailmaker.shape.ShapeFragment;

public class BackdropPagerAdapter extends FragmentPagerAdapter {
    /**
     * Index order must match the cases in getItem, because position 1 shows this array's second
     * title over whatever fragment case 1 returns; the array length is the page count.
     */
    String[] titles = {"Background", "Gradient", "Color"};

    public BackdropPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.length;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return new BackgroundFragment();
            case 1:
                return new ShapeFragment();
            case 2:
                return new BackColorFragment();
            default:
                // Not reached while getCount stays at three, since the pager asks only for
                // positions 0 to 2.
                return null;
        }
    }
}
