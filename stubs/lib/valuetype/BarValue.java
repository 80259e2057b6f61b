/* Stand-in (stubs/): part of a page indicator library that no registry serves; only what the app's indicator code calls. */
package valuetype;

import value.IndicatorValue;

public class BarValue implements IndicatorValue {
    private final int start;
    private final int end;

    public BarValue(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int start() {
        return start;
    }

    public int end() {
        return end;
    }
}
