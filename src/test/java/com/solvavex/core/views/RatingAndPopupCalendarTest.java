/*
 * Builds ColorRatingBar from attribute sets and CalenderPopUpLayout in a Robolectric activity. It
 * checks that the rating bar is an indicator only when changeable is false, and that
 * ThemeAttributes reads colorPrimary from the theme. It also checks that the popup's next and
 * previous icons move the month that the header shows.
 */
package com.solvavex.core.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.theme.ThemeAttributes;

import com.zalvavo.shipper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RatingAndPopupCalendarTest {

    @Test
    public void ratingBarIsReadOnlyUnlessChangeable() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app theme is set before the bars are built so that theme attributes such as
        // colorPrimary resolve.
        activity.setTheme(R.style.AppTheme);
        ColorRatingBar readOnly = new ColorRatingBar(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.changeable, "false").build());
        assertTrue(readOnly.isIndicator());
        // With only progressColor given, changeable keeps its default, under which the bar takes
        // input.
        ColorRatingBar rating = new ColorRatingBar(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.progressColor, "#FF0000").build());
        assertFalse(rating.isIndicator());
        assertEquals("the theme's colour", activity.getResources().getColor(R.color.colorPrimary),
                ThemeAttributes.getThemeColor(R.attr.colorPrimary, activity));
    }

    @Test
    public void popupCalendarPagesThroughMonths() throws Exception {
        CalendarAndKeyboardTest.allowTaps();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CalenderPopUpLayout popup = new CalenderPopUpLayout(activity, null);
        TextView month = popup.findViewById(R.id.month);
        // The expected month is built from today moved to day 1 before adding a month. This way a
        // date such as the 31st cannot roll over into the month after next.
        Calendar next = Calendar.getInstance();
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        popup.findViewById(R.id.nextIcon).performClick();
        // The header shows the full month name, a space, then the four-digit year.
        assertEquals(new SimpleDateFormat("MMMM").format(next.getTime()) + " " + next.get(Calendar.YEAR), month.getText().toString());
        RecyclerView grid = popup.findViewById(R.id.calendar);
        // The grid holds whole weeks, so its cell count is a multiple of 7 and at least 28, for
        // example 35 for a month that spans five weeks.
        assertTrue("whole weeks of the month", grid.getAdapter().getItemCount() % 7 == 0 && grid.getAdapter().getItemCount() >= 28);
        // Taps are debounced until the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        // Each previous tap comes after idling the looper so the debounce lets it through. The two
        // taps go from next month back to last month, which is why two months are subtracted.
        popup.findViewById(R.id.previousIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        popup.findViewById(R.id.previousIcon).performClick();
        next.add(Calendar.MONTH, -2);
        assertEquals(new SimpleDateFormat("MMMM").format(next.getTime()) + " " + next.get(Calendar.YEAR), month.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
