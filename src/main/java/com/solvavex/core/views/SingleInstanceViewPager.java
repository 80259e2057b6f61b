/*
 * ViewPager that ignores any requested offscreen page limit and asks for 0, which ViewPager raises
 * to its minimum of one page on each side.
 */
package com.solvavex.core.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class SingleInstanceViewPager extends ViewPager {
    public SingleInstanceViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOffscreenPageLimit(int limit) {
        super.setOffscreenPageLimit(0);
    }
}
