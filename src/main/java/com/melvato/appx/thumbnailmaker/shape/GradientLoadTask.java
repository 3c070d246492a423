/*
 * Downloads the gradient list from a fixed server address on a background thread, then decides on
 * the main thread which source the shape grid shows. A non-null response sets
 * ShapeFragment.useRemote and refills the shared items list from the JSON data array; a failed
 * download clears useRemote, so ShapeAdapter and ShapeViewHolder use the bundled drawables
 * instead. In both cases it hides the loading view and installs a new ShapeAdapter on the list.
 */
package com.melvato.appx.thumbnailmaker.shape;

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

public class GradientLoadTask extends AsyncTask<String, String, String> {

    Context context;
    List<ShapeItem> items;
    RecyclerView list;
    ShapeAdapter adapter;
    int[] thumbnails;

    public  GradientLoadTask (Context context, List<ShapeItem> items, RecyclerView list, ShapeAdapter adapter,int[] thumbnails){
        this.context = context;
        this.items = items;
        this.list = list;
        this.adapter = adapter;
        this.thumbnails = thumbnails;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        HttpURLConnection httpURLConnection = null;
        try {
            URL url = new URL("http://data-server.example/LogoMakerData/LogoMakerPhpFiles/GetGradient.php");
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            InputStream inputStream = httpURLConnection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String result ="";
            String line = "";
            while ((line = reader.readLine()) != null) {
                result += line;
            }
            reader.close();
            inputStream.close();
            return result;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if(result!=null){
            ShapeFragment.useRemote = true;
            // Clearing comes before parsing, so a success value other than 1, or malformed JSON,
            // leaves the list empty or partly filled while useRemote stays true, and the grid
            // shows only those items.
            this.items.clear();
            try {
                JSONObject jsonObject = new JSONObject(result);
                int status = jsonObject.getInt("success");
                if (status==1){
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i=0; i< jsonArray.length(); i++){
                        JSONObject obj = jsonArray.getJSONObject(i);
                        // Each entry needs the string fields item and thum; a missing field throws
                        // and ends the loop at that entry.
                        ShapeItem item = new ShapeItem(obj.getString("item"), obj.getString("thum"));
                        this.items.add(item);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            // Download failed: show the bundled gradients instead
            ShapeFragment.useRemote = false;
        }
        ShapeFragment.loadingView.setVisibility(View.GONE);
        this.adapter = new ShapeAdapter(this.items, this.thumbnails , this.context);
        this.list.setAdapter(this.adapter);
    }
}
