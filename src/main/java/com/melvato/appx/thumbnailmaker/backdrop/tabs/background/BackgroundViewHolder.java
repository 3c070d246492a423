package com.melvato.appx.thumbnailmaker.backdrop.tabs.background;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.buntyappx.thumnailmaker.R;

import com.melvato.appx.thumbnailmaker.backdrop.tabs.BackdropController;

import d.e.a.e;
import d.e.a.t;
import d.e.a.x;

public class BackgroundViewHolder extends RecyclerView.d0 implements View.OnClickListener {
    ImageView imageView;

    public BackgroundViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.backBackgrouundsItem);
        imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {
        if (view == imageView) {
            // The adapter position is read at click time. It is used as an index into items, or
            // into backgroundResIds when useRemote is false.
            final int i = j();
            BackdropController.progressBar.setVisibility(View.VISIBLE);
            if (BackgroundFragment.useRemote) {
                BackgroundItem item = BackgroundFragment.items.get(i);
                x picasso = t.q(view.getContext()).l(item.getBackUrl());
                // The image is fitted to the mask view's size.
                picasso.b();
                picasso.e(BackdropController.maskView, new e() {
                    @Override
                    public void a() {
                        BackdropController.progressBar.setVisibility(View.GONE);
                        Toast.makeText(view.getContext(), "Can't load please check your nertwork connection", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void b() {
                        BackdropController.progressBar.setVisibility(View.GONE);
                    }
                });
            } else {
                x picasso = t.q(view.getContext()).j(BackgroundFragment.backgroundResIds[i]);
                picasso.b();
                picasso.e(BackdropController.maskView, new e() {
                    @Override
                    public void a() {
                        BackdropController.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void b() {
                        BackdropController.progressBar.setVisibility(View.GONE);
                    }
                });
            }
            // Alpha is set straight away, while the image may still be loading.
            BackdropController.maskView.setAlpha(BackdropController.maskAlpha);
        }
    }
}
