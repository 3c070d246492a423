/*
 * Hosts the gradient-mask picker as a three-column grid backed by GradientMaskAdapter over the
 * shared CreateCrad.maskItems and the bundled masks array. useRemote, masks and loadingView are
 * static, so the adapter, view holder and tasks reach them without a reference to the fragment.
 * Each view creation also starts GradientMaskLoadTask, which hides the loading indicator.
 */
package com.melvato.appx.thumbnailmaker.gradientmask;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvato.appx.thumbnailmaker.CreateCrad;
import com.buntyappx.thumnailmaker.R;

public class GradientMaskFragment extends Fragment {

    /**
     * This starts true, so until a fetch fails the grid is sized from maskItems, and an empty list
     * gives zero cells.
     */
    public static boolean useRemote = true;

    public GradientMaskFragment() {
    }

    /**
     * These are the bundled masks used when useRemote is false; cell n shows masks[n], and a tap
     * on cell n loads masks[n].
     */
    public static int [] masks = new int[]{
            R.drawable.mask1,
            R.drawable.mask2,
            R.drawable.mask3,
            R.drawable.mask4,
            R.drawable.mask5,
            R.drawable.mask6,
            R.drawable.mask7,
            R.drawable.mask8,
            R.drawable.mask9,
            R.drawable.mask10,
            R.drawable.mask11,
            R.drawable.mask12,
            R.drawable.mask13,
            R.drawable.mask14,
            R.drawable.mask15,
            R.drawable.mask16,
            R.drawable.mask17,
            R.drawable.mask18,
            R.drawable.mask19,
            R.drawable.mask20,

    };

    /**
     * This is assigned on each onCreateView and read by GradientMaskLoadTask, so it refers to the
     * most recently inflated indicator.
     */
    public static ImageView loadingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_gradient_mask, container, false);

        RecyclerView recyclerView  = view
                .findViewById(R.id.textGradianrMaskRecylerView);
        loadingView = view.findViewById(R.id.gradientMaskLoading);

        GridLayoutManager manager  = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(manager);
        GradientMaskAdapter adapter = new GradientMaskAdapter(CreateCrad.maskItems,masks,getActivity());
        recyclerView.setAdapter(adapter);

        // It starts after the adapter is set, and it only checks maskItems and hides loadingView.
        new GradientMaskLoadTask().execute();

        return view;
    }

}
