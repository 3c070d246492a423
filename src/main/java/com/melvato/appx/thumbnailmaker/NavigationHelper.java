package com.melvato.appx.thumbnailmaker;

import android.app.Activity;
import android.content.Context;

/**
 * context must be an Activity, or the cast throws. Call this right after startActivity.
 */
public class NavigationHelper {
    // Fades between the screens after a startActivity.
    public static void afterNavigation(Context context) {
        ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
