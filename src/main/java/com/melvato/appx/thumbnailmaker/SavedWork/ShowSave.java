/*
 * Shows one saved image in landscape, with delete and share buttons and a banner ad under the same
 * daily click limit as SaveWork. It lists the app folder again and chooses the image by
 * AppState.openMode. In latest mode it takes the file modified most recently; otherwise it takes
 * the entry at SaveWork.selectedIndex. Delete asks for confirmation in a NiftyDialogBuilder
 * dialog, removes the file and finishes the activity. Share sends the same file as a FileProvider
 * content URI.
 */
package com.melvato.appx.thumbnailmaker.SavedWork;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.melvato.appx.thumbnailmaker.AppState;
import com.buntyappx.thumnailmaker.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;

public class ShowSave extends AppCompatActivity implements View.OnClickListener
{
    /**
     * This screen's own listing of the folder. Outside latest mode it is used unsorted, so
     * SaveWork.selectedIndex points to the tapped file only while this listing's order equals the
     * one the grid was built from.
     */
    File[] files;
    ImageView imageView;
    ImageView deleteButton;
    ImageView shareButton;


    /*====Show Hide Ad code variable====*/
    String prefsFileName="myPraf";
    String adClickCountKey="adClickedCount";
    String savedDateKey="savedDate";
    /**
     * Assigned by shouldShowAd, which setupBannerAd calls before attaching the listener that uses
     * them.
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
        setContentView(R.layout.show_save);
        // Builds the path the same way SaveWork does, from the app_name string resource.
        String houseDirectory = Environment
                .getExternalStorageDirectory()
                .toString() + "/" +getString(R.string.app_name);
        File directory = new File(houseDirectory);
        if(directory.exists())
        {
            files = directory.listFiles();
        }
        imageView = findViewById(R.id.image);
        deleteButton =findViewById(R.id.del);
        shareButton = findViewById(R.id.share);
        // In latest mode the files are sorted oldest first, so the last array entry is the newest
        // file.
        if(AppState.openMode.matches(AppState.modeLatest))
        {
            // Sorts in place by ascending lastModified. Example: files stamped 100, 300 and 200
            // end up ordered 100, 200, 300.
            Arrays.sort(files, new Comparator<File>()
            {
                @Override
                public int compare(File a, File b)
                {
                    return Long.compare(a.lastModified(), b.lastModified());
                }
            });
            Glide
                    .with(this)
                    .load(files[files.length - 1])
                    .into(imageView);
        }
        else
        {
            // The share and delete handlers use the same index expression, so all three actions
            // work on the displayed file.
            Glide
                    .with(this)
                    .load(files[SaveWork.selectedIndex])
                    .into(imageView);
        }
        // Both buttons share this activity's onClick, which tells them apart by reference.
        deleteButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        setupBannerAd();

    }
    private void setupBannerAd()
    {
        AdView bannerAd = findViewById(R.id.adView);
        // Over the daily limit the banner stays unloaded.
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

            // Counts the same way as SaveWork's banner: the stored count plus one, written with a
            // synchronous commit.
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
    @Override
    public void onClick(View view)
    {
        if(view==deleteButton)
        {
           showDeleteDialog();
        }
        else if(view==shareButton)
        {
            // ACTION_SEND with EXTRA_STREAM passes the image as a content URI. The authority is
            // the package name plus ".fileprovider", which must match a provider declared for the
            // app, and the file must lie under a path that provider exposes.
            Intent share = new Intent(Intent.ACTION_SEND);
            Uri uri ;
            // The two branches differ only in which file they pick, using the same mode rule as
            // onCreate.
            if(AppState.openMode.matches(AppState.modeLatest))
            {
                 uri = FileProvider.getUriForFile(
                                getApplicationContext(),
                                getPackageName()+".fileprovider",
                                files[files.length-1]
                        );
                share.setDataAndType(uri,"image/*");
                share.putExtra(Intent.EXTRA_STREAM, uri);
            }
            else
            {
                  uri = FileProvider.getUriForFile(
                                getApplicationContext(),
                                getPackageName()+".fileprovider",
                                files[SaveWork.selectedIndex]
                        );
                share.setDataAndType(uri,"image/*");
                share.putExtra(Intent.EXTRA_STREAM, uri);
            }
            startActivity(share);
        }
    }
    private void showDeleteDialog()
    {
        // The yes and no views are looked up after setCustomView because they come from the
        // del_dialog layout set there.
        final NiftyDialogBuilder dialog = NiftyDialogBuilder.getInstance(this);
        dialog.withTitle("Sure To Delete?");
        dialog.setCustomView(R.layout.del_dialog, this);
        dialog.withDialogColor(Color.parseColor(getString(R.string.dialog_color)));
        dialog.withDuration(700);
        dialog.withEffect(Effectstype.Newspager);

        TextView yes = dialog.findViewById(R.id.yes);
        TextView no = dialog.findViewById(R.id.no);
        yes.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Deletes the file picked by the same mode rule and then finishes whatever delete
                // returns. This returns to the previous screen, and SaveWork.onResume relists the
                // folder there.
                if(AppState.openMode.matches(AppState.modeLatest))
                {
                    files[files.length - 1].delete();
                }
                else
                {
                    files[SaveWork.selectedIndex].delete();
                }
                finish();
                dialog.dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /*==========Show Hide Ad Ccalculation Code======*/
    private boolean shouldShowAd()
    {

        /*=======Getting current date in Yyyy-MM-dd format============*/
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

        // Same rule as SaveWork.shouldShowAd: if the stored date is today, ads are allowed while
        // the count is under 2; any other stored date resets the count to 0, stores today and
        // allows ads.
        prefs =getSharedPreferences(prefsFileName,Context.MODE_PRIVATE);
        prefsEditor =prefs.edit();


        int adClicked = prefs.getInt(adClickCountKey,0);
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
            prefsEditor.putInt(adClickCountKey,0);
            // Synchronous, so the reset is stored before onCreate goes on.
            prefsEditor.commit();

            return true; // ad Clicked Reseted To 0
        }
    }
    /*============================================*/
}
