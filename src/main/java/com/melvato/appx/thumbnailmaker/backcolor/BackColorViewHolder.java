/*
 * Handles a tap on one color swatch: it clears any image on the shared mask view, paints the
 * mask's background with the color at the tapped position, and reapplies the stored maskAlpha to
 * that background.
 */
package com.melvato.appx.thumbnailmaker.backcolor;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvato.appx.thumbnailmaker.backdrop.tabs.BackdropController;
import com.buntyappx.thumnailmaker.R;

public class BackColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    ImageView imageView;

    public BackColorViewHolder(View itemView) {
        super(itemView);

        imageView = itemView.findViewById(R.id.backColorItem);
        imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == imageView) {
            int position = getAdapterPosition();
            BackdropController.maskView.setImageBitmap(null);
            // Reads the same allcolors resource as BackColorAdapter, so the adapter position maps
            // to the swatch the user saw.
            BackdropController.maskView.setBackgroundColor(view.getContext().getResources().getIntArray(R.array.allcolors)[position]);
            BackdropController.maskView.getBackground().setAlpha(BackdropController.maskAlpha);
        }
    }
}
