/* Stand-in (stubs/): part of a page indicator library that no registry serves; only what the app's indicator code calls. */
package valuetype;

public class RectValue extends BarValue {
    private final int height;

    public RectValue(int start, int end, int height) {
        super(start, end);
        this.height = height;
    }

    public int height() {
        return height;
    }
}
