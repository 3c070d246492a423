/*
 * Feeds the color picker grid from a plain int array of color values and paints each cell's
 * background with the color at its position. Clicks are handled by LogoColorViewHolder, which
 * reads the same color resource again by position.
 */
package com.melvato.appx.thumbnailmaker.logocolor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.buntyappx.thumnailmaker.R;

public class LogoColorAdapter extends RecyclerView.Adapter<LogoColorViewHolder>{

    int[] colors;
    Context context;

    public LogoColorAdapter(int[] colors, Context context) {
        this.colors = colors;
        this.context = context;
    }
    @Override
    public int getItemCount() {
        // The cell count equals the array length, so the array must not be null.
        return colors.length;
    }

    @Override
    public void onBindViewHolder(LogoColorViewHolder holder, int position) {
        holder.imageView.setBackgroundColor(colors[position]);
    }

    @Override
    public LogoColorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.logo_color_tem_layout,viewGroup,false);
        LogoColorViewHolder viewHolder = new LogoColorViewHolder(v);
        return viewHolder;
    }
}
