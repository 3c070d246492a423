/*
 * Shows the logo picker as a four-column grid and publishes its adapter and loading image in
 * static fields, so CheckLogosTask can update them after its background check. The grid is backed
 * by ImageTabsController.logoUrls, with the bundled drawableIds as the fallback; the static
 * useRemote flag picks which one is shown. Because these fields are static, a newly created view
 * replaces the references held for any earlier one.
 */
package com.melvato.appx.thumbnailmaker.logo;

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

public class LogoFragment extends Fragment {

    public static LogoAdapter adapter;
    public static ImageView loadingView;
    RecyclerView recyclerView;
    /**
     * When useRemote is false, positions here map one to one to grid cells, and LogoViewHolder
     * indexes this same array on click.
     */
    public static int[] drawableIds ={
            R.drawable.thum1,
            R.drawable.thum2,
            R.drawable.thum3,
            R.drawable.thum4,
            R.drawable.thum5,
            R.drawable.thum6,
            R.drawable.thum8,
            R.drawable.thum9,
            R.drawable.thum10,
            R.drawable.thum11,
            R.drawable.thum12,
            R.drawable.thum13,
            R.drawable.thum14,
            R.drawable.thum15,
            R.drawable.thum16,
            R.drawable.thum17,
            R.drawable.thum18,
            R.drawable.thum19,
            R.drawable.thum20,
            R.drawable.thum21,
            R.drawable.thum22,
            R.drawable.thum23,
            R.drawable.thum24,
            R.drawable.thum25,
            R.drawable.thum26,
            R.drawable.thum27,
            R.drawable.thum28,
            R.drawable.thum29,
            R.drawable.thum30
    };
    /**
     * Starts true, so before any fetch result the grid counts the remote list.
     */
    public static boolean useRemote = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_logo, container, false);
        loadingView = view.findViewById(R.id.logoLoading);
        recyclerView = view.findViewById(R.id.logoRecylerView);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),4);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new LogoAdapter(ImageTabsController.logoUrls,drawableIds ,getContext());
        recyclerView.setAdapter(adapter);

        new CheckLogosTask().execute();
        return view;
    }

}
