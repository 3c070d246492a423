/*
 * Fetches the remote background list off the main thread and fills the grid when the request ends.
 * doInBackground reads the whole HTTP response as one string, and returns null on a URL or I/O
 * error. On the main thread, onPostExecute sets the shared useRemote flag, and when a response
 * arrived it parses the items into the shared list. It then hides the loading image and attaches a
 * new adapter, so the grid shows either the server items or the bundled drawables.
 */
package com.melvato.appx.thumbnailmaker.backdrop.tabs.background;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackgroundLoadTask extends AsyncTask<String, String, String> {
    Context context;
    List<BackgroundItem> items;
    BackgroundAdapter adapter;
    RecyclerView recyclerView;
    int[] resourceIds;
    ProgressDialog progressDialog;

    public BackgroundLoadTask(Context context, List<BackgroundItem> items, RecyclerView recyclerView, BackgroundAdapter adapter, int[] resourceIds) {
        this.context = context;
        this.items = items;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.resourceIds = resourceIds;
        // Built here because a ProgressDialog needs a context from the main thread, where the task
        // is created.
        progressDialog = new ProgressDialog(context);
    }

    @Override
    protected String doInBackground(String... params) {
        String result = "";
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL("http://backgrounds.example/LogoMakerData/LogoMakerPhpFiles/GetThumbBacks.php");
            urlConnection = (HttpURLConnection) url.openConnection();
            // The request carries no body; the response is read through getInputStream.
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);

            InputStream in = urlConnection.getInputStream();
            // The response is decoded as UTF-8 and lines are joined without separators. Any
            // newlines are dropped, which JSON parsing tolerates.
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line = "";
            while ((line = reader.readLine()) != null) {
                result += line;
            }
            reader.close();
            in.close();
            return result;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The connection is released on success and on failure alike, since finally runs even
            // after the return above.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        // Null tells onPostExecute that no response arrived, which switches the grid to bundled
        // drawables.
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        // An empty but non-null body still counts as remote: the list is cleared and parsing
        // fails, so the grid shows no cells.
        if (s != null) {
            BackgroundFragment.useRemote = true;
            // Clearing before parsing keeps items from an earlier load from piling up when the
            // view is recreated.
            items.clear();
        try {
            JSONObject jsonObject = new JSONObject(s);
            int code = jsonObject.getInt("success");
            // Any other success code leaves the list empty while useRemote stays true, so the grid
            // is empty rather than falling back.
            if (code == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject entry = jsonArray.getJSONObject(i);
                    // Each entry needs both "back" (full image) and "thum" (thumbnail) keys; a
                    // missing key throws and stops the loop.
                    String backUrl = entry.getString("back");
                    String thumbUrl = entry.getString("thum");
                    BackgroundItem background = new BackgroundItem(backUrl, thumbUrl);
                    items.add(background);
                }
            }
        } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Items are not cleared here, so the list keeps its earlier contents; the adapter
            // ignores them while the flag is false.
            BackgroundFragment.useRemote = false;
        }
        BackgroundFragment.loadingView.setVisibility(View.GONE);
        // The adapter is built only now, after the flag is final, because getItemCount and
        // onBindViewHolder read the flag on every call.
        adapter = new BackgroundAdapter(items, resourceIds, context);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onPreExecute() {
        progressDialog.setMessage("Loading...");
    }
}
