package com.melvato.appx.thumbnailmaker.backdrop.tabs.background;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.buntyappx.thumnailmaker.R;

import d.e.a.t;
import d.e.a.x;

import java.util.List;

public class BackgroundAdapter extends RecyclerView.g<BackgroundViewHolder> {
    List<BackgroundItem> items;
    Context context;
    int[] resourceIds;

    public BackgroundAdapter(List<BackgroundItem> items, int[] ids, Context context) {
        this.items = items;
        this.context = context;
        this.resourceIds = ids;
    }

    @Override
    public int c() {
        // The count must come from the same source that j uses, or positions would index past the
        // shorter array.
        if (BackgroundFragment.useRemote) {
            return items.size();
        } else {
            return resourceIds.length;
        }
    }

    @Override
    public void j(BackgroundViewHolder myViewHolder, int i) {
        if (BackgroundFragment.useRemote) {
            BackgroundItem item = items.get(i);
            x picasso = t.q(context).l(item.getThumbUrl());
            // The loading drawable is shown until the thumbnail arrives.
            picasso.g(R.drawable.loading);
            picasso.d(myViewHolder.imageView);
        } else {
            // In local mode, position i maps straight to a bundled drawable id.
            x picasso = t.q(context).j(resourceIds[i]);
            picasso.g(R.drawable.loading);
            picasso.d(myViewHolder.imageView);
        }
    }

    @Override
    public BackgroundViewHolder l(ViewGroup viewGroup, int i) {
        View myView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.back_background_items, viewGroup, false);
        BackgroundViewHolder viewHolder = new BackgroundViewHolder(myView);
        return viewHolder;
    }
}
