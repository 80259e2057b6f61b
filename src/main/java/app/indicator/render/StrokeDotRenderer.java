/*
 * Draws one indicator dot, shrinking it or outlining it according to the AnimationType in
 * DrawSettings. The selected dot uses the shared fill paint. In FILL mode the other dots are drawn
 * as rings with this renderer's own stroke paint.
 */
package app.indicator.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import animation.AnimationType;

import draw.DrawSettings;

public class StrokeDotRenderer extends AbstractDotRenderer {
    private Paint strokePaint = new Paint();

    public StrokeDotRenderer(Paint paint, DrawSettings params) {
        super(paint, params);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(params.strokeWidth());
    }

    public void draw(Canvas canvas, int position, boolean isSelected, int coordX, int coordY) {
        float radius = params.radius();
        int stroke = params.strokeWidth();
        float scaleFactor = params.scaleFactor();
        int selectedColor = params.selectedColor();
        int unselectedColor = params.unselectedColor();
        int selectedPosition = params.selectedPosition();
        AnimationType animationType = params.animationType();

        // SCALE multiplies the radius of unselected dots by scaleFactor, and SCALE_DOWN does so
        // for the selected dot. For example, radius 10 with factor 0.7 gives 7.
        if ((animationType == AnimationType.SCALE && !isSelected) ||
                (animationType == AnimationType.SCALE_DOWN && isSelected)) {
            radius *= scaleFactor;
        }

        // Color follows position == selectedPosition, not the isSelected flag that drives the
        // scaling above.
        int color = position == selectedPosition ? selectedColor : unselectedColor;
        Paint drawPaint = paint;

        // Unselected dots are drawn as outlines in fill mode
        if (animationType == AnimationType.FILL && position != selectedPosition) {
            // The width is set again from params on each draw, even though the constructor already
            // set it.
            strokePaint.setStrokeWidth(stroke);
            drawPaint = strokePaint;
        }

        drawPaint.setColor(color);
        canvas.drawCircle(coordX, coordY, radius, drawPaint);
    }
}
