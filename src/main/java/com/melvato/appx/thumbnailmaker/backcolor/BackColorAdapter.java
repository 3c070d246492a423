/*
 * Shows an int array of colors as a grid of swatches: onCreateViewHolder inflates one item view
 * per holder, onBindViewHolder paints each holder's image with the color at its position, and
 * getItemCount sizes the list to the array's length.
 */
package com.melvato.appx.thumbnailmaker.backcolor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.buntyappx.thumnailmaker.R;

public class BackColorAdapter extends RecyclerView.Adapter<BackColorViewHolder> {

    int[] colors;

    public BackColorAdapter(int[] colors, Context context) {
        this.colors = colors;
    }

    @Override
    public BackColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.back_color_items, parent, false);
        return new BackColorViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BackColorViewHolder holder, int position) {
        holder.imageView.setBackgroundColor(colors[position]);
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }
}
