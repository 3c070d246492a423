/*
 * Tests for the saved-work screens, run under Robolectric against a "Thumbnail Maker" folder in
 * external storage that holds one empty card.png before each test. SaveWork lists the folder's
 * files, and a tap records the tapped index in static state before starting ShowSave. ShowSave
 * reads AppState.openMode to pick which file it shows, and deletes or shares that file. Because
 * SaveWork.selectedIndex and AppState.openMode are static, the ShowSave tests set them first
 * rather than rely on values left by another test.
 */
package com.melvato.appx.thumbnailmaker.SavedWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.buntyappx.thumnailmaker.R;
import com.google.android.gms.ads.AdView;
import com.melvato.appx.thumbnailmaker.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SaveWorkTest {
    /**
     * Empty file made before each test; tests add siblings through its parent folder.
     */
    File saved;

    @Before
    public void saveOneFile() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Thumbnail Maker");
        dir.mkdirs();
        saved = new File(dir, "card.png");
        saved.createNewFile();
    }

    /**
     * Two files in the folder should give two rows, and tapping the second row should record index
     * 1.
     */
    @Test
    public void listsSavedFilesAndATapOpensShowSaveOnIt() throws Exception {
        new File(saved.getParentFile(), "other.png").createNewFile();
        SaveWork activity = Robolectric.setupActivity(SaveWork.class);
        RecyclerView list = activity.findViewById(R.id.recylerView);
        // Runs pending main-thread work so the list's rows exist before they are counted and
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());

        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowSave.class.getName(), next.getComponent().getClassName());
        assertEquals(AppState.modeSavedWork, AppState.openMode);
        assertEquals(1, SaveWork.selectedIndex);
    }

    /**
     * Each onAdOpened stands for one ad click; after two, a new SaveWork loads neither banner nor
     * interstitial until the stored date changes.
     */
    @Test
    public void twoAdClicksStopTheAdsForTheDayAndANewDayResetsTheCount() {
        SaveWork first = Robolectric.setupActivity(SaveWork.class);
        AdView banner = first.findViewById(R.id.adView);
        assertTrue(banner.isLoading());
        banner.getAdListener().onAdOpened();
        banner.getAdListener().onAdOpened();

        SaveWork second = Robolectric.setupActivity(SaveWork.class);
        assertFalse(((AdView) second.findViewById(R.id.adView)).isLoading());
        assertFalse(SaveWork.interstitialAd.isLoading());

        // Writing an older savedDate makes the next SaveWork treat it as a new day, which resets
        // adClickedCount to 0 and loads the banner again.
        RuntimeEnvironment.getApplication().getSharedPreferences("myPraf", Context.MODE_PRIVATE)
                .edit().putString("savedDate", "2000-01-01").commit();
        SaveWork nextDay = Robolectric.setupActivity(SaveWork.class);
        assertTrue(((AdView) nextDay.findViewById(R.id.adView)).isLoading());
        assertEquals(0, nextDay.getSharedPreferences("myPraf", Context.MODE_PRIVATE).getInt("adClickedCount", -1));
    }

    @Test
    public void deleteAsksAndYesRemovesTheNewestFileAndCloses() throws Exception {
        AppState.openMode = AppState.modeLatest;
        new File(saved.getParentFile(), "other.png").createNewFile();
        // listFiles gives no fixed order, so the timestamps decide which file is newest: listed[0]
        // at 2000000000000 ms is later than listed[1] at 1000000000000 ms, so listed[0] is the one
        // ShowSave should show and delete.
        File[] listed = saved.getParentFile().listFiles();
        listed[1].setLastModified(1000000000000L);
        listed[0].setLastModified(2000000000000L);
        ShowSave activity = Robolectric.setupActivity(ShowSave.class);

        activity.findViewById(R.id.del).performClick();
        // Answering no must leave the file and keep the activity open.
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertTrue(listed[0].exists());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertFalse(listed[0].exists());
        assertTrue(listed[1].exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSendsTheFileAsAContentUri() {
        // Index 0 in saved-work mode picks card.png, the only file this test creates.
        AppState.openMode = AppState.modeSavedWork;
        SaveWork.selectedIndex = 0;
        ShowSave activity = Robolectric.setupActivity(ShowSave.class);
        activity.findViewById(R.id.share).performClick();

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.buntyappx.thumnailmaker.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/card.png"));
    }
}
