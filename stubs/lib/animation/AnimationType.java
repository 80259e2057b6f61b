/* Stand-in (stubs/): part of a page indicator library that no registry serves; only what the app's indicator code calls. */
package animation;

public enum AnimationType {NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN}
