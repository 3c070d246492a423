/*
 * Applies a tapped palette color to the current image layer as a color filter and records the
 * color and a changed flag for that layer, then shows the button that removes the tint.
 */
package com.melvato.appx.thumbnailmaker.logocolor;

import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvato.appx.thumbnailmaker.CreateCrad;
import com.melvato.appx.thumbnailmaker.editor.ImageLayerState;
import com.buntyappx.thumnailmaker.R;

public class LogoColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    ImageView imageView;

    public LogoColorViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.logocolorItemImageView);
        imageView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if(v==imageView){
            int currentPosition = getAdapterPosition();
            // The matrix zeroes every color coefficient and keeps alpha, so each channel becomes
            // its constant offset: pixels take the solid color while keeping their own
            // transparency. For 0xFF336699 the integer expressions give 3342336/65535=51,
            // 26112/255=102 and 153.
            float[] matrix = { 0, 0, 0, 0, (v.getContext().getResources().getIntArray(R.array.allcolors)[currentPosition]&0x00ff0000)/0xffff,
                    0, 0, 0, 0, (v.getContext().getResources().getIntArray(R.array.allcolors)[currentPosition]&0x0000ff00)/0xff,
                    0, 0, 0, 0, (v.getContext().getResources().getIntArray(R.array.allcolors)[currentPosition]&0x000000ff),
                    0, 0, 0, 1, 0 } ;
            final ColorMatrixColorFilter filter = new ColorMatrixColorFilter( matrix );
            ImageLayerState.imageViews.get(ImageLayerState.currentLayer-1).setColorFilter( filter );
            ImageLayerState.selectedColor = v.getContext().getResources().getIntArray(R.array.allcolors)[currentPosition];
            ImageLayerState.colorChanged.set(ImageLayerState.currentLayer-1,true);
            ImageLayerState.colors.set(ImageLayerState.currentLayer-1, ImageLayerState.selectedColor);
            CreateCrad.logoColorRemoveButton.setVisibility(View.VISIBLE);
        }
    }
}
