/*
 * Decides off the UI thread whether the shared logo URL list has entries, then on the UI thread
 * hides the fragment's loading image and, only when entries exist, tells the grid adapter to
 * redraw.
 */
package com.melvato.appx.thumbnailmaker.logo;

import android.os.AsyncTask;
import android.view.View;

import com.melvato.appx.thumbnailmaker.editor.tabs.ImageTabsController;

public class CheckLogosTask extends AsyncTask<Boolean,Boolean,Boolean> {

    @Override
    protected Boolean doInBackground(Boolean... booleans) {
        int logosCount = ImageTabsController.logoUrls.size();
        if(logosCount>0){
            return true;
        }
        return false;
    }
    @Override
    protected void onPostExecute(Boolean aBoolean) {
        if(aBoolean){
            LogoFragment.loadingView.setVisibility(View.GONE);
            LogoFragment.adapter.notifyDataSetChanged();
        }else {
            LogoFragment.loadingView.setVisibility(View.GONE);
        }
    }
}
