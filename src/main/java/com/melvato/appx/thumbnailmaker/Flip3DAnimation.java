/*
 * Animation that moves X, Y and Z rotations linearly from their start angles to their end angles
 * as time runs from 0 to 1. It applies them through a Camera, pivoting on the view's centre, which
 * initialize records.
 */
package com.melvato.appx.thumbnailmaker;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view about its centre from one set of X, Y and Z angles (degrees) to another.
 */
public class Flip3DAnimation extends Animation {
    float fromX, toX, fromY, toY, fromZ, toZ;
    float centerX, centerY;
    Camera camera = new Camera();

    public Flip3DAnimation(float fromX, float toX, float fromY, float toY, float fromZ, float toZ) {
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
        this.fromZ = fromZ;
        this.toZ = toZ;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2f;
        centerY = height / 2f;
    }

    @Override
    protected void applyTransformation(float time, Transformation t) {
        Matrix matrix = t.getMatrix();
        camera.save();
        // Linear interpolation; from 0 to 90 at time 0.5 gives 45 degrees.
        camera.rotateX(fromX + (toX - fromX) * time);
        camera.rotateY(fromY + (toY - fromY) * time);
        camera.rotateZ(fromZ + (toZ - fromZ) * time);
        camera.getMatrix(matrix);
        camera.restore();
        // Moving the centre to the origin before the camera turn and back afterwards makes the
        // view rotate about its centre rather than its top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
