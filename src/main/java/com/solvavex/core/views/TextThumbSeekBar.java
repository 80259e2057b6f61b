/*
 * SeekBar that writes its progress as "N%" over the bar, centred so it follows the thumb, and
 * mirrors the placement when the session language is not "ENGL".
 */
package com.solvavex.core.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import app.config.SessionPrefs;
import com.zalvavo.shipper.R;

public class TextThumbSeekBar extends androidx.appcompat.widget.AppCompatSeekBar {

    private final TextPaint textPaint;
    private final int thumbSize;
    private Rect textBounds;

    public TextThumbSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public TextThumbSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        thumbSize = getResources().getDimensionPixelSize(R.dimen.seek_bar_thumb_size);
        textPaint = new TextPaint();
        textPaint.setColor(context.getResources().getColor(R.color.seek_bar_text));
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.seek_bar_text_size));
        Typeface tf = Typeface.DEFAULT_BOLD;
        textPaint.setTypeface(tf);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //Getting the current progress of the SeekBar as String
        String text = getProgress() + "%";

        // Reused across frames; only its height feeds the vertical placement.
        if (textBounds == null)
            textBounds = new Rect();

        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        if (SessionPrefs.getInstance().getUserLanguage().equals("ENGL")) {
            int start = getPaddingStart() - getThumbOffset();
            int end = getPaddingEnd() - getThumbOffset();
            int width = getWidth() - start - end;

            float scale = (float) getProgress() / getMax();

            // The thumbSize term keeps the text over the thumb near both ends: width 500, padding
            // 40 and thumb offset 10 give start 30 and width 440, so a 40px thumb puts progress 0
            // at 50, 50 of 100 at 250 and 100 at 450.
            float xOffset = start + (width * scale) + (thumbSize * (0.5f - scale));

            // The baseline is a quarter of the height plus a quarter of the text height, e.g. 25
            // for an 80px bar and 20px text.
            canvas.drawText(text, xOffset, getHeight() / 4.0f + textBounds.height() / 4.0f, textPaint);
        } else {
            int start = getPaddingEnd() - getThumbOffset();
            int end = getPaddingStart() - getThumbOffset();
            int width = getWidth() - start - end;

            // Values above 90 are drawn as ten less, e.g. 95 of 100 gives scale 0.85, and x is
            // measured from the end side.
            float scale = ((float) (getProgress() > 90 ? getProgress() - 10 : getProgress())) / getMax();

            float xOffset = start + (width * (1 - scale)) + (thumbSize * (scale - 0.5f));

            canvas.drawText(text, xOffset, getHeight() / 4.0f + textBounds.height() / 4.0f, textPaint);
        }
    }
}
