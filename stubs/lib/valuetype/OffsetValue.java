/* Stand-in (stubs/): part of a page indicator library that no registry serves; only what the app's indicator code calls. */
package valuetype;

import value.IndicatorValue;

public class OffsetValue implements IndicatorValue {
    private final int offset;

    public OffsetValue(int offset) {
        this.offset = offset;
    }

    public int offset() {
        return offset;
    }
}
