/*
 * Holds one shared search state with four parts: a list of items, a list of integers, a cargo
 * category used as the search request, and a country filter. getInstance creates the single object
 * on its first call and returns that same object on every later call. Callers read and replace
 * each part through its getter and setter.
 */
package com.zalvavo.shipper.ui.search.view;

import java.util.ArrayList;

import app.model.CargoCategory;
import app.model.CountryInfo;

public class SearchSession {

    private static SearchSession instance;
    private ArrayList<Object> items;
    private ArrayList<Integer> numbers;
    private CargoCategory searchRequest;
    private CountryInfo filter;

    private SearchSession() {

    }

    public static SearchSession getInstance() {
        if (instance == null)
            instance = new SearchSession();

        return instance;
    }

    public CargoCategory getSearchRequest() {
        return searchRequest;
    }

    public CountryInfo getFilter() {
        return filter;
    }

    public ArrayList<Integer> getNumbers() {
        return numbers;
    }

    public ArrayList<Object> getItems() {
        return items;
    }

    /**
     * Resets by setting every part to null rather than emptying it, so each getter returns null
     * after clear until a setter runs again; readers must handle null.
     */
    public void clear() {
        setItems(null);
        setNumbers(null);
        setSearchRequest(null);
        setFilter(null);
    }

    public void setSearchRequest(CargoCategory searchRequest) {
        this.searchRequest = searchRequest;
    }

    public void setFilter(CountryInfo filter) {
        this.filter = filter;
    }

    public void setNumbers(ArrayList<Integer> numbers) {
        this.numbers = numbers;
    }

    public void setItems(ArrayList<Object> items) {
        this.items = items;
    }
}
