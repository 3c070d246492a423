/*
 * Holds static string keys shared by the backdrop screen for its shapes and colors settings.
 */
package com.melvato.appx.thumbnailmaker.backdrop;

public class BackdropKeys {
    public static String backKey;
    public static String shapesKey="backShapes";
    public static String colorsKey="backColorsshow";
    public static String colorsShowKey="backColorsshow";
}
