/*
 * Draws indicator dots as outlined rings, using its own stroke-style, anti-aliased paint rather
 * than the shared one. For a StrokeValue it picks a color, radius and stroke width for each dot.
 * It then draws two concentric circles in that color: the first at the configured radius and
 * width, the second at the chosen ones. Other value types draw nothing.
 */
package app.indicator.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import value.IndicatorValue;

import valuetype.StrokeValue;

import draw.DrawSettings;

public class RingRenderer extends AbstractDotRenderer {

    /**
     * Kept separate from the shared paint, so the stroke style set here leaves that paint
     * untouched; its color and width are rewritten on each draw.
     */
    private Paint strokePaint = new Paint();

    public RingRenderer(Paint paint, DrawSettings params) {
        super(paint, params);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
    }

    public void draw(Canvas canvas, IndicatorValue value, int position, int coordX, int coordY) {
        if (!(value instanceof StrokeValue)) {
            return;
        }

        StrokeValue strokeValue = (StrokeValue) value;
        int unselectedColor = params.unselectedColor();
        float radius = params.radius();
        int stroke = params.strokeWidth();

        int selectedPosition = params.selectedPosition();
        int startPosition = params.startPosition();
        int endPosition = params.endPosition();
        boolean isInteractive = params.isInteractive();
        int color = unselectedColor;
        float radiusSize = radius;
        int strokeSize = stroke;

        // Interactive mode gives startPosition the active set and selectedPosition the inactive
        // set; otherwise selectedPosition and endPosition take them. All other dots keep
        // unselectedColor and the configured size.
        if (isInteractive) {
            if (position == startPosition) {
                color = strokeValue.activeColor();
                radiusSize = strokeValue.activeRadius();
                strokeSize = strokeValue.activeStroke();
            } else if (position == selectedPosition) {
                color = strokeValue.inactiveColor();
                radiusSize = strokeValue.inactiveRadius();
                strokeSize = strokeValue.inactiveStroke();
            }
        } else {
            if (position == selectedPosition) {
                color = strokeValue.activeColor();
                radiusSize = strokeValue.activeRadius();
                strokeSize = strokeValue.activeStroke();
            } else if (position == endPosition) {
                color = strokeValue.inactiveColor();
                radiusSize = strokeValue.inactiveRadius();
                strokeSize = strokeValue.inactiveStroke();
            }
        }

        strokePaint.setColor(color);
        strokePaint.setStrokeWidth(params.strokeWidth());
        canvas.drawCircle(coordX, coordY, params.radius(), strokePaint);

        // For example, radius 10 and activeRadius 14 give the active dot rings at 10 and 14.
        strokePaint.setStrokeWidth(strokeSize);
        canvas.drawCircle(coordX, coordY, radiusSize, strokePaint);
    }
}
