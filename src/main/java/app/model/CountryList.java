package app.model;

import java.util.List;
import s6.a_2;
import s6.c_2;

/**
 * Both lists start null, so callers must handle a null list, not only an empty one.
 */
public class CountryList {

    @c_2(value = "countries")
    @a_2
    private List<Country> countries = null;


    @c_2(value = "other_countries")
    @a_2
    private List<Country> otherCountries = null;


    public List<Country> getOtherCountries() {
        return countries;
    }

    public List<Country> getCountries() {
        return otherCountries;
    }
}
