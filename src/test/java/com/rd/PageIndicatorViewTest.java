package com.rd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Pair;

import androidx.viewpager.widget.ViewPager;

import com.solvavex.core.views.PagerViewsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import draw.DrawSettings;
import indicator.IndicatorLayout;

/** The page indicator of the detail screens, drawn through the app's indicator layout and renderers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageIndicatorViewTest {

    /** Records the worm bar that the indicator draws. */
    static class RecordingCanvas extends Canvas {
        RectF bar;
        int circles;

        @Override
        public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
            bar = new RectF(rect);
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            circles++;
        }
    }

    @Test
    public void wormIsDrawnForAPageOffset() {
        ViewPager pager = PagerViewsTest.pager(3);
        PageIndicatorView indicator = new PageIndicatorView(RuntimeEnvironment.getApplication());
        indicator.setViewPager(pager);
        assertEquals(3, indicator.getCount());
        assertEquals(0, indicator.getSelection());

        RecordingCanvas idle = new RecordingCanvas();
        indicator.draw(idle);
        assertNull("no worm while the pager rests", idle.bar);
        assertEquals(3, idle.circles);

        // Radius 4, stroke 1 and padding 8 at density 1 put the dot centres at 4, 20 and 36.
        // A quarter of the way to page 1 the head is halfway there and the tail has not moved.
        indicator.onPageScrolled(0, 0.25f, 0);
        RecordingCanvas early = new RecordingCanvas();
        indicator.draw(early);
        assertEquals(0, early.bar.left, 0.01f);
        assertEquals(16, early.bar.right, 0.01f);

        // Three quarters of the way the head has arrived and the tail is halfway.
        indicator.onPageScrolled(0, 0.75f, 0);
        RecordingCanvas late = new RecordingCanvas();
        indicator.draw(late);
        assertEquals(8, late.bar.left, 0.01f);
        assertEquals(24, late.bar.right, 0.01f);

        indicator.setSelection(5);
        assertEquals("a selection past the end stops at the last page", 2, indicator.getSelection());
    }

    @Test
    public void layoutFindsItemsAndScrollTargets() {
        DrawSettings settings = new DrawSettings();
        settings.setCount(3);
        settings.setRadius(6);
        settings.setStrokeWidth(4);
        settings.setPadding(8);
        settings.setSize(100, 20);

        assertEquals(8, IndicatorLayout.getWidth(settings, 0));
        assertEquals(32, IndicatorLayout.getWidth(settings, 1));
        assertEquals(1, IndicatorLayout.getItemAt(settings, 30, 10));
        assertEquals(-1, IndicatorLayout.getItemAt(settings, 90, 10));
        assertEquals(-1, IndicatorLayout.getItemAt(null, 0, 0));

        Pair<Integer, Float> forward = IndicatorLayout.calculateScroll(settings, 0, 0.3f, false);
        assertEquals(1, (int) forward.first);
        assertEquals(0.3f, forward.second, 0.001f);
        // In right-to-left order page 0 is the last dot.
        settings.setSelectedPosition(2);
        Pair<Integer, Float> rtl = IndicatorLayout.calculateScroll(settings, 0, 0.3f, true);
        assertEquals(1, (int) rtl.first);
    }
}
