/* Stand-in (stubs/): part of a page indicator library that no registry serves; only what the app's indicator code calls. */
package valuetype;

import value.IndicatorValue;

public class SlideValue implements IndicatorValue {
    private final int offset;
    private final int selectedOffset;

    public SlideValue(int offset, int selectedOffset) {
        this.offset = offset;
        this.selectedOffset = selectedOffset;
    }

    public int offset() {
        return offset;
    }

    public int selectedOffset() {
        return selectedOffset;
    }
}
