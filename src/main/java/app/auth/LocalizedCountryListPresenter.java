/*
 * Builds the row list for a country picker. setItems walks the countries in their given order and
 * adds a header row each time the country type changes. It also flags rows in the
 * "other_countries" group that begin a new first-letter section, using the name field that matches
 * the user language stored in SessionPrefs. If a selected country is passed, it is pinned as an
 * extra row at the top, and the finished list goes to the view's onListLoaded.
 */
package app.auth;

import android.text.TextUtils;

import com.zalvavo.shipper.R;

import java.util.ArrayList;
import java.util.List;

import app.auth.view.ListLoader;
import app.config.SessionPrefs;
import app.model.Country;
import contract.SelectCountryPresenter;
import countrylist.CountryItem;

public class LocalizedCountryListPresenter implements SelectCountryPresenter {

    /**
     * Cleared by onDestroy; after that, getHeaderTitle returns an empty title.
     */
    private ListLoader view;

    public LocalizedCountryListPresenter(ListLoader view) {
        this.view = view;
    }

    /**
     * Inserts a bare country row at index 0 and returns the same list it was given, so the
     * caller's list is changed in place; the pinned row gets no header or section flag.
     */
    private ArrayList<CountryItem> prependItem(Country country, ArrayList<CountryItem> countryList){
        CountryItem item = new CountryItem();
        item.setCountry(country);
        countryList.add(0, item);
        return countryList;
    }

    /**
     * Maps the two known country types to their string resources through the view's context; any
     * other type, or a released view, gives an empty title.
     */
    private String getHeaderTitle(String countryType){
        switch(countryType){
            case "countries":
                if (view == null) return "";
                return view.getContext().getString(R.string.country_list_top_countries);
            case "other_countries":
                if (view == null) return "";
                return view.getContext().getString(R.string.country_list_other_countries);
        }
        return "";
    }

    private boolean isOtherCountries(Country country){
        return country != null && !TextUtils.isEmpty(country.getCountryType()) && country.getCountryType().equals("other_countries");
    }

    /**
     * Compares only the first character of the name field chosen by language: "ARAB" uses the
     * Arabic name, "FARS" the Farsi name, and anything else the default name. The first element
     * (no previous country) always starts a section, and an empty name on either side never does.
     * For example, "Chile" after "Brazil" gives true, and "Brazil" after "Belgium" gives false.
     */
    private boolean startsNewLanguageSection(int index, List<Country> countryList, Country prevCountry) {
        String userLanguage = SessionPrefs.getInstance().getUserLanguage();
        switch(userLanguage){
            default:
                return (prevCountry == null
                        && countryList.get(index) != null)
                        || (prevCountry != null
                        && countryList.get(index) != null
                        && !TextUtils.isEmpty(countryList.get(index).getName())
                        && !TextUtils.isEmpty(prevCountry.getName())
                        && !countryList.get(index).getName().substring(0,1).equals(prevCountry.getName().substring(0,1)));
            case "ARAB":
                return (prevCountry == null
                        && countryList.get(index) != null)
                        || (prevCountry != null
                        && countryList.get(index) != null
                        && !TextUtils.isEmpty(countryList.get(index).getArabName())
                        && !TextUtils.isEmpty(prevCountry.getArabName())
                        && !countryList.get(index).getArabName().substring(0,1).equals(prevCountry.getArabName().substring(0,1)));
            case "FARS":
                return (prevCountry == null
                        && countryList.get(index) != null)
                        || (prevCountry != null
                        && countryList.get(index) != null
                        && !TextUtils.isEmpty(countryList.get(index).getFarsName())
                        && !TextUtils.isEmpty(prevCountry.getFarsName())
                        && !countryList.get(index).getFarsName().substring(0,1).equals(prevCountry.getFarsName().substring(0,1)));
        }
    }

    /**
     * True for the first non-null element, and afterwards only when both country types are
     * non-empty and differ, so a country with no type stays in the group before it.
     */
    private boolean startsNewCountryGroup(int index, List<Country> countryList, Country prevCountry){
        return (prevCountry == null
                && countryList.get(index) != null)
                || (prevCountry != null
                && countryList.get(index) != null
                && !TextUtils.isEmpty(countryList.get(index).getCountryType())
                && !TextUtils.isEmpty(prevCountry.getCountryType())
                && !countryList.get(index).getCountryType().equals(prevCountry.getCountryType()));
    }

    @Override
    public void setItems(List<Country> arrCountries, Country selected) {
        ArrayList<CountryItem> countryList = new ArrayList<>();
        Country prevCountry = null;
        for (int i = 0, n = arrCountries.size(); i < n; i++) {
            CountryItem item = new CountryItem();
            // The header is its own row holding only a title, so a fresh item is created for the
            // country that follows.
            if(startsNewCountryGroup(i, arrCountries, prevCountry)){
                item.setHeaderTitle(getHeaderTitle(arrCountries.get(i).getCountryType()));
                countryList.add(item);
                item = new CountryItem();
            }
            item.setCountry(arrCountries.get(i));
            if(isOtherCountries(arrCountries.get(i))){
                // The second test flags the first other-country row even when its first letter
                // matches the last top country.
                if(startsNewLanguageSection(i, arrCountries, prevCountry) || !isOtherCountries(prevCountry)){
                    item.setStartsNewSection(true);
                }
            }
            countryList.add(item);
            // Updated after the row is built, so each check compares the current element with the
            // one just before it.
            prevCountry = arrCountries.get(i);
        }
        ArrayList<CountryItem> pinnedList = countryList;
        if (selected != null) {
            // Pin the selected country to the top
            pinnedList = prependItem(selected, countryList);
        }
        view.onListLoaded(pinnedList);
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
