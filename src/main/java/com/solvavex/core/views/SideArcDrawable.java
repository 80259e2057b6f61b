/*
 * Fills a half-disc in the paint colour whose curved edge faces the chosen side of the bounds,
 * with the flat edge on the opposite side. draw stretches the canvas by two along that side's
 * axis, so the oval drawn from the bounds is twice as wide or tall. For RIGHT and BOTTOM it then
 * shifts the oval back by half, so the half that is wanted falls inside the bounds.
 */
package com.solvavex.core.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class SideArcDrawable extends Drawable {
    public enum Side {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM
    }

    private Paint paint;
    private Side side;
    private RectF arcBounds;

    /**
     * Defaults to a blue half-disc facing left.
     */
    public SideArcDrawable() {
        this(Color.BLUE, Side.LEFT);
    }

    private SideArcDrawable(final int color, final Side side) {
        this.side = side;
        this.paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        this.arcBounds = new RectF();
    }

    public void setSide(final Side aSide) {
        this.side = aSide;
    }

    public void setColor(final int color) {
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        // The save and restore pair keeps the scale and translate from affecting later drawing on
        // the same canvas.
        canvas.save();
        Rect bounds = getBounds();
        if(this.side == Side.LEFT || this.side == Side.RIGHT) {
            canvas.scale(2.0f, 1.0f);
            if(this.side == Side.RIGHT) {
                // With a width of 100, the stretched oval covers 0 to 200 on screen. Moving it by
                // -50 in scaled units shifts it 100 pixels left, so its right half covers 0 to
                // 100.
                canvas.translate(-(bounds.right / 2), 0.0f);
            }
        } else {
            canvas.scale(1.0f, 2.0f);
            if(this.side == Side.BOTTOM) {
                canvas.translate(0, -(bounds.bottom / 2));
            }
        }
        this.arcBounds.set(bounds);
        // Angles run clockwise from three o'clock. Passing true for useCenter closes each
        // 180-degree sweep into a filled half-disc.
        if(this.side == Side.LEFT) {
            canvas.drawArc(this.arcBounds, 90, 180, true, paint);
        } else if(this.side == Side.TOP) {
            canvas.drawArc(this.arcBounds, -180, 180, true, paint);
        } else if(this.side == Side.RIGHT) {
            canvas.drawArc(this.arcBounds, 270, 180, true, paint);
        } else if(this.side == Side.BOTTOM) {
            canvas.drawArc(this.arcBounds, 0, 180, true, paint);
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }

}
