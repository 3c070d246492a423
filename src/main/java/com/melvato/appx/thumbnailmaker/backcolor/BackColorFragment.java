/*
 * Builds the background-color tab: it inflates the layout, fills an eight-column grid with the
 * colors from the allcolors array resource, and connects a seek bar to the shared mask in
 * BackdropController. The seek bar starts at the stored maskAlpha, and each change writes the new
 * value back to maskAlpha, so the value kept there outlasts this fragment's view.
 */
package com.melvato.appx.thumbnailmaker.backcolor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvato.appx.thumbnailmaker.backdrop.tabs.BackdropController;
import com.buntyappx.thumnailmaker.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class BackColorFragment extends Fragment {

    RecyclerView colorList;
    /**
     * Static, and reassigned on each onCreateView, so it refers to the slider of the most recently
     * created view.
     */
    public static DiscreteSeekBar transparencySeekBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_back_color,container,false);

        transparencySeekBar = view.findViewById(R.id.backTransSeekBar);
        colorList = view.findViewById(R.id.backColorRecylerView);

        int columSize = 8;

        GridLayoutManager g = new GridLayoutManager(getActivity(), columSize);
        colorList.setLayoutManager(g);

        BackColorAdapter adapter = new BackColorAdapter(getActivity().getResources().getIntArray(R.array.allcolors), getActivity());
        colorList.setAdapter(adapter);

        // The range 10..255 follows the 0..255 alpha scale of a Drawable, with a floor of 10 so
        // the slider never makes the mask fully transparent.
        transparencySeekBar.setMax(255);
        transparencySeekBar.setMin(10);
        transparencySeekBar.setProgress(BackdropController.maskAlpha);

        transparencySeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int i, boolean b) {
                // Sets the alpha on both the mask view and its background drawable; the background
                // is where BackColorViewHolder puts the chosen color.
                BackdropController.maskView.setAlpha(i);
                BackdropController.maskView.getBackground().setAlpha(i);
                BackdropController.maskAlpha = i;
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }
        });


        return  view;
    }
}
