package app.view;

import java.util.Date;

import app.model.BookingDetails;

/**
 * The search form that app.service.impl.ShipmentFormPresenter fills and checks. Field 1 of
 * showFieldError is the pickup date, field 2 the drop-off date; the account id is the source
 * port's, the quote id the destination port's, and the charter value the cargo weight.
 */
public interface SearchView2 {
    void setCargoWeight(String weight);

    void setFirstDate(Date date, String text);

    void setSecondDate(Date date, String text);

    void setSourcePort(int portId, String portName, String portUrl, String portCountry);

    void setDestinationPort(int portId, String portName, String portUrl, String portCountry);

    void showFieldError(int field, String message);

    void showAccountIdError(boolean show);

    void showQuoteIdError(boolean show);

    void showCharterError(boolean show);

    void submitSearch(BookingDetails request);
}
