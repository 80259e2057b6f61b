package com.solvavex.core.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a blurred copy of another view (set with setBlurredView) under a light veil, to hide
 * what that view shows. The blur comes from drawing the view into a bitmap an eighth of its size
 * and scaling it back up with filtering.
 */
public class BlurringView extends View {

    private static final int DOWNSAMPLE = 8;
    private static final int VEIL = Color.argb(0xAA, 0xFF, 0xFF, 0xFF);

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private View blurredView;
    private Bitmap bitmap;

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredView != null && blurredView.getWidth() > 0 && blurredView.getHeight() > 0) {
            int width = Math.max(1, blurredView.getWidth() / DOWNSAMPLE);
            int height = Math.max(1, blurredView.getHeight() / DOWNSAMPLE);
            if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            bitmap.eraseColor(Color.TRANSPARENT);
            Canvas small = new Canvas(bitmap);
            small.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
            small.translate(-blurredView.getScrollX(), -blurredView.getScrollY());
            blurredView.draw(small);
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), getHeight()), paint);
        }
        canvas.drawColor(VEIL);
    }
}
