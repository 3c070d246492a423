/*
 * Fills the color grid with one swatch per int in the colors array and paints each cell's
 * background with its color. TextColorViewHolder handles the taps and reads R.array.allcolors by
 * the same position.
 */
package com.melvato.appx.thumbnailmaker.textcolor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.buntyappx.thumnailmaker.R;

public class TextColorAdapter extends RecyclerView.Adapter<TextColorViewHolder> {


    public TextColorAdapter(int[] colors, Context context){

        // The array length sets the item count, and the tap handler re-reads R.array.allcolors, so
        // positions only match when that resource is what is passed here.
        this.colors = colors;
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public void onBindViewHolder(TextColorViewHolder holder, int position) {
        // setBackgroundColor uses the int as an ARGB color, so a swatch's own alpha shows in the
        // cell.
        holder.colorImage.setBackgroundColor(colors[position]);
    }

    @Override
    public TextColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.text_color_item,parent,false);
        return new TextColorViewHolder(view);
    }
    int[] colors;
}
