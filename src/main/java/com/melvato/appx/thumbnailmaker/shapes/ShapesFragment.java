/*
 * Hosts the shapes grid, a four-column RecyclerView over ImageTabsController.shapeUrls with
 * shapeResIds as the bundled fallback. After building it, the fragment starts ShapeLoadCheckTask
 * to hide the loading view. Its static fields are shared state read by the adapter, the holder and
 * the background tasks, so loadingView and adapter hold values only after onCreateView has run.
 */
package com.melvato.appx.thumbnailmaker.shapes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvato.appx.thumbnailmaker.editor.tabs.ImageTabsController;
import com.buntyappx.thumnailmaker.R;

/**
 * A {@link Fragment} subclass.
 */
public class ShapesFragment extends Fragment{
    RecyclerView recyclerView;
    public static ImageView loadingView;
    public static ShapeAdapter adapter;
    /**
     * Twenty bundled shapes used whenever useRemote is false; the holder indexes this array by
     * adapter position.
     */
    public static int[] shapeResIds = {R.drawable.shape1,R.drawable.shape2,R.drawable.shape3,
            R.drawable.shape4,R.drawable.shape5,R.drawable.shape6,R.drawable.shape7,
            R.drawable.shape8,R.drawable.shape9,R.drawable.shape10,R.drawable.shape11,
            R.drawable.shape12,R.drawable.shape13,R.drawable.shape14,R.drawable.shape15,
            R.drawable.shape16,R.drawable.shape17,R.drawable.shape18,R.drawable.shape19,
            R.drawable.shape20};
    /**
     * Starts as true, so until a fetch fails the grid counts and loads remote URLs.
     */
    public static boolean useRemote = true;
    public ShapesFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_shapes, container, false);
        loadingView = view.findViewById(R.id.shapeLoading);
        recyclerView = view.findViewById(R.id.shapesRecylerView);

        RecyclerView.LayoutManager mLayoutManager =
                new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(mLayoutManager);

        // Passing ImageTabsController.shapeUrls itself, not a copy, lets the adapter, the holder
        // and the check task all see one list.
        adapter = new ShapeAdapter(ImageTabsController.shapeUrls, shapeResIds, getActivity());
        recyclerView.setAdapter(adapter);
        // Hide the loading view and refresh the grid if remote shapes are available
        new ShapeLoadCheckTask().execute();
        return view;
    }
}
