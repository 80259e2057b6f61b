package presenter;

import android.content.Intent;

import java.util.Date;

import app.model.BookingDetails;

/**
 * SearchFragment's presenter: reads the port, date, recent-search and weight results into the form
 * and checks the form before the search opens. app.service.impl.ShipmentFormPresenter serves it
 * (app.contract.SearchPresenter maps the calls onto its names).
 */
public interface SearchPresenter {
    BookingDetails createModel();

    void readSourcePort(Intent data);

    void readDestinationPort(Intent data);

    void readDates(Intent data);

    void readCargoWeight(Intent data);

    String formatDate(Date date);

    void search(BookingDetails request);

    void onDestroy();
}
