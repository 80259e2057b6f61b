/* Stand-in (stubs/): part of a page indicator library that no registry serves; only what the app's indicator code calls. */
package valuetype;

import value.IndicatorValue;

public class PositionValue implements IndicatorValue {
    private final int primary;
    private final int secondary;
    private final int radius;

    public PositionValue(int primary, int secondary, int radius) {
        this.primary = primary;
        this.secondary = secondary;
        this.radius = radius;
    }

    public int primary() {
        return primary;
    }

    public int secondary() {
        return secondary;
    }

    public int radius() {
        return radius;
    }
}
