/*
 * Backs a country picker that can also run a profile lookup. loadCountries fills the view from
 * CountryDataLoader, which puts the main group first and the other group after it.
 * findDefaultCountry matches the device country code from AppUtils, and onActivityResult forwards
 * a country picked on another screen. search calls onHide, sends a lowercased-uid lookup to
 * ProfileRepository, and both results call onShow again.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.List;

import app.model.Country;
import app.model.DataStatusResponse;
import app.auth.view.ControlCallback;
import app.util.AppUtils;
import com.solvavex.core.api.ApiError;
import contract.CountryLoader;
import contract.CountrySelectContract;
import contract.LookupSource;

import retrofit2.Response;

public class CountrySelectPresenter implements CountrySelectContract, LookupSource.Callback, CountryLoader.Callback {

    private ControlCallback view;
    private final LookupSource lookup;
    private final CountryLoader countryLoader;
    /**
     * Set at the start of each search and cleared when the uid is empty; it decides whether the
     * lookup is sent.
     */
    private boolean loading;

    public CountrySelectPresenter(ControlCallback view) {
        this.view = view;
        this.lookup = new ProfileRepository();
        this.countryLoader = new CountryDataLoader();
    }

    @Override
    public void search(String uid, String payload, Boolean flag) {
        if (view != null) {
            view.onHide();
            loading = true;
            // An empty or null uid re-enables the view and clears loading, so no lookup is sent
            // for it.
            if (TextUtils.isEmpty(uid) && TextUtils.isEmpty(uid)) {
                view.setEnabled(true);
                loading = false;
            }
        }
        if (loading) {
            lookup.lookup(uid.toLowerCase(), payload, flag, this);
        } else {
            view.onShow();
        }
    }

    @Override
    public void loadCountries(Context context) {
        countryLoader.loadCountries(this, context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reads the Country passed back as a Serializable extra under the key selected_country.
        Country country = (Country) data.getExtras().getSerializable("selected_country");
        if (view != null) {
            view.onItemSelected(country);
        }
    }

    @Override
    public Country findDefaultCountry(List<Country> countries) {
        // view.getContext is called before any other check, so this needs an attached view.
        String countryCode = AppUtils.getCountryCode(view.getContext());

        if (countries != null) {

            for (int i = 0; i < countries.size(); i++) {
                Country country = countries.get(i);
                // The comparison ignores case, so a device code "us" matches a country code "US".
                // The first match wins, and no match returns null.
                if (country.getCode().equalsIgnoreCase(countryCode)) {
                    return country;
                }
            }
        }
        return null;
    }


    @Override
    public void onLookupSuccess(Response<DataStatusResponse> response) {
        if (view != null) {
            DataStatusResponse data = response.body();
            if (data != null) {
                view.onTrackChanged(data);
                view.onShow();
            }
        }
    }


    @Override
    public void onLookupError(ApiError error) {
        if (view != null) {
            view.onShow();
            // Error quantity 1001 goes to onLanguage and any other quantity to onMessage, both
            // with the error label.
            if (error.getError().getQuantity() == 1001) {
                view.onLanguage(error.getError().getLabel());
            } else {
                view.onMessage(error.getError().getLabel());
            }
        }
    }

    @Override
    public void onCountriesLoaded(List<Country> countryList) {
        if (view != null) {
            view.onItemsLoaded(countryList);
        }
    }

}
