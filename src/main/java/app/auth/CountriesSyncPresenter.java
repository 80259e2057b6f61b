/*
 * Makes sure the country list is stored locally before the splash step moves on. loadData asks a
 * CountryDataLoader for the stored countries. If any exist, navigateNext runs after one second;
 * otherwise a CountryRepository sync starts with this presenter as callback. A successful sync
 * tags both country groups, inserts them, marks countries as cached in SessionPrefs and calls the
 * view's onRetry, while sync errors show the error label. onDestroy nulls the view, and each view
 * call checks for that.
 */
package app.auth;

import android.content.Context;
import android.os.Handler;

import com.solvavex.core.database.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import app.model.Country;
import app.model.ResponseWithUsername;
import app.config.SessionPrefs;
import app.auth.view.ErrorCallback;
import com.solvavex.core.api.ApiError;
import contract.CountriesRemoteSource;
import contract.SplashPresenter;
import contract.CountryLoader;

import retrofit2.Response;

public class CountriesSyncPresenter implements SplashPresenter, CountriesRemoteSource.Callback, CountryLoader.Callback {

    private ErrorCallback view;
    private Context context;
    private final CountriesRemoteSource remoteSource;
    private final CountryLoader countryLoader;

    public CountriesSyncPresenter(ErrorCallback view, Context context) {
        this.view = view;
        this.remoteSource = new CountryRepository();
        this.context = context;
        this.countryLoader = new CountryDataLoader();
    }


    /**
     * Writes the tag as country type on every item of source and then appends them to target. A
     * null or empty source leaves target untouched.
     */
    private void tagAndMerge(List<Country> target, List<Country> source, String tag) {
        if (source != null && !source.isEmpty()) {
            for (Country country : source) {
                country.setCountryType(tag);
            }
            if (target == null) target = new ArrayList<>();
            target.addAll(source);
        }
    }


    /**
     * An unauthorized session sends the view to onRetry and stops there. An authorized one calls
     * onReady, and with no view attached nothing happens.
     */
    private void navigateNext() {
        if (!SessionPrefs.getInstance().isAuthorized()) {
            if (view != null) {
                view.onRetry();
                return;
            }
        }

        if (view != null) {
            view.onReady();
        }
    }

    private void saveCountries(List<Country> countries) {
        AppDatabase.getInstance(context).getCountryDao().insert(countries);
    }

    @Override
    public void onSyncError(ApiError error) {
        if (view != null) {
            view.onMessage(error.getError().getLabel());
        }
    }

    @Override
    public void loadData(Context context) {
        loadFromDatabase(context);
    }

    @Override
    public void onSyncSuccess(Response<ResponseWithUsername> response) {
        if (response != null) {
            if (response.body() != null && response.body().getData() != null) {
                // Storing runs when at least one group is present, and tagAndMerge skips a null
                // group. For example, 5 main countries and no other countries store 5 rows tagged
                // "countries".
                if (response.body().getData().getCountries() != null || response.body().getData().getOtherCountries() != null) {

                    List<Country> allCountries = new ArrayList<>();

                    // Handle main country group
                    tagAndMerge(allCountries, response.body().getData().getCountries(), "countries");

                    // Handle secondary country group
                    tagAndMerge(allCountries, response.body().getData().getOtherCountries(), "other_countries");

                    saveCountries(allCountries);
                    SessionPrefs.getInstance().setCountries(true);

                }
                // onRetry runs whenever the body and its data exist, even when neither group came
                // back; when groups did come back, it runs after they are saved.
                if (view != null) {
                    view.onRetry();
                }
            }
        }
    }


    public void loadFromDatabase(Context context) {
        countryLoader.loadCountries(this, context);
    }

    @Override
    public void onCountriesLoaded(List<Country> countryList) {
        if (countryList.size() > 0) {
            // Handler() binds to the calling thread's looper, so this callback must arrive on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(this::navigateNext, 1000);
        } else {
            // An empty local table triggers a network sync, whose success path ends in onRetry
            // rather than reloading here.
            remoteSource.syncCountries(this);
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }

}
