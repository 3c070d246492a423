/*
 * Feeds the background grid, drawing each cell from one of two sources that the static useRemote
 * flag chooses. When the flag is true it uses the server list of items, and when false it uses the
 * bundled drawable ids. Picasso loads each image into the holder's view with a loading
 * placeholder, and the holder handles clicks using the same flag and position.
 */
package com.melvato.appx.thumbnailmaker.backdrop.tabs.background;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.buntyappx.thumnailmaker.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundViewHolder> {
    List<BackgroundItem> items;
    Context context;
    int[] resourceIds;

    public BackgroundAdapter(List<BackgroundItem> items, int[] ids, Context context) {
        this.items = items;
        this.context = context;
        this.resourceIds = ids;
    }

    @Override
    public int getItemCount() {
        // The count must come from the same source that onBindViewHolder uses, or positions would index past the
        // shorter array.
        if (BackgroundFragment.useRemote) {
            return items.size();
        } else {
            return resourceIds.length;
        }
    }

    @Override
    public void onBindViewHolder(BackgroundViewHolder myViewHolder, int i) {
        if (BackgroundFragment.useRemote) {
            // Only the small thumbnail URL is loaded here; the full background URL is fetched only
            // when a cell is tapped.
            BackgroundItem item = items.get(i);
            RequestCreator picasso = Picasso.with(context).load(item.getThumbUrl());
            picasso.placeholder(R.drawable.loading);
            picasso.into(myViewHolder.imageView);
        } else {
            // Picasso loads a drawable resource id as well as a URL, so both branches share the
            // same placeholder and target handling.
            RequestCreator picasso = Picasso.with(context).load(resourceIds[i]);
            picasso.placeholder(R.drawable.loading);
            picasso.into(myViewHolder.imageView);
        }
    }

    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // passed only so the layout params are read.
        View myView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.back_background_items, viewGroup, false);
        BackgroundViewHolder viewHolder = new BackgroundViewHolder(myView);
        return viewHolder;
    }
}
