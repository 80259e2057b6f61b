/*
 * Two country lists from one reply, countries and other_countries; either stays null when its key
 * is absent, so check both before use.
 */
package app.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryList {

    @SerializedName(value = "countries")
    @Expose
    private List<Country> countries = null;


    @SerializedName(value = "other_countries")
    @Expose
    private List<Country> otherCountries = null;


    public List<Country> getOtherCountries() {
        return otherCountries;
    }

    public List<Country> getCountries() {
        return countries;
    }
}
