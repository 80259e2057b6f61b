package com.solvavex.core.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvavo.shipper.R;

public class ConstraintLayoutWithCustomShadow extends ConstraintLayout {
    public ConstraintLayoutWithCustomShadow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShadow(context);
    }

    /**
     * Converts the input integer from dp to px per the current resources display metrics
     * @param dp the value in dp to be converted to px
     * @return dp value as px
     */
    private int dpToPx(int dp) {
        // The result is truncated toward zero: 4 dp at density 1.33 gives 5.32, stored as 5 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * Sets the shadow and padding on this layout
     * @param context used to load the shadow drawable
     */
    private void setShadow(Context context) {
        Drawable drawable = context.getDrawable(R.drawable.shadow);
        setBackground(drawable);
        // Padding must follow setBackground, which may replace it with the drawable's own padding.
        // At density 2.0 this is 16, 8, 16, 24 px.
        setPadding(dpToPx(8), dpToPx(4), dpToPx(8), dpToPx(12));
    }
}
