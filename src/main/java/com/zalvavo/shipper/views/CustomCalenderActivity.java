/*
 * Shows a calendar where the user picks up to three dates (source arrival, source departure and
 * destination arrival) and returns them to the calling activity. onCreate binds views, reads the
 * dates, the selection count and the unavailable ranges from the intent, then configures
 * CustomCalenderLayout and fills the date labels. When the layout reports a selection through
 * onDatesSelected, the dates are stored in the three fields and the labels are refreshed. The
 * activity then finishes, returning the dates as millisecond extras. The three Date fields are the
 * shared state read by getCalendarForStep, setupCalendarLayout and updateDateLabels.
 */
package com.zalvavo.shipper.views;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseActivity2;
import common.MessageHost;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.CustomCalenderLayout;

import config.AppConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.model.DateRange;

import app.util.AppUtils;

public class CustomCalenderActivity extends BaseActivity2 implements CustomCalenderLayout.DatesSelectedListener, MessageHost {
    @BindView(R.id.custom_calender_rv)
    CustomCalenderLayout mCustomCalenderLayout;
    @BindView(R.id.source_available_date_range_tv)
    TextView mAvailableRangeTV;

    @BindView(R.id.source_departure_date_range_tv)
    TextView mDepartureRangeTV;
    @BindView(R.id.source_available_date_value_tv)
    TextView mAvailableDateTV;
    @BindView(R.id.source_departure_date_value_tv)
    TextView mDepartureDateTV;
    @BindView(R.id.destination_arrival_date_value_tv)
    TextView mArrivalDateTV;

    @BindView(R.id.available_date_cb)
    ImageView mAvailableDateCB;
    @BindView(R.id.departure_date_cb)
    ImageView mDepartureDateCB;
    @BindView(R.id.arrival_date_cb)
    ImageView mArrivalDateCB;
    Date sourceArrivalDate;
    Date sourceDepartureDate;
    Date destinationArrivalDate;
    private String title;
    private int numberOfDates;
    /**
     * Unavailable periods, keyed by start date with the end date as value. It stays null when the
     * intent carries no non-empty list.
     */
    private ArrayMap<Date, Date> selectedDateRange;

    /**
     * Picks the month the calendar opens on for a given step. When the step's own date is missing
     * it falls back to an earlier date, and to today when none applies. Step 2 with no departure
     * uses the arrival date. Step 3 falls back only to the departure date, so with an arrival set
     * but departure and destination null it opens on today.
     */
    private Calendar getCalendarForStep(int step) {
        Calendar calendar = Calendar.getInstance();
        Date date;

        switch (step) {
            case 1:
                date = sourceArrivalDate;
                if (date == null) {
                    return calendar;
                }
                break;
            case 2:
                date = sourceDepartureDate;
                if (date == null) {
                    date = sourceArrivalDate;
                    if (date == null) {
                        return calendar;
                    }
                }
                break;
            case 3:
                date = destinationArrivalDate;
                if (date == null) {
                    date = sourceDepartureDate;
                    if (date == null) {
                        return calendar;
                    }
                }
                break;
            default:
                return calendar;
        }
        calendar.setTime(date);
        return calendar;
    }

    private void readIntentExtras() {
        final Bundle extras = getIntent().getExtras();

        if (extras != null) {

            title = getIntent().getStringExtra("title");

            sourceArrivalDate = (Date) getIntent().getSerializableExtra("source_arrival_date");
            sourceDepartureDate = (Date) getIntent().getSerializableExtra("source_departure_date");
            destinationArrivalDate = (Date) getIntent().getSerializableExtra("destination_arrival_date");
            // Defaults to 1 when absent. The same value is both the selection count and the step
            // passed to getCalendarForStep.
            numberOfDates = getIntent().getIntExtra("no_of_date", 1);

            ArrayList<DateRange> unavailableDates = (ArrayList<DateRange>) getIntent().getSerializableExtra("unavailable_date");
            buildUnavailableDates(unavailableDates);
        }
    }

    private void setupCalendarLayout() {
        mCustomCalenderLayout.addDateColor(sourceArrivalDate, getResources().getColor(R.color.app_dark_selection_color));
        mCustomCalenderLayout.addDateColor(sourceDepartureDate, getResources().getColor(R.color.date_selection_start_color));
        mCustomCalenderLayout.addDateColor(destinationArrivalDate, getResources().getColor(R.color.app_color_primary));

        mCustomCalenderLayout.addDayColor(getResources().getColor(R.color.calender_range_color));
        mCustomCalenderLayout.addDayColor(getResources().getColor(R.color.calender_range_color));

        mCustomCalenderLayout.setNumberOfSelection(numberOfDates);
        // Opens on the month of the date for the step equal to numberOfDates. For example,
        // numberOfDates 2 with only an arrival date set opens on that arrival's month.
        mCustomCalenderLayout.setCurrentCalender(getCalendarForStep(numberOfDates));
        mCustomCalenderLayout.setSelectedDateRange(selectedDateRange);

        mCustomCalenderLayout.refresh();
        mCustomCalenderLayout.setCustomCalenderListener(this);
    }

    /**
     * Copies up to three dates in order. With a one-element array, sourceArrivalDate is set, then
     * reading index 1 throws ArrayIndexOutOfBoundsException, a subclass of the caught type. That
     * exception is logged, and the departure and destination dates keep their old values.
     */
    private void storeSelectedDates(Date[] selectedDates) {
        if (selectedDates != null && selectedDates.length > 0) {
            try {
                sourceArrivalDate = selectedDates[0];
                sourceDepartureDate = selectedDates[1];
                destinationArrivalDate = selectedDates[2];
            } catch (IndexOutOfBoundsException exception) {
                AppUtils.logError(exception);
                exception.printStackTrace();
            }
        }
    }

    /**
     * Shows each non-null date as dd/MM/yyyy and marks its checkbox image selected, and hides the
     * text for a null date; the selected state is never cleared here. Each range label is set only
     * when both of its ends exist. It uses the singular label when exactly one day separates them,
     * so 1 gives label_day and 3 gives label_days.
     */
    private void updateDateLabels() {
        if (sourceArrivalDate != null) {
            mAvailableDateTV.setVisibility(View.VISIBLE);
            mAvailableDateTV.setText(AppUtils.formatDate(sourceArrivalDate.getTime(), "dd/MM/yyyy", null));
            mAvailableDateCB.setSelected(true);
        } else {
            mAvailableDateTV.setVisibility(View.GONE);
        }

        if (sourceDepartureDate != null) {
            mDepartureDateTV.setVisibility(View.VISIBLE);
            mDepartureDateTV.setText(AppUtils.formatDate(sourceDepartureDate.getTime(), "dd/MM/yyyy", null));
            mDepartureDateCB.setSelected(true);
        } else {
            mDepartureDateTV.setVisibility(View.GONE);
        }

        if (destinationArrivalDate != null) {
            mArrivalDateTV.setVisibility(View.VISIBLE);
            mArrivalDateTV.setText(AppUtils.formatDate(destinationArrivalDate.getTime(), "dd/MM/yyyy", null));
            mArrivalDateCB.setSelected(true);
        } else {
            mArrivalDateTV.setVisibility(View.GONE);
        }

        if (sourceArrivalDate != null && sourceDepartureDate != null) {
            final int daysBetween = AppUtils.daysBetween(sourceArrivalDate, sourceDepartureDate);
            if (daysBetween == 1) {
                mAvailableRangeTV.setText(daysBetween + getString(R.string.label_day));

            } else {
                mAvailableRangeTV.setText(daysBetween + getString(R.string.label_days));
            }
        }

        if (sourceDepartureDate != null && destinationArrivalDate != null) {
            final int daysBetween = AppUtils.daysBetween(sourceDepartureDate, destinationArrivalDate);
            if (daysBetween == 1) {
                mDepartureRangeTV.setText(daysBetween + getString(R.string.label_day));
            } else {
                mDepartureRangeTV.setText(daysBetween + getString(R.string.label_days));
            }
        }
    }

    /**
     * Turns each range's start and end strings into Dates through AppUtils.parseDateUtc.
     * ArrayMap.put replaces the value for an equal key, so two ranges with the same start keep
     * only the later end.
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

    @Override
    public void onDatesSelected(Date... dates) {
        if (dates != null && dates.length > 0) {
            storeSelectedDates(dates);
            updateDateLabels();

            // Returning finishes the activity, so the first non-empty selection ends this screen;
            // the labels updated just before stay visible only until then.
            returnSelectedDates(dates);
        }
    }

    /**
     * Puts the dates as DATE_1, DATE_2 and so on, each holding epoch milliseconds, with 0 for a
     * null date; two dates give DATE_1 and DATE_2. Nothing happens for a null or empty array.
     */
    public void returnSelectedDates(Date... dates) {
        if (dates != null && dates.length > 0) {
            Intent resultIntent = new Intent();

            for (int i = 0; i < dates.length; i++) {
                resultIntent.putExtra("DATE_" + (i + 1), dates[i] == null ? 0 : dates[i].getTime());
            }

            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_calender);
        if (AppConfig.DEBUG) AppUtils.log(getClass().getName());
        // Views must be bound before readIntentExtras and the setup calls run, and the intent must
        // be read before the toolbar title and the calendar use its values.
        ButterKnife.bind(this);
        readIntentExtras();
        showBackButton(true);
        setToolbarTitle(title);

        setupCalendarLayout();
        updateDateLabels();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Treats the toolbar home arrow as a back press and reports the item as handled.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
