/*
 * Shows the font picker by inflating its layout, arranging the cells in a four-column grid and
 * backing them with FontAdapter over AppConfig.fonts. That array is the one FontViewHolder uses to
 * resolve a tapped position, so the two stay in step.
 */
package com.melvato.appx.thumbnailmaker.font;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvato.appx.thumbnailmaker.AppConfig;
import com.buntyappx.thumnailmaker.R;

public class FontFragment extends Fragment {

    public FontFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_font, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.textFontRecylerView);
        // Four columns, so 20 fonts fill five rows.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(manager);
        FontAdapter adapter = new FontAdapter(AppConfig.fonts,getActivity());
        recyclerView.setAdapter(adapter);

        return view;
    }


}
