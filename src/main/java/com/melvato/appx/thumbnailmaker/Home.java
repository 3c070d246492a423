/*
 * Launcher that opens the editor, the template list or the saved work with a fade, chosen by which
 * of three buttons was clicked.
 */
package com.melvato.appx.thumbnailmaker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.buntyappx.thumnailmaker.R;
import com.melvato.appx.thumbnailmaker.SavedWork.SaveWork;
import com.melvato.appx.thumbnailmaker.Templete.Templete;

/**
 * The launcher: a blank card, the templates, or the saved work.
 */
public class Home extends AppCompatActivity implements View.OnClickListener
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        findViewById(R.id.create).setOnClickListener(this);
        findViewById(R.id.templates).setOnClickListener(this);
        findViewById(R.id.myWork).setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        // SaveWork is the default, so the myWork button and any other id lead there.
        Class<?> screen = SaveWork.class;
        if(view.getId()==R.id.create)
        {
            // Cleared so that a blank editor never picks up a template chosen earlier.
            Templete.templateChosen = false;
            screen = CreateCrad.class;
        }
        else if(view.getId()==R.id.templates)
        {
            screen = Templete.class;
        }
        startActivity(new Intent(this,screen));
        NavigationHelper.afterNavigation(this);
    }
}
