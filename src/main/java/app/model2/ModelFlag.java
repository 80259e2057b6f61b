/*
 * Immutable holder for one boolean flag, fixed when the object is built.
 */
package app.model2;

public class ModelFlag {
    public final boolean enabled;

    public ModelFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
