package com.solvavex.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The container of a booking's trip status on the booking details screen; its layout gives the
 * status rows it holds.
 */
public class BookingsStatusView extends LinearLayout {

    public BookingsStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
