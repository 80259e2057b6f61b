package app.auth;

import android.content.Context;

import com.solvavex.core.database.AppDatabase;

import java.util.List;

import app.model.Country;
import app.config.SessionPrefs;
import contract.CountryLoader;

/**
 * Reads both country groups from the local database and hands the merged list to the callback, all
 * on the calling thread.
 */
public class CountryDataLoader implements CountryLoader {

    @Override
    public void loadCountries(Callback callback, Context context) {

        // Fetch country data from local database
        AppDatabase database = AppDatabase.getInstance(context);
        // Type values must match the tags CountriesSyncPresenter writes: "countries" and
        // "other_countries".
        List<Country> firstGroup = database.getCountryDao().getByType("countries");
        List<Country> secondGroup = database.getCountryDao().getByType("other_countries");

        // Get the selected language preference
        String language = SessionPrefs.getInstance().getUserLanguage();

        // Compare countries by their name in the selected language
        a1.c_2 comparator = a1.c_2.c(!language.equals("ARAB") ? !language.equals("FARS") ? Country::getName : Country::getFarsName : Country::getArabName,
                a1.c_2.f(a1.c_2.d()));

        // Sort second group by the selected language
        List<Country> sortedSecondGroup = (List<Country>) a1.e_2.S(secondGroup)
                .Z(comparator)
                .e(a1.b_2.b());

        // First group will always stay at the top
        firstGroup.addAll(sortedSecondGroup);
        // The first group comes back in database order, unsorted, followed by the language-sorted
        // second group.
        callback.onCountriesLoaded(firstGroup);

    }


}
