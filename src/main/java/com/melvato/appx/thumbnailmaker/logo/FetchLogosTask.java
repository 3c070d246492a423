/*
 * Downloads a JSON list of logo names from a fixed server address in the background. Back on the
 * UI thread, it fills the caller's list and sets the shared useRemote flag, which LogoAdapter and
 * LogoViewHolder read to choose between remote URLs and bundled drawables. A failed download
 * leaves the list unchanged and switches to bundled drawables. A received body always clears the
 * list first, so a body that fails to parse or reports failure leaves the list empty while
 * useRemote stays true.
 */
package com.melvato.appx.thumbnailmaker.logo;

import android.app.ProgressDialog;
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

public class FetchLogosTask extends AsyncTask<String,String,String> {
    /**
     * The list passed in by the caller; it is filled in place, so whoever holds the same list sees
     * the new names.
     */
    List<String> logoNames;

    ProgressDialog progressDialog;
    public FetchLogosTask(Context context, List<String> logoNames) {
        this.logoNames=logoNames;
        progressDialog = new ProgressDialog(context);
    }

    @Override
    protected String doInBackground(String... strings) {
        HttpURLConnection httpURLConnection = null;
        try {
            URL url = new URL("http://thumbnails.example/LogoMakerData/LogoMakerPhpFiles/GetThumbnails.php");
            httpURLConnection =(HttpURLConnection) url.openConnection();
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);

            //read data
            InputStream inputStream = httpURLConnection.getInputStream();
            // The body is read as UTF-8, and line breaks are dropped while joining, which is
            // harmless for JSON.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream,"UTF-8"));
            String response="";
            String line="";
            while((line=bufferedReader.readLine())!=null){
                response+=line;
            }
            bufferedReader.close();
            inputStream.close();

            return response;

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            //close connection
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        // Reached only after a caught exception; null tells onPostExecute that the download
        // failed.
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        if(s!=null){
            LogoFragment.useRemote=true;
            logoNames.clear();
            try {
                JSONObject jsonObject = new JSONObject(s);
                int success = jsonObject.getInt("success");
                // The expected shape is {"success":1,"data":[{"item":"..."},...]}. Any other
                // success value adds nothing, and a missing key throws JSONException, which is
                // caught below.
                if(success==1){
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i=0;i<jsonArray.length();i++){
                        JSONObject obj = jsonArray.getJSONObject(i);
                        String name = obj.getString("item");
                        logoNames.add(name);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else{
            LogoFragment.useRemote=false;
        }
    }

    @Override
    protected void onPreExecute() {
        progressDialog.setMessage("Loading...");
    }
}
