package app.contract;

import android.content.Intent;

import java.util.Date;

import app.model.BookingDetails;

/**
 * Fills the search form from the pickers' results and submits it once every field is set.
 */
public interface SearchPresenter {
    BookingDetails createModel();

    void applyCargoWeight(Intent data);

    void applyDates(Intent data);

    void applySourcePort(Intent data);

    void applyDestinationPort(Intent data);

    String formatDate(Date date);

    void submit(BookingDetails request);

    void onDestroy();
}
