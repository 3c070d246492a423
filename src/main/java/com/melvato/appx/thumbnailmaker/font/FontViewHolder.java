/*
 * Applies the tapped font to the currently selected text held in the shared TextEditorState. It
 * then resizes that text's container to the widest line in the new font and snaps the text back to
 * its stored 3D rotation. It also records the typeface under the selected index, so a later
 * restore, such as the color picker's after clearing a shader, uses it.
 */
package com.melvato.appx.thumbnailmaker.font;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvato.appx.thumbnailmaker.AppConfig;
import com.melvato.appx.thumbnailmaker.Flip3DAnimation;
import com.melvato.appx.thumbnailmaker.editor.TextEditorState;
import com.buntyappx.thumnailmaker.R;

public class FontViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView fontText;

    public FontViewHolder(View itemView) {
        super(itemView);
        fontText = itemView.findViewById(R.id.textFontTextView);
        fontText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if(v==fontText){

            // The position indexes AppConfig.fonts, the same array the adapter binds from.
            int position = getAdapterPosition();

            String fontName = AppConfig.fonts[position];
            Typeface font = Typeface.createFromAsset(v.getContext().getAssets(), fontName);

            TextEditorState.currentTool = TextEditorState.fontTool;
            // Every per-text list used below is read or written at selectedIndex, so they are
            // treated as parallel by index.
            TextView textView = TextEditorState.textViews.get(TextEditorState.selectedIndex);
            textView.setTypeface(font);
            TextEditorState.currentTypeface = font;

            // Measure the widest line to size the text container
            String [] rows = textView.getText().toString().split("\n");
            Rect bound = new Rect();
            int maxWidth = 0;

            for (int i=0;i<rows.length;i++) {

                // setTypeface has already put the new font on this paint, so the measured widths
                // reflect the chosen font.
                textView.getPaint().getTextBounds(rows[i], 0, rows[i].length(), bound);

                if(bound.width() > maxWidth){
                    maxWidth = bound.width();
                }
            }

            RelativeLayout layout = TextEditorState.textLayouts.get(TextEditorState.selectedIndex);
            // The container is square, with the widest row plus 50 in all. A 200px row gives
            // 250x250.
            layout.setLayoutParams(new RelativeLayout.LayoutParams(maxWidth+50,maxWidth+50));
            layout.setGravity(Gravity.CENTER);
            int  rotX = TextEditorState.rotationsX.get(TextEditorState.selectedIndex);
            int  rotY =  TextEditorState.rotationsY.get(TextEditorState.selectedIndex);
            int  rotZ =  TextEditorState.rotationsZ.get(TextEditorState.selectedIndex);

            // The start and end angles are equal and the duration is zero, so this only snaps the
            // view to its stored rotation after the layout change, and fillAfter keeps it there.
            Flip3DAnimation anim = new Flip3DAnimation(rotX,rotX,rotY,rotY, rotZ,rotZ);
            anim.setFillAfter(true);
            anim.setDuration(0);
            textView.startAnimation(anim);
            // This is the per-text typeface that the color picker reapplies when it resets a
            // shaded paint.
            TextEditorState.typefaces.set(TextEditorState.selectedIndex,TextEditorState.currentTypeface);
        }
    }
}
