/*
 * Supplies a RecyclerView with one cell per font asset path in the given array, each cell showing
 * its sample text in that font. The cells are built as FontViewHolder instances, which handle the
 * taps.
 */
package com.melvato.appx.thumbnailmaker.font;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.buntyappx.thumnailmaker.R;

public class FontAdapter extends RecyclerView.Adapter<FontViewHolder> {

    String[] fonts;
    Context context;


    public  FontAdapter(String[] fonts, Context context){
        this.fonts = fonts;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The count is this array's length, while FontViewHolder reads AppConfig.fonts by
        // position, so the two only line up when that same array is passed in.
        return fonts.length;
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {

        // Each bind reads the typeface from the assets again; every array entry must be a path
        // under the app's assets.
        Typeface font = Typeface.createFromAsset(context.getAssets(),fonts[position]);
        holder.fontText.setTypeface(font);
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.font_item_layout,parent,false);
        FontViewHolder viewHolder = new FontViewHolder(view);

        return viewHolder;
    }
}
