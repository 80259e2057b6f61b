/*
 * Checks DotsIndicator against a plain three-page ViewPager, and checks how DurationScroller
 * scales scroll durations. The public pager helper builds an adapter of bare Views that
 * ListAndPagerScrollTest also uses. The dots test reads each dot's width from the first child of
 * each indicator child. It compares selected and unselected widths, then puts the pager on screen
 * so that page changes reach the indicator.
 */
package com.solvavex.core.views;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The pager dots of the on-board screen and the scroller that stretches page scrolls. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PagerViewsTest {

    /**
     * Each page is an empty View added to and removed from the container. isViewFromObject
     * compares by identity because the page view is itself the key object.
     */
    public static ViewPager pager(int pages) {
        ViewPager pager = new ViewPager(RuntimeEnvironment.getApplication());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        return pager;
    }

    private static int dotWidth(DotsIndicator dots, int i) {
        // Each dot is a ViewGroup whose first child carries the width being checked.
        return ((ViewGroup) dots.getChildAt(i)).getChildAt(0).getLayoutParams().width;
    }

    @Test
    public void dotsFollowThePagerAndMoveIt() {
        ViewPager pager = pager(3);
        DotsIndicator dots = new DotsIndicator(RuntimeEnvironment.getApplication(), null);
        dots.setViewPager(pager);

        assertEquals(3, dots.getChildCount());
        // The unselected dot gives the base size. Page 0 starts selected, so its dot is (int)
        // (size * 2.5f), for example 40 for a size of 16.
        int size = dotWidth(dots, 1);
        assertEquals("the selected dot is stretched 2.5 times", (int) (size * 2.5f), dotWidth(dots, 0));

        // The pager lays out its pages only once it is on screen.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(pager);
        shadowOf(Looper.getMainLooper()).idle();
        pager.setCurrentItem(1, false);
        assertEquals("the stretch moves to the new page's dot", (int) (size * 2.5f), dotWidth(dots, 1));
        assertEquals(size, dotWidth(dots, 0));

        // Clicking the third indicator child sets the pager's current item to 2.
        dots.getChildAt(2).performClick();
        assertEquals("a tap on a dot opens its page", 2, pager.getCurrentItem());
    }

    @Test
    public void durationScrollerScalesEveryScroll() {
        DurationScroller scroller = new DurationScroller(RuntimeEnvironment.getApplication(), new LinearInterpolator());
        scroller.setDurationScale(2.0);
        // The scale multiplies the duration passed to startScroll: 250 ms times 2.0 is 500, and
        // 250 ms times 0.5 is 125. The scale is read on each call, so changing it affects the next
        // scroll.
        scroller.startScroll(0, 0, 100, 0, 250);
        assertEquals(500, scroller.getDuration());
        scroller.setDurationScale(0.5);
        scroller.startScroll(0, 0, 100, 0, 250);
        assertEquals(125, scroller.getDuration());
    }
}
