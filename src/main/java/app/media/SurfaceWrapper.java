/*
 * Wraps a Surface as a RenderTarget; only this package can construct one.
 */
package app.media;

import android.view.Surface;

import domain.RenderTarget;
import domain.TargetWrapper;

public class SurfaceWrapper extends TargetWrapper<Surface> implements RenderTarget {
    
    SurfaceWrapper(Surface target) {
        super(target);
    }
    
}
