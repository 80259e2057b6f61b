/*
 * Paints one filled indicator dot whose color and radius come from a ScaleValue. They are chosen
 * by comparing the dot's position with the start, selected and end positions in DrawSettings.
 * Values other than ScaleValue draw nothing.
 */
package app.indicator.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import value.IndicatorValue;

import valuetype.ScaleValue;

import draw.DrawSettings;

public class ScaleFillRenderer extends AbstractDotRenderer {

    public ScaleFillRenderer(Paint paint, DrawSettings params) {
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
        // The scale fields are used as the radius itself, not multiplied by the configured radius.
        // Dots that match no position keep selectedColor and params.radius().
        float radiusSize = radius;

        // When interactive, startPosition is tested first, so it wins if it equals
        // selectedPosition. For example, start 0 and selected 3 give dot 0 activeScale and dot 3
        // inactiveScale.
        if (isInteractive) {
            if (position == startPosition) {
                color = scaleValue.activeColor();
                radiusSize = scaleValue.activeScale();
            } else if (position == selectedPosition) {
                color = scaleValue.inactiveColor();
                radiusSize = scaleValue.inactiveScale();
            }
        } else {
            if (position == selectedPosition) {
                color = scaleValue.activeColor();
                radiusSize = scaleValue.activeScale();
            } else if (position == endPosition) {
                color = scaleValue.inactiveColor();
                radiusSize = scaleValue.inactiveScale();
            }
        }

        paint.setColor(color);
        canvas.drawCircle(coordX, coordY, radiusSize, paint);
    }
}
