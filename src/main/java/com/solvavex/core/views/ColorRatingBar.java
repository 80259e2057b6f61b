/*
 * Rating bar whose filled and empty star colors and interactivity come from XML attributes, with
 * app color resources as fallbacks. The constructor reads the attributes once, tints the layers of
 * the progress drawable and then sets indicator mode.
 */
package com.solvavex.core.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.zalvavo.shipper.R;

public class ColorRatingBar extends AppCompatRatingBar {

    public ColorRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyledAttributes(context, attrs, 0);
    }

    private void applyStyledAttributes(Context context, AttributeSet attrs, int defStyleAttrs) {
        // Attributes are read through the theme so style defaults apply, and the array is recycled
        // as soon as the three values are read.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ColorRatingBar, defStyleAttrs, 0);

        int primaryColor = a.getColor(R.styleable.ColorRatingBar_progressColor, ContextCompat.getColor(context, R.color.ratingBarProgress));
        int secondaryColor = a.getColor(R.styleable.ColorRatingBar_emptyColor, ContextCompat.getColor(context, R.color.ratingBarEmpty));
        // changeable defaults to true and is inverted below, so an unset attribute leaves the bar
        // interactive and false makes it display-only.
        boolean isIndicator = a.getBoolean(R.styleable.ColorRatingBar_changeable, true);
        a.recycle();

        // Assumes the progress drawable is a LayerDrawable with at least three layers; layers 2
        // and 1 get the progress color and layer 0 gets the empty color.
        LayerDrawable ld = (LayerDrawable) getProgressDrawable();
        Drawable d = ld.getDrawable(2);

        tintDrawable(DrawableCompat.wrap(d), primaryColor);
        tintDrawable(DrawableCompat.wrap(ld.getDrawable(1)), primaryColor);
        tintDrawable(DrawableCompat.wrap(ld.getDrawable(0)), secondaryColor);

        setIsIndicator(!isIndicator);
    }

    private void tintDrawable(Drawable d, int color) {
        // From API 22 the tint API is used; older versions apply a SRC_ATOP color filter, which
        // paints the color over the drawable's opaque pixels.
        if (Build.VERSION.SDK_INT >= 22) {
            DrawableCompat.setTint(d, color);
        } else {
            d.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }
}
