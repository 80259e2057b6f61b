/*
 * Draws a rounded bar from a RectValue's start to its end over a circle at the given centre. The
 * bar's thickness comes from that value's height rather than from the radius. It overrides the
 * four-argument draw and reuses the bounds rectangle it inherits from RoundRectRenderer.
 */
package app.indicator.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import value.IndicatorValue;

import valuetype.RectValue;

import draw.DrawSettings;
import draw.Orientation;

public class RoundBarRenderer extends RoundRectRenderer {

    public RoundBarRenderer(Paint paint, DrawSettings params) {
        super(paint, params);
    }

    @Override
    public void draw(Canvas canvas, IndicatorValue value, int coordX, int coordY) {
        if (!(value instanceof RectValue)) {
            return;
        }

        RectValue rectValue =(RectValue) value;
        int startPosition = rectValue.start();
        int endPosition = rectValue.end();
        // Half the height goes on each side of the centre line, rounded down by integer division.
        // For example, height 11 at coordY 20 gives top 15 and bottom 25.
        int height = rectValue.height() / 2;

        int radius = params.radius();
        int unselectedColor = params.unselectedColor();
        int selectedColor = params.selectedColor();

        if (params.orientation() == Orientation.HORIZONTAL) {
            bounds.left = startPosition;
            bounds.right = endPosition;
            bounds.top = coordY - height;
            bounds.bottom = coordY + height;
        } else {
            bounds.left = coordX - height;
            bounds.right = coordX + height;
            bounds.top = startPosition;
            bounds.bottom = endPosition;
        }

        paint.setColor(unselectedColor);
        canvas.drawCircle(coordX, coordY, radius, paint);

        paint.setColor(selectedColor);
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }
}
