/*
 * Gives a MediaCodec encoder an EGL-backed input. The constructor creates the codec's input
 * surface and an EglCore on it that shares the given context, and the Encoder calls forward to
 * that EglCore.
 */
package app.media;

import android.media.MediaCodec;
import android.opengl.EGLContext;
import android.view.Surface;

import domain.Encoder;
import domain.RenderTarget;

public class SurfaceEncoderInput implements Encoder {
    private Surface inputSurface;
    private EglCore renderer;
    public SurfaceEncoderInput(MediaCodec encoder, EGLContext sharedContext) {
        inputSurface = encoder.createInputSurface();
        renderer = new EglCore(inputSurface, sharedContext);
    }

    @Override
    public RenderTarget getOutput() {
        return RenderTargetFactory.DEFAULT.wrap(renderer.getOutput());
    }

    @Override
    public void prepare() {

    }

    @Override
    public void swapBuffers() {
        renderer.swapBuffers();
    }

    @Override
    public void setPresentationTime(long time_ns) {
        renderer.setPresentationTime(time_ns);
    }

    @Override
    public void makeCurrent() {
        renderer.makeCurrent();
    }

    @Override
    public void setSize(int width, int height) {

    }

    @Override
    public void endStream() {

    }

    @Override
    public void release() {
        // The EglCore is released first, then its surface. Both fields are then nulled, so any
        // later call throws NullPointerException.
        renderer.release();
        inputSurface.release();
        renderer = null;
        inputSurface = null;
    }
}
