/*
 * Makes each saved-image thumbnail clickable and routes the tap to the full-size viewer, passing
 * through the interstitial first when one is loaded.
 */
package com.melvato.appx.thumbnailmaker.SavedWork;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvato.appx.thumbnailmaker.AppState;
import com.buntyappx.thumnailmaker.R;

public class SaveWorkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    ImageView imageView;
    public SaveWorkViewHolder(View item)
    {
        super(item);
        imageView =item.findViewById(R.id.image);
        imageView.setOnClickListener(this);
    }
    @Override
    public void onClick(View view)
    {
        if(view==imageView)
        {
            // The mode and index are set before either branch, because ShowSave reads both in
            // onCreate, whether it opens now or after the ad closes.
            AppState.openMode = AppState.modeSavedWork;
            SaveWork.selectedIndex = getAdapterPosition();
            // Depends on SaveWork.onCreate having already assigned the static interstitial.
            if(SaveWork.interstitialAd.isLoaded())
            {
                SaveWork.interstitialAd.show();
            }
            else
            {
                view.getContext().startActivity(new Intent(view.getContext(), ShowSave.class));
            }
        }
    }
}
