/*
 * Gives each template cell a done button. Tapping it records the choice in Templete's static
 * fields, opens CreateCrad and finishes the hosting activity.
 */
package com.melvato.appx.thumbnailmaker.Templete;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvato.appx.thumbnailmaker.CreateCrad;
import com.melvato.appx.thumbnailmaker.NavigationHelper;
import com.buntyappx.thumnailmaker.R;

public class TempleteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    ImageView imageView;
    Button doneButton;

    public TempleteViewHolder(View view)
    {
        super(view);
        imageView = view.findViewById(R.id.templete);
        doneButton =view.findViewById(R.id.done);
        // Only the button has a listener; tapping the image does nothing.
        doneButton.setOnClickListener(this);
    }
    @Override
    public void onClick(View view)
    {
        if(view== doneButton)
        {
            // Both fields are set before startActivity so they hold the pick by the time
            // CreateCrad starts.
            Templete.templateChosen = true;
            Templete.selectedTemplateIndex = getAdapterPosition();
            // The cell's context is the hosting activity, because the adapter inflated it from the
            // parent's context. The next line casts it to Activity to finish it, and the same
            // context is then passed to afterNavigation.
            view.getContext().startActivity(new Intent(view.getContext(),CreateCrad.class));
            ((Activity) view.getContext()).finish();
            NavigationHelper.afterNavigation(view.getContext());
        }
    }

}
