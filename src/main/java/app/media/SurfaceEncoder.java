package app.media;

import android.media.MediaCodec;
import android.opengl.EGL14;

import domain.Encoder;
import domain.RenderTarget;
import render.RenderConfig;

/**
 * Like SurfaceEncoderInput, but shares the calling thread's current EGL context.
 */
public class SurfaceEncoder implements Encoder {
    
    private final EglCore eglCore;
    private final FrameRenderer frameRenderer;
    
    public SurfaceEncoder(MediaCodec codec, RenderConfig config) {
        // If no context is current on this thread, eglGetCurrentContext returns EGL_NO_CONTEXT and
        // nothing is shared.
        eglCore = new EglCore(codec.createInputSurface(), EGL14.eglGetCurrentContext());
        // Made current first, so any GL calls made while building OtpView target this surface.
        eglCore.makeCurrent();
        
        frameRenderer = new FrameRenderer(config);
    }
    
    @Override
    public RenderTarget getOutput() {
        return RenderTargetFactory.DEFAULT.wrap(frameRenderer.getOutput());
    }
    
    @Override
    public void prepare() {
        frameRenderer.prepare();
    }
    
    @Override
    public void swapBuffers() {
        eglCore.swapBuffers();
    }
    
    @Override
    public void setPresentationTime(long time_ns) {
        eglCore.setPresentationTime(time_ns);
    }
    
    @Override
    public void makeCurrent() {
        eglCore.makeCurrent();
    }
    
    @Override
    public void setSize(int width, int height) {
        frameRenderer.setSize(width, height);
    }
    
    /**
     * Draws the frame that the decoder has just released to the output surface.
     */
    public void drawFrame() {
        frameRenderer.drain();
    }

    @Override
    public void endStream() {
        // The end signal is sent before draining.
        frameRenderer.signalEnd();
        frameRenderer.drain();
    }
    
    @Override
    public void release() {
        // EGL state is released before the encoder input surface it draws into.
        eglCore.release();
        eglCore.getOutput().release();
    }
}
