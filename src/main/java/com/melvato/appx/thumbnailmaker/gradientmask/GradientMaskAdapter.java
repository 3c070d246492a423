/*
 * Fills the gradient-mask grid either from remote items loaded by URL or from bundled drawable
 * resources, choosing between them with the static flag GradientMaskFragment.useRemote.
 * GradientMaskFetchTask sets that flag and refills the items list. GradientMaskViewHolder resolves
 * taps with the same rule. Both kinds of image go through Picasso, with a loading placeholder and
 * scaled to fit the cell.
 */
package com.melvato.appx.thumbnailmaker.gradientmask;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.buntyappx.thumnailmaker.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class GradientMaskAdapter extends RecyclerView.Adapter<GradientMaskViewHolder> {

    List<GradientMaskItem> items;
    Context context;
    int[] localMasks;

    public GradientMaskAdapter(List<GradientMaskItem> items, int[] localMasks, Context context){
        this.items = items;
        this.context = context;
        this.localMasks = localMasks;
    }
    @Override
    public int getItemCount() {
        // useRemote is read on every call, so the count follows the current source. The items list
        // is the shared CreateCrad.maskItems.
        if(GradientMaskFragment.useRemote){
            return items.size();
        }
        else{
            return localMasks.length;
        }

    }

    @Override
    public void onBindViewHolder(GradientMaskViewHolder holder, int position) {

        // Binding reads the flag itself, so it takes the same branch as getItemCount as long as
        // the flag has not changed in between.
        if(GradientMaskFragment.useRemote){
            GradientMaskItem item = items.get(position);
            RequestCreator creator = Picasso.with(context).load(item.getUrl());
            creator.placeholder(R.drawable.loading);
            // Picasso's fit() sizes the image to the ImageView's measured bounds and waits until
            // the view has been laid out.
            creator.fit();
            creator.into(holder.maskImage);
        }
        else{
            // Here the position is an index into the bundled resource ids, so it must be below
            // localMasks.length.
            RequestCreator creator = Picasso.with(context).load(localMasks[position]);
            creator.placeholder(R.drawable.loading);
            creator.fit();
            creator.into(holder.maskImage);
        }
    }

    @Override
    public GradientMaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.text_gradiant_mask_item_layout,parent,
                false);

        GradientMaskViewHolder maskViewHolder = new GradientMaskViewHolder(view);

        return  maskViewHolder;
    }
}
