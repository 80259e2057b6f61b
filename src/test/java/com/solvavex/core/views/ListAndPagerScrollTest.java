/*
 * Places a RecyclerView of fixed-height rows in a Robolectric activity to drive
 * EndlessScrollListener and RecyclerItemTouchListener with real scrolls and touch events.
 * AutoScrollViewPager is driven by advancing the main looper's clock. The list helper gives the
 * list a 500-pixel height with 100-pixel rows, so scroll offsets and touch coordinates map
 * directly to row positions. The pager reuses the three-page adapter from PagerViewsTest.pager.
 */
package com.solvavex.core.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Paged lists that load more near their end, taps on list items, and the self-scrolling pager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListAndPagerScrollTest {

    /**
     * Adapter whose count the test can raise and then announce with notifyDataSetChanged, so a new
     * page of rows seems to arrive.
     */
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int count;

        Rows(int count) {
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // Each row is 100 pixels high, so the 500-pixel list shows five rows. Twenty rows can
            // scroll at most 1500 pixels.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    private static RecyclerView list(Activity activity, Rows rows) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(rows);
        // Fixing the size and idling the main looper gets the list measured and laid out. Without
        // that, scrollBy would have no laid-out rows to move.
        activity.setContentView(list, new ViewGroup.LayoutParams(480, 500));
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void nextPageLoadsOnlyNearTheEndAndOnceItArrived() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Rows rows = new Rows(20);
        RecyclerView list = list(activity, rows);
        List<Integer> loads = new ArrayList<>();
        list.addOnScrollListener(new EndlessScrollListener() {
            @Override
            protected void onLoadMore() {
                loads.add(rows.count);
            }
        });

        // After 300 pixels the visible rows are about 3 to 7 of 20, far from the end, so
        // onLoadMore is not called. Scrolling 1000 pixels more reaches the last rows and triggers
        // one load.
        list.scrollBy(0, 300);
        assertEquals("far from the end nothing loads", 0, loads.size());
        list.scrollBy(0, 1000);
        assertEquals(1, loads.size());
        // The adapter still holds 20 rows, so a further scroll must not load again until the count
        // grows.
        list.scrollBy(0, 50);
        assertEquals("no second request before the page arrives", 1, loads.size());

        // Raising the count to 40 and laying out again lets the listener load once more when the
        // list nears its new end.
        rows.count = 40;
        rows.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(0, 3000);
        assertEquals(2, loads.size());
    }

    @Test
    public void tapOnARowReportsItsPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = list(activity, new Rows(10));
        List<Integer> taps = new ArrayList<>();
        list.addOnItemTouchListener(new RecyclerItemTouchListener(activity, list, new RecyclerItemTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                taps.add(position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
        long now = SystemClock.uptimeMillis();
        // A down and an up at y=250, 50 ms apart, form a tap. With 100-pixel rows, that point
        // falls in row 2, which spans 200 to 299.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 250, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 250, 0));
        assertEquals(1, taps.size());
        assertEquals(2, (int) taps.get(0));
    }

    @Test
    public void pagerScrollsByItselfAndCycles() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoScrollViewPager pager = new AutoScrollViewPager(activity);
        pager.setAdapter(PagerViewsTest.pager(3).getAdapter());
        activity.setContentView(pager);
        // With a 4000 ms interval the page is still 0 at 3900 ms and becomes 1 by 4100 ms. A
        // further 8000 ms moves it to page 2 and then, with cycling on, back to 0.
        pager.setInterval(4000);
        pager.setCycle(true);
        pager.startAutoScroll();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertEquals(0, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8000));
        assertEquals("after the last page comes the first", 0, pager.getCurrentItem());

        pager.setCycle(false);
        long now = SystemClock.uptimeMillis();
        // A down event with no up holds the pager while it lasts, so 9000 ms pass with no page
        // change. The cancel event releases it.
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9000));
        assertEquals("a finger on the pager holds it", 0, pager.getCurrentItem());
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 10, 10, 0));
        // Three intervals of 4100 ms after release move the pager from page 0 to 2. With cycling
        // off, the third interval leaves it on 2 instead of wrapping to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100 * 3));
        assertEquals("without cycling it stops at the last page", 2, pager.getCurrentItem());
    }
}
