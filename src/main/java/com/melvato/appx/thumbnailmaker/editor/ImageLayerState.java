/*
 * Static layer state: CreateCrad.addLayer appends to every list at once and sets both layerCount
 * and currentLayer to the new size. A tap on a layer sets currentLayer to its index plus one, so
 * every list access uses currentLayer-1.
 */
package com.melvato.appx.thumbnailmaker.editor;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The image layers of the card: one entry a layer in each list; currentLayer is 1-based.
 */
public class ImageLayerState {
    public static List<ImageView> imageViews = new ArrayList<>();
    public static List<Bitmap> bitmaps = new ArrayList<>();
    public static List<Integer> alphas = new ArrayList<>();
    public static List<Integer> xAngles = new ArrayList<>();
    public static List<Integer> yAngles = new ArrayList<>();
    public static List<Integer> zAngles = new ArrayList<>();
    public static List<Boolean> colorChanged = new ArrayList<>();
    public static List<Integer> colors = new ArrayList<>();

    /**
     * 0 until the first layer is added.
     */
    public static int currentLayer;
    public static int layerCount;
    public static int currentAlpha = 255;
    public static int selectedColor;
}
