/*
 * Moves a view along a parabolic arc. The constructor fixes the horizontal travel width and the
 * peak height, and derives the parabola coefficients from them. initialize creates the Camera. On
 * each frame, applyTransformation maps the interpolated time to an x offset and its y on the
 * curve, then writes that translation into the frame's matrix. initialize must run before the
 * first frame, because the Camera is only created there.
 */
package com.welratec.subscriber.util;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CurveAnimation extends Animation {

	private static final String TAG = "CurveAnimation";
    private Camera camera;

    private float pivotX;
    private float pivotY;
    private float width;
    private float height;
    
    private float quadraticCoeff;
    private float linearCoeff;

    public CurveAnimation(float width, float height, float pivotX, float pivotY) {
        this.width = width;
        this.height = height;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        computeCoefficients();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    // parabola through (0, 0) and (width, 0) with its peak "height" at width / 2
    private void computeCoefficients() {
        if (width != 0) {
            // Example: width 200 and height 50 give quadraticCoeff -0.005 and linearCoeff 1, so at
            // x 100 the curve gives y = -50 + 100 = 50.
            quadraticCoeff = (-4 * height) / (width * width);
            linearCoeff = (4 * height) / width;
        }
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
    	super.applyTransformation(interpolatedTime, t);
    	
        float x = width * interpolatedTime;
        float y = quadraticCoeff * (x * x) + linearCoeff * x;

        final Matrix matrix = t.getMatrix();
        camera.save();
        camera.translate(x, y, 0);
        camera.getMatrix(matrix);
        camera.restore();
        
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
    }
}
