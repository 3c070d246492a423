package com.melvato.appx.thumbnailmaker.SavedWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.buntyappx.thumnailmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SaveWorkTest {

    @Test
    public void listsSavedFilesAndOpensTheTappedOne() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Thumbnail Maker");
        dir.mkdirs();
        new File(dir, "a.png").createNewFile();
        new File(dir, "b.png").createNewFile();
        SaveWork activity = Robolectric.setupActivity(SaveWork.class);
        RecyclerView list = activity.findViewById(R.id.recylerView);
        list.measure(0, 0);
        list.layout(0, 0, 800, 600);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowSave.class.getName(), next.getComponent().getClassName());
        assertEquals(1, SaveWork.selectedIndex);
    }
}
