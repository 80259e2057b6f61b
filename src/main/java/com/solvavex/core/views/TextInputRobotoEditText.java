/*
 * Material text input field whose font is chosen at inflation from the RobotoFont fontStyle
 * attribute, with the typeface fetched from TypefaceCache by a font name string resource.
 */
package com.solvavex.core.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.zalvavo.shipper.R;
import app.util.TypefaceCache;

public class TextInputRobotoEditText extends com.google.android.material.textfield.TextInputEditText {
    private final Context context;

    public TextInputRobotoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Assigned before obtainAttributes and setFontStyle, which both read this field.
        this.context = context;
        TypedArray typedArray = obtainAttributes(attrs);
        setFontStyle(typedArray);
    }

    private TypedArray obtainAttributes(AttributeSet attrs) {
        return context.getTheme().obtainStyledAttributes(attrs, R.styleable.RobotoFont, 0, 0);
    }

    private void setFontStyle(TypedArray typedArray) {
        try {
            String fontStyle = typedArray.getString(R.styleable.RobotoFont_fontStyle);
            // A missing fontStyle reads as 0: 1 picks thin, 2 normal, 3 bold, and 0 or any other
            // number light; a non-numeric value makes parseInt throw, and finally still recycles
            // the array.
            switch (fontStyle == null ? 0 : Integer.parseInt(fontStyle)) {
                case 1:
                    // Style NORMAL stops TextView from adding synthetic bold or italic to the
                    // loaded font.
                    setTypeface(TypefaceCache.getTypeface(context.getString(R.string.font_thin), context), Typeface.NORMAL);
                    break;
                case 2:
                    setTypeface(TypefaceCache.getTypeface(context.getString(R.string.font_normal), context), Typeface.NORMAL);
                    break;
                case 3:
                    setTypeface(TypefaceCache.getTypeface(context.getString(R.string.font_bold), context), Typeface.NORMAL);
                    break;
                case 0:
                default:
                    setTypeface(TypefaceCache.getTypeface(context.getString(R.string.font_light), context), Typeface.NORMAL);
                    break;
            }
        } finally {
            typedArray.recycle();
        }
    }
}
