/*
 * Sets up the shapes tab: it inflates the layout, marks shapes as the active background kind in
 * BackdropKeys, lays the list out in two columns, and starts a GradientLoadTask that later fills
 * the list and attaches an adapter. State is kept in static fields shared with the adapter, view
 * holder and task: the item list, the useRemote flag, the bundled drawables and the loading view.
 */
package com.melvato.appx.thumbnailmaker.shape;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvato.appx.thumbnailmaker.backdrop.BackdropKeys;
import com.buntyappx.thumnailmaker.R;

import java.util.ArrayList;
import java.util.List;

public class ShapeFragment extends Fragment {

    public static List<ShapeItem> shapeItems = new ArrayList<>();
    public static ShapeAdapter adapter;
    RecyclerView shapeList;

    // Bundled gradients shown when the remote list can't be loaded
    public static int[] gradientDrawables = {R.drawable.gradient2, R.drawable.gradient3, R.drawable.gradient4, R.drawable.gradient5, R.drawable.gradient6, R.drawable.gradient7, R.drawable.gradient8, R.drawable.gradient9, R.drawable.gradient10, R.drawable.gradient_18};
    public static boolean useRemote=true;
    public static ImageView loadingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_back_shape,container,false);

        shapeList = view.findViewById(R.id.backShapesRecylerView);
        loadingView = view.findViewById(R.id.shapeLoading);

        BackdropKeys.backKey  = BackdropKeys.shapesKey;

        GridLayoutManager g = new GridLayoutManager(this.getActivity(),2);
        shapeList.setLayoutManager(g);

        // The grid has no adapter until the task's onPostExecute creates one.
        new GradientLoadTask(this.getActivity(), ShapeFragment.shapeItems, shapeList, adapter, gradientDrawables).execute();

        return view;
    }
}
