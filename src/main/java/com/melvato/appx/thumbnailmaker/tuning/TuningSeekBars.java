/*
 * Wires three seek bars to the 3D X, Y and Z rotation of the text item selected in the editor
 * state. Each bar shows the stored angle for that item and, while it moves, starts a zero-length
 * Flip3DAnimation from the last applied angle to the new one. The rotation is written back to the
 * state lists only when the finger lifts. The three fields hold the angles last applied to the
 * view, so each new animation starts where the previous one ended.
 */
package com.melvato.appx.thumbnailmaker.tuning;

import android.view.animation.Animation;

import com.melvato.appx.thumbnailmaker.Flip3DAnimation;
import com.melvato.appx.thumbnailmaker.editor.TextEditorState;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class TuningSeekBars {

    /**
     * Current angles in degrees, shared by all three listeners so that moving one axis keeps the
     * other two at their latest values.
     */
    int rotationX = 0, rotationY = 0, rotationZ = 0;

    public void applySeekBars(DiscreteSeekBar rx, DiscreteSeekBar ry, DiscreteSeekBar rz) {
        // Captured once, so every onStopTrackingTouch below writes to the item selected when the
        // bars were set up.
        int index = TextEditorState.selectedIndex;
        rotationX = TextEditorState.rotationsX.get(index);
        rotationY = TextEditorState.rotationsY.get(index);
        rotationZ = TextEditorState.rotationsZ.get(index);
        rx.setMin(0);
        rx.setMax(180);
        // Called before the listener is attached, so setting the stored angle does not start an
        // animation or write state back.
        rx.setProgress(TextEditorState.rotationsX.get(index));
        rx.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                // Only the released value is saved; intermediate drag values change the view but
                // not the state lists.
                TextEditorState.rotationsX.set(index, seekBar.getProgress());
            }

            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Only the X pair changes; Y and Z are passed as equal from and to values so those
                // axes stay put. Example: at 30° dragged to 45°, this rotates X from 30 to 45, and
                // rotationX becomes 45 for the next step.
                Animation animation = new Flip3DAnimation(rotationX, value, rotationY, rotationY, rotationZ, rotationZ);
                animation.setFillAfter(true);
                // With duration 0 and fill-after, the end transform is applied at once and kept,
                // so the view follows the bar with no visible tween.
                animation.setDuration(0);
                TextEditorState.textViews.get(TextEditorState.selectedIndex).startAnimation(animation);
                // Updated after the animation starts so that this call still used the old angle as
                // its starting point.
                rotationX = value;
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });
        ry.setMin(0);
        ry.setMax(180);
        ry.setProgress(TextEditorState.rotationsY.get(index));
        ry.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                TextEditorState.rotationsY.set(index, seekBar.getProgress());
            }

            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Same pattern for the Y axis: X and Z are passed unchanged and only rotationY
                // moves.
                Animation animation = new Flip3DAnimation(rotationX, rotationX, rotationY, value, rotationZ, rotationZ);
                animation.setFillAfter(true);
                animation.setDuration(0);
                TextEditorState.textViews.get(TextEditorState.selectedIndex).startAnimation(animation);
                rotationY = value;
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });
        rz.setMin(0);
        rz.setMax(180);
        rz.setProgress(TextEditorState.rotationsZ.get(index));
        rz.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                TextEditorState.rotationsZ.set(index, seekBar.getProgress());
            }

            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Same pattern for the Z axis, whose range is also 0 to 180 degrees.
                Animation animation = new Flip3DAnimation(rotationX, rotationX, rotationY, rotationY, rotationZ, value);
                animation.setFillAfter(true);
                animation.setDuration(0);
                TextEditorState.textViews.get(TextEditorState.selectedIndex).startAnimation(animation);
                rotationZ = value;
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });
    }
}
