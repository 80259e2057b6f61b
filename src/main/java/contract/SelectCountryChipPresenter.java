/*
 * Takes the list of countries to show, plus onDestroy for teardown.
 */
package contract;

import java.util.List;

import app.model.Country;

public interface SelectCountryChipPresenter {
    void setItems(List<Country> countries);
    void onDestroy();
}
