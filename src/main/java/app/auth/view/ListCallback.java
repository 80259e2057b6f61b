/*
 * Callback that supplies a Context and receives a loaded list of country items.
 */
package app.auth.view;

import android.content.Context;

import java.util.List;

import countrylist.CountryItem;

public interface ListCallback {
    Context getContext();
    void onListLoaded(List<CountryItem> items);
}
