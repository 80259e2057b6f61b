/* Stand-in (stubs/): part of a page indicator library that no registry serves; only what the app's indicator code calls. */
package valuetype;

import value.IndicatorValue;

public class ColorValue implements IndicatorValue {
    private final int activeColor;
    private final int inactiveColor;

    public ColorValue(int activeColor, int inactiveColor) {
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
    }

    public int activeColor() {
        return activeColor;
    }

    public int inactiveColor() {
        return inactiveColor;
    }
}
