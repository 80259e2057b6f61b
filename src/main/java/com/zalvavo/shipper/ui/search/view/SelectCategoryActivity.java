/*
 * Shows a selectable list of cargo categories, or of the cargo types inside one category,
 * depending on the listing_type extra, and returns the chosen category and type to the caller.
 * onCreate reads the preselected category, type and listing type from the intent, prepares the
 * toolbar and the list, then may ask the presenter for data. Loaded categories come in through
 * showOrder and are turned into the matching adapter. Picking a row in either adapter stores the
 * choice and closes the screen with RESULT_OK and both selections as extras.
 */
package com.zalvavo.shipper.ui.search.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.search.adapters.CategoryListAdapter;
import com.zalvavo.shipper.ui.search.adapters.TypeListAdapter;

import java.util.List;

import base.BaseActivity2;

import config.AppConfig;

import contract.CategoryPresenter;
import contract.CategoryView;

import app.model.CargoCategory;
import app.model.CargoCategoryList;
import app.model.CountryInfo;
import app.model.OrderResponse;

import app.service.impl.ReservationPresenter;

import app.util.AppUtils;

public class SelectCategoryActivity extends BaseActivity2 implements CategoryView, TypeListAdapter.TypeSelectionListener, CategoryListAdapter.OnCategorySelectedListener {
    @BindView(R.id.categoryRV)
    RecyclerView categoryRV;
    private CategoryPresenter presenter;
    /**
     * Categories from the last loaded response; null until showOrder delivers data.
     */
    private List<CargoCategory> categoryList;
    private List<CountryInfo> typeList;
    private CategoryListAdapter categoryAdapter;
    private TypeListAdapter typeAdapter;
    private CountryInfo selectedType;
    private CargoCategory selectedCategory;
    /**
     * Expected to be "category" or "type"; onCategoriesLoaded ignores any other value.
     */
    private String listingType;

    /**
     * Needs a non-null listingType and, for "type", a non-null selectedCategory, because both are
     * dereferenced.
     */
    private void onCategoriesLoaded(CargoCategoryList categoryResponse) {
        if (categoryResponse.getCargoCategories() != null) {
            categoryList = categoryResponse.getCargoCategories();
            // Category mode lists every loaded category and passes the current selection to the
            // adapter.
            if (categoryList != null && listingType.equals("category")) {
                categoryAdapter = new CategoryListAdapter(this, categoryList, selectedCategory, this);
                categoryRV.setAdapter(categoryAdapter);
            } else if (categoryList != null && listingType.equals("type")) {
                // Use the freshly loaded category matching the selected one
                for (CargoCategory cargoType : categoryList) {
                    // Matching is by code, and a later match overrides an earlier one. When
                    // nothing matches, the category from the intent is kept and its own types are
                    // shown.
                    if (cargoType != null && cargoType.getCode().equals(selectedCategory.getCode()))
                        selectedCategory = cargoType;
                }
                typeList = selectedCategory.getCargoTypes();
                typeAdapter = new TypeListAdapter(this, typeList, selectedType, this);
                categoryRV.setAdapter(typeAdapter);
            }
        }
    }

    private void restoreTypeList() {
        // The presenter request is made unless type mode already holds a non-empty category list.
        if (!listingType.equals("type") || categoryList == null || categoryList.isEmpty())
            presenter.onConfirm();
        // Apart from that request, a preselected category's types are shown at once, even in
        // category mode, where a later category load can replace this adapter.
        if (selectedCategory != null) {
            typeList = selectedCategory.getCargoTypes();
            typeAdapter = new TypeListAdapter(this, typeList, selectedType, this);
            categoryRV.setAdapter(typeAdapter);
        }

    }

    @Override
    public void showOrder(OrderResponse response) {
        // A response without data leaves the current list unchanged.
        if (response.getData() != null)
            onCategoriesLoaded(response.getData());

    }

    private void readIntentExtras() {
        // Both selections are Serializable extras and are null when the extra is absent.
        selectedCategory = (CargoCategory) getIntent().getSerializableExtra("selected_category");
        selectedType = (CountryInfo) getIntent().getSerializableExtra("selected_type");
        listingType = getIntent().getStringExtra("listing_type");
    }

    private LinearLayoutManager createLayoutManager() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        llm.scrollToPosition(0);
        return llm;
    }

    public void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.appbar_toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }
        toolbar.setTitleTextColor(getResources().getColor(R.color.app_text_color));
    }

    private void initPresenter() {
        presenter = new ReservationPresenter(this);
    }

    private void setupRecyclerView() {
        categoryRV.setLayoutManager(createLayoutManager());
    }

    private void setTitleFromListingType() {
        // A null listing type falls back to the category title.
        String title = (listingType != null && listingType.equals("type")) ? getString(R.string.select_type) : getString(R.string.select_category);
        setToolbarTitle(title);
    }

    @Override
    public void onTypeSelected(CountryInfo type) {
        // selectedCategory stays as onCategoriesLoaded last resolved it, so the result pairs the
        // type with that category.
        selectedType = type;
        returnResult();
        finish();
    }

    public void returnResult() {
        Intent returnIntent = new Intent();
        // Uses the same keys that readIntentExtras reads.
        returnIntent.putExtra("selected_category", selectedCategory);
        returnIntent.putExtra("selected_type", selectedType);
        setResult(Activity.RESULT_OK, returnIntent);
        super.finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before the setup steps that use the toolbar and categoryRV.
        // restoreTypeList runs last because it needs both the presenter and the layout manager.
        setContentView(R.layout.activity_select_category);
        if (AppConfig.DEBUG)
            AppUtils.log(getClass().getName());
        ButterKnife.bind(this);
        readIntentExtras();
        setupToolbar();
        setupRecyclerView();
        setTitleFromListingType();
        initPresenter();
        restoreTypeList();
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up closes the screen without returnResult, so no selection extras are sent back.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCategorySelected(CargoCategory category) {
        // A category pick returns selectedType unchanged from the intent.
        selectedCategory = category;
        returnResult();
        finish();

    }
}
