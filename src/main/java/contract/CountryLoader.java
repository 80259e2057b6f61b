package contract;

import android.content.Context;

import java.util.List;

import app.model.Country;

/**
 * Reads the countries stored in the local database.
 */
public interface CountryLoader {
    void loadCountries(Callback callback, Context context);

    interface Callback {
        void onCountriesLoaded(List<Country> countries);
    }
}
