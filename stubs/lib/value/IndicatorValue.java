/* Stand-in (stubs/): part of a page indicator library that no registry serves; only what the app's indicator code calls. */
package value;

/** A frame of an indicator animation, handed to a renderer. */
public interface IndicatorValue {
}
