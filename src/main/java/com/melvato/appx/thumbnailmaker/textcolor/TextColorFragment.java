/*
 * Shows the text color picker, made of an eight-column grid of swatches from R.array.allcolors and
 * a seek bar for the selected text's alpha. Dragging the bar changes the text color's alpha live
 * and keeps it in TextEditorState.currentAlpha, and releasing it writes that alpha into the
 * per-text list. When the fragment becomes visible, it sets the bar's range and position from the
 * stored alpha. It then detaches and re-attaches itself, so onCreateView runs again and binds the
 * listener to the text selected at that moment.
 */
package com.melvato.appx.thumbnailmaker.textcolor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvato.appx.thumbnailmaker.editor.TextEditorState;
import com.buntyappx.thumnailmaker.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class TextColorFragment extends Fragment {

    RecyclerView colorRecycler;
    /**
     * This is static and replaced on every onCreateView, so it points at the latest inflated bar.
     */
    public static DiscreteSeekBar alphaSeekBar;

    public TextColorFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_color, container, false);

        alphaSeekBar = view.findViewById(R.id.textTransSeekBar);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 8);

        colorRecycler = view.findViewById(R.id.textColorRecylerView);
        colorRecycler.setLayoutManager(manager);
        TextColorAdapter adapter = new TextColorAdapter(getActivity().getResources().getIntArray(R.array.allcolors),getActivity());

        colorRecycler.setAdapter(adapter);

        // The TextView is captured once here, so the listener keeps changing that view until
        // onCreateView runs again.
        setupAlphaSeekBar(TextEditorState.textViews.get(TextEditorState.selectedIndex));

        return view;
    }

    private void setupAlphaSeekBar(final TextView textView) {


        alphaSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                // On release this stores currentAlpha, the last value from onProgressChanged,
                // under the current selectedIndex.
                TextEditorState.textAlphas.set(TextEditorState.selectedIndex,TextEditorState.currentAlpha);
            }

            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // withAlpha keeps the color's RGB and replaces only its alpha, so 128 on opaque
                // red gives half-transparent red.
                textView.setTextColor(textView.getTextColors().withAlpha(value));
                TextEditorState.currentAlpha = value;
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if(isVisibleToUser){

            // With a range of 10 to 255, the lowest setting still leaves about 4 percent opacity
            // and 255 is fully opaque.
            alphaSeekBar.setMin(10);
            alphaSeekBar.setMax(255);
            alphaSeekBar.setProgress(TextEditorState.textAlphas.get(TextEditorState.selectedIndex));

            // Detach and re-attach this fragment to refresh its views
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.detach(this);
            transaction.attach(this);
            // commit is asynchronous, so the view is rebuilt on a later pass of the main thread.
            transaction.commit();
        }
    }
}
