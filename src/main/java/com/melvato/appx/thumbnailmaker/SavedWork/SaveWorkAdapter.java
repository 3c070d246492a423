/*
 * Binds each File of a folder listing to a save_item cell and loads it center-cropped with Glide
 * into the holder's image view. The item count is the array length, so position i maps to
 * files[i].
 */
package com.melvato.appx.thumbnailmaker.SavedWork;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.buntyappx.thumnailmaker.R;

import java.io.File;

public class SaveWorkAdapter extends RecyclerView.Adapter<SaveWorkViewHolder>
{
    /**
     * Kept exactly as the activity passed it, so the position reported by SaveWorkViewHolder
     * indexes this same listing.
     */
    File[] files;
    Context context;
    public SaveWorkAdapter(File[]files,Context context)
    {
        this.files =files;
        this.context =context;
    }
    @Override
    public SaveWorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View item= LayoutInflater.from(parent.getContext()).inflate(R.layout.save_item,parent,false);
        return  new SaveWorkViewHolder(item);
    }
    @Override
    public void onBindViewHolder(SaveWorkViewHolder holder, int position)
    {
        Glide.with(context).load(files[position]).centerCrop().into(holder.imageView);
    }
    @Override
    public int getItemCount()
    {
        return files.length;
    }
}
