/*
 * Supplies the logo grid's cells and reads LogoFragment.useRemote on every count and bind, so one
 * adapter serves either the remote name list or the bundled drawable ids. Each cell's image is
 * loaded through Picasso with a loading placeholder and sized to fit its ImageView.
 */
package com.melvato.appx.thumbnailmaker.logo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.buntyappx.thumnailmaker.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class LogoAdapter extends RecyclerView.Adapter<LogoViewHolder> {
    List<String> names;
    int[] localLogos;
    Context context;

    public LogoAdapter(List<String> names, int[] localLogos, Context context) {
        this.names = names;
        this.context = context;
        this.localLogos=localLogos;
    }

    @Override
    public int getItemCount() {
        // If the flag changes between a count and later binds without notifyDataSetChanged, a
        // position can exceed the other source's size.
        return LogoFragment.useRemote?names.size():localLogos.length;
    }

    @Override
    public void onBindViewHolder(LogoViewHolder holder, int i) {
        if(LogoFragment.useRemote){
            // Each name is passed straight to Picasso as the address to load.
            RequestCreator requestCreator = Picasso.with(context).load(names.get(i));
            requestCreator.placeholder(R.drawable.logo_loading);
            requestCreator.fit();
            requestCreator.into(holder.imageView);
        }else{
            RequestCreator requestCreator = Picasso.with(context).load(localLogos[i]);
            requestCreator.placeholder(R.drawable.logo_loading);
            requestCreator.fit();
            requestCreator.into(holder.imageView);
        }
    }

    @Override
    public LogoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.logo_item_layout,viewGroup,false);
        LogoViewHolder viewHolder = new LogoViewHolder(v);
        return viewHolder;
    }
}
