/*
 * Applies a tapped swatch color to the selected text and records it in TextEditorState.textColors.
 * When that text carries a gradient-mask shader, Paint.reset drops the shader but also resets
 * every other paint attribute. The text, size, typeface, shadow and stored alpha are therefore
 * reapplied from the per-index lists, and the stored 3D rotation is snapped back. Without a
 * shader, only the color and the stored alpha are set.
 */
package com.melvato.appx.thumbnailmaker.textcolor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvato.appx.thumbnailmaker.Flip3DAnimation;
import com.melvato.appx.thumbnailmaker.editor.TextEditorState;
import com.buntyappx.thumnailmaker.R;

public class TextColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    ImageView colorImage;

    public TextColorViewHolder(View itemView) {
        super(itemView);
        colorImage =itemView.findViewById(R.id.textcolorItemImageView);
        colorImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v == colorImage){

            int i = getAdapterPosition();
            int  rotX = TextEditorState.rotationsX.get(TextEditorState.selectedIndex);
            int  rotY =  TextEditorState.rotationsY.get(TextEditorState.selectedIndex);
            int  rotZ =  TextEditorState.rotationsZ.get(TextEditorState.selectedIndex);
            // The resource array is read again on each tap, and the adapter position indexes it
            // the same way the adapter bound it.
            TextEditorState.currentColor =v.getContext().getResources().getIntArray(R.array.allcolors)[i];
            TextView textView = TextEditorState.textViews.get(TextEditorState.selectedIndex);

            // A shader is applied: clear it and restore the text's other attributes
            if(TextEditorState.shaderApplied.get(TextEditorState.selectedIndex)){
                textView.getPaint().reset();
                textView.setTextColor(TextEditorState.currentColor);
                // The first call sets the swatch color and the second replaces its alpha with the
                // stored one, so 128 on a blue swatch gives half-transparent blue.
                textView.setTextColor(textView.getTextColors().withAlpha(TextEditorState.textAlphas.get(TextEditorState.selectedIndex)));
                textView.setText(TextEditorState.texts.get(TextEditorState.selectedIndex));
                // setTextSize with a bare float uses sp units, so the stored sizes are taken as
                // sp.
                textView.setTextSize(TextEditorState.textSizes.get(TextEditorState.selectedIndex));
                textView.setTypeface(TextEditorState.typefaces.get(TextEditorState.selectedIndex));
                textView.setShadowLayer(TextEditorState.shadowRadii.get(TextEditorState.selectedIndex),TextEditorState.shadowOffsetsX.get(TextEditorState.selectedIndex),
                        TextEditorState.shadowOffsetsY.get(TextEditorState.selectedIndex),TextEditorState.shadowColors.get(TextEditorState.selectedIndex));

                // Equal start and end angles with zero duration restore the stored rotation, and
                // fillAfter keeps it in place.
                Flip3DAnimation anim = new Flip3DAnimation(rotX,rotX,rotY,rotY, rotZ,rotZ);
                anim.setFillAfter(true);
                anim.setDuration(0);
                textView.startAnimation(anim);
            }
            else{
                textView.setTextColor(TextEditorState.currentColor);
                textView.setTextColor(textView.getTextColors().withAlpha(TextEditorState.textAlphas.get(TextEditorState.selectedIndex)));
            }
            // The color is stored after either branch, so the per-text list always holds the last
            // tapped swatch.
            TextEditorState.textColors.set(TextEditorState.selectedIndex,TextEditorState.currentColor);
        }
    }
}
