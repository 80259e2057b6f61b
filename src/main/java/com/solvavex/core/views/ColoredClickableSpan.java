/*
 * Abstract clickable text span that paints its text with a color, typeface and underline choice
 * fixed at construction; subclasses supply onClick.
 */
package com.solvavex.core.views;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class ColoredClickableSpan extends ClickableSpan {

    private boolean underlined;
    private int color;
    private Typeface typeface;

    public ColoredClickableSpan(int color, boolean underlined, Typeface typeface) {
        this.color = color;
        this.typeface = typeface;
        this.underlined = underlined;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base call applies the link color and underline first, so the three setters below
        // override them.
        super.updateDrawState(ds);
        ds.setTypeface(typeface);
        ds.setColor(color);
        ds.setUnderlineText(underlined);
    }
}
