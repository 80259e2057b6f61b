package app.auth;

import com.annimon.stream.Collectors;
import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Stream;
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
        List<Country> firstGroup = database.getCountryDao().findByType("countries");
        List<Country> secondGroup = database.getCountryDao().findByType("other_countries");

        // Get the selected language preference
        String language = SessionPrefs.getInstance().getUserLanguage();

        // Compare countries by their name in the selected language
        ComparatorCompat comparator = ComparatorCompat.comparing(!language.equals("ARAB") ? !language.equals("FARS") ? Country::getName : Country::getFarsName : Country::getArabName,
                ComparatorCompat.nullsLast(ComparatorCompat.naturalOrder()));

        // Sort second group by the selected language
        List<Country> sortedSecondGroup = (List<Country>) Stream.of(secondGroup)
                .sorted(comparator)
                .collect(Collectors.toList());

        // First group will always stay at the top
        firstGroup.addAll(sortedSecondGroup);
        // The first group comes back in database order, unsorted, followed by the language-sorted
        // second group.
        callback.onCountriesLoaded(firstGroup);

    }


}
