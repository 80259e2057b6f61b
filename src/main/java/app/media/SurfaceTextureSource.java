/*
 * Exposes a SurfaceTexture's 4x4 texture transform as a TransformSource.
 */
package app.media;

import android.graphics.SurfaceTexture;

import domain.TargetWrapper;
import domain.TransformSource;

public class SurfaceTextureSource extends TargetWrapper<SurfaceTexture> implements TransformSource {
    public SurfaceTextureSource(SurfaceTexture target) {
        super(target);
    }
    
    @Override
    public float[] getTransformMatrix2() {
        // A new array is filled on each call, so callers can keep or change it without affecting
        // later results.
        float[] mtx = new float[16];
        getTarget().getTransformMatrix(mtx);
        return mtx;
    }
}
