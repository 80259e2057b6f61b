/*
 * Scroller subclass whose only change is in startScroll; a new scale affects scrolls started after
 * it is set.
 */
package com.solvavex.core.views;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * A scroller that scales the duration of each scroll
 */
class DurationScroller extends Scroller {

    private double durationScale = 1.0;

    DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setDurationScale(double scale) {
        durationScale = scale;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The scaled duration is truncated to int, e.g. 250 ms at scale 1.5 becomes 375 and 333 ms
        // at 0.5 becomes 166.
        super.startScroll(startX, startY, dx, dy, (int) ((double) duration * durationScale));
    }

}
