/* Stand-in (stubs/): part of the Media for Mobile transcoding library (org.m4m), which no registry serves; only what the app's app/media code calls. */
package domain;

/** Holds one platform object (a Surface, a SurfaceTexture). */
public class TargetWrapper<T> {
    private final T target;

    public TargetWrapper(T target) {
        this.target = target;
    }

    public T getTarget() {
        return target;
    }
}
