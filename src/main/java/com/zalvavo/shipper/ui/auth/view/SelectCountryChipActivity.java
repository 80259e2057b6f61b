/*
 * Searchable multi-choice country picker with a horizontal strip of chips for the current picks.
 * launch passes every country and the countries already picked; readExtras gives the countries to
 * a presenter, which calls onListLoaded, and that method creates or refreshes both adapters. Both
 * adapters receive the same selectedCountries list object, and the chip strip is shown or hidden
 * from whether that list is empty. The OK button and Back both return the country adapter's
 * selection under selected_country with RESULT_OK.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.auth.view.adapter.ChipAdapter;
import com.zalvavo.shipper.ui.auth.view.adapter.CountryMultiSelectionAdapter;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import app.model.Country;

import app.auth.TopCountryListPresenter;

import contract.SelectCountryChipPresenter;

import app.auth.view.ListCallback;

import app.util.AppUtils;

import countrylist.CountryItem;

import config.AppConfig;

import base.BaseActivity2;

public class SelectCountryChipActivity extends BaseActivity2 implements ListCallback, SearchView.OnQueryTextListener, ChipAdapter.ChipRemoveListener, CountryMultiSelectionAdapter.CountrySelectionListener {

    private CountryMultiSelectionAdapter countryAdapter;
    private ChipAdapter chipAdapter;
    private List<CountryItem> countries;
    /**
     * Null until readExtras runs; after that it is never null, because a missing extra becomes an
     * empty list.
     */
    private List<Country> selectedCountries = null;
    private SelectCountryChipPresenter presenter;

    @BindView(R.id.country_rlv)
    RecyclerView mCountryRV;
    @BindView(R.id.chip_rv)
    RecyclerView mChipRV;
    @BindView(R.id.ok_cv)
    CardView mOkCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_country_chip);
        if (AppConfig.DEBUG) {
            AppUtils.log(getClass().getName());
        }

        ButterKnife.bind(this);
        setupLayoutManagers();

        // Created before readExtras, which calls presenter.setItems.
        presenter = new TopCountryListPresenter(this);

        readExtras();
        setupToolbar();

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();

        super.onDestroy();
    }

    @OnClick
    void onOkButtonPressed() {
        // The cast requires getSelectedCountries to return an ArrayList.
        ArrayList<Country> list = (ArrayList<Country>) countryAdapter.getSelectedCountries();
        Intent intent = new Intent();
        // Uses the same key as the input extra, so a caller can feed the result back into launch.
        intent.putExtra("selected_country", list);
        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * Both lists must be ArrayLists, or the casts throw ClassCastException.
     */
    public static void launch(Activity activity, List<Country> countries, List<Country> selectedCountries, int requestCode) {
        Intent intent = new Intent(activity, SelectCountryChipActivity.class);
        intent.putExtra("countries", (ArrayList<Country>) countries);
        intent.putExtra("selected_country", (ArrayList<Country>) selectedCountries);

        activity.startActivityForResult(intent, requestCode);
    }

    private void setupLayoutManagers() {
        // Both adapters are still null at this point, so both layout managers are always set.
        if (countryAdapter == null) {
            mCountryRV.setLayoutManager(createCountryLayoutManager());
        }

        if (chipAdapter == null) {
            mChipRV.setLayoutManager(createChipLayoutManager());
        }
    }

    private GridLayoutManager createCountryLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        gridLayoutManager.scrollToPosition(RecyclerView.SCROLLBARS_INSIDE_OVERLAY);
        return gridLayoutManager;
    }

    private LinearLayoutManager createChipLayoutManager() {
        // Horizontal and not reversed, so chips run left to right.
        return new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    }

    private void readExtras() {
        if (getIntent() != null) {
            selectedCountries = (List<Country>) getIntent().getSerializableExtra("selected_country");
            if (selectedCountries == null) {
                selectedCountries = new ArrayList<>();
            }
            presenter.setItems((List<Country>) getIntent().getSerializableExtra("countries"));
        }
    }

    private void setupToolbar() {
        AppBarLayout appBarLayout = findViewById(R.id.app_bar);
        Toolbar toolbar = (Toolbar) appBarLayout.findViewById(R.id.appbar_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        toolbar.setTitleTextColor(getResources().getColor(R.color.app_title_color));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.options_menu, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();

        ImageView v = searchView.findViewById(getResources().getIdentifier("android:id/search_button", null, null));
        v.setImageResource(R.drawable.search);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);

        return true;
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

    private CountryMultiSelectionAdapter createCountryAdapter() {
        // Receives the shared selectedCountries list, the same object the chip adapter gets.
        countryAdapter = new CountryMultiSelectionAdapter(this, countries, selectedCountries, this);
        return countryAdapter;
    }

    private RecyclerView.Adapter createChipAdapter() {
        // Shares the list with the country adapter, so the chips read the same selection.
        chipAdapter = new ChipAdapter(selectedCountries, this, this);
        return chipAdapter;
    }

    private void refreshChipAdapter() {
        if (chipAdapter != null) {
            chipAdapter.notifyDataSetChanged();
        }
    }

    private void refreshCountryAdapter() {
        if (countryAdapter != null) {
            countryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCountrySelected(Country country) {
        if (country == null) {
            return;
        }

        // Relies on onListLoaded having created chipAdapter before any row can be tapped.
        chipAdapter.notifyDataSetChanged();

        if (selectedCountries.isEmpty()) {
            return;
        }

        // The strip is only ever made visible here once the shared list holds an entry.
        if (mChipRV.getVisibility() == View.GONE) {
            mChipRV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onListLoaded(List<CountryItem> list) {
        // Copies the rows into a new list on every load.
        countries = new ArrayList<>();
        countries.addAll(list);

        if (countryAdapter == null) {
            mCountryRV.setAdapter(createCountryAdapter());
        } else {
            refreshCountryAdapter();
        }

        if (chipAdapter == null) {
            mChipRV.setAdapter(createChipAdapter());
        } else {
            refreshChipAdapter();
        }

        // For example, a launch with two preselected countries shows the strip on the first load,
        // and a launch with none hides it.
        if (selectedCountries.isEmpty()) {
            mChipRV.setVisibility(View.GONE);
        } else {
            mChipRV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters only the country list; the chip strip keeps every pick.
        countryAdapter.getFilter().filter(newText);
        return false;
    }

    @Override
    public void onChipRemoved(Country country) {
        if (country == null) {
            return;
        }

        // Removing a chip clears that country in the country adapter; the strip is then hidden
        // only when the shared list is empty.
        countryAdapter.clearCountryPosition(country);
        if (selectedCountries.isEmpty()) {
            mChipRV.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCountryDeselected(Country country) {
        if (country == null) {
            return;
        }

        // Without a list, this returns early; otherwise the strip is refreshed and hidden when
        // empty.
        if (selectedCountries == null) {
            return;
        }

        chipAdapter.notifyDataSetChanged();

        if (selectedCountries.isEmpty()) {
            mChipRV.setVisibility(View.GONE);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // Back returns the current picks too, so leaving this way keeps the changes rather than
        // discarding them.
        List<Country> countries = countryAdapter.getSelectedCountries();
        Intent intent = new Intent();
        intent.putExtra("selected_country", (ArrayList<Country>) countries);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
