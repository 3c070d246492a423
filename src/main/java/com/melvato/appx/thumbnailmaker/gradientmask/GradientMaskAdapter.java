package com.melvato.appx.thumbnailmaker.gradientmask;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.buntyappx.thumnailmaker.R;

import d.e.a.t;
import d.e.a.x;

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
        // is the shared CreateCrad.cardItems.
        if(GradientMaskFragment.useRemote){
            return items.size();
        }
        else{
            return localMasks.length;
        }

    }

    @Override
    public void onBindViewHolder(GradientMaskViewHolder holder, int position) {

        if(GradientMaskFragment.useRemote){
            GradientMaskItem item = items.get(position);
            x creator = t.q(context).l(item.getUrl());
            // Shows the loading drawable until the image arrives.
            creator.g(R.drawable.loading);
            creator.b();
            creator.d(holder.maskImage);
        }
        else{
            x creator = t.q(context).j(localMasks[position]);
            creator.g(R.drawable.loading);
            creator.b();
            creator.d(holder.maskImage);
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
