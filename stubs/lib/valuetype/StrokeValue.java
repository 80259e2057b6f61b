/* Stand-in (stubs/): part of a page indicator library that no registry serves; only what the app's indicator code calls. */
package valuetype;

import value.IndicatorValue;

/**
 * Holds one indicator frame's colours, radii and strokes for the active and inactive states.
 */
public class StrokeValue implements IndicatorValue {
    private final int activeColor;
    private final int inactiveColor;
    private final int activeRadius;
    private final int inactiveRadius;
    private final int activeStroke;
    private final int inactiveStroke;

    public StrokeValue(int activeColor, int inactiveColor, int activeRadius, int inactiveRadius, int activeStroke, int inactiveStroke) {
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.activeRadius = activeRadius;
        this.inactiveRadius = inactiveRadius;
        this.activeStroke = activeStroke;
        this.inactiveStroke = inactiveStroke;
    }

    public int activeColor() {
        return activeColor;
    }

    public int inactiveColor() {
        return inactiveColor;
    }

    public int activeRadius() {
        return activeRadius;
    }

    public int inactiveRadius() {
        return inactiveRadius;
    }

    public int activeStroke() {
        return activeStroke;
    }

    public int inactiveStroke() {
        return inactiveStroke;
    }
}
