/*
 * Feeds the shapes grid from one of two sources, chosen by the static ShapesFragment.useRemote
 * flag at each call. Item count and binding therefore switch together when that flag changes, and
 * the grid shows the switch only after notifyDataSetChanged.
 */
package com.melvato.appx.thumbnailmaker.shapes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.buntyappx.thumnailmaker.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

/**
 * Lists the remote shape URLs when useRemote is set, otherwise the bundled shape drawables.
 */
public class ShapeAdapter extends RecyclerView.Adapter<ShapeViewHolder> {
    List<String> remoteShapes;
    Context context;
    int[] localShapes;
    public ShapeAdapter(List<String> remoteShapes, int[] localShapes, Context context) {
        this.remoteShapes = remoteShapes;
        this.context  = context;
        this.localShapes = localShapes;
    }
    @Override
    public int getItemCount() {
        // The count follows the flag, not the list passed in: an empty remote list gives zero
        // items while useRemote is true.
        return ShapesFragment.useRemote?remoteShapes.size():localShapes.length;
    }
    @Override
    public void onBindViewHolder(ShapeViewHolder holder, int position) {
        if(ShapesFragment.useRemote){
            RequestCreator r = Picasso.with(context).load(remoteShapes.get(position));
            r.placeholder(R.drawable.logo_loading);
            // fit() scales the image to the ImageView's measured size and waits for layout if
            // needed; the placeholder shows in the meantime.
            r.fit();
            r.into(holder.shapeImage);
        }else{
            RequestCreator r = Picasso.with(context).load(localShapes[position]);
            r.placeholder(R.drawable.logo_loading);
            r.fit();
            r.into(holder.shapeImage);
        }

    }


    @Override
    public ShapeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Item views come from logo_item_layout; attachToRoot is false because RecyclerView adds
        // them itself.
        View v = LayoutInflater.from(context).inflate(R.layout.logo_item_layout,parent,false);
        ShapeViewHolder viewHolder = new ShapeViewHolder(v);
        return viewHolder;
    }
}
