/*
 * Binds each int of the array from Templete to a templete_item cell. Each int is passed to Glide's
 * load, which treats an int as a resource id, and the image is fitted centered into the holder's
 * image view. The item count is the array length.
 */
package com.melvato.appx.thumbnailmaker.Templete;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.buntyappx.thumnailmaker.R;

public class TempleteAdapter extends RecyclerView.Adapter<TempleteViewHolder>
{
    /**
     * Kept as given, so position i shows templateIds[i], the same index TempleteViewHolder records
     * when done is tapped.
     */
    int[] templateIds;
    Context context;

    public TempleteAdapter(Context context,int[] templateIds)
    {
        this.context =context;
        this.templateIds =templateIds;
    }

    @Override
    public int getItemCount()
    {
        return templateIds.length;
    }

    @Override
    public void onBindViewHolder(TempleteViewHolder holder, int position)
    {
        Glide.with(context)
                .load(templateIds[position])
                .fitCenter()
                .into(holder.imageView);
    }

    @Override
    public TempleteViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View item = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.templete_item,parent,false);
        return new TempleteViewHolder(item);
    }



}
