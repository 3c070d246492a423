/*
 * Shows the images in AppState.templateImages as a two-column grid of choices. Tap handling lives
 * in TempleteViewHolder, which writes the chosen position and a chosen flag into the static fields
 * here.
 */
package com.melvato.appx.thumbnailmaker.Templete;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvato.appx.thumbnailmaker.AppState;
import com.buntyappx.thumnailmaker.R;

public class Templete extends AppCompatActivity
{
    RecyclerView recyclerView;
    /**
     * Written by TempleteViewHolder when a done button is tapped. This class neither reads nor
     * clears it or templateChosen.
     */
    public static int selectedTemplateIndex;
    public static boolean templateChosen;
    /**
     * Replaced on every onCreate; an instance field, so it goes with its activity.
     */
    public TempleteAdapter adapter;

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.templete);
        recyclerView =findViewById(R.id.recylerView);
        GridLayoutManager manager = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(manager);
        // The adapter gets the shared array itself, so its item count and positions follow
        // AppState.templateImages.
        adapter = new TempleteAdapter(this, AppState.templateImages);
        recyclerView.setAdapter(adapter);
    }
}
