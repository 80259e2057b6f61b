/*
 * Filter panel for the financial summary with two categories, a transaction date range and
 * transaction types, built on the inherited FilterFragment lists and adapter. Each SearchFilter
 * carries its key in searchText, its label in pickUpLocation and its on/off state in isChartering;
 * the date option carries from and to in sortOrder and departureDate. Positions of chosen type
 * options are kept per category in selectedFilterIds and marked again whenever that category's
 * options are rebuilt. Apply and reset report to the listener; a reset is reported at once and
 * again on apply unless a new choice follows it.
 */
package com.zalvavo.shipper.ui.account.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.views.FilterFragment;

import config.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.model.SearchFilter;

import app.util.AppUtils;

public class FinancialSummaryFilterFragment extends FilterFragment {

    /**
     * Context from onAttach, used to read the type option array.
     */
    private Context context2;
    /**
     * Set by reset and cleared by any later change; read on apply.
     */
    private boolean resetPending;
    /**
     * Current date range as shown in the date option; reset sets both to null.
     */
    public String startDate;
    public String endDate;

    /**
     * Requires the host to be FinancialSummaryActivity; any other activity fails the cast.
     */
    private void setBackArrow(){
        ((FinancialSummaryActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
    }

    /**
     * The date category comes first, so reset falls back to it when no category is selected.
     */
    private void addFilterCategories(){
        SearchFilter item;

        item = new SearchFilter();
        item.setSearchText("pick_up_date");
        item.setPickUpLocation(getString(R.string.label_transaction_dates));
        item.setChartering(true);
        typeItems.add(item);

        item = new SearchFilter();
        item.setSearchText("transaction_type");
        item.setPickUpLocation(getString(R.string.transaction_type));
        typeItems.add(item);
    }


    private void readArguments(){
        getArguments();
    }

    /**
     * Splits an array entry of the form key:label, e.g. invoice:Invoices gives key invoice and
     * label Invoices; an entry without a colon throws at values[1]. Keys must be receipt or
     * invoice for the activity's type match to accept any record.
     */
    private SearchFilter parseTypeOption(String transType) {
        String values[] = transType.split(":");
        SearchFilter item = new SearchFilter();
        item.setSearchText(values[0]);
        item.setPickUpLocation(values[1]);
        return item;
    }

    public static FinancialSummaryFilterFragment newInstance(){
        Bundle b = new Bundle();
        FinancialSummaryFilterFragment frag = new FinancialSummaryFilterFragment();
        frag.setArguments(b);
        return frag;
    }

    /**
     * Rebuilds the option list for one category from scratch, then restores its saved selections;
     * an unknown type leaves the list empty.
     */
    private void loadOptions(String type){
        items.clear();
        SearchFilter item;

        switch (type) {
            case "pick_up_date":
                item = new SearchFilter();
                item.setDropOffLocation("pick_up_date");
                item.setSortOrder(startDate);
                item.setDepartureDate(endDate);
                items.add(item);
                break;

            case "transaction_type":
                Resources resources = context2.getResources();
                String[] transTypes = resources.getStringArray(R.array.transaction_type);

                for (String transType: transTypes) {
                    item = parseTypeOption(transType);
                    items.add(item);
                }
                break;
        }
        restoreSelections(type);

    }
    /**
     * Saved positions past the end of the list are logged and skipped; the adapter is refreshed
     * even when nothing was restored.
     */
    private void restoreSelections(String type){
        if(selectedFilterIds.containsKey(type) && !items.isEmpty()) {
            for (Integer index : selectedFilterIds.get(type)) {
                try {
                    items.get(index).setChartering(true);
                }
                catch (IndexOutOfBoundsException e){
                    AppUtils.logError(e);
                    e.printStackTrace();
                }
            }
        }
        itemsAdapter.notifyDataSetChanged();
    }

    /**
     * Records the option's position under the selected category, or the date bounds for the date
     * option, so loadOptions can show them again later; any change cancels a pending reset.
     */
    @Override
    public void onFilterChanged(SearchFilter filter, int pos){
        super.onFilterChanged(filter, pos);
        resetPending = false;
        if(selectedFilterIds.containsKey(selectedType)) {
            List<Integer> iList = selectedFilterIds.get(selectedType);
            if (filter.isChartering()) {
                iList.add(pos);
                }
            else {
                // indexOf turns the position into a list index first, since remove with an int
                // argument removes by index, not by value.
                int ipos = iList.indexOf(pos);
                iList.remove(ipos);
            }

        } else if (filter.getDropOffLocation() != null && filter.getDropOffLocation().equals("pick_up_date")){
            startDate = filter.getSortOrder();
            endDate = filter.getDepartureDate();
            super.onFilterChanged(filter, pos);
        } else {
            // The first selection in a category starts its position list.
            List<Integer> iList = new ArrayList<>();
            iList.add(pos);
            selectedFilterIds.put(selectedType, iList);
        }
    }

    public void showResultCount(int count){
        filterResultCount.setVisibility(View.VISIBLE);
        filterResultCount.setText(
                String.format(Locale.UK, "%d %s", count,
                        getString(R.string.matches))
        );
    }

    /**
     * Options are rebuilt before the base class handles the switch.
     */
    @Override
    public void onTypeSelected(String type) {
        loadOptions(type);
        super.onTypeSelected(type);
    }

    /**
     * Categories and the initial date options exist before the base setup runs.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        addFilterCategories();
        loadOptions("pick_up_date");
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick(R.id.applybutton)
    public void onApplyButtonClicked(){
        // Sends a pending reset again so the activity drops its selections before applying.
        if(resetPending){
            listener.onFiltersCleared();
        }

        listener.onFilterApplied(null, null);

    }

    @Override
    public void onAttach(Context context) {
        context2 = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setBackArrow();
        if (AppConfig.DEBUG) AppUtils.log(getClass().getName());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Clears every selection and both dates, reloads the current category (or the first one) with
     * nothing marked, hides the count and tells the activity at once.
     */
    @OnClick(R.id.resetbutton)
    public void onResetButtonClicked(){
        selectedFilterIds.clear();
        startDate = null;
        endDate = null;

        if(selectedType == null) selectedType = typeItems.get(0).getSearchText();
        loadOptions(selectedType);
        filterResultCount.setText("");
        filterResultCount.setVisibility(View.INVISIBLE);
        resetPending = true;
        listener.onFiltersCleared();
    }


}
