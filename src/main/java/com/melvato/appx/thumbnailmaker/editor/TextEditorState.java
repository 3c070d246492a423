/*
 * Static text-layer state shared by the editor and the text tools. CreateCrad.addText appends one
 * default to every list at once and sets selectedIndex to the new last index, while a tap on a
 * text sets selectedIndex to that text's position, so all lists must stay the same length. The
 * current* fields and shaderSelected hold values outside the per-text lists.
 */
package com.melvato.appx.thumbnailmaker.editor;

import android.graphics.Shader;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The text layers of the card: one entry a text in each list, and the selected one.
 */
public class TextEditorState {
    public static List<TextView> textViews = new ArrayList<>();
    public static List<RelativeLayout> textLayouts = new ArrayList<>();
    public static List<String> texts = new ArrayList<>();
    public static List<Float> textSizes = new ArrayList<>();
    public static List<Typeface> typefaces = new ArrayList<>();
    public static List<Integer> textColors = new ArrayList<>();
    public static List<Integer> textAlphas = new ArrayList<>();
    /**
     * Paired with shaders at the same index; a new text starts with false and a null shader.
     */
    public static List<Boolean> shaderApplied = new ArrayList<>();
    public static List<Shader> shaders = new ArrayList<>();
    public static List<Float> shadowRadii = new ArrayList<>();
    public static List<Float> shadowOffsetsX = new ArrayList<>();
    public static List<Float> shadowOffsetsY = new ArrayList<>();
    public static List<Integer> shadowColors = new ArrayList<>();
    public static List<Integer> rotationsX = new ArrayList<>();
    public static List<Integer> rotationsY = new ArrayList<>();
    public static List<Integer> rotationsZ = new ArrayList<>();

    /**
     * 0-based; after three texts have been added it is 2 until a tap selects another.
     */
    public static int selectedIndex;
    public static String fontTool = "font";
    public static String currentTool;
    public static Typeface currentTypeface;
    public static Shader currentShader;
    public static boolean shaderSelected;
    public static int currentColor;
    public static int currentAlpha = 255;
}
