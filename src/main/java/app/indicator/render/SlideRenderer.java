/*
 * Draws one dot per call, taking its color and its coordinate along the orientation axis from a
 * SlideValue. A reference position keeps selectedColor at the value's offset, and the selected
 * position moves to selectedOffset. The coordinate across the axis stays at the caller's centre.
 * Other value types draw nothing.
 */
package app.indicator.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import value.IndicatorValue;

import valuetype.SlideValue;

import draw.DrawSettings;
import draw.Orientation;

public class SlideRenderer extends AbstractDotRenderer {
    public SlideRenderer(Paint paint, DrawSettings params) {
        super(paint, params);
    }

    public void draw(Canvas canvas, IndicatorValue value, int position, int coordX, int coordY) {
        if (!(value instanceof SlideValue)) {
            return;
        }

        SlideValue slideValue = (SlideValue) value;

        int selectedColor = params.selectedColor();
        int unselectedColor = params.unselectedColor();
        int radius = params.radius();

        int selectedPosition = params.selectedPosition();
        int startPosition = params.startPosition();
        int endPosition = params.endPosition();
        boolean isInteractive = params.isInteractive();

        int color = selectedColor;
        // Every dot defaults to offset, so dots that are neither the reference nor the selected
        // one are also placed at offset rather than at their own coordinate.
        int coord = slideValue.offset();

        // Only the reference position keeps the selected color; every other dot is unselected
        if (isInteractive) {
            // The reference is startPosition when interactive and endPosition otherwise. For
            // example, interactive with start 0 and selected 2: dot 0 is drawn at offset in
            // selectedColor, and dot 2 at selectedOffset in unselectedColor.
            if (position != startPosition) {
                if (position == selectedPosition) {
                    coord = slideValue.selectedOffset();
                }
                color = unselectedColor;
            } else {
                coord = slideValue.offset();
            }
        } else if (position != endPosition) {
            if (position == selectedPosition) {
                coord = slideValue.selectedOffset();
            }
            color = unselectedColor;
        } else {
            coord = slideValue.offset();
        }

        paint.setColor(color);
        int x;
        int y;

        // Horizontal orientation replaces x with the slide coordinate; vertical orientation
        // replaces y.
        if (params.orientation() == Orientation.HORIZONTAL) {
            x = coord;
            y = coordY;
        } else {
            x = coordX;
            y = coord;
        }

        canvas.drawCircle(x, y, radius, paint);
    }
}
