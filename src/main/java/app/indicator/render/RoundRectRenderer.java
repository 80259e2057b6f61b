/*
 * Draws a circle in the unselected color at the given centre, then a rounded rectangle in the
 * selected color spanning a BarValue's start to end along the orientation axis. Across that axis
 * the rectangle is two radii thick, and its corners use the same radius. Values other than
 * BarValue draw nothing.
 */
package app.indicator.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import value.IndicatorValue;

import valuetype.BarValue;

import draw.DrawSettings;
import draw.Orientation;

public class RoundRectRenderer extends AbstractDotRenderer {
    /**
     * Shared by every draw call and by RoundBarRenderer, which writes its fields before drawing;
     * each draw overwrites all four edges.
     */
    public RectF bounds = new RectF();

    public RoundRectRenderer(Paint paint, DrawSettings params) {
        super(paint, params);
    }

    public void draw(Canvas canvas, IndicatorValue value, int coordX, int coordY) {
        if (!(value instanceof BarValue)) {
            return;
        }

        BarValue barValue =(BarValue) value;
        int startPosition = barValue.start();
        int endPosition = barValue.end();

        int radius = params.radius();
        int unselectedColor = params.unselectedColor();
        int selectedColor = params.selectedColor();

        if (params.orientation() == Orientation.HORIZONTAL) {
            bounds.left = startPosition;
            bounds.right = endPosition;
            bounds.top = coordY - radius;
            bounds.bottom = coordY + radius;
        } else {
            bounds.left = coordX - radius;
            bounds.right = coordX + radius;
            bounds.top = startPosition;
            bounds.bottom = endPosition;
        }

        paint.setColor(unselectedColor);
        canvas.drawCircle(coordX, coordY, radius, paint);

        paint.setColor(selectedColor);
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }
}
