package com.melvato.appx.thumbnailmaker;

/**
 * The Font tab's grid holds one entry for each path here; EditorTest expects a count of
 * fonts.length.
 */
public class AppConfig {
    // Asset paths of the fonts the Font tab lists.
    public static String[] fonts = {"fonts/DejaVuSans.ttf", "fonts/DejaVuSans-Bold.ttf", "fonts/DejaVuSerif.ttf", "fonts/DejaVuSansMono.ttf"};
}
