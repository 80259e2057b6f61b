/*
 * Draws a filled dot sized and colored by position from a ScaleValue and ignores any other value
 * type. The shared paint is recolored on each call. For the active and inactive dots, the circle's
 * radius replaces the configured one.
 */
package app.indicator.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import value.IndicatorValue;

import valuetype.ScaleValue;

import draw.DrawSettings;

public class ScaledDotRenderer extends AbstractDotRenderer {

    public ScaledDotRenderer(Paint paint, DrawSettings params) {
        super(paint, params);
    }

    public void draw(Canvas canvas, IndicatorValue value, int position, int coordX, int coordY) {
        if (!(value instanceof ScaleValue)) {
            return;
        }

        ScaleValue scaleValue = (ScaleValue) value;
        float radius = params.radius();
        int selectedColor = params.selectedColor();
        int selectedPosition = params.selectedPosition();
        int startPosition = params.startPosition();
        int endPosition = params.endPosition();
        boolean isInteractive = params.isInteractive();
        int color = selectedColor;
        // Starts from the configured radius and selectedColor; only the active and inactive dots
        // override them, using the scale values directly as radii.
        float radiusValue = radius;

        // Non-interactive mode treats selectedPosition as active and endPosition as inactive. For
        // example, selected 2 and end 5 with activeScale 12 draw dot 2 at radius 12.
        if (isInteractive) {
            if (position == startPosition) {
                color = scaleValue.activeColor();
                radiusValue = scaleValue.activeScale();
            } else if (position == selectedPosition) {
                color = scaleValue.inactiveColor();
                radiusValue = scaleValue.inactiveScale();
            }
        } else {
            if (position == selectedPosition) {
                color = scaleValue.activeColor();
                radiusValue = scaleValue.activeScale();
            } else if (position == endPosition) {
                color = scaleValue.inactiveColor();
                radiusValue = scaleValue.inactiveScale();
            }
        }

        paint.setColor(color);
        canvas.drawCircle(coordX, coordY, radiusValue, paint);
    }
}
