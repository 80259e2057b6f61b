/* Stand-in (stubs/): part of the Media for Mobile transcoding library (org.m4m), which no registry serves; only what the app's app/media code calls. */
package domain;

/** Something a decoder or renderer draws into. */
public interface RenderTarget {
}
