package app.media;

import android.view.Surface;

import domain.RenderTarget;

/**
 * Wraps the surfaces that codecs and renderers draw into as render targets.
 */
public class RenderTargetFactory {

    public static final RenderTargetFactory DEFAULT = new RenderTargetFactory();

    public RenderTarget wrap(Surface surface) {
        return new SurfaceWrapper(surface);
    }
}
