/*
 * Builds the row list for a top-country picker the same way as LocalizedCountryListPresenter, but
 * it always compares the default name field and never pins a selection. setItems adds a header row
 * at each country-type change, flags "other_countries" rows that start a new first letter, and
 * hands the list to the view's onListLoaded.
 */
package app.auth;

import android.text.TextUtils;

import com.zalvavo.shipper.R;

import java.util.ArrayList;
import java.util.List;

import app.auth.view.ListCallback;
import app.model.Country;
import contract.SelectCountryChipPresenter;
import countrylist.CountryItem;

public class TopCountryListPresenter implements SelectCountryChipPresenter {

    /**
     * Set to null by onDestroy, after which header titles fall back to empty strings.
     */
    private ListCallback view;

    public TopCountryListPresenter(ListCallback view) {
        this.view = view;
    }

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
     * Compares only the first character of the default name: "Denmark" after "Cuba" starts a
     * section and "Cyprus" after "Cuba" does not. The first element always starts one, and empty
     * names never do.
     */
    private boolean startsNewLetterGroup(int index, List<Country> countryList, Country prevCountry){
        return (prevCountry == null
                && countryList.get(index) != null)
                || (prevCountry != null
                && countryList.get(index) != null
                && !TextUtils.isEmpty(countryList.get(index).getName())
                && !TextUtils.isEmpty(prevCountry.getName())
                && !countryList.get(index).getName().substring(0,1).equals(prevCountry.getName().substring(0,1)));
    }

    /**
     * The first non-null element always opens a group; later ones open one only when both types
     * are non-empty and differ.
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
    public void setItems(List<Country> arrCountries) {
        ArrayList<CountryItem> countryList = new ArrayList<>();
        Country prevCountry = null;
        for (int i = 0, n = arrCountries.size(); i < n; i++) {
            CountryItem item = new CountryItem();
            if(startsNewCountryGroup(i, arrCountries, prevCountry)){
                item.setHeaderTitle(getHeaderTitle(arrCountries.get(i).getCountryType()));
                countryList.add(item);
                item = new CountryItem();
            }
            item.setCountry(arrCountries.get(i));
            if(isOtherCountries(arrCountries.get(i))){
                // The second test makes the first other-country row start a section even if its
                // letter matches the previous top country.
                if(startsNewLetterGroup(i, arrCountries, prevCountry) || !isOtherCountries(prevCountry)){
                    item.setStartsNewSection(true);
                }
            }
            countryList.add(item);
            prevCountry = arrCountries.get(i);
        }
        // The list is delivered in input order with header rows interleaved, and no selection is
        // prepended.
        view.onListLoaded(countryList);
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
