/* Stand-in (stubs/): part of a page indicator library that no registry serves; only what the app's indicator code calls. */
package valuetype;

import value.IndicatorValue;

public class ScaleValue implements IndicatorValue {
    private final int activeColor;
    private final int inactiveColor;
    private final int activeScale;
    private final int inactiveScale;

    public ScaleValue(int activeColor, int inactiveColor, int activeScale, int inactiveScale) {
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.activeScale = activeScale;
        this.inactiveScale = inactiveScale;
    }

    public int activeColor() {
        return activeColor;
    }

    public int inactiveColor() {
        return inactiveColor;
    }

    public int activeScale() {
        return activeScale;
    }

    public int inactiveScale() {
        return inactiveScale;
    }
}
