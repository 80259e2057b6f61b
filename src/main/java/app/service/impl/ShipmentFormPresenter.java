/*
 * Backs a shipment search form: the apply methods read picker results out of Intent extras and
 * push them into the view, formatDate turns form dates into day strings, and submit validates a
 * BookingDetails before handing it to the view. onDestroy clears the view; the date, port and
 * submit paths check for null first, so their results arriving afterwards are dropped.
 */
package app.service.impl;

import android.content.Intent;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.Date;

import app.contract.SearchPresenter;
import app.model.BookingDetails;
import app.util.AppUtils;
import app.view.SearchView2;

public class ShipmentFormPresenter implements SearchPresenter {

    private SearchView2 view;

    public ShipmentFormPresenter(SearchView2 view) {
        this.view = view;
    }

    @Override
    public BookingDetails createModel() {
        BookingDetails request = new BookingDetails();
        // No source port yet: the form and validate read an unset port id as 0.
        request.setAccountId(0);
        return request;
    }

    @Override
    public void applyCargoWeight(Intent data) {
        // A missing extra reads as 0. longValue drops the fraction, so 12.9 becomes "12" in the
        // view; failures while setting it are logged rather than thrown.
        Double weight = data.getDoubleExtra("gross_cargo_weight", 0D);
        try {
            view.setCargoWeight(String.valueOf(weight.longValue()));
        } catch (Exception ex) {
            AppUtils.logError(ex);
            ex.printStackTrace();
        }
    }

    @Override
    public void applyDates(Intent data) {
        if (data != null && data.getExtras() != null) {
            long date1 = data.getLongExtra("DATE_1", 0L);
            long date2 = data.getLongExtra("DATE_2", 0L);

            // Each date is applied on its own, with 0 marking a missing extra, so a result
            // carrying only DATE_1 updates the first date and leaves the second unchanged.
            if (date1 != 0L && view != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(date1);
                //noinspection ConstantConditions
                String text = AppUtils.formatDate(date1, "dd/MM/yyyy", null);
                //noinspection ConstantConditions
                view.setFirstDate(calendar.getTime(), text);
            }

            if (date2 != 0L && view != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(date2);
                //noinspection ConstantConditions
                String text = AppUtils.formatDate(date2, "dd/MM/yyyy", null);
                //noinspection ConstantConditions
                view.setSecondDate(calendar.getTime(), text);
            }
        }
    }

    @Override
    public void applySourcePort(Intent data) {
        if (data != null && data.getExtras() != null) {
            String portName = data.getStringExtra("source_port_name");
            String portCountry = data.getStringExtra("source_port_country");
            String portUrl = data.getStringExtra("source_port_url");
            int portId = data.getIntExtra("source_port_id", 0);
            // An absent id defaults to 0 and only positive ids reach the view, so a result without
            // an id leaves the current port as it was; name, url and country may be null.
            if (portId > 0 && view != null) {
                view.setSourcePort(portId, portName, portUrl, portCountry);
            }
        }
    }

    @Override
    public void applyDestinationPort(Intent data) {
        if (data != null && data.getExtras() != null) {
            String portName = data.getStringExtra("destination_port_name");
            String portCountry = data.getStringExtra("destination_port_country");
            String portUrl = data.getStringExtra("destination_port_url");
            int portId = data.getIntExtra("destination_port_id", 0);
            if (portId > 0 && view != null) {
                view.setDestinationPort(portId, portName, portUrl, portCountry);
            }
        }
    }

    @Override
    public String formatDate(Date date) {
        if (date == null)
            return null;
        // Gives a year-month-day string for the start of the given day; startOfDay gets a clone,
        // so nothing it does to its argument reaches the caller's Date.
        return AppUtils.formatDateWithZone("yyyy-MM-dd",
                null,
                AppUtils.startOfDay((Date) date.clone()));
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void submit(BookingDetails request) {
        // Nothing is sent unless validate passes, and its errors are already on the view.
        if (validate(request)) {
            view.submitSearch(request);
        }
    }

    private boolean validate(BookingDetails request) {
        if (request == null || view == null)
            return false;

        // Every check runs instead of stopping at the first failure, so all invalid fields are
        // flagged together; a null request or cleared view returns false without flagging
        // anything.
        boolean valid = true;
        if (TextUtils.isEmpty(request.getName())) {
            view.showFieldError(1, "");
            valid = false;
        }

        if (TextUtils.isEmpty(request.getSourcePort())) {
            view.showFieldError(2, "");
            valid = false;
        }

        // createModel sets the account id to 0, which fails here, so a positive id must be set
        // before submit goes through.
        if (request.getAccountId() <= 0) {
            view.showAccountIdError(true);
            valid = false;
        }

        if (request.getQuoteId() == null) {
            view.showQuoteIdError(true);
            valid = false;
        }

        if (request.getTotalPrice() == null) {
            view.showCharterError(true);
            valid = false;
        }

        return valid;
    }

}
