package com.melvato.appx.thumbnailmaker;

import com.buntyappx.thumnailmaker.R;

/**
 * State shared between screens: how ShowSave was opened, and the templates Templete lists.
 */
public class AppState {
    /**
     * openMode is compared against these two values. save() in CreateCrad sets it to modeLatest
     * before it opens ShowSave.
     */
    public static String modeSavedWork = "savedWork";
    public static String modeLatest = "latest";
    public static String openMode = modeLatest;
    public static int[] templateImages = {R.drawable.template1, R.drawable.template2, R.drawable.template3, R.drawable.template4};
}
