/*
 * Drives three of the app's views inside a bare activity that also collects messages as a
 * MessageHost. The paged calendar lets a day be picked but refuses days inside a range taken by
 * another booking. The pop-up calendar shows its day grid, and the numeric keypad types into
 * whatever input connection it is given. Taps go through performClick, and the main looper is
 * idled between calendar taps so ButterKnife's debounce lets the next one through.
 */
package com.solvavex.core.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.shipper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import common.MessageHost;

/** The calendar's date picking and the keypad of the negotiate screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarAndKeyboardTest {

    /**
     * Stands in for the screen that shows messages. The calendar reports a refused date through
     * showMessage, and the test reads the messages back from the list.
     */
    public static class HostActivity extends Activity implements MessageHost {
        final List<String> messages = new ArrayList<>();

        @Override
        public void showMessage(String message) {
            messages.add(message);
        }
    }

    /**
     * ButterKnife debounces taps app-wide until the main looper runs; a test that ended right
     * after a tap leaves them blocked, so each test starts with taps allowed.
     */
    static void allowTaps() throws Exception {
        // The field is static, so null stands in for the instance when it is set.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The day cell showing the given day number on the page that the pager shows. */
    private static View dayCell(SingleInstanceViewPager pager, String day) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView page = (RecyclerView) pager.getChildAt(i);
            // ViewPager lays its pages side by side and scrolls itself, so the page whose left
            // edge equals the scroll offset is the one on screen. The other pages are neighbours
            // kept for paging.
            if (page.getLeft() != pager.getScrollX()) continue;
            for (int j = 0; j < page.getChildCount(); j++) {
                TextView date = page.getChildAt(j).findViewById(R.id.dateText);
                if (date.getText().toString().equals(day)) return date;
            }
        }
        // No cell on the visible page shows that day.
        return null;
    }

    @Test
    public void dateIsPickedAndRangeDatesAreRefused() throws Exception {
        allowTaps();
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        CustomCalenderLayout calendar = new CustomCalenderLayout(host, null);
        host.setContentView(calendar);
        List<Date> picked = new ArrayList<>();
        calendar.setCustomCalenderListener(dates -> picked.add(dates[0]));

        // A range taken by another booking: the 10th to the 12th of next month.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.MONTH, 1);
        start.set(Calendar.DAY_OF_MONTH, 10);
        // Zeroing every time field puts the range start exactly at midnight. The end is a copy of
        // the start with only the day changed, so it is midnight too.
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        Calendar end = (Calendar) start.clone();
        end.set(Calendar.DAY_OF_MONTH, 12);
        ArrayMap<Date, Date> range = new ArrayMap<>();
        range.put(start.getTime(), end.getTime());
        calendar.setSelectedDateRange(range);
        calendar.setNumberOfSelection(1);
        calendar.refresh();

        // The range lies in next month, so the pager moves one page on. Idling the looper lets the
        // page change and its layout finish before the pager is checked.
        calendar.findViewById(R.id.nextIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SingleInstanceViewPager pager = calendar.findViewById(R.id.calenderView);
        assertEquals(1, pager.getCurrentItem());

        View fifteenth = dayCell(pager, "15");
        assertNotNull(fifteenth);
        // The 15th lies outside the taken range, so the tap reaches the listener.
        fifteenth.performClick();
        assertEquals(1, picked.size());
        Calendar day = Calendar.getInstance();
        day.setTime(picked.get(0));
        // The picked date belongs to next month, the month the range was built in.
        assertEquals(start.get(Calendar.MONTH), day.get(Calendar.MONTH));
        assertEquals(15, day.get(Calendar.DAY_OF_MONTH));

        // Idling lets ButterKnife re-enable taps after the tap on the 15th; without it the next
        // click would be swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        dayCell(pager, "11").performClick();
        // The 11th is inside the 10th-to-12th range, so the listener gets nothing more and the
        // host shows the unavailable-date message.
        assertEquals("a day inside a taken range is refused", 1, picked.size());
        assertEquals(host.getString(R.string.unavailableDateMessage), host.messages.get(0));
        // Leaves taps enabled for whichever test runs next.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void popUpCalendarShowsItsMonthBeforeAnyDateIsSelected() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        RecyclerView days = new CalenderPopUpLayout(host, null).findViewById(R.id.calendar);
        // Exact measure and layout calls make the RecyclerView lay out its rows without a window.
        // 28 is the fewest days any month has, so a shown month fills at least that many cells.
        days.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        days.layout(0, 0, 1080, 2000);
        assertTrue(days.getChildCount() >= 28);
    }

    @Test
    public void keysTypeIntoTheConnectedField() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        CustomKeyBoard keyboard = new CustomKeyBoard(host, null);
        EditText field = new EditText(host);
        // With no input connection a key press has nowhere to go, and the field stays empty.
        keyboard.findViewById(R.id.key1).performClick();
        assertEquals("no field connected: keys do nothing", "", field.getText().toString());

        keyboard.setInputConnection(field.onCreateInputConnection(new EditorInfo()));
        // Tapped in this order, the keys type 12.50.
        for (int key : new int[]{R.id.key1, R.id.key2, R.id.buttonDot, R.id.key5, R.id.key0}) {
            keyboard.findViewById(key).performClick();
        }
        assertEquals("12.50", field.getText().toString());
        // Backspace deletes only the last character, the 0.
        keyboard.findViewById(R.id.buttonBackSpace).performClick();
        assertEquals("12.5", field.getText().toString());

        // The final-price flag starts false and flips with each tap on the checkbox.
        assertFalse(keyboard.getFinalPrice());
        keyboard.findViewById(R.id.finalPrice).performClick();
        assertTrue("the flag follows the checked box", keyboard.getFinalPrice());
        keyboard.findViewById(R.id.finalPrice).performClick();
        assertFalse(keyboard.getFinalPrice());

        keyboard.findViewById(R.id.key_hide).performClick();
        // The hide key makes the keypad GONE, so it no longer takes space in the layout.
        assertEquals(View.GONE, keyboard.getVisibility());
    }
}
