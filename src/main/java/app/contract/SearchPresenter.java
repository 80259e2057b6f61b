package app.contract;

import android.content.Intent;

import app.model.BookingDetails;

/**
 * Fills the search form from the pickers' results and submits it once every field is set.
 */
public interface SearchPresenter extends presenter.SearchPresenter {
    void applyCargoWeight(Intent data);

    void applyDates(Intent data);

    void applySourcePort(Intent data);

    void applyDestinationPort(Intent data);

    void submit(BookingDetails request);

    /** SearchFragment's name for applySourcePort. */
    @Override
    default void readSourcePort(Intent data) {
        applySourcePort(data);
    }

    /** SearchFragment's name for applyDestinationPort. */
    @Override
    default void readDestinationPort(Intent data) {
        applyDestinationPort(data);
    }

    /** SearchFragment's name for applyDates. */
    @Override
    default void readDates(Intent data) {
        applyDates(data);
    }

    /** SearchFragment's name for applyCargoWeight. */
    @Override
    default void readCargoWeight(Intent data) {
        applyCargoWeight(data);
    }

    /** SearchFragment's name for submit. */
    @Override
    default void search(BookingDetails request) {
        submit(request);
    }
}
