/*
 * Hosts one CustomCalenderLayout page that sets a single date inside a list of CalendarDate
 * entries; CustomCalenderTabActivity uses it as a tab page. The list and the selection count
 * arrive as arguments. onCreate reads them, and onCreateView binds the layout and configures
 * colors, unavailable ranges and the opening month. When the layout reports dates, the entry at
 * index numberOfDates - 1 is overwritten, and the DateChangeListener given through setListener
 * receives the new date and its index.
 */
package com.zalvavo.shipper.views;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import calendar.CalendarDate;

import callback.DateChangeListener;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.CustomCalenderLayout;

import config.AppConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.model.DateRange;

import app.util.AppUtils;

public class CustomCalenderFragment extends BaseFragment implements CustomCalenderLayout.DatesSelectedListener {

    @BindView(R.id.custom_calender_rv)
    CustomCalenderLayout mCustomCalenderLayout;
    private View rootView;

    /**
     * The entry at index numberOfDates - 1 is the date this page edits; earlier entries are only
     * shown.
     */
    private ArrayList<CalendarDate> selectedDates;
    private int numberOfDates;
    private DateChangeListener listener;
    private ArrayMap<Date, Date> selectedDateRange;

    /**
     * Stores the list and the count as arguments so that a recreated fragment can read them again.
     * setListener must be called separately, because the listener is not kept in the arguments.
     */
    public static CustomCalenderFragment newInstance(ArrayList<CalendarDate> mSelectedDateList, int numberOfDate) {
        CustomCalenderFragment fragment = new CustomCalenderFragment();
        Bundle args = new Bundle();
        args.putSerializable("selected_dates", mSelectedDateList);
        args.putInt("no_of_date", numberOfDate);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reports only when the layout returns at least as many dates as this page selects. With
     * numberOfDates 2 and three dates, it sends dates[1] with position 1.
     */
    private void notifySelectionChanged(Date[] selectedDates) {
        if (selectedDates != null && selectedDates.length > 0) {
            if (selectedDates.length >= numberOfDates && listener != null) {
                listener.onDateChanged(selectedDates[numberOfDates - 1], numberOfDates - 1);
            }
        }
    }

    /**
     * The count and the unavailable ranges are set before applySelectionsToCalendar, which ends
     * with refresh. The listener is attached last.
     */
    private void setupCalendar() {
        mCustomCalenderLayout.setNumberOfSelection(numberOfDates);
        mCustomCalenderLayout.setSelectedDateRange(selectedDateRange);

        applySelectionsToCalendar();

        mCustomCalenderLayout.setCustomCalenderListener(this);
    }

    /**
     * Writes only the date for this page's index. With numberOfDates 2 and reported dates [a, b],
     * entry 1 gets b and entry 0 keeps its old date.
     */
    private void storeSelectedDate(Date[] selectedDate) {
        if (selectedDate != null && selectedDate.length > 0) {
            if (selectedDate.length >= numberOfDates) {
                selectedDates.get(numberOfDates - 1).date = selectedDate[numberOfDates - 1];
            }
        }
    }

    /**
     * Skipped entirely when the list is shorter than the count, which leaves the layout
     * unrefreshed. Each entry adds its date in its own color, and a range color goes between
     * neighbours, so three entries add three date colors and two range colors.
     */
    private void applySelectionsToCalendar() {
        if (selectedDates != null && selectedDates.size() >= numberOfDates) {
            for (int i = 0; i < selectedDates.size(); i++) {
                mCustomCalenderLayout.addDateColor(selectedDates.get(i).date, getResources().getColor(selectedDates.get(i).color));
                if (i < selectedDates.size() - 1) {
                    mCustomCalenderLayout.addDayColor(getResources().getColor(R.color.calender_range_color));
                }
            }

            mCustomCalenderLayout.setCurrentCalender(getCurrentCalendarDate());
            mCustomCalenderLayout.refresh();
        }
    }

    /**
     * ArrayMap.put replaces the value for an equal key, so ranges sharing a start date keep only
     * the last end date.
     */
    private void buildUnavailableDates(ArrayList<DateRange> showDateList) {
        if (showDateList != null && showDateList.size() > 0) {
            selectedDateRange = new ArrayMap<>();

            for (DateRange item : showDateList) {

                Date startDate = AppUtils.parseDateUtc("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", null, item.getStartDate());
                Date endDate = AppUtils.parseDateUtc("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", null, item.getEndDate());
                selectedDateRange.put(startDate, endDate);
            }
        }
    }

    /**
     * Returns the last date in the unbroken run of set dates from the start of the list. [a, b]
     * opens on b, and [a, null, c] opens on a. A first entry that is null or has no date gives
     * today.
     */
    private Calendar getCurrentCalendarDate() {
        if (selectedDates == null) {
            return Calendar.getInstance();
        }
        Date selectedDate = null;
        for (CalendarDate date : selectedDates) {
            if (date == null) {
                break;
            }

            if (date.date == null) {
                break;
            } else {
                selectedDate = date.date;
            }
        }

        Calendar calendar = Calendar.getInstance();
        if (selectedDate == null) {
            return calendar;
        }
        calendar.setTime(selectedDate);
        return calendar;
    }

    private void readArguments() {
        final Bundle extras = getArguments();

        if (extras != null) {
            numberOfDates = getArguments().getInt("no_of_date", 1);

            ArrayList<DateRange> unavailableDates = (ArrayList<DateRange>) getArguments().getSerializable("unavailable_date");
            buildUnavailableDates(unavailableDates);
        }
    }

    @Override
    public void onDatesSelected(Date... dates) {
        if (dates != null && dates.length > 0) {
            // The entry is updated before the listener is told, so a listener that reads the list
            // sees the new date.
            storeSelectedDate(dates);

            notifySelectionChanged(dates);
        }
    }

    public void setListener(DateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The count defaults to 1, so a missing no_of_date makes this page edit the first
            // entry.
            selectedDates = (ArrayList<CalendarDate>) getArguments().getSerializable("selected_dates");
            numberOfDates = getArguments().getInt("no_of_date", 1);

            ArrayList<DateRange> unavailableDates = (ArrayList<DateRange>) getArguments().getSerializable("unavailable_date");
            buildUnavailableDates(unavailableDates);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_custom_calender, container, false);
        if (AppConfig.DEBUG) AppUtils.log(getClass().getName());
        ButterKnife.bind(this, rootView);

        // ButterKnife.bind must run first, because setupCalendar uses mCustomCalenderLayout.
        readArguments();
        setupCalendar();

        return rootView;
    }

}
