/*
 * Takes the countries to show with the selected one, plus onDestroy.
 */
package contract;

import java.util.List;

import app.model.Country;

public interface SelectCountryPresenter {
    void setItems(List<Country> countries, Country selected);
    void onDestroy();
}
