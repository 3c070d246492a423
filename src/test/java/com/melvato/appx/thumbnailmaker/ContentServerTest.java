/*
 * Robolectric tests of the remote lists. Before each test, three bundled drawables are copied into
 * a temporary folder served by ContentServer, and the JVM's http proxy properties point at that
 * server. The first test lets the editor fetch, then taps grid items and compares the centre pixel
 * of the shown bitmap with that of the served file. The second test skips the network and feeds
 * JSON replies straight into each task's onPostExecute.
 */
package com.melvato.appx.thumbnailmaker;

import static com.melvato.appx.thumbnailmaker.EditorTest.grid;
import static com.melvato.appx.thumbnailmaker.EditorTest.tab;
import static com.melvato.appx.thumbnailmaker.EditorTest.tap;
import static com.melvato.appx.thumbnailmaker.EditorTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.buntyappx.thumnailmaker.R;
import com.melvato.appx.thumbnailmaker.backdrop.tabs.background.BackgroundFragment;
import com.melvato.appx.thumbnailmaker.backdrop.tabs.background.BackgroundItem;
import com.melvato.appx.thumbnailmaker.backdrop.tabs.background.BackgroundLoadTask;
import com.melvato.appx.thumbnailmaker.editor.ImageLayerState;
import com.melvato.appx.thumbnailmaker.editor.tabs.ImageTabsController;
import com.melvato.appx.thumbnailmaker.gradientmask.GradientMaskFetchTask;
import com.melvato.appx.thumbnailmaker.gradientmask.GradientMaskFragment;
import com.melvato.appx.thumbnailmaker.gradientmask.GradientMaskItem;
import com.melvato.appx.thumbnailmaker.logo.FetchLogosTask;
import com.melvato.appx.thumbnailmaker.logo.LogoFragment;
import com.melvato.appx.thumbnailmaker.shape.GradientLoadTask;
import com.melvato.appx.thumbnailmaker.shape.ShapeFragment;
import com.melvato.appx.thumbnailmaker.shape.ShapeItem;
import com.melvato.appx.thumbnailmaker.shapes.ShapeListFetchTask;
import com.melvato.appx.thumbnailmaker.shapes.ShapesFragment;
import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The remote lists, run against the content server's stand-in through the JVM's http proxy.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentServerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Paths are relative to the module directory that the tests run in.
        for (String name : new String[]{"back2.png", "shape3.png", "thum5.png"}) {
            Files.copy(new File("src/main/res/drawable-nodpi", name).toPath(), new File(folder.getRoot(), name).toPath());
        }
        // The returned HttpServer's address supplies the port used below.
        server = ContentServer.start(folder.getRoot(), 0);
        // These properties affect plain http connections only, not https, so requests for http
        // URLs reach the local server while https requests do not.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopServer() {
        // Cleared so that later tests in the same JVM do not route through a stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    /**
     * For a 100 by 60 bitmap this reads pixel (50, 30).
     */
    static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    void assertShows(String file, ImageView view) throws Exception {
        BufferedImage image = ImageIO.read(new File(folder.getRoot(), file));
        // BufferedImage.getRGB and Bitmap.getPixel both return packed ARGB ints, so equal values
        // mean the same colour at the centre.
        int expected = image.getRGB(image.getWidth() / 2, image.getHeight() / 2);
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap() != null
                && centre(((BitmapDrawable) view.getDrawable()).getBitmap()) == expected);
    }

    @Test
    public void gridsListWhatTheServerServesAndATapLoadsItWhileHttpsMasksFallBack() throws Exception {
        GradientMaskFragment.useRemote = true;
        LogoFragment.useRemote = ShapesFragment.useRemote = false;
        CreateCrad activity = Robolectric.setupActivity(CreateCrad.class);
        // The expected outcome is that the mask list gives up and uses bundled data, while the
        // logo and shape lists take the server's reply.
        waitFor(() -> !GradientMaskFragment.useRemote && LogoFragment.useRemote && ShapesFragment.useRemote);
        ImageView mask = activity.findViewById(R.id.mask);

        activity.findViewById(R.id.background).performClick();
        // The background grid holds 3 items; the first shows back2.png.
        tap(grid(activity, R.id.backBackgroundRecylerView, 3), 0);
        assertShows("back2.png", mask);
        tab(activity, R.id.backTabs, 1);
        tap(grid(activity, R.id.backShapesRecylerView, 3), 2);
        assertShows("thum5.png", mask);

        activity.findViewById(R.id.text).performClick();
        ((EditText) activity.findViewById(R.id.textInput)).setText("Hi");
        activity.findViewById(R.id.addText).performClick();
        tab(activity, R.id.textTabs, 2);
        // The mask grid's size equals the bundled masks array, matching the fallback awaited
        // above.
        grid(activity, R.id.textGradianrMaskRecylerView, GradientMaskFragment.masks.length);

        activity.findViewById(R.id.logo).performClick();
        activity.findViewById(R.id.addLayer).performClick();
        // The layer just added is the last one, at index layerCount-1.
        ImageView layer = ImageLayerState.imageViews.get(ImageLayerState.layerCount - 1);
        tap(grid(activity, R.id.logoRecylerView, 3), 1);
        assertShows("shape3.png", layer);
        tab(activity, R.id.imageTabs, 2);
        tap(grid(activity, R.id.shapesRecylerView, 3), 2);
        assertShows("thum5.png", layer);
    }

    /**
     * Calls the task's own onPostExecute(String) by reflection with a fixed reply, skipping the
     * network and the background thread; getDeclaredMethod finds it only if the task's class
     * itself declares that method.
     */
    static void reply(AsyncTask<String, String, String> task, String reply) throws Exception {
        Method onPostExecute = task.getClass().getDeclaredMethod("onPostExecute", String.class);
        onPostExecute.setAccessible(true);
        onPostExecute.invoke(task, reply);
    }

    @Test
    public void aSuccessOtherThanOneEmptiesTheListAndAnEntryWithoutItsKeyEndsIt() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Gives both fragments' static loadingView a detached view, since no fragment is on screen
        // in this test.
        BackgroundFragment.loadingView = ShapeFragment.loadingView = new ImageView(context);
        List<String> logos = new ArrayList<>(), shapes = new ArrayList<>();
        List<GradientMaskItem> masks = new ArrayList<>();
        List<BackgroundItem> backs = new ArrayList<>();
        List<ShapeItem> gradients = new ArrayList<>();
        // Each row holds a task, the list it fills and one entry carrying that task's keys.
        Object[][] tasks = {
                {new FetchLogosTask(context, logos), logos, "{\"item\":\"u\"}"},
                {new ShapeListFetchTask(context, shapes), shapes, "{\"Shape\":\"u\"}"},
                {new GradientMaskFetchTask(context, masks), masks, "{\"item\":\"u\",\"thumnail\":\"u\"}"},
                {new BackgroundLoadTask(context, backs, new RecyclerView(context), null, new int[0]), backs, "{\"back\":\"u\",\"thum\":\"u\"}"},
                {new GradientLoadTask(context, gradients, new RecyclerView(context), null, new int[0]), gradients, "{\"item\":\"u\",\"thum\":\"u\"}"},
        };
        for (Object[] task : tasks) {
            @SuppressWarnings("unchecked")
            AsyncTask<String, String, String> fetch = (AsyncTask<String, String, String>) task[0];
            List<?> list = (List<?>) task[1];
            String entry = (String) task[2];
            // The middle entry lacks the key; a size of 1 shows the first entry was kept and
            // parsing stopped before the third.
            reply(fetch, "{\"success\":1,\"data\":[" + entry + ",{\"other\":\"u\"}," + entry + "]}");
            assertEquals(fetch.getClass().getSimpleName(), 1, list.size());
            // The same list is reused, so a size of 0 proves a non-1 success clears it even when
            // data holds a valid entry.
            reply(fetch, "{\"success\":0,\"data\":[" + entry + "]}");
            assertEquals(fetch.getClass().getSimpleName(), 0, list.size());
        }
    }
}
