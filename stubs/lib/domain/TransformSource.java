/* Stand-in (stubs/): part of the Media for Mobile transcoding library (org.m4m), which no registry serves; only what the app's app/media code calls. */
package domain;

/** Gives the texture transform of the frames it receives. */
public interface TransformSource {
    float[] getTransformMatrix2();
}
