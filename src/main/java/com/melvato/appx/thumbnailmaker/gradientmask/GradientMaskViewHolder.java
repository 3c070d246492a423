/*
 * Applies a gradient mask to the selected text when its cell is tapped. The tap shows a shared
 * progress bar and loads the mask bitmap through Picasso into a Target. On success the bitmap
 * becomes a repeating BitmapShader on the selected TextView's paint, and it is also recorded per
 * index in TextEditorState, so the color picker can detect and clear it. Success and failure both
 * hide the progress bar.
 */
package com.melvato.appx.thumbnailmaker.gradientmask;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvato.appx.thumbnailmaker.CreateCrad;
import com.melvato.appx.thumbnailmaker.editor.TextEditorState;
import com.buntyappx.thumnailmaker.R;

import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;

public class GradientMaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    ImageView maskImage;
    // Picasso holds a target only weakly, so the holder keeps the one loading.
    Target target;

    public GradientMaskViewHolder(View itemView) {
        super(itemView);

        maskImage = itemView.findViewById(R.id.textGradiantsMaskItemImageView);
        maskImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if(v== maskImage){

            int index = getAdapterPosition();
            // NO_POSITION is -1, and using it as an index into either source would throw.
            if(index == RecyclerView.NO_POSITION) return;
            CreateCrad.holderProgressBar.setVisibility(View.VISIBLE);

            // Picasso delivers Target callbacks on the main thread, so the views are touched
            // directly.
            target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    CreateCrad.holderProgressBar.setVisibility(View.GONE);
                    // Paint the selected text with the mask bitmap
                    BitmapShader bitmapShader = new BitmapShader(bitmap,
                            Shader.TileMode.REPEAT,
                            Shader.TileMode.REPEAT);
                    // The shader goes to whichever text is selected when the bitmap arrives, which
                    // is read at that moment rather than at tap time.
                    TextEditorState.textViews.get(TextEditorState.selectedIndex).getPaint().setShader(bitmapShader);
                    TextEditorState.currentShader = bitmapShader;
                    // shaderSelected is one global flag, while shaderApplied and shaders hold the
                    // mask state for each text index.
                    TextEditorState.shaderSelected = true;
                    TextEditorState.shaderApplied.set(TextEditorState.selectedIndex,true);
                    TextEditorState.shaders.set(TextEditorState.selectedIndex,TextEditorState.currentShader);
                }

                @Override
                public void onPrepareLoad(Drawable drawable) {

                }

                @Override
                public void onBitmapFailed(Drawable drawable) {
                    // On failure the text is left unchanged.
                    CreateCrad.holderProgressBar.setVisibility(View.GONE);
                }
            };

            // In remote mode the index points into maskItems, otherwise into masks. It must follow
            // the same useRemote value the adapter used for its count.
            if(GradientMaskFragment.useRemote){
                GradientMaskItem item = CreateCrad.maskItems.get(index);
                Picasso.with(v.getContext()).load(item.getUrl()).into(target);
            }
            else{
                Picasso.with(v.getContext()).load(GradientMaskFragment.masks[index]).into(target);
            }
        }
    }
}
