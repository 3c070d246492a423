/*
 * Checks that the template grid shows one cell per entry in AppState.templateImages, and that
 * tapping a cell's done button records the choice in Templete's static fields, starts CreateCrad
 * and closes the grid. CreateCrad is then built from that intent to check that its mask shows the
 * chosen template.
 */
package com.melvato.appx.thumbnailmaker.Templete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.buntyappx.thumnailmaker.R;
import com.melvato.appx.thumbnailmaker.AppState;
import com.melvato.appx.thumbnailmaker.CreateCrad;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TempleteTest {

    @Test
    public void showsOneCellATemplateAndDoneOpensTheEditorWithItOnTheCard() {
        Templete activity = Robolectric.setupActivity(Templete.class);
        RecyclerView grid = activity.findViewById(R.id.recylerView);
        // Runs pending main-thread work so the grid's cells are laid out before they are counted
        // and clicked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppState.templateImages.length, grid.getAdapter().getItemCount());

        grid.getChildAt(1).findViewById(R.id.done).performClick();
        assertTrue(Templete.templateChosen);
        assertEquals(1, Templete.selectedTemplateIndex);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateCrad.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The intent the grid started is passed to the editor, so it opens as it would after a
        // real tap.
        CreateCrad editor = Robolectric.buildActivity(CreateCrad.class, next).setup().get();
        ImageView mask = editor.findViewById(R.id.mask);
        assertEquals(AppState.templateImages[1], shadowOf(mask.getDrawable()).getCreatedFromResId());
    }
}
