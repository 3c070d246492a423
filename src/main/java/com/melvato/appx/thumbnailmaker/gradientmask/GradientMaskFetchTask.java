/*
 * Downloads the gradient-mask list in the background and turns it into GradientMaskItem entries in
 * the list it was given. doInBackground returns the whole response body as one string, or null
 * once an exception is caught. onPostExecute runs on the UI thread, sets
 * GradientMaskFragment.useRemote from that outcome and, when a body arrived, clears and refills
 * the list. The task notifies no adapter itself.
 */
package com.melvato.appx.thumbnailmaker.gradientmask;

import android.content.Context;
import android.os.AsyncTask;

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

public class GradientMaskFetchTask extends AsyncTask<String,String,String> {

    List<GradientMaskItem> items;

    /**
     * The list is stored by reference and filled in place, so callers see the results through that
     * same list.
     */
    public GradientMaskFetchTask(Context context, List<GradientMaskItem> items){
        this.items = items;
    }
    @Override
    protected String doInBackground(String... strings) {



        String url = "https://masks.example/LogoMakerData/LogoMakerPhpFiles/GradientMask.php";

        HttpURLConnection connection = null;
        try {
            URL httpUrl = new URL(url);
            connection = (HttpURLConnection)httpUrl.openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(true);

            InputStream inputStream = connection.getInputStream();
            // The body is decoded as UTF-8.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream,
                    "UTF-8"));

            String line = "";
            String result = "";

            while((line  = bufferedReader.readLine()) != null){
                // Lines are joined without their line breaks, which JSON parsing does not need.
                result += line;
            }

            bufferedReader.close();
            inputStream.close();

            return result;

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        // This is reached only after an exception was caught; null tells onPostExecute that the
        // fetch failed.
        return null;
    }

    @Override
    protected void onPostExecute(String s) {

        if(s != null){

            // The flag is set before parsing, so a body that fails to parse, or one whose success
            // is not 1, leaves remote mode on with an empty list and therefore zero cells.
            GradientMaskFragment.useRemote = true;
            items.clear();
            try {
                JSONObject jsonObject = new JSONObject(s);
                // The expected shape is an object with an integer "success" and a "data" array of
                // objects with "item" and "thumnail" strings. A missing key throws JSONException,
                // which ends the loop and keeps the items added so far.
                int success = jsonObject.getInt("success");

                if(success == 1){

                    JSONArray array = jsonObject.getJSONArray("data");

                    for(int i=0;i<array.length();i++){

                        JSONObject object = array.getJSONObject(i);
                        String name = object.getString("item");
                        String url = object.getString("thumnail");

                        GradientMaskItem item = new GradientMaskItem(name,url);
                        items.add(item);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();

            }
        }
        else{
            // With no body, the adapter and view holder fall back to the bundled masks.
            GradientMaskFragment.useRemote = false;
        }
    }
}
