/*
 * Builds the logo color panel: an eight-column grid of colors from the allcolors resource and a
 * seek bar that sets the current image layer's transparency. The bar starts at the alpha stored
 * for the current layer, previews each move on that layer's ImageView and stores the final value
 * on release. When the tab becomes visible, the fragment is detached and reattached, which
 * rebuilds the view so the bar reflects whichever layer is current then.
 */
package com.melvato.appx.thumbnailmaker.logocolor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvato.appx.thumbnailmaker.editor.ImageLayerState;
import com.buntyappx.thumnailmaker.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class LogoColorFragment extends Fragment {

    RecyclerView recyclerView;
    LogoColorAdapter adapter;
    DiscreteSeekBar seekBar;
    private void setupSeekBar(DiscreteSeekBar seekBar,Context context){
        // With a min of 10 and a max of 255, this bar can't take the layer below alpha 10; 255 is
        // fully opaque for ImageView.setAlpha(int).
        seekBar.setMax(255);
        seekBar.setMin(10);
        seekBar.setProgress(ImageLayerState.alphas.get(ImageLayerState.currentLayer-1));
        seekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {
                // The stored alpha is written only when the drag ends, using the last value from
                // onProgressChanged; moving the bar only previews.
                ImageLayerState.alphas.set(ImageLayerState.currentLayer-1, ImageLayerState.currentAlpha);
            }

            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean b) {
                // The layer is looked up on every change, so the bar affects whichever layer is
                // current at that moment.
                int index= ImageLayerState.currentLayer-1;
                ImageView imageView = ImageLayerState.imageViews.get(index);
                imageView.setAlpha(value);
                ImageLayerState.currentAlpha=value;
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_logo_color, container, false);
        seekBar = view.findViewById(R.id.logoTransSeekBar);
        recyclerView = view.findViewById(R.id.logoColorRecylerView);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),8);
        recyclerView.setLayoutManager(layoutManager);
        int[] allColors = getContext().getResources().getIntArray(R.array.allcolors);
        adapter = new LogoColorAdapter(allColors , getContext());
        recyclerView.setAdapter(adapter);
        setupSeekBar(seekBar,getContext());
        return view;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            FragmentTransaction fm = getFragmentManager().beginTransaction();
            // Detaching and then attaching in one transaction destroys and recreates this
            // fragment's view, which runs onCreateView and setupSeekBar again.
            fm.detach(this);
            fm.attach(this);
            fm.commit();
        }
    }
}
