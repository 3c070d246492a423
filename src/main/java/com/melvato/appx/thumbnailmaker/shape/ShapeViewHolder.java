/*
 * Handles a tap on a shape thumbnail by loading the full image into BackdropController's shared
 * mask view with Picasso, fitted to the view's size. useRemote chooses the source: the tapped
 * ShapeItem's image URL, or the bundled drawable at the same position in gradientDrawables. A
 * progress bar is shown before the request and hidden in both the success and error callbacks, and
 * an error also shows a toast.
 */
package com.melvato.appx.thumbnailmaker.shape;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melvato.appx.thumbnailmaker.backdrop.tabs.BackdropController;
import com.buntyappx.thumnailmaker.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ShapeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    ImageView imageView;

    public ShapeViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.backShapesImageViewItem);
        imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view == imageView){
            // The position indexes ShapeFragment.shapeItems or gradientDrawables directly; this
            // lines up because ShapeAdapter binds from those same list and array.
            int pos = getAdapterPosition();
            BackdropController.progressBar.setVisibility(View.VISIBLE);
            if (ShapeFragment.useRemote) {
                ShapeItem shapeItem = ShapeFragment.shapeItems.get(pos);
                RequestCreator requestCreator = Picasso.with(view.getContext()).load(shapeItem.getImageUrl());
                // fit() delays the load until the mask view has been measured, then scales the
                // image to its bounds.
                requestCreator.fit();
                requestCreator.into(BackdropController.maskView, new Callback(){

                    @Override
                    public void onError() {
                        BackdropController.progressBar.setVisibility(View.GONE);
                        Toast.makeText(view.getContext(), "Can't load please check your nertwork connection", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess() {
                        BackdropController.progressBar.setVisibility(View.GONE);
                    }
                });

            }else{
                RequestCreator requestCreator = Picasso.with(view.getContext()).load(ShapeFragment.gradientDrawables[pos]);
                requestCreator.fit();
                requestCreator.into(BackdropController.maskView, new Callback(){

                    @Override
                    public void onError() {
                        BackdropController.progressBar.setVisibility(View.GONE);
                        Toast.makeText(view.getContext(), "Can't load please check your nertwork connection", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess() {
                        BackdropController.progressBar.setVisibility(View.GONE);
                    }
                });

            }

            // Runs right after the request is queued rather than in a callback, so the stored
            // alpha is applied before the image arrives.
            BackdropController.maskView.setAlpha(BackdropController.maskAlpha);
        }
    }

}
