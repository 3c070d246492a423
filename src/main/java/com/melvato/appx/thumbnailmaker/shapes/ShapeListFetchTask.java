/*
 * Downloads the shape list over HTTP on a background thread. Then, on the main thread, it fills
 * the given shapes list and sets ShapesFragment.useRemote. A network failure returns null and
 * switches the grid to the bundled shapes. Any response body, even one that fails to parse,
 * switches it to remote URLs.
 */
package com.melvato.appx.thumbnailmaker.shapes;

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

public class ShapeListFetchTask extends AsyncTask<String, String, String> {
    List<String> shapes;
    public ShapeListFetchTask(Context context, List<String> shapes){
        this.shapes = shapes;
    }

    @Override
    protected String doInBackground(String... strings) {

        // Lines are appended with their line breaks removed; the JSON parser does not need them.
        String result = "";
        HttpURLConnection connection = null;

        try {
            URL url = new URL("http://shapes-host.example/LogoMakerData/LogoMakerPhpFiles/GetShape.php");

            connection = (HttpURLConnection) url.openConnection();

            connection.setDoOutput(true);
            connection.setDoInput(true);

            InputStream in = connection.getInputStream();

            BufferedReader reader =
                    new BufferedReader(new InputStreamReader(in, "UTF-8"));

            String line = null;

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
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Reached only after an exception, so null tells onPostExecute that the download failed.
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        if(s!=null){
            ShapesFragment.useRemote = true;
            // The list is cleared before parsing. A success value other than 1 therefore leaves it
            // empty, and a JSON error partway through leaves only the entries read so far.
            shapes.clear();
            try {
                JSONObject object = new JSONObject(s);
                // Expected form: {"success":1,"data":[{"Shape":"..."}, ...]}; each Shape string is
                // added in order.
                if(object.getInt("success")==1){
                    JSONArray jsonArray = object.getJSONArray("data");
                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String shape = jsonObject.getString("Shape");
                        shapes.add(shape);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            ShapesFragment.useRemote = false;
        }
    }
}
