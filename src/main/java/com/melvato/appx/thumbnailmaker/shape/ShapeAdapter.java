/*
 * Binds the shape grid from one of two sources chosen by the static ShapeFragment.useRemote flag:
 * remote ShapeItem thumbnail URLs or bundled drawable ids. Both are loaded through Picasso with a
 * loading placeholder. The same flag also chooses the item count, so binding and counting always
 * use one source.
 */
package com.melvato.appx.thumbnailmaker.shape;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.buntyappx.thumnailmaker.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class ShapeAdapter extends RecyclerView.Adapter<ShapeViewHolder> {

    List<ShapeItem> items;
    Context context;
    int[] thumbnails;

    public ShapeAdapter(List<ShapeItem> items, int[] thumbnails, Context context){
        this.items = items;
        this.context = context;
        this.thumbnails = thumbnails;
    }


    @Override
    public ShapeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.back_shapes_items, parent, false);
        return new ShapeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ShapeViewHolder holder, int position) {
        // useRemote is read at bind time rather than stored, so GradientLoadTask must set it
        // before this adapter is attached.
        if(ShapeFragment.useRemote) {
            ShapeItem shapeItem = this.items.get(position);
            RequestCreator requestCreator = Picasso.with(this.context).load(shapeItem.getThumbUrl());
            requestCreator.placeholder(R.drawable.loading);
            requestCreator.into(holder.imageView);
        }else{

            RequestCreator requestCreator = Picasso.with(this.context).load(thumbnails[position]);
            requestCreator.placeholder(R.drawable.loading);
            requestCreator.into(holder.imageView);

        }
    }

    @Override
    public int getItemCount() {
        // For example, the bundled set yields a count of 10, the length of gradientDrawables.
        if (ShapeFragment.useRemote) {
            return this.items.size();
        }else {
            return thumbnails.length;
        }
    }
}
