/*
 * Checks whether any shape URLs are present, then hides the shapes loading view, refreshing the
 * grid only when the list is non-empty.
 */
package com.melvato.appx.thumbnailmaker.shapes;

import android.os.AsyncTask;
import android.view.View;

import com.melvato.appx.thumbnailmaker.editor.tabs.ImageTabsController;

public class ShapeLoadCheckTask extends AsyncTask<Boolean,Boolean,Boolean> {
    @Override
    protected Boolean doInBackground(Boolean... booleans) {
        if(ImageTabsController.shapeUrls.size()>0)
        return true;
        else
            return false;
    }

    @Override
    protected void onPostExecute(Boolean c) {
        // Relies on ShapesFragment having set loadingView and adapter in onCreateView.
        if(c){
            ShapesFragment.loadingView.setVisibility(View.GONE);
            ShapesFragment.adapter.notifyDataSetChanged();
        }else{
            ShapesFragment.loadingView.setVisibility(View.GONE);
        }
    }
}
