/*
 * LinearLayout that, once constructed, draws the custom_shadow drawable as its background and pads
 * its content 8dp at the sides, 4dp at the top and 12dp at the bottom.
 */
package com.solvavex.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.zalvavo.shipper.R;

public class LinearLayoutWithCustomShadow extends LinearLayout {
    public LinearLayoutWithCustomShadow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShadow(context);
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics()
        );
    }

    private void setShadow(Context context) {
        setBackground(context.getDrawable(R.drawable.custom_shadow));
        // Runs after the XML attributes are applied, so it replaces any background or padding set
        // in the layout.
        setPadding(dpToPx(8), dpToPx(4), dpToPx(8), dpToPx(12));
    }



}
