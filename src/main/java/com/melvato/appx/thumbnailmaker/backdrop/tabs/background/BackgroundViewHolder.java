/*
 * Holds one grid cell and applies the tapped background to the editor's mask. A click looks up its
 * position in the source chosen by BackgroundFragment.useRemote, shows the shared progress bar,
 * and loads the full image into the mask. The Picasso callback hides the bar on both success and
 * error. It relies on BackdropController.setupViews having already set the static mask view and
 * progress bar.
 */
package com.melvato.appx.thumbnailmaker.backdrop.tabs.background;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.buntyappx.thumnailmaker.R;

import com.melvato.appx.thumbnailmaker.backdrop.tabs.BackdropController;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class BackgroundViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView imageView;

    public BackgroundViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.backBackgrouundsItem);
        // The holder is its own listener, so onClick checks the view to know which child was
        // tapped.
        imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {
        if (view == imageView) {
            // Final so the position is fixed for this click; it indexes the same list or array
            // that the adapter bound from.
            final int i = getAdapterPosition();
            BackdropController.progressBar.setVisibility(View.VISIBLE);
            if (BackgroundFragment.useRemote) {
                // Uses the full background URL, not the thumbnail shown in the cell.
                BackgroundItem item = BackgroundFragment.items.get(i);
                RequestCreator picasso = Picasso.with(view.getContext()).load(item.getBackUrl());
                // fit resizes the image to the mask's measured size rather than decoding it at
                // full resolution.
                picasso.fit();
                picasso.into(BackdropController.maskView, new Callback() {
                    @Override
                    public void onError() {
                        BackdropController.progressBar.setVisibility(View.GONE);
                        // Only the remote branch tells the user about a failure; a failing bundled
                        // drawable just hides the bar.
                        Toast.makeText(view.getContext(), "Can't load please check your nertwork connection", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess() {
                        BackdropController.progressBar.setVisibility(View.GONE);
                    }
                });
            } else {
                RequestCreator picasso = Picasso.with(view.getContext()).load(BackgroundFragment.backgroundResIds[i]);
                picasso.fit();
                picasso.into(BackdropController.maskView, new Callback() {
                    @Override
                    public void onError() {
                        BackdropController.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess() {
                        BackdropController.progressBar.setVisibility(View.GONE);
                    }
                });
            }
            // Runs right after the load is queued, before Picasso finishes, so the alpha is set on
            // the mask view itself whatever image ends up in it.
            BackdropController.maskView.setAlpha(BackdropController.maskAlpha);
        }
    }
}
