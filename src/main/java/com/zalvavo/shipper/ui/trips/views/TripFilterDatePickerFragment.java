/*
 * Holds an optional start, end and current date that the caller sets before showing, and builds a
 * DatePickerDialog from them in onCreateDialog. The picker is limited to the start and end dates
 * when they are present. When the user confirms, onDateSet sets the chosen date to midnight, adds
 * it to TripFilterStore's list and then tells the listener.
 */
package com.zalvavo.shipper.ui.trips.views;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

import datepicker.DatePickerCallback;
import storage.TripFilterStore;

/**
 * Picks one date of a trip filter, between an optional start and end date, opening on the current
 * date (today when none is set). The picked date goes to the filter listener.
 */
public class TripFilterDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    private Calendar startDate;
    private Calendar endDate;
    private Calendar currentDate;
    private DatePickerCallback filterListener;

    public void setStartDate(Calendar startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Calendar endDate) {
        this.endDate = endDate;
    }

    public void setCurrentDate(Calendar currentDate) {
        this.currentDate = currentDate;
    }

    public void setFilterListener(DatePickerCallback filterListener) {
        this.filterListener = filterListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so no adjustment
        // is needed.
        Calendar shown = currentDate != null ? currentDate : Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), this,
                shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        if (startDate != null) {
            dialog.getDatePicker().setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            dialog.getDatePicker().setMaxDate(endDate.getTimeInMillis());
        }
        return dialog;
    }

    @Override
    public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
        Calendar picked = Calendar.getInstance();
        // Hour, minute, second and millisecond are zeroed, so two picks of the same day give equal
        // Date values in local time.
        picked.set(year, month, dayOfMonth, 0, 0, 0);
        picked.set(Calendar.MILLISECOND, 0);
        TripFilterStore.getItems().add(picked.getTime());
        // The store's list gets the date even when no listener is set.
        if (filterListener != null) {
            filterListener.onDateSelected(picked.getTime());
        }
    }
}
