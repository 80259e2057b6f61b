/*
 * Paints one filled indicator dot whose color depends on how its position compares with the
 * positions held in DrawSettings. The shared paint is given the chosen color, and the circle is
 * drawn at the given coordinates with the configured radius. Values other than ColorValue draw
 * nothing.
 */
package app.indicator.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import value.IndicatorValue;

import valuetype.ColorValue;

import draw.DrawSettings;

public class ColorDotRenderer extends AbstractDotRenderer {

    public ColorDotRenderer(Paint paint, DrawSettings params) {
        super(paint, params);
    }

    public void draw(Canvas canvas, IndicatorValue value, int position, int coordX, int coordY) {
        if (!(value instanceof ColorValue)) {
            return;
        }

        ColorValue colorValue = (ColorValue) value;
        float radius = params.radius();
        int selectedColor = params.selectedColor();
        int selectedPosition = params.selectedPosition();
        int startPosition = params.startPosition();
        int endPosition = params.endPosition();
        boolean isInteractive = params.isInteractive();
        int color = selectedColor;

        // Interactive mode tests startPosition first, so a dot that is both the start and the
        // selected dot takes activeColor. For example, with start 2 and selected 4, dot 2 is
        // active, dot 4 is inactive and the other dots keep selectedColor.
        if (isInteractive) {
            if (position == startPosition) {
                color = colorValue.activeColor();
            } else if (position == selectedPosition) {
                color = colorValue.inactiveColor();
            }
        } else {
            if (position == selectedPosition) {
                color = colorValue.activeColor();
            } else if (position == endPosition) {
                color = colorValue.inactiveColor();
            }
        }

        paint.setColor(color);
        canvas.drawCircle(coordX, coordY, radius, paint);
    }
}
