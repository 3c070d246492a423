/*
 * Shows the background choices as a two-column grid and starts a background load each time its
 * view is created. The static fields let the load task, adapter and view holders share the grid,
 * the loading image, the item list and the fallback drawable ids. The task, not this fragment,
 * builds and attaches the adapter once loading ends.
 */
package com.melvato.appx.thumbnailmaker.backdrop.tabs.background;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.buntyappx.thumnailmaker.R;

import java.util.ArrayList;
import java.util.List;

public class BackgroundFragment extends Fragment {

    public static RecyclerView recyclerView;
    public static BackgroundAdapter adapter;
    public static ImageView loadingView;
    /**
     * One list shared by every instance: the load task clears and refills it, and the adapter and
     * view holders index into it by position.
     */
    public static List<BackgroundItem> items = new ArrayList<>();
    /**
     * Ten bundled images, used when the server request returns nothing.
     */
    public static int backgroundResIds[] = {R.drawable.back1, R.drawable.back2, R.drawable.back3, R.drawable.back4, R.drawable.back5,
            R.drawable.back6, R.drawable.back7, R.drawable.back8, R.drawable.back9, R.drawable.back10};
    // true when the server list loaded, false to fall back to the bundled drawables
    public static boolean useRemote = true;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_back_background, viewGroup, false);
        recyclerView = view.findViewById(R.id.backBackgroundRecylerView);
        loadingView = view.findViewById(R.id.backLoading);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);

        // The static adapter is passed in, but the task builds its own adapter in onPostExecute
        // and sets it on the grid, so the grid has no adapter until the request ends.
        BackgroundLoadTask loadTask = new BackgroundLoadTask(getActivity(), items, recyclerView, adapter, backgroundResIds);
        loadTask.execute();
        return view;
    }
}
