/*
 * Has the same two members as ListCallback: a Context and a loaded country-item list.
 */
package app.auth.view;

import android.content.Context;

import java.util.List;

import countrylist.CountryItem;

public interface ListLoader {
    Context getContext();
    void onListLoaded(List<CountryItem> items);
}
