/*
 * Binds three seek bars to the x, y and z rotation of the top image layer, the one at index
 * layerCount-1 in ImageLayerState. setupSeekBars loads that layer's stored angles and view, and
 * each bar's listener turns drag progress into an instant Flip3DAnimation on the view. While a
 * drag is in progress the working angles live in the shared fields. They are copied back into
 * ImageLayerState only when the drag ends.
 */
package com.melvato.appx.thumbnailmaker.rotation;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.melvato.appx.thumbnailmaker.Flip3DAnimation;
import com.melvato.appx.thumbnailmaker.editor.ImageLayerState;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class ShapeRotationController {
    /**
     * Working angles shared by all three listeners, so a y or z change is built from the latest x
     * value even before that value has been saved.
     */
    int xAngle = 0, yAngle = 0, zAngle = 0;

    public void setupSeekBars(DiscreteSeekBar dxAngle, DiscreteSeekBar dyAngle, DiscreteSeekBar dzAngle) {

        // Captured once, so the bars keep editing this layer even if layerCount changes later.
        int index = ImageLayerState.layerCount-1;
        xAngle = ImageLayerState.xAngles.get(index);
        yAngle = ImageLayerState.yAngles.get(index);
        zAngle = ImageLayerState.zAngles.get(index);
        final ImageView imageView = ImageLayerState.imageViews.get(index);

        dxAngle.setMin(0);
        dxAngle.setMax(180);
        // Progress is set before the listener is attached, so restoring the stored angle starts no
        // animation.
        dxAngle.setProgress(ImageLayerState.xAngles.get(index));
        dxAngle.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int i, boolean b) {
                // The old x angle is passed before the new one, while the y and z pairs stay
                // equal. With duration 0 and fill-after, the view jumps to the new pose and holds
                // it. Example: with xAngle 30, a drag to 45 gives (30, 45, y, y, z, z), and then
                // xAngle becomes 45.
                Animation animation = new Flip3DAnimation(xAngle, i,
                        yAngle, yAngle, zAngle, zAngle);
                animation.setFillAfter(true);
                animation.setDuration(0);
                imageView.startAnimation(animation);
                xAngle = i;
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {
                // Only here is the angle written back, so a change that never reaches a
                // stop-tracking event stays in the field only.
                ImageLayerState.xAngles.set(index,xAngle);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }
        });

        dyAngle.setMin(0);
        dyAngle.setMax(180);
        dyAngle.setProgress(ImageLayerState.yAngles.get(index));
        dyAngle.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int i, boolean b) {
                Animation animation = new Flip3DAnimation(xAngle, xAngle,
                        yAngle, i, zAngle, zAngle);
                animation.setFillAfter(true);
                animation.setDuration(0);
                imageView.startAnimation(animation);
                yAngle = i;
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {
                ImageLayerState.yAngles.set(index,yAngle);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }
        });

        dzAngle.setMin(0);
        dzAngle.setMax(180);
        dzAngle.setProgress(ImageLayerState.zAngles.get(index));
        dzAngle.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int i, boolean b) {
                Animation animation = new Flip3DAnimation(xAngle, xAngle,
                        yAngle, yAngle, zAngle, i);
                animation.setFillAfter(true);
                animation.setDuration(0);
                imageView.startAnimation(animation);
                zAngle = i;
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {
                ImageLayerState.zAngles.set(index,zAngle);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }
        });

    }
}
