/*
 * Checks off the main thread whether CreateCrad.maskItems has entries, then hides
 * GradientMaskFragment.loadingView on the UI thread. It needs that static view to be set, which
 * GradientMaskFragment.onCreateView does before starting it.
 */
package com.melvato.appx.thumbnailmaker.gradientmask;

import android.os.AsyncTask;
import android.view.View;

import com.melvato.appx.thumbnailmaker.CreateCrad;

public class GradientMaskLoadTask extends AsyncTask<Boolean,Boolean,Boolean> {

    @Override
    protected Boolean doInBackground(Boolean... booleans) {

        if(CreateCrad.maskItems.size()>0){
            return true;
        }
        else{
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        if(aBoolean){
            // Both branches hide the indicator. The result only reports whether maskItems had
            // entries.
            GradientMaskFragment.loadingView.setVisibility(View.GONE);
        }
        else {
            GradientMaskFragment.loadingView.setVisibility(View.GONE);
        }

    }
}
