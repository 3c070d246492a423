/*
 * Binds one logo cell and, on tap, loads the chosen logo as a bitmap and puts it into the editor's
 * current image layer. The tapped position indexes the same source the adapter used, chosen by
 * LogoFragment.useRemote. On load, the layer's ImageView, its stored rotation and its entry in
 * ImageLayerState.bitmaps are updated together. CreateCrad's progress bar stays visible from the
 * tap until the load succeeds or fails.
 */
package com.melvato.appx.thumbnailmaker.logo;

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

public class LogoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    ImageView imageView;
    // Picasso holds a target only weakly, so the holder keeps the one loading.
    Target target;
    public LogoViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.logoItemImageView);
        imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        if(v == imageView){
            // Reads the position at click time rather than at bind time, since the holder may have
            // been rebound to another cell. A cell that is being removed or awaiting layout yields
            // NO_POSITION, and the tap is ignored.
            final int currentPosition = getAdapterPosition();
            if(currentPosition == RecyclerView.NO_POSITION) return;
            CreateCrad.holderProgressBar.setVisibility(View.VISIBLE);
            target = new Target() {

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    // On failure the layer keeps its previous image.
                    CreateCrad.holderProgressBar.setVisibility(View.GONE);
                    Toast.makeText(v.getContext(),"Can't load please check your network connection",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }

                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    CreateCrad.holderProgressBar.setVisibility(View.GONE);
                    // currentLayer is one-based while the per-layer lists are zero-based, so layer
                    // 1 maps to index 0.
                    int index=ImageLayerState.currentLayer-1;
                    final ImageView thumImageView = ImageLayerState.imageViews.get(index);
                    thumImageView.setImageBitmap(bitmap);
                    // Same start and end values with a zero duration, so the animation reapplies
                    // the layer's stored rotation.
                    int xAngle = ImageLayerState.xAngles.get(index);
                    int yAngle = ImageLayerState.yAngles.get(index);
                    int zAngle = ImageLayerState.zAngles.get(index);
                    Animation animation = new Flip3DAnimation(xAngle, xAngle, yAngle, yAngle,
                            zAngle, zAngle);
                    animation.setFillAfter(true);
                    animation.setDuration(0);
                    thumImageView.startAnimation(animation);
                    // Storing the bitmap keeps the layer state in step with what the ImageView now
                    // shows.
                    ImageLayerState.bitmaps.set(index, bitmap);

                }
            };

            if(LogoFragment.useRemote){
                Picasso.with(v.getContext()).load(ImageTabsController.logoUrls.get(currentPosition)).into(target);
            }else{
                Picasso.with(v.getContext()).load(LogoFragment.drawableIds[currentPosition]).into(target);
            }
        }
    }
}
