/*
 * Lists the images saved in the app-named folder on external storage as a two-column landscape
 * grid. It also shows a banner ad and an interstitial ad, both limited by a daily click count kept
 * in shared preferences. onCreate and onResume each rebuild a SaveWorkAdapter from a fresh folder
 * listing. A tap on a cell, handled in SaveWorkViewHolder, records the position in selectedIndex
 * and then either shows the static interstitial or opens ShowSave directly. Closing the
 * interstitial also opens ShowSave, which reads selectedIndex back.
 */
package com.melvato.appx.thumbnailmaker.SavedWork;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.buntyappx.thumnailmaker.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SaveWork extends AppCompatActivity
{
    RecyclerView recyclerView;
    /**
     * Latest listing of the folder. It is replaced in onCreate and onResume, and keeps its
     * previous value when the folder is missing.
     */
    File[] files;
    /**
     * Static so SaveWorkViewHolder can check isLoaded and call show without a reference to this
     * activity. Each onCreate replaces it with a new instance tied to the newest SaveWork.
     */
    @SuppressLint("StaticFieldLeak")
    public static InterstitialAd interstitialAd;


    /**
     * Adapter position of the last tapped thumbnail. SaveWorkViewHolder writes it and ShowSave
     * uses it as an index into its own listing of the same folder.
     */
    public static int selectedIndex;


    /*====Show Hide Ad code variable====*/
    String prefsFileName="myPraf";
    String adClickCountKey="adClickedCount";
    String savedDateKey="savedDate";
    /**
     * Assigned inside shouldShowAd. The ad listeners below read them, and each setup method calls
     * shouldShowAd before attaching its listener.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /*=================================*/

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.save_work);
        recyclerView = findViewById(R.id.recylerView);
        GridLayoutManager manager = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(manager);
        // The folder name comes from the app_name string resource, so renaming the app changes
        // which folder is listed.
        String houseDirectory = Environment
                .getExternalStorageDirectory()
                .toString() + "/" +getString(R.string.app_name);
        File directory = new File(houseDirectory);
        if(directory.exists())
        {
            // listFiles returns null when the path is not a directory or an I/O error occurs. In
            // that case no adapter is set and the grid stays empty.
            files = directory.listFiles();
            if(files!=null)
            {
                SaveWorkAdapter adapter = new SaveWorkAdapter(files,this);
                recyclerView.setAdapter(adapter);
            }
        }
        // Both setups call shouldShowAd. On a new day the first call resets the count and stores
        // today's date, so the second call sees today and a count of 0.
        setupBannerAd();
        setupInterstitialAd();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Repeats the onCreate listing so the grid reflects a file deleted in ShowSave, which
        // finishes back to this screen.
        String houseDirectory = Environment
                .getExternalStorageDirectory()
                .toString() + "/" +getString(R.string.app_name);
        File directory = new File(houseDirectory);
        if(directory.exists())
        {
            files = directory.listFiles();
            if(files!=null)
            {
                SaveWorkAdapter adapter = new SaveWorkAdapter(files,this);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    /*====Setup UI and Listner Code=======*/
    private void setupBannerAd()
    {
        AdView bannerAd = findViewById(R.id.adView);
        // When the daily limit is reached the banner is left unloaded, but its listener is still
        // attached.
        if (shouldShowAd())
        {
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAd.loadAd(adRequest);
        }
        bannerAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClicked()
            {
            }

            @Override
            public void onAdClosed()
            {
            }

            // For the banner an open counts as a click. The stored count plus one is written back
            // with a synchronous commit, so the next shouldShowAd call on either screen sees it.
            @Override
            public void onAdOpened()
            {
                /*=======Increment Ad Clicked Number=======*/
                int adClicked = prefs.getInt(adClickCountKey,0)+1;

                /*====Updating count value===============*/
                prefsEditor.putInt(adClickCountKey,adClicked);
                prefsEditor.commit();
            }

            @Override
            public void onAdFailedToLoad(int errorCode)
            {
            }

            @Override
            public void onAdLoaded()
            {
            }

            @Override
            public void onAdLeftApplication()
            {
            }
        });
    }
    private void setupInterstitialAd()
    {
        // A new interstitial is created on every onCreate, with the unit id taken from the ins_Ad
        // string resource.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ins_Ad));
        // Skipping loadAd leaves isLoaded false, so a tap on a cell goes straight to ShowSave.
        if (shouldShowAd())
        {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
        interstitialAd.setAdListener(new AdListener()
        {
            // For the interstitial, clicks are counted rather than opens.
            @Override
            public void onAdClicked()
            {
                /*=======Increment Ad Clicked Number=======*/
                int adClicked = prefs.getInt(adClickCountKey,0)+1;

                /*====Updating count value===============*/
                prefsEditor.putInt(adClickCountKey,adClicked);
                prefsEditor.commit();
            }

            @Override
            public void onAdClosed()
            {
                // Completes the navigation the tap started, so the viewer opens only after the ad
                // is dismissed.
                startActivity(new Intent(SaveWork.this,ShowSave.class));
            }
            @Override
            public void onAdOpened()
            {
            }

            @Override
            public void onAdFailedToLoad(int errorCode)
            {
            }

            @Override
            public void onAdLoaded()
            {
            }

            @Override
            public void onAdLeftApplication()
            {
            }
        });
    }
    /*===================================*/

    /*==========Show Hide Ad Ccalculation Code======*/
    private boolean shouldShowAd()
    {

        /*=======Getting current date in Yyyy-MM-dd format============*/
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

        // Besides deciding, this call assigns the prefs and prefsEditor fields that the listeners
        // use later.
        prefs =getSharedPreferences(prefsFileName,Context.MODE_PRIVATE);
        prefsEditor =prefs.edit();


        int adClicked = prefs.getInt(adClickCountKey,0);
        // matches treats currentDate as a regular expression, but digits and hyphens match
        // literally, so this acts as an equality test. Example: a stored date of today with a
        // count of 2 returns false; on the next day the dates differ, the count resets to 0 and
        // the result is true.
        String savedDate =prefs.getString(savedDateKey,"");

        /*===checking if saved date is today===============*/
        if(savedDate.matches(currentDate))
        {
            /*===Limiting Ad Click Count To 2=====*/
            return  (adClicked<2);
        }
        else
        {
            /*======Resetting Ad Clicked And Saving Current Date====*/
            prefsEditor.putString(savedDateKey,currentDate);
            prefsEditor.putInt(adClickCountKey, 0);
            // commit writes synchronously, so the reset is already stored when the other ad setup
            // runs right after.
            prefsEditor.commit();

            return true; // ad Clicked Reseted To 0
        }
    }
    /*============================================*/
}
