/*
 * Robolectric tests that drive Home and CreateCrad by clicks, tab selections, grid taps and
 * seek-bar touches, then check both the views and the static layer state. The static helpers are
 * shared with ContentServerTest: waitFor polls a condition while advancing the main looper, grid
 * waits for a list to fill, tap and tab pick items, drag touches a seek bar, and assertShows
 * matches the drawable that Robolectric records for a bitmap. openEditor waits until all three
 * remote flags have dropped, after which the grids show bundled art.
 */
package com.melvato.appx.thumbnailmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapShader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.buntyappx.thumnailmaker.R;
import com.google.android.material.tabs.TabLayout;
import com.melvato.appx.thumbnailmaker.SavedWork.SaveWork;
import com.melvato.appx.thumbnailmaker.SavedWork.ShowSave;
import com.melvato.appx.thumbnailmaker.Templete.Templete;
import com.melvato.appx.thumbnailmaker.backdrop.tabs.BackdropController;
import com.melvato.appx.thumbnailmaker.editor.ImageLayerState;
import com.melvato.appx.thumbnailmaker.editor.TextEditorState;
import com.melvato.appx.thumbnailmaker.gradientmask.GradientMaskFragment;
import com.melvato.appx.thumbnailmaker.logo.LogoFragment;
import com.melvato.appx.thumbnailmaker.shapes.ShapesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The editor's tools, from the launcher on, with the content server out of reach.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Polls for up to 15 seconds; each round advances the main looper 20 ms and also sleeps 20 ms
     * of real time so background work can finish. It fails with "timed out" once the deadline has
     * passed.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Opens the editor and waits for its three fetch tasks to give up on the server. */
    static CreateCrad openEditor() throws Exception {
        // Set to true first so the drop to false can be observed.
        GradientMaskFragment.useRemote = LogoFragment.useRemote = ShapesFragment.useRemote = true;
        CreateCrad activity = Robolectric.setupActivity(CreateCrad.class);
        waitFor(() -> !GradientMaskFragment.useRemote && !LogoFragment.useRemote && !ShapesFragment.useRemote);
        return activity;
    }

    /**
     * Waits until the list is attached, its adapter holds exactly count items and at least one row
     * is laid out, then looks the list up again.
     */
    static RecyclerView grid(CreateCrad activity, int id, int count) throws Exception {
        waitFor(() -> {
            RecyclerView list = activity.findViewById(id);
            return list != null && list.isAttachedToWindow() && list.getAdapter() != null
                    && list.getAdapter().getItemCount() == count && list.getChildCount() > 0;
        });
        return activity.findViewById(id);
    }

    /**
     * Scrolling and idling first lay the row out; findViewHolderForAdapterPosition returns null
     * for a row that is not laid out.
     */
    static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // A collection while the picture loads must not lose it.
        System.gc();
    }

    /**
     * Selecting a tab switches the linked ViewPager page.
     */
    static void tab(CreateCrad activity, int tabsId, int position) {
        ((TabLayout) activity.findViewById(tabsId)).getTabAt(position).select();
    }

    /** Touches the bar at a fraction of its length and lets go; returns the value it took. */
    static int drag(CreateCrad activity, int id, float fraction) throws Exception {
        waitFor(() -> activity.findViewById(id) != null && activity.findViewById(id).getWidth() > 0);
        SeekBar bar = activity.findViewById(id);
        // Maps the fraction onto the track between the paddings; a width of 200 with paddings of
        // 10 and 10 at 0.25 gives x = 10 + 0.25 × 180 = 55.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        long t = SystemClock.uptimeMillis();
        // A down and an up event at the same point, 10 ms apart.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        return bar.getProgress();
    }

    static void assertShows(String drawable, ImageView view) throws Exception {
        // (?s) lets . match across line breaks, and \b stops "back4" from also matching "back40".
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable && shadowOf(((BitmapDrawable) view.getDrawable())
                .getBitmap()).getDescription().matches("(?s).*drawable/" + drawable + "\\b.*"));
    }

    /**
     * The colour at that position in the allcolors array, used as the expected value after a tap
     * on a colour grid.
     */
    static int color(int position) {
        return RuntimeEnvironment.getApplication().getResources().getIntArray(R.array.allcolors)[position];
    }

    @Test
    public void theLauncherOpensABlankEditorTheTemplatesAndMyWork() {
        Home home = Robolectric.setupActivity(Home.class);
        // Set to true first so the assertion below shows that the create button clears it.
        Templete.templateChosen = true;
        home.findViewById(R.id.create).performClick();
        assertEquals(CreateCrad.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Templete.templateChosen);
        home.findViewById(R.id.templates).performClick();
        assertEquals(Templete.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.myWork).performClick();
        assertEquals(SaveWork.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backdropTabsListTheBundledArtAndATapSetsTheMask() throws Exception {
        CreateCrad activity = openEditor();
        activity.findViewById(R.id.background).performClick();
        ImageView mask = activity.findViewById(R.id.mask);

        // There are 10 bundled backgrounds; position 3 is expected to show back4.
        tap(grid(activity, R.id.backBackgroundRecylerView, 10), 3);
        assertShows("back4", mask);

        tab(activity, R.id.backTabs, 1);
        tap(grid(activity, R.id.backShapesRecylerView, 10), 9);
        assertShows("gradient_18", mask);
        // Waits for the backdrop's progress bar to hide before switching tabs.
        waitFor(() -> BackdropController.progressBar.getVisibility() == View.GONE);

        tab(activity, R.id.backTabs, 2);
        tap(grid(activity, R.id.backColorRecylerView, 16), 5);
        // A colour tap is expected to leave a drawable with no bitmap and to put the colour on the
        // mask's background.
        assertNull(((BitmapDrawable) mask.getDrawable()).getBitmap());
        assertEquals(color(5), ((ColorDrawable) mask.getBackground()).getColor());
        // The expected alpha is whatever value the bar took, not a fixed number.
        int alpha = drag(activity, R.id.backTransSeekBar, 0.5f);
        assertEquals(alpha, BackdropController.maskAlpha);
        assertEquals(alpha, mask.getBackground().getAlpha());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textLayersTakeFontColourMaskAndRotation() throws Exception {
        CreateCrad activity = openEditor();
        activity.findViewById(R.id.text).performClick();
        // The state lists are static and may already hold entries from earlier tests, so indexes
        // are offset by their size before anything is added.
        int first = TextEditorState.textViews.size();
        EditText input = activity.findViewById(R.id.textInput);
        input.setText("Hello");
        activity.findViewById(R.id.addText).performClick();
        input.setText("World");
        activity.findViewById(R.id.addText).performClick();
        TextView text = TextEditorState.textViews.get(first);
        assertEquals("Hello", text.getText().toString());
        assertSame(activity.findViewById(R.id.card), ((View) text.getParent()).getParent());
        // After two adds the second text is selected; tapping the first selects it again.
        assertEquals(first + 1, TextEditorState.selectedIndex);
        text.performClick();
        assertEquals(first, TextEditorState.selectedIndex);

        Typeface plain = text.getTypeface();
        tap(grid(activity, R.id.textFontRecylerView, AppConfig.fonts.length), 1);
        assertNotSame(plain, text.getTypeface());
        assertSame(TextEditorState.typefaces.get(first), text.getTypeface());
        // Expects the text's layout to get an explicit width of at least 50 after a font change.
        assertTrue(TextEditorState.textLayouts.get(first).getLayoutParams().width >= 50);

        tab(activity, R.id.textTabs, 2);
        // The mask grid holds 20 bundled masks; the shader is awaited rather than checked at once.
        tap(grid(activity, R.id.textGradianrMaskRecylerView, 20), 4);
        waitFor(() -> TextEditorState.shaderApplied.get(first));
        assertTrue(text.getPaint().getShader() instanceof BitmapShader);

        tab(activity, R.id.textTabs, 1);
        tap(grid(activity, R.id.textColorRecylerView, 16), 3);
        // A colour tap is expected to remove the mask shader.
        assertNull(text.getPaint().getShader());
        assertEquals(color(3), text.getCurrentTextColor());
        assertEquals(color(3), (int) TextEditorState.textColors.get(first));
        int alpha = drag(activity, R.id.textTransSeekBar, 0.5f);
        // >>> 24 extracts the alpha byte of an ARGB colour; 0x80FF0000 gives 128.
        assertEquals(alpha, text.getCurrentTextColor() >>> 24);
        assertEquals(alpha, (int) TextEditorState.textAlphas.get(first));

        int angle = drag(activity, R.id.textRotationY, 0.25f);
        assertNotEquals(0, angle);
        assertTrue(text.getAnimation() instanceof Flip3DAnimation);
        assertEquals(angle, (int) TextEditorState.rotationsY.get(first));
    }

    @Test
    public void imageLayersTakeLogosTintShapesAndRotation() throws Exception {
        CreateCrad activity = openEditor();
        activity.findViewById(R.id.logo).performClick();
        int first = ImageLayerState.imageViews.size();
        activity.findViewById(R.id.addLayer).performClick();
        activity.findViewById(R.id.addLayer).performClick();
        assertEquals(first + 2, ImageLayerState.layerCount);
        // Both values equal first+2 because currentLayer is 1-based and points at the new last
        // layer.
        assertEquals(first + 2, ImageLayerState.currentLayer);
        ImageView layer = ImageLayerState.imageViews.get(first);
        ImageView last = ImageLayerState.imageViews.get(first + 1);
        assertSame(activity.findViewById(R.id.card), ((View) layer.getParent()).getParent());
        layer.performClick();
        // Tapping the first new layer makes currentLayer its index plus one.
        assertEquals(first + 1, ImageLayerState.currentLayer);

        // The logo grid's size equals LogoFragment.drawableIds; position 6 is expected to show
        // thum8.
        tap(grid(activity, R.id.logoRecylerView, LogoFragment.drawableIds.length), 6);
        assertShows("thum8", layer);
        // The state list is expected to hold the very bitmap the view shows.
        assertSame(ImageLayerState.bitmaps.get(first), ((BitmapDrawable) layer.getDrawable()).getBitmap());

        tab(activity, R.id.imageTabs, 1);
        tap(grid(activity, R.id.logoColorRecylerView, 16), 3);
        View remove = activity.findViewById(R.id.removeColor);
        assertNotNull(layer.getColorFilter());
        assertEquals(color(3), (int) ImageLayerState.colors.get(first));
        // A tint is expected to show the remove button, and clicking it clears the filter.
        assertEquals(View.VISIBLE, remove.getVisibility());
        remove.performClick();
        assertNull(layer.getColorFilter());
        int alpha = drag(activity, R.id.logoTransSeekBar, 0.5f);
        assertEquals(alpha, layer.getImageAlpha());
        assertEquals(alpha, (int) ImageLayerState.alphas.get(first));

        tab(activity, R.id.imageTabs, 2);
        // The test expects the shape on the second new layer.
        tap(grid(activity, R.id.shapesRecylerView, 20), 6);
        assertShows("shape7", last);

        int angle = drag(activity, R.id.layerRotationZ, 0.5f);
        assertNotEquals(0, angle);
        assertTrue(last.getAnimation() instanceof Flip3DAnimation);
        assertEquals(angle, (int) ImageLayerState.zAngles.get(first + 1));
    }

    @Test
    public void saveWritesTheCardAsAPngAndShowSaveOpensIt() throws Exception {
        CreateCrad activity = openEditor();
        // Set to the other mode first so that save's reset is visible.
        AppState.openMode = AppState.modeSavedWork;
        activity.findViewById(R.id.save).performClick();
        // Expects exactly one file, so the storage folder starts empty in this test.
        File[] files = new File(Environment.getExternalStorageDirectory(), "Thumbnail Maker").listFiles();
        assertEquals(1, files.length);
        // A PNG file starts with the byte 0x89 followed by the ASCII letters PNG, so bytes 1 to 3
        // are compared.
        byte[] header = new byte[4];
        try (FileInputStream in = new FileInputStream(files[0])) {
            in.read(header);
        }
        assertEquals("PNG", new String(header, 1, 3, "US-ASCII"));
        assertEquals(AppState.modeLatest, AppState.openMode);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowSave.class.getName(), next.getComponent().getClassName());
    }
}
