/*
 * Shows a single-choice list of strings chosen by the listing_type extra, taken either from
 * resource arrays or from container sizes fetched through the presenter, and returns the picked
 * entry. onCreate reads the extras, creates the presenter, then builds the list in setupList; in
 * the container-size case the list is filled later in showContainerSizes. Every exit goes through
 * the overridden finish, which sends RESULT_OK and, when a row is chosen, that row's value and
 * label as selected_value and selected_key.
 */
package com.zalvavo.shipper.ui.search.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.search.adapters.DataListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import base.BaseActivity2;

import config.AppConfig;

import app.contract.ContainerPresenterContract;

import app.model.ContainerSize;
import app.model.ContainerSizeResponse;

import app.service.impl.ContainerPresenter;

import app.util.AppUtils;

import app.view.ContainerView;

public class SelectDataActivity extends BaseActivity2 implements DataListAdapter.OnItemSelectedListener, ContainerView {
    @BindView(R.id.categoryRV)
    RecyclerView categoryRV;
    private String selectedValue = "";
    private String listingType = "";
    /**
     * valueList and labelList run in parallel, so one index names the same row in both.
     */
    private List<String> valueList;
    private List<String> labelList;
    private DataListAdapter adapter;
    private ContainerPresenterContract presenter;
    /**
     * Row of the current choice, or -1 for none; it decides which entries finish returns.
     */
    private int selectedIndex = -1;


    private void readIntentExtras() {
        listingType = getIntent().getStringExtra("listing_type");
        // Matched against valueList entries, not labels, to preselect a row.
        selectedValue = getIntent().getStringExtra("selected_value");
    }

    private LinearLayoutManager createLayoutManager() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        llm.scrollToPosition(0);
        return llm;
    }

    /**
     * The last match wins: values [A, B, A] with selectedValue A give 2. A null or empty value, or
     * no match, leaves selectedIndex as it was.
     */
    private void selectCurrentIndex() {
        if (selectedValue != null && !selectedValue.isEmpty()) {
            for (int i = 0; i < valueList.size(); i++) {
                if (selectedValue.equals(valueList.get(i))) {
                    selectedIndex = i;
                }
            }
        }
    }

    private void setupList() {
        // Each array case loads the value and label arrays, sets the title, resolves the
        // preselected row and builds the adapter; the shared lines after the switch attach it to
        // the list.
        switch (listingType) {
            case "vessel_capacity":
                valueList = Arrays.asList(getResources().getStringArray(R.array.capacity));
                labelList = Arrays.asList(getResources().getStringArray(R.array.capacity_range_key));
                setToolbarTitle(getResources().getString(R.string.vessel_capcity_label));
                selectCurrentIndex();
                adapter = new DataListAdapter(this, labelList, valueList, selectedIndex, this);
                break;
            case "metric":
                valueList = Arrays.asList(getResources().getStringArray(R.array.package_metric_value));
                labelList = Arrays.asList(getResources().getStringArray(R.array.package_metric));
                setToolbarTitle(getResources().getString(R.string.label_metric));
                selectCurrentIndex();
                adapter = new DataListAdapter(this, labelList, valueList, selectedIndex, this);
                break;
            // The presenter must already exist. The list, layout manager and adapter are only set
            // once showContainerSizes runs.
            case "container_size":
                // The list is filled once the container sizes arrive
                presenter.getContainerSize();
                setToolbarTitle(getResources().getString(R.string.container_size));
                return;
            default:
                // Unknown listing types use package_metric for both labels and values, so the
                // returned key and value are the same string.
                valueList = Arrays.asList(getResources().getStringArray(R.array.package_metric));
                labelList = Arrays.asList(getResources().getStringArray(R.array.package_metric));
                setToolbarTitle(getResources().getString(R.string.label_metric));
                selectCurrentIndex();
                adapter = new DataListAdapter(this, labelList, valueList, selectedIndex, this);
                break;
        }
        categoryRV.setLayoutManager(createLayoutManager());
        categoryRV.setAdapter(adapter);
    }

    private void init() {
        presenter = new ContainerPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_category);
        if (AppConfig.DEBUG)
            AppUtils.log(getClass().getName());
        ButterKnife.bind(this);
        readIntentExtras();
        init();
        showBackButton(true);
        setupList();

        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onItemSelected(int position) {
        // Closing through finish sends back the row just picked.
        selectedIndex = position;
        finish();
    }

    @Override
    public void showContainerSizes(ContainerSizeResponse response) {
        // Both lists are emptied first so a repeated response replaces the rows instead of
        // appending to them.
        if (labelList != null)
            labelList.clear();
        if (valueList != null)
            valueList.clear();
        // For a missing or empty size list no new adapter is attached.
        if (response.getData() != null && response.getData().getContainerSizes() != null && !response.getData().getContainerSizes().isEmpty()) {
            if (labelList == null)
                labelList = new ArrayList<>();
            if (valueList == null)
                valueList = new ArrayList<>();
            for (ContainerSize containerSize : response.getData().getContainerSizes()) {
                // Null entries are skipped in both lists together, which keeps codes (labels) and
                // names (values) aligned by index.
                if (containerSize != null) {
                    labelList.add(containerSize.getCode());
                    valueList.add(containerSize.getName());
                }
            }
            // Preselection here compares the incoming value against container names.
            selectCurrentIndex();
            adapter = new DataListAdapter(this, labelList, valueList, selectedIndex, this);
            categoryRV.setLayoutManager(createLayoutManager());
            categoryRV.setAdapter(adapter);
        }
    }

    @Override
    public void finish() {
        Intent returnIntent = new Intent();
        // With index -1 the intent carries no extras but still reports RESULT_OK, for example
        // after Up before any pick.
        if (selectedIndex != -1) {
            returnIntent.putExtra("selected_value", valueList.get(selectedIndex));
            returnIntent.putExtra("selected_key", labelList.get(selectedIndex));
        }
        setResult(Activity.RESULT_OK, returnIntent);
        super.finish();

    }

    @Override
    public void onKnownError() {
        // Errors reported to this view are handled through onSessionExpired.
        onSessionExpired();
    }
}
