/*
 * Shows a searchable single-choice country list and returns the chosen country to the caller.
 * launch packs the countries, a listing type and the current selection into extras. readExtras
 * hands them to a presenter, which delivers CountryItem rows through onListLoaded; the first load
 * creates the adapter and later loads refresh it. Picking a country calls finish, and finish
 * writes selected_country with RESULT_OK, so leaving any other way also returns the previous
 * selection.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.auth.view.adapter.SelectCountryAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.model.Country;

import app.auth.LocalizedCountryListPresenter;

import contract.SelectCountryPresenter;

import app.auth.view.ListLoader;

import app.util.AppUtils;

import countrylist.CountryItem;

import config.AppConfig;

import base.BaseActivity2;

public class SelectCountryActivity extends BaseActivity2 implements ListLoader, SelectCountryAdapter.OnCountrySelectedListener, SearchView.OnQueryTextListener {

  private SelectCountryAdapter adapter;
  private List<CountryItem> countries;
  private Country selectedCountry = null;
  /**
   * Chooses the toolbar title: 0 for the country code title, 1 for the country title; 1 is the
   * default.
   */
  private int listingType = 1;
  private SelectCountryPresenter presenter;

  @BindView(R.id.country_rlv)
  FastScrollRecyclerView mCountryRV;

  private SelectCountryAdapter createAdapter() {
    // Also stores the adapter in the field, and onListLoaded uses that field to decide between
    // creating and refreshing.
    adapter = new SelectCountryAdapter(this, countries, selectedCountry, this);
    adapter.setMode(listingType);
    return adapter;
  }

  private GridLayoutManager createLayoutManager() {
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
    gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
    gridLayoutManager.scrollToPosition(RecyclerView.SCROLLBARS_INSIDE_OVERLAY);
    return gridLayoutManager;
  }

  private void setupLayoutManager() {
    // The adapter is always null here, because it is only created once a list has loaded.
    if (adapter == null) {
      mCountryRV.setLayoutManager(createLayoutManager());
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_select_country);
    if (AppConfig.DEBUG) {
      AppUtils.log(getClass().getName());
    }

    ButterKnife.bind(this);
    setupLayoutManager();

    // Must exist before readExtras, which calls presenter.setItems.
    presenter = new LocalizedCountryListPresenter(this);

    readExtras();
    // Runs after readExtras so listingType is already known when the title is chosen.
    setupToolbar();

    super.onCreate(savedInstanceState);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.options_menu, menu);

    SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
    SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();

    // Looks up the platform search button by its resource name so its icon can be replaced.
    ImageView v = searchView.findViewById(getResources().getIdentifier("android:id/search_button", null, null));
    v.setImageResource(R.drawable.search);

    searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
    searchView.setOnQueryTextListener(this);

    return true;
  }

  @Override
  protected void onDestroy() {
    presenter.onDestroy();
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    //noinspection SimplifiableIfStatement
    if (id == android.R.id.home) {
      onBackPressed();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * The casts and putExtra need an ArrayList of Serializable countries; another List type throws
   * ClassCastException here.
   */
  public static void launch(Activity activity, List<Country> countries, Country selectedCountry, int type, int requestCode) {
    Intent intent = new Intent(activity, SelectCountryActivity.class);
    intent.putExtra("countries", (ArrayList<Country>) countries);
    intent.putExtra("listing_type", type);
    intent.putExtra("selected_country", selectedCountry);

    activity.startActivityForResult(intent, requestCode);
  }

  private void readExtras() {
    if (getIntent() != null) {
      selectedCountry = (Country) getIntent().getSerializableExtra("selected_country");
      // Falls back to 1 when the extra is missing.
      listingType = getIntent().getIntExtra("listing_type", 1);

      // Null when the caller supplied no countries extra; it is passed to the presenter as is.
      List<Country> list = (List<Country>) getIntent().getSerializableExtra("countries");
      presenter.setItems(list, selectedCountry);
    }
  }

  private void setupToolbar() {
    AppBarLayout appBarLayout = findViewById(R.id.app_bar);
    Toolbar toolbar = (Toolbar) appBarLayout.findViewById(R.id.appbar_toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
    setToolbarTitle(listingType);
    toolbar.setTitleTextColor(getResources().getColor(R.color.app_title_color));
  }

  private void setToolbarTitle(int listing) {
    // Any value other than 0 or 1 leaves the title unchanged.
    switch (listing) {
      case 0:
        getSupportActionBar().setTitle(getResources().getString(R.string.title_activity_select_country_code));
        break;
      case 1:
        getSupportActionBar().setTitle(getResources().getString(R.string.title_activity_select_country));
        break;
    }
  }

  @Override
  public void onCountrySelected(Country country) {
    selectedCountry = country;
    // finish is overridden below to put the selected country into the result.
    finish();
  }

  private void refreshAdapter() {
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onListLoaded(List<CountryItem> list) {
    // Copies the loaded rows into a new list on every load.
    countries = new ArrayList<>();
    countries.addAll(list);

    if (adapter == null) {
      mCountryRV.setAdapter(createAdapter());
    } else {
      refreshAdapter();
    }
  }

  @Override
  public void finish() {
    Intent intent = new Intent();
    // Holds the country passed in at launch, possibly null, when the user leaves without picking.
    intent.putExtra("selected_country", selectedCountry);
    setResult(Activity.RESULT_OK, intent);
    super.finish();
  }

  @Override
  public Context getContext() {
    return this;
  }


  @Override
  public boolean onQueryTextSubmit(String query) {
    // Returning false lets the SearchView run its default submit handling.
    return false;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    // Narrows the adapter's rows through its filter as the query changes.
    adapter.getFilter().filter(newText);
    return false;
  }
}
