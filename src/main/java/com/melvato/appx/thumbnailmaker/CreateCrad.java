/*
 * An editor screen that builds a card from a backdrop mask, text layers and image layers. onCreate
 * wires the buttons, shows the chosen template on the mask when one was picked, and starts three
 * fetch tasks that fill static lists the tool grids read later. onClick dispatches on the view id:
 * three buttons switch which panel is visible, and two others add a text or an image layer, each
 * appending one default entry to every list in TextEditorState or ImageLayerState and selecting
 * it. Taps on layer views select them, and save renders the card to a PNG before opening ShowSave.
 */
package com.melvato.appx.thumbnailmaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.buntyappx.thumnailmaker.R;
import com.google.android.material.tabs.TabLayout;
import com.melvato.appx.thumbnailmaker.SavedWork.ShowSave;
import com.melvato.appx.thumbnailmaker.Templete.Templete;
import com.melvato.appx.thumbnailmaker.backdrop.tabs.BackdropController;
import com.melvato.appx.thumbnailmaker.editor.ImageLayerState;
import com.melvato.appx.thumbnailmaker.editor.TextEditorState;
import com.melvato.appx.thumbnailmaker.editor.tabs.ImageTabsController;
import com.melvato.appx.thumbnailmaker.editor.tabs.ToolPagerAdapter;
import com.melvato.appx.thumbnailmaker.font.FontFragment;
import com.melvato.appx.thumbnailmaker.gradientmask.GradientMaskFetchTask;
import com.melvato.appx.thumbnailmaker.gradientmask.GradientMaskFragment;
import com.melvato.appx.thumbnailmaker.gradientmask.GradientMaskItem;
import com.melvato.appx.thumbnailmaker.logo.FetchLogosTask;
import com.melvato.appx.thumbnailmaker.rotation.ShapeRotationController;
import com.melvato.appx.thumbnailmaker.shapes.ShapeListFetchTask;
import com.melvato.appx.thumbnailmaker.textcolor.TextColorFragment;
import com.melvato.appx.thumbnailmaker.tuning.TuningSeekBars;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The editor: a card of a backdrop (the mask view), text layers and image layers, and the tools
 * that change them.
 */
public class CreateCrad extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Static, so the list outlives this activity and is shared with whatever reads it; the
     * GradientMaskFetchTask started in onCreate receives it to fill.
     */
    public static List<GradientMaskItem> maskItems = new ArrayList<>();
    /**
     * Static references reassigned by every onCreate, so they point at the views of the newest
     * editor.
     */
    public static ProgressBar holderProgressBar;
    public static View logoColorRemoveButton;

    /**
     * Parent of every text and image layer, and the view that save draws into the PNG.
     */
    RelativeLayout card;
    View backPanel, textPanel, logoPanel;
    EditText textInput;
    ViewPager backPager, textPager, imagePager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_crad);
        card = findViewById(R.id.card);
        holderProgressBar = findViewById(R.id.progressBar);
        logoColorRemoveButton = findViewById(R.id.removeColor);
        backPanel = findViewById(R.id.backPanel);
        textPanel = findViewById(R.id.textPanel);
        logoPanel = findViewById(R.id.logoPanel);
        textInput = findViewById(R.id.textInput);
        backPager = findViewById(R.id.backViewPager);
        textPager = findViewById(R.id.textViewPager);
        imagePager = findViewById(R.id.imageViewPager);
        // Only these fixed ids are wired here; text and image views register this listener
        // themselves in addText and addLayer.
        int[] buttons = {R.id.background, R.id.text, R.id.logo, R.id.save, R.id.addText, R.id.addLayer, R.id.removeColor};
        for(int id : buttons)
        {
            findViewById(id).setOnClickListener(this);
        }
        // Home's create button clears templateChosen, so the mask keeps its layout image unless
        // the templates screen set it; selectedTemplateIndex must be a valid index into
        // AppState.templateImages.
        if(Templete.templateChosen)
        {
            ((ImageView) findViewById(R.id.mask)).setImageResource(AppState.templateImages[Templete.selectedTemplateIndex]);
        }
        // The grids read these lists when their views are made.
        new GradientMaskFetchTask(this, maskItems).execute();
        new FetchLogosTask(this, ImageTabsController.logoUrls).execute();
        new ShapeListFetchTask(this, ImageTabsController.shapeUrls).execute();
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        if(id==R.id.background)
        {
            showPanel(backPanel);
            // The adapter check makes the backdrop tools get built only on the first opening of
            // the panel; later openings just show it.
            if(backPager.getAdapter()==null)
            {
                new BackdropController(this).setupViews();
            }
        }
        else if(id==R.id.text)
        {
            showPanel(textPanel);
        }
        else if(id==R.id.logo)
        {
            showPanel(logoPanel);
        }
        else if(id==R.id.addText)
        {
            addText(textInput.getText().toString());
        }
        else if(id==R.id.addLayer)
        {
            addLayer();
        }
        else if(id==R.id.removeColor)
        {
            // currentLayer is 1-based, so the list index is one less; for example, currentLayer 2
            // addresses imageViews.get(1).
            int index = ImageLayerState.currentLayer-1;
            ImageLayerState.imageViews.get(index).clearColorFilter();
            // The flag is cleared along with the filter so that the state matches the view.
            ImageLayerState.colorChanged.set(index,false);
            view.setVisibility(View.GONE);
        }
        else if(id==R.id.save)
        {
            save();
        }
        else if(TextEditorState.textViews.contains(view))
        {
            TextEditorState.selectedIndex = TextEditorState.textViews.indexOf(view);
            applyTextSeekBars();
        }
        else if(ImageLayerState.imageViews.contains(view))
        {
            // Adding one keeps currentLayer 1-based; tapping the first layer sets it to 1.
            ImageLayerState.currentLayer = ImageLayerState.imageViews.indexOf(view)+1;
        }
    }

    /**
     * Makes exactly the matching panel visible and hides the other two; a view that is none of the
     * three hides all of them.
     */
    private void showPanel(View panel)
    {
        backPanel.setVisibility(panel==backPanel?View.VISIBLE:View.GONE);
        textPanel.setVisibility(panel==textPanel?View.VISIBLE:View.GONE);
        logoPanel.setVisibility(panel==logoPanel?View.VISIBLE:View.GONE);
    }

    /**
     * Wraps a new TextView in a centred RelativeLayout appended to the card, so the newest text is
     * drawn above earlier children. Then it appends one default to each TextEditorState list, so
     * that a single index addresses the same text everywhere, and selects it. With two texts
     * already present, the new one gets index 2.
     */
    private void addText(String text)
    {
        RelativeLayout layout = new RelativeLayout(this);
        layout.setGravity(Gravity.CENTER);
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(30);
        textView.setTextColor(Color.BLACK);
        textView.setOnClickListener(this);
        layout.addView(textView);
        card.addView(layout);

        // Every list must grow by exactly one in this step; if one is skipped, its later indexes
        // point at the wrong text.
        TextEditorState.textViews.add(textView);
        TextEditorState.textLayouts.add(layout);
        TextEditorState.texts.add(text);
        TextEditorState.textSizes.add(30f);
        TextEditorState.typefaces.add(textView.getTypeface());
        TextEditorState.textColors.add(Color.BLACK);
        TextEditorState.textAlphas.add(255);
        TextEditorState.shaderApplied.add(false);
        TextEditorState.shaders.add(null);
        TextEditorState.shadowRadii.add(0f);
        TextEditorState.shadowOffsetsX.add(0f);
        TextEditorState.shadowOffsetsY.add(0f);
        TextEditorState.shadowColors.add(0);
        TextEditorState.rotationsX.add(0);
        TextEditorState.rotationsY.add(0);
        TextEditorState.rotationsZ.add(0);
        // 0-based, unlike ImageLayerState.currentLayer.
        TextEditorState.selectedIndex = TextEditorState.textViews.size()-1;

        // TextColorFragment reads the selected text when its view is made, so the tabs come
        // after the first text.
        if(textPager.getAdapter()==null)
        {
            textPager.setAdapter(new ToolPagerAdapter(getSupportFragmentManager(),
                    new String[]{"Font", "Color", "Mask"},
                    new FontFragment(), new TextColorFragment(), new GradientMaskFragment()));
            ((TabLayout) findViewById(R.id.textTabs)).setupWithViewPager(textPager);
        }
        // Runs after selectedIndex changes, here and again when a text is tapped.
        applyTextSeekBars();
    }

    private void applyTextSeekBars()
    {
        new TuningSeekBars().applySeekBars(findViewById(R.id.textRotationX),
                findViewById(R.id.textRotationY),
                findViewById(R.id.textRotationZ));
    }

    /**
     * Adds a square placeholder of layer_size pixels in its own RelativeLayout on the card,
     * appends defaults to each ImageLayerState list, sets layerCount to the list size and makes
     * the new layer current. The third layer gives layerCount 3 and currentLayer 3, which
     * addresses list index 2.
     */
    private void addLayer()
    {
        int size = getResources().getDimensionPixelSize(R.dimen.layer_size);
        RelativeLayout layout = new RelativeLayout(this);
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.logo_loading);
        imageView.setOnClickListener(this);
        layout.addView(imageView, new RelativeLayout.LayoutParams(size, size));
        card.addView(layout);

        ImageLayerState.imageViews.add(imageView);
        ImageLayerState.bitmaps.add(null);
        ImageLayerState.alphas.add(255);
        ImageLayerState.xAngles.add(0);
        ImageLayerState.yAngles.add(0);
        ImageLayerState.zAngles.add(0);
        ImageLayerState.colorChanged.add(false);
        ImageLayerState.colors.add(0);
        ImageLayerState.layerCount = ImageLayerState.imageViews.size();
        ImageLayerState.currentLayer = ImageLayerState.layerCount;

        // LogoColorFragment reads the current layer when its view is made, so the tabs come
        // after the first layer.
        if(imagePager.getAdapter()==null)
        {
            new ImageTabsController(this).setupViews();
        }
        // The rotation bars are set up again on every add, not only when the pager is first
        // created.
        new ShapeRotationController().setupSeekBars(findViewById(R.id.layerRotationX),
                findViewById(R.id.layerRotationY),
                findViewById(R.id.layerRotationZ));
    }

    /**
     * Draws the card at its laid-out size; Bitmap.createBitmap rejects a zero width or height, so
     * the card must have been measured first.
     */
    private void save()
    {
        Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(bitmap));
        // The folder is named by the app_name string; the result of mkdirs is not checked, so a
        // directory that cannot be created shows up as the IOException below.
        File directory = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        directory.mkdirs();
        // Named by the current time in milliseconds, so each save normally adds a new file instead
        // of replacing an earlier one.
        try(FileOutputStream out = new FileOutputStream(new File(directory, System.currentTimeMillis()+".png")))
        {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        catch(IOException e)
        {
            // Returns before openMode changes or ShowSave opens, so a failed write leaves the user
            // on the editor.
            Toast.makeText(this, "Can't save the card", Toast.LENGTH_SHORT).show();
            return;
        }
        // Resets openMode to modeLatest whatever it held before, and only after the file has been
        // written.
        AppState.openMode = AppState.modeLatest;
        startActivity(new Intent(this, ShowSave.class));
    }
}
