/* Stand-in (stubs/): part of a page indicator library that no registry serves; only what the app's indicator code calls. */
package draw;

import animation.AnimationType;

/**
 * Sizes, colours and positions of a page indicator, read by the layout maths (indicator.IndicatorLayout)
 * and the dot renderers (app.indicator.render).
 */
public class DrawSettings {
    private int count;
    private int radius;
    private int strokeWidth;
    private int padding;
    private int width;
    private int height;
    private int paddingLeft;
    private int paddingTop;
    /**
     * Fixed at 0.7 with no setter in this stub, whereas the library uses 0.7 only as the default
     * and lets the scale factor be set.
     */
    private float scaleFactor = 0.7f;
    private int selectedColor;
    private int unselectedColor;
    private int selectedPosition;
    private int startPosition;
    private int endPosition;
    private boolean interactive;
    /**
     * This has no setter, so every indicator here lays out horizontally, whereas the library's
     * settings also let the orientation be set to vertical.
     */
    private Orientation orientation = Orientation.HORIZONTAL;
    private AnimationType animationType = AnimationType.NONE;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int radius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int strokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The view's size, used to hit-test across the indicator. */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddings(int paddingLeft, int paddingTop) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
    }

    public float scaleFactor() {
        return scaleFactor;
    }

    public int selectedColor() {
        return selectedColor;
    }

    public int unselectedColor() {
        return unselectedColor;
    }

    public void setColors(int selectedColor, int unselectedColor) {
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
    }

    public int selectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int startPosition() {
        return startPosition;
    }

    public int endPosition() {
        return endPosition;
    }

    /** The pages an animation runs between; interactive when it follows a drag. */
    public void setTransition(int startPosition, int endPosition, boolean interactive) {
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.interactive = interactive;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public Orientation orientation() {
        return orientation;
    }

    public AnimationType animationType() {
        return animationType;
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
    }
}
