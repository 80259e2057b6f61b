/*
 * Custom calendar view that shows one month per page of a ViewPager, with arrow buttons, a month
 * title, and date selection forwarded to an outside listener. Construction inflates the layout,
 * binds the views and creates empty color and date lists. It hands those lists, with this view as
 * the selection listener, to a CalendarPagerAdapter. A page index counts months from the current
 * month: monthsFromNow converts a calendar to a page, and setCalender converts a page back.
 * Callers add colors and dates, set the selection count or base month, then call refresh to push
 * that state into the adapter; date ranges go to the adapter directly.
 */
package com.solvavex.core.views;

import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvavex.core.views.adapters.CalendarPagerAdapter;
import com.solvavex.core.views.adapters.CustomCalenderAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.zalvavo.shipper.R;
import app.util.AppUtils;

/**
 * This is the custom view responsible for the calender view
 */

public class CustomCalenderLayout extends RelativeLayout implements CustomCalenderAdapter.DateSelectionListener {

    @BindView(R.id.sunday)
    TextView mSundayTV;
    @BindView(R.id.monday)
    TextView mMondayTV;
    @BindView(R.id.tuesday)
    TextView mTuesdayTV;
    @BindView(R.id.wednesday)
    TextView mWednesdayTV;
    @BindView(R.id.thursday)
    TextView mThursdayTV;
    @BindView(R.id.friday)
    TextView mFridayTV;
    @BindView(R.id.saturday)
    TextView mSaturdayTV;
    @BindView(R.id.calenderView)
    SingleInstanceViewPager mCalenderVP;
    @BindView(R.id.month)
    TextView mMonthTV;
    @BindView(R.id.nextIcon)
    ImageView mNextIV;
    @BindView(R.id.previousIcon)
    ImageView mPreviousIV;

    private CalendarPagerAdapter calendarAdapter;
    /**
     * Dates handed to the adapter; addDateColor appends here and onDatesSelected replaces the list
     * with the user's choice.
     */
    private ArrayList<Date> selectedDates;
    private ArrayList<Integer> dayColors;
    /**
     * Indicator colors, appended in step with selectedDates by addDateColor.
     */
    private ArrayList<Integer> dateColors;
    private DatesSelectedListener listener;
    private Calendar currentCalendar;
    /**
     * Maximum selections passed to the adapter; it stays zero until setNumberOfSelection is
     * called, and the adapter sees a new value only after refresh.
     */
    private int numberOfSelection;
    /**
     * Start date to end date pairs; selectedRangeDates holds every date these pairs expand to.
     */
    private ArrayMap<Date,Date> selectedDateRange;
    private ArrayList<Date> selectedRangeDates;

    private int textDisabledColor;

    public CustomCalenderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        textDisabledColor = getResources().getColor(R.color.gray);
        initView(context);
    }

    /**
     * @param increment the number of pages to move from the current page
     * @return a calculated value for the next page
     */
    private int offsetFromCurrentPage(int increment) {
        // Example: on page 2 an increment of 1 gives 3 and an increment of -1 gives 1.
        return mCalenderVP.getCurrentItem() + increment;
    }

    /**
     * The ViewPager current item should reflect the number of months from the current date. This
     * method provides a proper conversion from the current month to months from now.
     * @param calendar the calendar that provides the month
     * @return the number of months between the current month and the calendar month
     */
    private int monthsFromNow(Calendar calendar) {
        if (calendar == null) {
            return 0;
        }
        // Both sides go through AppUtils.clearTime before comparing, and the argument is cloned
        // first so the caller's calendar is left unchanged.
        Calendar today = Calendar.getInstance();
        AppUtils.clearTime(today);
        Calendar selected = (Calendar) calendar.clone();
        AppUtils.clearTime(selected);
        // Any day before today maps to page 0, the current month.
        if (selected.getTimeInMillis() < today.getTimeInMillis()) {
            return 0;
        }
        // Example: with today in month index 11 and the calendar in month index 2 of the next
        // year, the result is 1*12 + 2 - 11 = 3 pages ahead.
        return (calendar.get(Calendar.YEAR) - today.get(Calendar.YEAR)) * 12 +
                calendar.get(Calendar.MONTH) - today.get(Calendar.MONTH);
    }

    // Expands every start/end pair of the range map into the dates it covers
    private ArrayList<Date> expandDateRanges(ArrayMap<Date,Date> selectedDateRange) {
        // Returns null rather than an empty list when no ranges are set.
        if(this.selectedDateRange == null){
            return null;
        }
        ArrayList<Date> expandedDateRange = new ArrayList<>();
        for(int j = 0 ; j < this.selectedDateRange.size() ; j++){
            Date startDate = selectedDateRange.keyAt(j);
            Date endDate = selectedDateRange.valueAt(j);
            // Each pair contributes the dates AppUtils.getDatesBetween returns for it, appended in
            // map order.
            List<Date> datesBetween = AppUtils.getDatesBetween(startDate,endDate);
            expandedDateRange.addAll(datesBetween);
        }
        return expandedDateRange;
    }

    private void initLists() {
        dayColors = new ArrayList<>();
        dateColors = new ArrayList<>();
        selectedDates = new ArrayList<>();
    }

    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating into this view must come before binding, because the bound views live in the
        // inflated layout.
        mInflater.inflate(R.layout.customCalenderLayout, this);
        ButterKnife.bind(this);

        setupLayoutParams();

        // Lists are created before the pager is set up so that the adapter receives these same
        // instances.
        initLists();

        setupCalendarPager();
    }

    private void setupLayoutParams() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
    }

    /**
     * The calendar pager works with a CalendarPagerAdapter that holds the calendar views for display
     * in the view pager. This adapter need to be created and provided to the view pager.
     */
    private void setupCalendarPager() {

        // Create the calendar view pager adapter for the calendar layout
        calendarAdapter = new CalendarPagerAdapter(getContext(),selectedDates,selectedRangeDates);
        // At this point the lists are empty, numberOfSelection is 0 and currentCalendar is null,
        // so the pager starts on page 0.
        calendarAdapter.setDayColors(dayColors);
        calendarAdapter.setIndicatorColors(dateColors);
        calendarAdapter.setSelectedDates(selectedDates);
        calendarAdapter.setMaxSelections(numberOfSelection);
        calendarAdapter.setDateSelectionListener(this);
        mCalenderVP.setAdapter(calendarAdapter);

        // Set the current date
        mCalenderVP.setCurrentItem(monthsFromNow(currentCalendar));

        mCalenderVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                           int positionOffsetPixels) {
                // The month title is recomputed from the reported position on every scroll
                // callback.
                setCalender(position);
            }

            @Override
            public void onPageSelected(int position) {

            }
        });
    }

    private void setCalender(int pageIndex) {
        // The page index is in months from now, so the title shows the current month moved by that
        // many months, with the day then set to 1.
        Calendar date = Calendar.getInstance();
        date.add(Calendar.MONTH, pageIndex);
        date.set(Calendar.DATE, 1);
        setDateText(date);
    }

    private void setDateText(Calendar date) {
        // MMMM gives the full month name in the default locale; a space and the year are appended.
        SimpleDateFormat monthDate = new SimpleDateFormat("MMMM");
        String monthName = monthDate.format(date.getTime()) + " " + date.get(Calendar.YEAR);
        mMonthTV.setText(monthName);
    }

    @Override
    public void onDatesSelected(Date... dates) {
        // A null array is ignored, while an empty one still reaches the listener.
        if (dates == null) {
            return;
        }
        // The varargs are copied into a new list, and the listener receives a fresh array built
        // from that list.
        selectedDates = new ArrayList<>(Arrays.asList(dates));
        if(listener != null ) {
            listener.onDatesSelected(selectedDates.toArray(new Date[selectedDates.size()]));
        }
    }

    public int getTextDisabledColor() {
        return textDisabledColor;
    }

    // API
    public void addDayColor(int dayColor) {
        // Colors added here reach the adapter only on the next refresh.
        dayColors.add(dayColor);
    }

    public void addDateColor(Date date, int dateColor) {
        // The date and its color are appended together so their indexes line up for the adapter.
        selectedDates.add(date);
        dateColors.add(dateColor);
    }

    public void refresh() {
        // Pushes every stored setting into the adapter before asking it to redraw; the base month
        // is whatever setCurrentCalender last stored, or null if it was never called.
        calendarAdapter.setDayColors(dayColors);
        calendarAdapter.setSelectedDates(selectedDates);
        calendarAdapter.setIndicatorColors(dateColors);
        calendarAdapter.setBaseMonth(currentCalendar);
        calendarAdapter.setMaxSelections(numberOfSelection);
        calendarAdapter.refresh();
    }


    @OnClick(R.id.nextIcon)
    public void onNextClicked() {
        // Animates to the neighbouring page; the page change listener then updates the month
        // title.
        mCalenderVP.setCurrentItem(offsetFromCurrentPage(1), true);
    }

    @OnClick(R.id.previousIcon)
    public void onPreviousClicked() {
        mCalenderVP.setCurrentItem(offsetFromCurrentPage(-1), true);
    }

    public void setCurrentCalender(Calendar calendar){
        currentCalendar = calendar;
        // A null calendar falls back to now, which maps to page 0.
        if(currentCalendar == null) {
            currentCalendar = Calendar.getInstance();
        }
        mCalenderVP.setCurrentItem(monthsFromNow(currentCalendar), true);
    }

    public void setCustomCalenderListener(DatesSelectedListener listener) {
        this.listener = listener;
        // This view stays the adapter's listener and forwards selections to the given listener,
        // which may be null to stop forwarding.
        calendarAdapter.setDateSelectionListener(this);
    }

    public void setNumberOfSelection(int number) {
        // Takes effect in the adapter only after refresh.
        numberOfSelection = number;
    }

    public void setSelectedDateRange(ArrayMap<Date, Date> selectedDateRange) {
        this.selectedDateRange = selectedDateRange;
        // Ranges are sent both as pairs and as the expanded date list; a null map sends a null
        // list.
        selectedRangeDates = expandDateRanges(this.selectedDateRange);
        calendarAdapter.setDateRanges(selectedDateRange);
        calendarAdapter.setExcludedDates(selectedRangeDates);
    }

    /**
     * Receives the selected dates each time the adapter reports a selection through
     * onDatesSelected.
     */
    public interface DatesSelectedListener {
        void onDatesSelected(Date... dates);
    }
}
