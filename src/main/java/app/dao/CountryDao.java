/*
 * Contract for inserting a batch of countries and fetching them by type.
 */
package app.dao;

import java.util.List;

import app.model.Country;

public interface CountryDao {
    void insert(List<Country> countries);

    List<Country> findByType(String countryType);
}
