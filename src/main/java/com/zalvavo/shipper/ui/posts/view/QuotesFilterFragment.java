/*
 * Drives the quotes filter screen: a fixed list of nine filter types, and for the type being
 * shown, a list of option rows whose selections are kept per type. onActivityCreated builds the
 * type list and loads the pick-up date rows, and each onTypeSelected call rebuilds the shared
 * items list through loadFilterItems. Rows come from string arrays, the parent fragment's
 * creators, cached or presenter-delivered ports, or the held category and date state, and stored
 * positions are then marked again with setChartering(true). onFilterChanged records toggled
 * positions in selectedFilterIds, keeps the date range, or opens SelectCategoryActivity, whose
 * result returns through onActivityResult. The sort popup sets sortField and sortOrder, which
 * reach the listener only when Apply is pressed, as does a pending clear from reset.
 */
package com.zalvavo.shipper.ui.posts.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.HomeActivity;
import com.zalvavo.shipper.ui.search.view.SelectCategoryActivity;
import com.zalvavo.shipper.views.FilterFragment;
import com.zalvavo.shipper.views.adapters.SortMenuAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import app.service.impl.PortListPresenter;

import contract.BookingsPresenter;

import view.BookingsView;


import app.model.AccountPorts;
import app.model.CargoCategory;
import app.model.CountryInfo;
import app.model.DetailResponse2;
import app.model.NamedImage;
import app.model.Port2;
import app.model.SearchFilter;

import app.util.AppUtils;

import config.AppConfig;

/**
 * Implements BookingsView so the presenter created in onCreate can hand ports back through
 * showPorts; chartering on a SearchFilter serves as a row's selected mark throughout.
 */
public class QuotesFilterFragment extends FilterFragment implements BookingsView {

    /**
     * Pick-up date range held across type switches: set from the date row in onFilterChanged,
     * copied into the date row by loadFilterItems, and cleared on reset.
     */
    public String pickUpDateFrom;
    public String pickUpDateTo;
    /**
     * Created in onCreate; used only when source or destination rows are needed and no ports are
     * cached.
     */
    private BookingsPresenter presenter;
    // Cached JSON of the port list used for the source and destination filters
    private String quotesUrl;
    /**
     * Context from onAttach, used for string arrays and the sort adapter.
     */
    private Context context5;
    /**
     * Key of the last loadFilterItems call; bindQuotesItems and addMapItems restore selections for
     * this key, so ports that arrive later are matched with whichever type was loaded last.
     */
    private String currentFilterKey;
    /**
     * Last sort popup shown; null until the first one, which is why dismissSortPopup checks it.
     */
    private PopupWindow sortPopup;
    /**
     * Null until a sort row is picked; sent to the listener only by onApplyButtonClicked and not
     * cleared by reset.
     */
    private String sortField;
    private String sortOrder;
    /**
     * Set by reset and cleared by any onFilterChanged call; if still set at Apply, the listener is
     * told of the clear again before the filters are applied.
     */
    private boolean clearRequested;
    /**
     * Type picked in SelectCategoryActivity; dropped whenever a new category comes back, and
     * onFilterChanged opens the type picker only once a category is held.
     */
    private CountryInfo selectedType3;
    private CargoCategory selectedCategory;

    /**
     * Uses a fresh Gson each call; here it caches the port list as JSON in quotesUrl.
     */
    private String toJson(Object object) {
        return new Gson().toJson(object);
    }

    /**
     * Builds the same category row as loadFilterItems and passes it straight to
     * FilterFragment.onFilterChanged at position 0; going through this class's override would see
     * the category drop-off again and reopen the picker instead of recording the choice.
     */
    private void addCategoryItem() {
        SearchFilter filter = new SearchFilter();
        filter.setSearchText("category");
        filter.setDropOffLocation("category");
        filter.setCargoCategory(this.selectedCategory);
        filter.setCargoType(this.selectedType3);

        super.onFilterChanged(filter, 0);
    }

    /**
     * Only calls presenter.onCancel(); the port list stays empty here and is filled once showPorts
     * receives a response.
     */
    private void requestQuotes() {
        presenter.onCancel();
    }

    /**
     * Requires the host to be HomeActivity with a support action bar, or the cast or the call
     * fails.
     */
    private void setupToolbar() {
        ((HomeActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
    }

    /**
     * Scales by densityDpi/160 from the system display metrics and truncates, e.g. at 420 dpi 260
     * dp gives 682.5, stored as 682.
     */
    private static int dpToPx(float dp) {
        return (int) (dp * (Resources.getSystem().getDisplayMetrics().densityDpi / 160f));
    }

    /**
     * Appends the nine types in display order; searchText is the key loadFilterItems switches on
     * and pickUpLocation the label. Only the first, pick-up date, starts marked, and reset falls
     * back to it when no type is shown.
     */
    private void buildFilterItems() {
        SearchFilter searchFilter = new SearchFilter();
        searchFilter.setSearchText("pick_up_date");
        searchFilter.setPickUpLocation(getString(R.string.pickup_date));
        searchFilter.setChartering(true);
        typeItems.add(searchFilter);

        SearchFilter searchFilter2 = new SearchFilter();
        searchFilter2.setSearchText("source");
        searchFilter2.setPickUpLocation(getString(R.string.label_source));
        typeItems.add(searchFilter2);

        SearchFilter searchFilter3 = new SearchFilter();
        searchFilter3.setSearchText("destination");
        searchFilter3.setPickUpLocation(getString(R.string.label_destination));
        typeItems.add(searchFilter3);

        SearchFilter searchFilter4 = new SearchFilter();
        searchFilter4.setSearchText("cargo_weight");
        searchFilter4.setPickUpLocation(getString(R.string.cargo_weight));
        typeItems.add(searchFilter4);

        SearchFilter searchFilter5 = new SearchFilter();
        searchFilter5.setSearchText("tag");
        searchFilter5.setPickUpLocation(getString(R.string.tag));
        typeItems.add(searchFilter5);

        SearchFilter searchFilter6 = new SearchFilter();
        searchFilter6.setSearchText("capacity_range");
        searchFilter6.setPickUpLocation(getString(R.string.label_capacity));
        typeItems.add(searchFilter6);

        SearchFilter searchFilter7 = new SearchFilter();
        searchFilter7.setSearchText("category");
        searchFilter7.setPickUpLocation(getString(R.string.category));
        typeItems.add(searchFilter7);

        SearchFilter searchFilter8 = new SearchFilter();
        searchFilter8.setSearchText("status");
        searchFilter8.setPickUpLocation(getString(R.string.status_filter));
        typeItems.add(searchFilter8);

        SearchFilter searchFilter9 = new SearchFilter();
        searchFilter9.setSearchText("created_by");
        searchFilter9.setPickUpLocation(getString(R.string.label_created_by));
        typeItems.add(searchFilter9);
    }

    /**
     * One row per port, keyed by its code and labelled as name then country, e.g. port A in
     * country B shows "A, B". The whole response is cached as JSON so later source or destination
     * loads rebuild from it without the presenter; both types share this one list.
     */
    private void bindQuotesItems(AccountPorts accountPorts) {
        items.clear();

        for (Port2 country : accountPorts.getPorts()) {
            SearchFilter searchFilter = new SearchFilter();
            searchFilter.setSearchText(String.valueOf(country.getCode()));
            searchFilter.setPickUpLocation(String.format("%s, %s", country.getName(), country.getCountry().getName()));
            items.add(searchFilter);
        }

        quotesUrl = toJson(accountPorts);
        restoreSelections(this.currentFilterKey);
    }

    /**
     * Rows follow the map's iteration order, keyed by id and labelled by name; stored positions
     * refer to this order, so it must stay the same between loads.
     */
    private void addMapItems(LinkedHashMap<Integer, NamedImage> itemsById) {
        items.clear();

        for (Map.Entry<Integer, NamedImage> entry : itemsById.entrySet()) {
            NamedImage value = entry.getValue();
            SearchFilter searchFilter = new SearchFilter();
            searchFilter.setSearchText(String.valueOf(value.getId()));
            searchFilter.setPickUpLocation(value.getName());
            items.add(searchFilter);
        }

        restoreSelections(this.currentFilterKey);
    }

    private void dismissSortPopup() {
        PopupWindow popupWindow = this.sortPopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    // Options are "value:label"; an entry without a label stands for "None"
    private SearchFilter parseFilterOption(String option, String fieldType) {
        // Only the first two colon-separated parts are used, e.g. "red:Red" gives key "red" and
        // label "Red", while "any" gives the None row.
        String[] parts = option.split(":");
        SearchFilter searchFilter = new SearchFilter();
        searchFilter.setSearchText(parts[0]);

        if (parts.length == 1) {
            searchFilter.setPickUpLocation("None");
            // The key set above is replaced with null, so a None row carries no value.
            searchFilter.setSearchText(null);
        } else {
            searchFilter.setSearchText(parts[0]);
            searchFilter.setPickUpLocation(parts[1]);
        }

        // Tag rows pass "tag" here and status rows pass null.
        searchFilter.setDropOffLocation(fieldType);
        return searchFilter;
    }

    /**
     * A new category drops the held type, reloads the category row and records it through
     * addCategoryItem. onActivityResult calls this only with RESULT_OK and non-null extras, so
     * requireNonNull passes there.
     */
    private void onCategoryResult(Intent data) {
        if (data.hasExtra("selected_category")) {
            this.selectedType3 = null;
            Bundle extras = data.getExtras();
            Objects.requireNonNull(extras);
            this.selectedCategory = (CargoCategory) extras.getSerializable("selected_category");
            loadFilterItems("category");
            addCategoryItem();
        }
    }

    /**
     * Keeps the category and replaces only the type, then reloads and records the category row the
     * same way.
     */
    private void onTypeResult(Intent data) {
        if (data.hasExtra("selected_type")) {
            Bundle extras = data.getExtras();
            Objects.requireNonNull(extras);
            this.selectedType3 = (CountryInfo) extras.getSerializable("selected_type");
            loadFilterItems("category");
            addCategoryItem();
        }
    }

    private void initPresenter() {
        presenter = new PortListPresenter(this);
    }

    /**
     * Positions 0 to 9 must follow the row order built in showSortPopup; any other position leaves
     * the sort unchanged. The choice takes effect only at Apply.
     */
    private void onSortItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                this.sortField = "cargo_weight";
                this.sortOrder = "asc";
                break;
            case 1:
                this.sortField = "cargo_weight";
                this.sortOrder = "desc";
                break;
            case 2:
                this.sortField = "vessel_capacity";
                this.sortOrder = "asc";
                break;
            case 3:
                this.sortField = "vessel_capacity";
                this.sortOrder = "desc";
                break;
            case 4:
                this.sortField = "pick_up_date";
                this.sortOrder = "desc";
                break;
            case 5:
                this.sortField = "pick_up_date";
                this.sortOrder = "asc";
                break;
            case 6:
                this.sortField = "quote_received";
                this.sortOrder = "desc";
                break;
            case 7:
                this.sortField = "quote_received";
                this.sortOrder = "asc";
                break;
            case 8:
                this.sortField = "quote_sent";
                this.sortOrder = "desc";
                break;
            case 9:
                this.sortField = "quote_sent";
                this.sortOrder = "asc";
                break;
        }
        // Reached for every click, including positions outside the switch.
        dismissSortPopup();
    }

    public static QuotesFilterFragment newInstance() {
        return new QuotesFilterFragment();
    }

    private AdapterView.OnItemClickListener createSortItemListener() {
        return (parent, view, position, id) -> this.onSortItemSelected(parent, view, position, id);
    }

    /**
     * Builds ten rows in the order onSortItemSelected expects and marks the one matching the
     * current field and order; with no sort chosen yet, none is marked. E.g. field pick_up_date
     * with order desc marks the fifth row, latest to oldest.
     */
    private void showSortPopup(View anchor) {
        ArrayList<SearchFilter> sortItems = new ArrayList<>();
        SearchFilter filter;

        filter = new SearchFilter();
        filter.setPickUpLocation(getString(R.string.cargo_weight_low_high));
        String sortField = this.sortField;
        if (sortField != null && sortField.equals("cargo_weight")) {
            String sortOrder = this.sortOrder;
            if (sortOrder != null && sortOrder.equals("asc")) {
                filter.setChartering(true);
            }
        }
        sortItems.add(filter);

        filter = new SearchFilter();
        filter.setPickUpLocation(getString(R.string.cargo_weight_high_low));
        String sortField2 = this.sortField;
        if (sortField2 != null && sortField2.equals("cargo_weight")) {
            String sortOrder2 = this.sortOrder;
            if (sortOrder2 != null && sortOrder2.equals("desc")) {
                filter.setChartering(true);
            }
        }
        sortItems.add(filter);

        filter = new SearchFilter();
        filter.setPickUpLocation(getString(R.string.vessel_capacity_low_high));
        String sortField3 = this.sortField;
        if (sortField3 != null && sortField3.equals("vessel_capacity")) {
            String sortOrder3 = this.sortOrder;
            if (sortOrder3 != null && sortOrder3.equals("asc")) {
                filter.setChartering(true);
            }
        }
        sortItems.add(filter);

        filter = new SearchFilter();
        filter.setPickUpLocation(getString(R.string.vessel_capacity_high_low));
        String sortField4 = this.sortField;
        if (sortField4 != null && sortField4.equals("vessel_capacity")) {
            String sortOrder4 = this.sortOrder;
            if (sortOrder4 != null && sortOrder4.equals("desc")) {
                filter.setChartering(true);
            }
        }
        sortItems.add(filter);

        filter = new SearchFilter();
        filter.setPickUpLocation(getString(R.string.pick_up_date_latest_oldest));
        String sortField5 = this.sortField;
        if (sortField5 != null && sortField5.equals("pick_up_date")) {
            String sortOrder5 = this.sortOrder;
            if (sortOrder5 != null && sortOrder5.equals("desc")) {
                filter.setChartering(true);
            }
        }
        sortItems.add(filter);

        filter = new SearchFilter();
        filter.setPickUpLocation(getString(R.string.pick_up_date_oldest_latest));
        String sortField6 = this.sortField;
        if (sortField6 != null && sortField6.equals("pick_up_date")) {
            String sortOrder6 = this.sortOrder;
            if (sortOrder6 != null && sortOrder6.equals("asc")) {
                filter.setChartering(true);
            }
        }
        sortItems.add(filter);

        filter = new SearchFilter();
        filter.setPickUpLocation(getString(R.string.quote_recieved_lo));
        String sortField7 = this.sortField;
        if (sortField7 != null && sortField7.equals("quote_received")) {
            String sortOrder7 = this.sortOrder;
            if (sortOrder7 != null && sortOrder7.equals("desc")) {
                filter.setChartering(true);
            }
        }
        sortItems.add(filter);

        filter = new SearchFilter();
        filter.setPickUpLocation(getString(R.string.quote_received_ol));
        String sortField9 = this.sortField;
        if (sortField9 != null && sortField9.equals("quote_received")) {
            String sortOrder9 = this.sortOrder;
            if (sortOrder9 != null && sortOrder9.equals("asc")) {
                filter.setChartering(true);
            }
        }
        sortItems.add(filter);

        filter = new SearchFilter();
        filter.setPickUpLocation(getString(R.string.quote_sent_lo));
        String sortField10 = this.sortField;
        if (sortField10 != null && sortField10.equals("quote_sent")) {
            String sortOrder10 = this.sortOrder;
            if (sortOrder10 != null && sortOrder10.equals("desc")) {
                filter.setChartering(true);
            }
        }
        sortItems.add(filter);

        filter = new SearchFilter();
        filter.setPickUpLocation(getString(R.string.quote_sent_ol));
        String sortField11 = this.sortField;
        if (sortField11 != null && sortField11.equals("quote_sent")) {
            String sortOrder11 = this.sortOrder;
            if (sortOrder11 != null && sortOrder11.equals("asc")) {
                filter.setChartering(true);
            }
        }
        sortItems.add(filter);

        SortMenuAdapter sortMenuAdapter = new SortMenuAdapter(this.context5, R.layout.sort_menu_item_layout, sortItems);

        View root = getLayoutInflater().inflate(R.layout.sort_pop_up_layout, null);
        ListView listView = (ListView) root.findViewById(R.id.listView);
        listView.setAdapter(sortMenuAdapter);

        // Sizes are given in dp and converted, while the drop-down offsets below are raw pixels.
        int widthPx = dpToPx(260f);
        int heightPx = dpToPx(520f);
        PopupWindow popupWindow = new PopupWindow(root, widthPx, heightPx, true);
        this.sortPopup = popupWindow;
        popupWindow.setElevation(8f);
        this.sortPopup.setFocusable(true);
        this.sortPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        listView.setOnItemClickListener(createSortItemListener());

        // The list is detached from the inflated layout because a view that already has a parent
        // cannot be set as content elsewhere; the popup then shows only the list, without the rest
        // of that layout.
        ViewGroup parent = (ViewGroup) listView.getParent();
        parent.removeView(listView);
        this.sortPopup.setContentView(listView);
        this.sortPopup.showAsDropDown(anchor, 16, -16, 8388661);
    }

    /**
     * Rebuilds items for one type, marks stored positions and refreshes the adapter. The key is
     * stored first so rows that arrive later through showPorts restore the right selections.
     */
    private void loadFilterItems(String fieldType) {
        this.currentFilterKey = fieldType;
        items.clear();

        // The first switch maps the key to a branch code; an unknown key keeps this starting
        // value, which no branch matches, so the list stays empty.
        char c = 65535;
        switch (fieldType) {
            case "tag":
                c = 0;
                break;
            case "capacity_range":
                c = 1;
                break;
            case "status":
                c = 2;
                break;
            case "category":
                c = 4;
                break;
            case "pick_up_date":
                c = 5;
                break;
            case "cargo_weight":
                c = 6;
                break;
            case "created_by":
                c = 7;
                break;
            case "destination":
                c = 8;
                break;
            case "source":
                c = 9;
                break;
        }

        switch (c) {
            // Tag rows come from the colour tag array, followed by a row whose drop-off is
            // "message".
            case 0: {
                for (String optionString : this.context5.getResources().getStringArray(R.array.color_tags_filter)) {
                    items.add(this.parseFilterOption(optionString, "tag"));
                }

                SearchFilter searchFilter = new SearchFilter();
                searchFilter.setPickUpLocation(getString(R.string.color_tag_filter_does_not_apply_to_posts_lists));
                searchFilter.setDropOffLocation("message");
                items.add(searchFilter);
                break;
            }
            // Range keys are set by position: rows 0 to 5 get "0,99", "100,500", "500,1000",
            // "1000,1500", "1500,2500" and "2501,10000000", and any further array entry gets no
            // key, so the array order and these ranges must stay aligned.
            case 1: {
                String[] capacityRangeItems = this.context5.getResources().getStringArray(R.array.capacity_search);

                for (int i = 0; i < capacityRangeItems.length; ++i) {
                    SearchFilter searchFilter = new SearchFilter();
                    searchFilter.setPickUpLocation(capacityRangeItems[i]);

                    if (i != 0) {
                        if (i != 1) {
                            if (i != 2) {
                                if (i != 3) {
                                    if (i != 4) {
                                        if (i == 5) {
                                            searchFilter.setSearchText("2501,10000000");
                                        }
                                    } else {
                                        searchFilter.setSearchText("1500,2500");
                                    }
                                } else {
                                    searchFilter.setSearchText("1000,1500");
                                }
                            } else {
                                searchFilter.setSearchText("500,1000");
                            }
                        } else {
                            searchFilter.setSearchText("100,500");
                        }
                    } else {
                        searchFilter.setSearchText("0,99");
                    }

                    items.add(searchFilter);
                }

                SearchFilter searchFilter = new SearchFilter();
                searchFilter.setPickUpLocation(getString(R.string.vessel_capacity_filter_does_not_apply_to_posts_lists));
                searchFilter.setDropOffLocation("message");
                items.add(searchFilter);
                break;
            }
            // Status rows get a null drop-off, followed by the status message row.
            case 2: {
                for (String optionString : this.context5.getResources().getStringArray(R.array.status_filter)) {
                    items.add(this.parseFilterOption(optionString, null));
                }

                SearchFilter searchFilter = new SearchFilter();
                searchFilter.setPickUpLocation(getString(R.string.quotes_status_filter_message));
                searchFilter.setDropOffLocation("message");
                items.add(searchFilter);
                break;
            }
            // A single row carrying the held category and type, both null until picked.
            case 4: {
                SearchFilter searchFilter = new SearchFilter();
                searchFilter.setSearchText("category");
                searchFilter.setDropOffLocation("category");
                searchFilter.setCargoCategory(this.selectedCategory);
                searchFilter.setCargoType(this.selectedType3);
                items.add(searchFilter);
                break;
            }
            // A single row carrying the held range: sortOrder holds the from date and
            // departureDate the to date, the same fields onFilterChanged reads back.
            case 5: {
                SearchFilter searchFilter = new SearchFilter();
                searchFilter.setDropOffLocation("pick_up_date");
                searchFilter.setSortOrder(this.pickUpDateFrom);
                searchFilter.setDepartureDate(this.pickUpDateTo);
                items.add(searchFilter);
                break;
            }
            // Cargo weight reuses the capacity array and the same position-to-range keys, but adds
            // no message row.
            case 6: {
                String[] capacityRangeItems = this.context5.getResources().getStringArray(R.array.capacity_search);

                for (int i = 0; i < capacityRangeItems.length; ++i) {
                    SearchFilter searchFilter = new SearchFilter();
                    searchFilter.setPickUpLocation(capacityRangeItems[i]);

                    if (i != 0) {
                        if (i != 1) {
                            if (i != 2) {
                                if (i != 3) {
                                    if (i != 4) {
                                        if (i == 5) {
                                            searchFilter.setSearchText("2501,10000000");
                                        }
                                    } else {
                                        searchFilter.setSearchText("1500,2500");
                                    }
                                } else {
                                    searchFilter.setSearchText("1000,1500");
                                }
                            } else {
                                searchFilter.setSearchText("500,1000");
                            }
                        } else {
                            searchFilter.setSearchText("100,500");
                        }
                    } else {
                        searchFilter.setSearchText("0,99");
                    }

                    items.add(searchFilter);
                }
                break;
            }
            case 7: {
                // The cast requires the parent to be QuotesAndPostFragment; with no parent the
                // list stays empty.
                QuotesAndPostFragment parentFragment = (QuotesAndPostFragment) this.getParentFragment();

                if (parentFragment != null) {
                    addMapItems(parentFragment.getItemsById());
                }
                break;
            }
            // Source and destination share the cached port JSON; with none cached the list stays
            // empty until showPorts binds ports.
            case 8:
                if (this.quotesUrl == null) {
                    requestQuotes();
                } else {
                    Gson gson = new Gson();
                    String json = this.quotesUrl;
                    // bindQuotesItems caches the JSON again and restores selections itself, so the
                    // step below marks the same rows again.
                    bindQuotesItems(gson.fromJson(json, AccountPorts.class));
                }
                break;
            case 9:
                if (this.quotesUrl == null) {
                    requestQuotes();
                } else {
                    Gson gson = new Gson();
                    String json = this.quotesUrl;
                    bindQuotesItems(gson.fromJson(json, AccountPorts.class));
                }
                break;
        }

        // Stored positions outside the rebuilt list are skipped. An empty list, as with ports not
        // yet loaded, skips this step.
        if (this.selectedFilterIds.containsKey(fieldType) && !items.isEmpty()) {
            for (Integer selectedIndex : this.selectedFilterIds.get(fieldType)) {
                if (selectedIndex < items.size()) {
                    items.get(selectedIndex).setChartering(true);
                }
            }
        }

        // Runs even when nothing was marked, so an emptied list also redraws.
        itemsAdapter.notifyDataSetChanged();
    }

    /**
     * Same marking as the end of loadFilterItems, but an out-of-range position is logged through
     * the caught exception instead of being skipped by a size check.
     */
    private void restoreSelections(String selectionKey) {
        if (this.selectedFilterIds.containsKey(selectionKey) && !items.isEmpty()) {
            for (Integer selectedIndex : this.selectedFilterIds.get(selectionKey)) {
                try {
                    items.get(selectedIndex).setChartering(true);
                } catch (IndexOutOfBoundsException e) {
                    AppUtils.logError(e);
                    e.printStackTrace();
                }
            }
        }

        itemsAdapter.notifyDataSetChanged();
    }

    /**
     * Routes each change by the row's drop-off: a category row with the date-flexible flag opens
     * the category picker, one without it opens the type picker, a date row keeps the range, and
     * any other row is recorded against the current type. Any change cancels a pending clear from
     * reset.
     */
    @Override
    public void onFilterChanged(SearchFilter searchFilter, int position) {
        this.clearRequested = false;
        Intent nextActivity;
        int requestCode;

        if (searchFilter.getDropOffLocation() == null || !searchFilter.getDropOffLocation().equals("category") || !searchFilter.isDateFlexible()) {
            if (searchFilter.getDropOffLocation() == null || !searchFilter.getDropOffLocation().equals("category")) {
                if (searchFilter.getDropOffLocation() == null || !searchFilter.getDropOffLocation().equals("pick_up_date")) {
                    super.onFilterChanged(searchFilter, position);

                    // The first change for a type creates its list with the position without
                    // checking isChartering; e.g. ticking rows 0 then 2 stores [0, 2], and
                    // unticking row 0 leaves [2].
                    if (selectedFilterIds.containsKey(selectedType)) {
                        List<Integer> existingSelections = selectedFilterIds.get(selectedType);
                        if (searchFilter.isChartering()) {
                            existingSelections.add(position);
                        } else {
                            // indexOf turns the position value into its index in the list, because
                            // remove with an int removes by index; e.g. in [3, 5] unticking 5
                            // removes index 1, while remove(5) would ask for index 5.
                            existingSelections.remove(existingSelections.indexOf(position));
                        }
                    } else {
                        List<Integer> newSelections = new ArrayList<>();
                        newSelections.add(position);
                        selectedFilterIds.put(selectedType, newSelections);
                    }
                } else {
                    // The range is kept here rather than in selectedFilterIds, so loadFilterItems
                    // can rebuild the date row from it.
                    this.pickUpDateFrom = searchFilter.getSortOrder();
                    this.pickUpDateTo = searchFilter.getDepartureDate();
                    super.onFilterChanged(searchFilter, position);
                }
                return;
            }

            // With no category held, a message is shown and neither the picker nor any state
            // changes.
            if (this.selectedCategory == null) {
                showMessage(this.getString(R.string.select_category_first));
                return;
            }

            nextActivity = new Intent(this.getActivity(), SelectCategoryActivity.class);
            nextActivity.putExtra("selected_category", this.selectedCategory);
            nextActivity.putExtra("selected_type", this.selectedType3);
            nextActivity.putExtra("listing_type", "type");
            requestCode = AppConfig.REQUEST_CODE_TYPE;
        } else {
            nextActivity = new Intent(this.getActivity(), SelectCategoryActivity.class);
            nextActivity.putExtra("selected_category", this.selectedCategory);
            nextActivity.putExtra("selected_type", this.selectedType3);
            nextActivity.putExtra("listing_type", "category");
            requestCode = AppConfig.REQUEST_CODE_CATEGORY;
        }

        // The request code tells onActivityResult whether a category or a type comes back.
        this.startActivityForResult(nextActivity, requestCode);
    }

    @Override
    public void showPorts(DetailResponse2 response) {
        // A response without data is ignored, leaving the list as it was.
        if (response.getData() != null) {
            bindQuotesItems(response.getData());
        }
    }

    @Override
    public void onTypeSelected(String typeKey) {
        // Rows for the new type are rebuilt before FilterFragment handles the switch.
        loadFilterItems(typeKey);
        super.onTypeSelected(typeKey);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // loadFilterItems calls itemsAdapter before FilterFragment.onActivityCreated runs, so the
        // adapter must already exist at this point.
        buildFilterItems();
        loadFilterItems("pick_up_date");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with extras is handled; a cancelled picker leaves category and
        // type unchanged.
        if (requestCode == AppConfig.REQUEST_CODE_CATEGORY && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            onCategoryResult(data);
        } else if (requestCode == AppConfig.REQUEST_CODE_TYPE && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            onTypeResult(data);
        }
    }

    @OnClick(R.id.applybutton)
    public void onApplyButtonClicked() {
        // A reset with no filter change since then notifies the clear again, and the current sort
        // is always passed, null if none was picked.
        if (this.clearRequested) {
            this.listener.onFiltersCleared();
        }

        this.listener.onFilterApplied(this.sortOrder, this.sortField);
    }

    @Override
    public void onAttach(Context context) {
        // Kept for the resources read in loadFilterItems and the sort popup.
        this.context5 = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onOptionsItemSelected to receive the sort item; the presenter is created
        // here, before any source or destination load can use it.
        setHasOptionsMenu(true);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
        setupToolbar();

        if (AppConfig.DEBUG) {
            AppUtils.log(getClass().getName());
        }

        return super.onCreateView(layoutInflater, parent, savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Other menu items return false so other handlers can take them.
        if (menuItem.getItemId() != R.id.sort_item) {
            return false;
        }

        if (getActivity() != null) {
            // The popup drops down from the activity's textView2 view.
            this.showSortPopup(getActivity().findViewById(R.id.textView2));
        }

        return true;
    }

    @OnClick(R.id.resetbutton)
    public void onResetButtonClicked() {
        // Clears every per-type selection, the date range, the category and the type, but keeps
        // the sort choice.
        this.selectedFilterIds.clear();
        this.pickUpDateFrom = null;
        this.pickUpDateTo = null;
        this.selectedCategory = null;
        this.selectedType3 = null;

        if (this.selectedType == null) {
            // With no type shown yet, reloads the first type, pick-up date.
            this.selectedType = typeItems.get(0).getSearchText();
        }

        loadFilterItems(this.selectedType);
        this.filterResultCount.setText("");
        // 4 is View.INVISIBLE, so the label is hidden but keeps its space.
        this.filterResultCount.setVisibility(4);
        this.clearRequested = true;
        // The listener is told at once, and clearRequested makes Apply tell it again unless a
        // filter changes first.
        this.listener.onFiltersCleared();
    }

    /**
     * Shows the count and the matches string, formatted with a UK locale, e.g. 12, a space, then
     * that string; nothing happens while the label is null.
     */
    public void showResultCount(int count) {
        if (this.filterResultCount != null) {
            this.filterResultCount.setVisibility(0);
            this.filterResultCount.setText(
                    String.format(Locale.UK, "%d %s", count, getString(R.string.matches))
            );
        }
    }
}
