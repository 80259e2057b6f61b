/*
 * Draws a background circle in the unselected color at the given centre, then a circle in the
 * selected color placed and sized by a PositionValue. Other value types draw nothing.
 */
package app.indicator.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import value.IndicatorValue;

import valuetype.PositionValue;

import draw.DrawSettings;
import draw.Orientation;

public class ThumbRenderer extends AbstractDotRenderer {

    public ThumbRenderer(Paint paint, DrawSettings params) {
        super(paint, params);
    }

    public void draw(Canvas canvas, IndicatorValue value, int coordX, int coordY) {
        if (!(value instanceof PositionValue)) {
            return;
        }

        PositionValue positionValue = (PositionValue) value;
        int unselectedColor = params.unselectedColor();
        int selectedColor = params.selectedColor();
        float radius = params.radius();

        paint.setColor(unselectedColor);
        canvas.drawCircle(coordX, coordY, radius, paint);
        paint.setColor(selectedColor);

        int x;
        int y;

        // Horizontal orientation maps primary to y and secondary to x; vertical orientation maps
        // primary to x and secondary to y.
        if (params.orientation() == Orientation.HORIZONTAL) {
            x = positionValue.secondary();
            y = positionValue.primary();
        } else {
            x = positionValue.primary();
            y = positionValue.secondary();
        }

        // The moving circle takes its radius from the value, so it can differ from the background
        // circle's configured radius.
        float radiusValue = positionValue.radius();
        canvas.drawCircle(x, y, radiusValue, paint);
    }
}
