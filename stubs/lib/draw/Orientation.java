/* Stand-in (stubs/): part of a page indicator library that no registry serves; only what the app's indicator code calls. */
package draw;

public enum Orientation {HORIZONTAL, VERTICAL}
