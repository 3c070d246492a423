/*
 * Holds one grid cell and, on click, loads the chosen shape with Picasso into the top image layer.
 * The source follows ShapesFragment.useRemote: either a URL from ImageTabsController.shapeUrls or
 * a bundled drawable id from shapeResIds, both indexed by adapter position. A shared progress bar
 * is shown before the load and hidden in either callback.
 */
package com.melvato.appx.thumbnailmaker.shapes;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melvato.appx.thumbnailmaker.CreateCrad;
import com.melvato.appx.thumbnailmaker.Flip3DAnimation;
import com.melvato.appx.thumbnailmaker.editor.ImageLayerState;
import com.melvato.appx.thumbnailmaker.editor.tabs.ImageTabsController;
import com.buntyappx.thumnailmaker.R;

import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;

/**
 * Shows one shape; a click loads it into the current image layer.
 */
public class ShapeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView shapeImage;
    // Picasso holds a target only weakly, so the holder keeps the one loading.
    Target target;
    public ShapeViewHolder(View itemView) {
        super(itemView);
        shapeImage = itemView.findViewById(R.id.logoItemImageView);
        shapeImage.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if(v == shapeImage){
            final int position = getAdapterPosition();
            // A cell whose position is not yet known, or no longer known, is ignored, so the lists
            // are never indexed with -1.
            if(position == RecyclerView.NO_POSITION) return;
            CreateCrad.holderProgressBar.setVisibility(View.VISIBLE);
            target = new Target(){
                @Override
                public void onBitmapFailed(Drawable drawable) {
                    CreateCrad.holderProgressBar.setVisibility(View.GONE);
                    Toast.makeText(v.getContext(), "Can't load please check your network connection", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    CreateCrad.holderProgressBar.setVisibility(View.GONE);

                    int xRotation,yRotation,zRotation;
                    ImageView layerView;

                    // The layer is chosen when the bitmap arrives, not at click time, so a layer
                    // added in the meantime receives the shape.
                    xRotation = ImageLayerState.xAngles.get(ImageLayerState.layerCount-1);
                    yRotation = ImageLayerState.yAngles.get(ImageLayerState.layerCount-1);
                    zRotation = ImageLayerState.zAngles.get(ImageLayerState.layerCount-1);
                    layerView = ImageLayerState.imageViews.get(ImageLayerState.layerCount-1);

                    layerView.setImageBitmap(bitmap );
                    // Equal from and to angles with zero duration reapply the layer's saved
                    // rotation, so swapping the image keeps its pose.
                    Animation animation1 = new Flip3DAnimation(xRotation, xRotation,
                            yRotation, yRotation, zRotation, zRotation);
                    animation1.setFillAfter(true);
                    animation1.setDuration(0);
                    layerView.startAnimation(animation1);
                    // Keeps ImageLayerState.bitmaps in step with the image just set on the layer
                    // view.
                    ImageLayerState.bitmaps.set(ImageLayerState.layerCount-1,bitmap);
                }

                @Override
                public void onPrepareLoad(Drawable drawable) {

                }
            };
            if(ShapesFragment.useRemote) {
                // shapeUrls is the same list the adapter displays, so the position picks the URL
                // of the tapped cell.
                Picasso.with(v.getContext()).load(ImageTabsController.shapeUrls.get(position)).into(target);
            }else{
                Picasso.with(v.getContext()).load(ShapesFragment.shapeResIds[position]).into(target);
            }


        }

    }
}
