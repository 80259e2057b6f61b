/*
 * Draws a background dot in the unselected color at the given centre. It then draws a dot of the
 * same radius in the selected color, shifted along the orientation axis to the OffsetValue's
 * offset. Other value types draw nothing.
 */
package app.indicator.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import value.IndicatorValue;

import valuetype.OffsetValue;

import draw.DrawSettings;
import draw.Orientation;

public class WormRenderer extends AbstractDotRenderer {

    public WormRenderer(Paint paint, DrawSettings params) {
        super(paint, params);
    }

    public void draw(Canvas canvas, IndicatorValue value, int coordX, int coordY) {
        if (!(value instanceof OffsetValue)) {
            return;
        }

        int offset = ((OffsetValue) value).offset();
        int unselectedColor = params.unselectedColor();
        int selectedColor = params.selectedColor();
        int radius = params.radius();

        paint.setColor(unselectedColor);
        canvas.drawCircle(coordX, coordY, radius, paint);
        paint.setColor(selectedColor);

        // The offset replaces x when horizontal and y when vertical. For example, horizontal with
        // offset 40 and coordY 12 draws the selected dot at (40, 12).
        if (params.orientation() == Orientation.HORIZONTAL) {
            canvas.drawCircle(offset, coordY, radius, paint);
        } else {
            canvas.drawCircle(coordX, offset, radius, paint);
        }
    }
}
