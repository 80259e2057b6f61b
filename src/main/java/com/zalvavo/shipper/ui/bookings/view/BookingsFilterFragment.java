/*
 * Builds the bookings filter panel: a list of filter types (pick-up date, source, destination,
 * category, status), where the chosen type fills the item list, plus a sort popup. Row taps arrive
 * in onFilterChanged. It either stores the pick-up dates, toggles the tapped index in
 * selectedFilterIds under the current type, or opens SelectCategoryActivity, whose result comes
 * back through onActivityResult. Port rows arrive through showPorts and are cached as JSON, so
 * later visits to source or destination rebuild from the cache. Sort choices reach the listener
 * only on apply; reset clears local choices and tells the listener at once.
 */
package com.zalvavo.shipper.ui.bookings.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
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
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.service.impl.PortListPresenter;

import contract.BookingsPresenter;

import view.BookingsView;


import app.model.SearchFilter;
import app.model.CargoCategory;
import app.model.CountryInfo;
import app.model.AccountPorts;
import app.model.DetailResponse2;
import app.model.Port2;

import app.util.AppUtils;

import config.AppConfig;

public class BookingsFilterFragment extends FilterFragment implements BookingsView {
    /**
     * Range from the pick-up date row: copied out of the row in onFilterChanged, written into a
     * fresh row in loadFilter, and set to null by a reset.
     */
    public String startDate, endDate;
    /**
     * Either "asc" or "desc", always set together with sortField by onSortSelected; both stay null
     * until a sort option is picked and are passed as they are on apply.
     */
    private String sortOrder;
    private String sortField;
    /**
     * Type picked within the chosen category; it is set to null whenever a new category arrives,
     * so a type from the old category is not kept.
     */
    private CountryInfo selectedType2;
    private CargoCategory selectedCategory;
    /**
     * Type key last passed to loadFilter; showResults uses it to mark saved selections when ports
     * arrive later.
     */
    private String currentFilter;
    private BookingsPresenter presenter;
    /**
     * Context from onAttach, used for resource arrays and for the sort menu adapter.
     */
    private Context context3;
    private PopupWindow sortPopup;
    // Ports response kept as JSON so source/destination lists need not be requested again
    private String cachedResponse;
    // Set by a reset so that the next apply also clears the listener's filters
    private boolean filterChanged;

    /**
     * Sends the current category and type to the parent as a category row at position 0. It calls
     * super directly, so this class's onFilterChanged does not launch the picker again.
     */
    private void addCategoryFilter() {
        SearchFilter searchFilter = new SearchFilter();
        searchFilter.setSearchText("category");
        searchFilter.setDropOffLocation("category");
        searchFilter.setCargoCategory(selectedCategory);
        searchFilter.setCargoType(selectedType2);
        super.onFilterChanged(searchFilter, 0);
    }

    /**
     * Runs when source or destination is shown with no cached ports. It only calls
     * presenter.onCancel(); port rows appear only when showPorts is called.
     */
    private void requestFilters() {
        presenter.onCancel();
    }

    /**
     * Precondition: the host must be HomeActivity with a support action bar, or the cast or the
     * call fails.
     */
    private void setupToolbar() {
        ((HomeActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
    }

    /**
     * Uses the system display density: dp × densityDpi / 160, so 260 dp on a 480 dpi screen gives
     * 260 × 3 = 780 px. The int cast drops any fraction.
     */
    private static int dpToPx(float dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) (dp * ((float) displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    private String toJson(Object obj) {
        Gson gson = new Gson();
        return gson.toJson(obj);
    }

    /**
     * The keys here must match the cases in loadFilter. Reset falls back to typeItems.get(0), so
     * the pick-up date entry, which starts checked, must stay first.
     */
    private void addDefaultFilters() {
        SearchFilter searchFilter = new SearchFilter();
        searchFilter.setSearchText("pick_up_date");
        searchFilter.setPickUpLocation(getString(R.string.pickup_date));
        searchFilter.setChartering(true);
        typeItems.add(searchFilter);

        SearchFilter searchFilter1 = new SearchFilter();
        searchFilter1.setSearchText("source");
        searchFilter1.setPickUpLocation(getString(R.string.label_source));
        typeItems.add(searchFilter1);

        SearchFilter searchFilter2 = new SearchFilter();
        searchFilter2.setSearchText("destination");
        searchFilter2.setPickUpLocation(getString(R.string.label_destination));
        typeItems.add(searchFilter2);

        SearchFilter searchFilter3 = new SearchFilter();
        searchFilter3.setSearchText("category");
        searchFilter3.setPickUpLocation(getString(R.string.category));
        typeItems.add(searchFilter3);

        SearchFilter searchFilter4 = new SearchFilter();
        searchFilter4.setSearchText("status");
        searchFilter4.setPickUpLocation(getString(R.string.status_filter));
        typeItems.add(searchFilter4);
    }

    /**
     * Replaces the rows with one per port, keyed by port code and labelled "name, country"; code 7
     * gives the key "7". Source and destination show the same list, but their selections are kept
     * apart by type key.
     */
    private void showResults(AccountPorts accountPorts) {
        items.clear();

        for (Port2 port : accountPorts.getPorts()) {
            SearchFilter searchFilter = new SearchFilter();
            searchFilter.setSearchText(String.valueOf(port.getCode()));
            searchFilter.setPickUpLocation(String.format("%s, %s", port.getName(), port.getCountry().getName()));
            items.add(searchFilter);
        }

        cachedResponse = toJson(accountPorts);
        applySelections(currentFilter);
    }

    @Override
    public void onAttach(Context context) {
        context3 = context;
        super.onAttach(context);
    }

    @OnClick
    public void onApplyButtonClicked() {
        // filterChanged is true only after a reset with no row change since, so the listener sees
        // a clear before the sort is applied.
        if (filterChanged){
            listener.onFiltersCleared();
        }

        // Only sort settings go out here; row selections were already handed to
        // super.onFilterChanged as each one was made.
        listener.onFilterApplied(sortOrder, sortField);
    }

    @Override
    public void onTypeSelected(String text) {
        // Rebuilds the rows for the new type before the parent's own handling runs.
        loadFilter(text);
        super.onTypeSelected(text);
    }

    /**
     * Clears and rebuilds the rows for the given type key, then checks the rows whose indices are
     * saved for that key. An unknown key leaves the list empty. For source or destination from the
     * cache, showResults has already marked the rows, and the loop below sets the same flags
     * again.
     */
    private void loadFilter(String filter) {
        currentFilter = filter;
        items.clear();

        switch (filter) {
            case "pick_up_date":
                SearchFilter searchFilter = new SearchFilter();
                // The date row is recognised by its drop-off key; the start and end dates travel
                // in the sort-order and departure-date fields.
                searchFilter.setDropOffLocation("pick_up_date");
                searchFilter.setSortOrder(startDate);
                searchFilter.setDepartureDate(endDate);

                items.add(searchFilter);
                break;
            case "category":
                SearchFilter searchFilter1 = new SearchFilter();
                // A single row carries the current category and type; onFilterChanged tells a
                // category tap from a type tap by isDateFlexible.
                searchFilter1.setSearchText("category");
                searchFilter1.setDropOffLocation("category");
                searchFilter1.setCargoCategory(selectedCategory);
                searchFilter1.setCargoType(selectedType2);
                items.add(searchFilter1);
                break;
            case "status": {
                // Each array entry becomes one status row, in array order, so saved indices depend
                // on that order staying the same.
                String[] array = context3.getResources().getStringArray(R.array.bookings_filter);

                for (String item : array) {
                    SearchFilter bookingsFilter = parseFilterItem(item);
                    items.add(bookingsFilter);
                }
            }

            break;
            case "source":
                // Rebuilds the rows from the cached JSON instead of asking the presenter again.
                if (cachedResponse != null) {
                    Gson gson = new Gson();
                    AccountPorts ports = gson.fromJson(cachedResponse, AccountPorts.class);
                    showResults(ports);
                } else {
                    requestFilters();
                }

                break;
            case "destination":
                if (cachedResponse != null) {
                    Gson gson = new Gson();
                    AccountPorts ports = gson.fromJson(cachedResponse, AccountPorts.class);
                    showResults(ports);
                } else {
                    requestFilters();
                }
                break;
        }

        // Saved indices are row positions from when they were stored, so they assume the rebuilt
        // list has the same order and length.
        if (selectedFilterIds.containsKey(filter) && !items.isEmpty()) {
            List<Integer> filterIds = selectedFilterIds.get(filter);

            for (int selectedIndex : filterIds) {
                items.get(selectedIndex).setChartering(true);
            }
        }

        itemsAdapter.notifyDataSetChanged();
    }

    /**
     * Marks the saved rows for the given key after ports arrive. An index past the end of the
     * rebuilt list is logged and skipped, and the loop goes on.
     */
    private void applySelections(String filter) {
        if (selectedFilterIds.containsKey(filter) && !items.isEmpty()) {
            List<Integer> filterIds = selectedFilterIds.get(filter);

            for (int selectedIndex : filterIds) {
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

    // Entries have the form "key:label"
    private SearchFilter parseFilterItem(String token) {
        // Entries need at least one colon, or tokenized[1] throws; a label with a second colon is
        // cut at it.
        String[] tokenized = token.split(":");
        SearchFilter searchFilter = new SearchFilter();
        searchFilter.setSearchText(tokenized[0]);
        searchFilter.setPickUpLocation(tokenized[1]);
        return searchFilter;
    }

    @Override
    public void onFilterChanged(SearchFilter searchFilter, int position) {
        // Any row change cancels a pending reset, so the next apply will not send a second clear.
        filterChanged = false;

        Intent intent;
        int requestCode;

        // A category row flagged by isDateFlexible opens the category picker; the same row without
        // the flag opens the type picker for the chosen category.
        if (searchFilter.getDropOffLocation() != null && searchFilter.getDropOffLocation().equals("category") && searchFilter.isDateFlexible()) {
            intent = new Intent(getActivity(), SelectCategoryActivity.class);
            intent.putExtra("selected_category", selectedCategory);
            intent.putExtra("selected_type", selectedType2);
            intent.putExtra("listing_type", "category");
            requestCode = AppConfig.REQUEST_SELECT_CATEGORY;
        } else if (searchFilter.getDropOffLocation() != null && searchFilter.getDropOffLocation().equals("category")) {
            // Types are picked within a category, so without one a message is shown and nothing is
            // launched.
            if (selectedCategory == null) {
                showMessage(getString(R.string.select_category_first));
                return;
            }

            intent = new Intent(getActivity(), SelectCategoryActivity.class);
            intent.putExtra("selected_category", selectedCategory);
            intent.putExtra("selected_type", selectedType2);
            intent.putExtra("listing_type", "type");
            requestCode = AppConfig.REQUEST_SELECT_TYPE;
        } else {
            if (searchFilter.getDropOffLocation() != null && searchFilter.getDropOffLocation().equals("pick_up_date")) {
                // Reads the dates back out of the row's sort-order and departure-date fields.
                startDate = searchFilter.getSortOrder();
                endDate = searchFilter.getDepartureDate();
            } else {
                // selectedType is the current type key. The tapped index is added when the row
                // becomes checked and removed when it becomes unchecked; the first tap for a key
                // creates that key's list.
                if (selectedFilterIds.containsKey(selectedType)) {
                    List<Integer> filterIds = selectedFilterIds.get(selectedType);

                    if (searchFilter.isChartering()) {
                        filterIds.add(position);
                    } else {
                        // indexOf returns an int, so this calls remove(int) and deletes the entry
                        // at the found position, not an Integer matched by value.
                        filterIds.remove(filterIds.indexOf(position));
                    }
                } else {
                    List<Integer> filterIds = new ArrayList<>();
                    filterIds.add(position);
                    selectedFilterIds.put(selectedType, filterIds);
                }
            }

            // Date and toggle changes go on to the parent. The picker cases instead continue
            // through startActivityForResult and onActivityResult.
            super.onFilterChanged(searchFilter, position);
            return;
        }

        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        createPresenter();
    }

    private void createPresenter() {
        // The fragment itself is handed over as the view; this runs once, from onCreate.
        presenter = new PortListPresenter(this);
    }

    @Override
    public void showPorts(DetailResponse2 detailResponse) {
        // A response without data leaves the current rows unchanged.
        if (detailResponse.getData() != null) {
            showResults(detailResponse.getData());
        }
    }

    public void showResultCount(int count) {
        filterResultCount.setVisibility(View.VISIBLE);
        // Locale.UK fixes how the number is formatted: a count of 12 gives "12", a space, then the
        // matches text.
        filterResultCount.setText(String.format(Locale.UK, "%d %s", count, getString(R.string.matches)));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Type entries must exist before the first load, which shows the pick-up date row.
        addDefaultFilters();
        loadFilter("pick_up_date");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setupToolbar();

        if (AppConfig.DEBUG) {
            AppUtils.log(getClass().getName());
        }

        if (AppConfig.DEBUG) {
            AppUtils.log(getClass().getName());
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result that carries extras is used; a cancelled picker leaves the
        // category and type as they were.
        if (requestCode == AppConfig.REQUEST_SELECT_CATEGORY && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            handleCategoryResult(data);
        } else if (requestCode == AppConfig.REQUEST_SELECT_TYPE && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            handleTypeResult(data);
        }
    }

    /**
     * A new category clears the type, then the category row is rebuilt and the category is sent to
     * the parent.
     */
    private void handleCategoryResult(Intent intent) {
        if (intent.hasExtra("selected_category")) {
            selectedType2 = null;
            // requireNonNull throws if the extras are missing, but onActivityResult has already
            // checked that they exist.
            selectedCategory = (CargoCategory) Objects.requireNonNull(intent.getExtras()).getSerializable("selected_category");
            loadFilter("category");
            addCategoryFilter();
        }
    }

    private void handleTypeResult(Intent intent) {
        if (intent.hasExtra("selected_type")) {
            // Keeps the current category and replaces only the type.
            selectedType2 = (CountryInfo) Objects.requireNonNull(intent.getExtras()).getSerializable("selected_type");
            loadFilter("category");
            addCategoryFilter();
        }
    }

    public static BookingsFilterFragment newInstance() {
        return new BookingsFilterFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.sort_item) {
            if (getActivity() != null) {
                // The popup is anchored to a view in the host activity; with no activity attached,
                // the item is still reported as handled.
                showSortMenu(getActivity().findViewById(R.id.textView2));
            }

            return true;
        }

        return false;
    }

    /**
     * Builds eight sort options in a fixed order that onSortSelected maps by position, and checks
     * the one matching the current field and order. Field "total_price" with "desc", for example,
     * checks the fourth row (position 3). Reordering here needs the same change in onSortSelected.
     */
    private void showSortMenu(View anchorView) {
        ArrayList<SearchFilter> items = new ArrayList<>();

        SearchFilter item1 = new SearchFilter();
        item1.setPickUpLocation(getString(R.string.price_per_ton_lh));

        if (sortField != null && sortField.equals("price_per_ton")) {
            if (sortOrder != null && sortOrder.equals("asc")) {
                item1.setChartering(true);
            }
        }

        items.add(item1);

        SearchFilter item2 = new SearchFilter();
        item2.setPickUpLocation(getString(R.string.price_per_ton_hl));

        if (sortField != null && sortField.equals("price_per_ton")) {
            if (sortOrder != null && sortOrder.equals("desc")) {
                item2.setChartering(true);
            }
        }

        items.add(item2);

        SearchFilter item3 = new SearchFilter();
        item3.setPickUpLocation(getString(R.string.total_price_lh));

        if (sortField != null && sortField.equals("total_price")) {
            if (sortOrder != null && sortOrder.equals("asc")) {
                item3.setChartering(true);
            }
        }

        items.add(item3);

        SearchFilter item4 = new SearchFilter();
        item4.setPickUpLocation(getString(R.string.total_price_hl));

        if (sortField != null && sortField.equals("total_price")) {
            if (sortOrder != null && sortOrder.equals("desc")) {
                item4.setChartering(true);
            }
        }

        items.add(item4);

        SearchFilter item5 = new SearchFilter();
        item5.setPickUpLocation(getString(R.string.pick_up_date_nl));

        if (sortField != null && sortField.equals("pick_up_date")) {
            if (sortOrder != null && sortOrder.equals("desc")) {
                item5.setChartering(true);
            }
        }

        items.add(item5);

        SearchFilter item6 = new SearchFilter();
        item6.setPickUpLocation(getString(R.string.pick_up_date_ol));

        if (sortField != null && sortField.equals("pick_up_date")) {
            if (sortOrder != null && sortOrder.equals("asc")) {
                item6.setChartering(true);
            }
        }

        items.add(item6);

        SearchFilter item7 = new SearchFilter();
        item7.setPickUpLocation(getString(R.string.drop_off_date_nl));

        if (sortField != null && sortField.equals("drop_off_date")) {
            if (sortOrder != null && sortOrder.equals("desc")) {
                item7.setChartering(true);
            }
        }

        items.add(item7);

        SearchFilter item8 = new SearchFilter();
        item8.setPickUpLocation(getString(R.string.drop_off_date_ol));

        if (sortField != null && sortField.equals("drop_off_date")) {
            if (sortOrder != null && sortOrder.equals("asc")) {
                item8.setChartering(true);
            }
        }

        items.add(item8);

        SortMenuAdapter arrayAdapter = new SortMenuAdapter(context3, R.layout.sort_menu_item_layout, items);
        // Inflated without a parent; only its list view is kept.
        View view = getLayoutInflater().inflate(R.layout.sort_pop_up_layout, null);
        ListView listView = view.findViewById(R.id.listView);
        listView.setAdapter(arrayAdapter);
        // 260 × 416 dp. It is focusable, and the background drawable is set so the popup can be
        // dismissed by touching outside it.
        sortPopup = new PopupWindow(view, dpToPx(260), dpToPx(416), true);
        sortPopup.setElevation(8f);
        sortPopup.setFocusable(true);
        sortPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        listView.setOnItemClickListener(createSortItemListener());
        ((ViewGroup) listView.getParent()).removeView(listView);
        sortPopup.setContentView(listView);
        // The offsets are raw pixels, not dp.
        sortPopup.showAsDropDown(anchorView, 16, -16, Gravity.TOP | Gravity.END);
    }

    private AdapterView.OnItemClickListener createSortItemListener() {
        return (parent, view, position, id) -> onSortSelected(parent, view, position, id);
    }

    @OnClick
    public void onResetButtonClicked() {
        // Clears every saved index and the date, category and type choices; the sort field and
        // order are kept.
        selectedFilterIds.clear();
        startDate = null;
        endDate = null;
        selectedCategory = null;
        selectedType2 = null;

        // With no type chosen yet, falls back to the first type entry.
        if (selectedType == null) {
            selectedType = typeItems.get(0).getSearchText();
        }

        loadFilter(selectedType);
        filterResultCount.setText("");
        filterResultCount.setVisibility(View.INVISIBLE);
        // Makes the next apply send another clear, unless a row change comes first.
        filterChanged = true;
        listener.onFiltersCleared();
    }

    /**
     * Maps the position to a field and order, matching the row order built in showSortMenu; any
     * other position leaves both unchanged. The choice is only stored here and reaches the
     * listener on apply.
     */
    private void onSortSelected(AdapterView parent, View v, int position, long id) {
        switch (position) {
            case 0:
                sortField = "price_per_ton";
                sortOrder = "asc";
                break;
            case 1:
                sortField = "price_per_ton";
                sortOrder = "desc";
                break;
            case 2:
                sortField = "total_price";
                sortOrder = "asc";
                break;
            case 3:
                sortField = "total_price";
                sortOrder = "desc";
                break;
            case 4:
                sortField = "pick_up_date";
                sortOrder = "desc";
                break;
            case 5:
                sortField = "pick_up_date";
                sortOrder = "asc";
                break;
            case 6:
                sortField = "drop_off_date";
                sortOrder = "desc";
                break;
            case 7:
                sortField = "drop_off_date";
                sortOrder = "asc";
                break;
        }

        dismissSortPopup();
    }

    /**
     * sortPopup is null until the first popup is shown.
     */
    private void dismissSortPopup() {
        if (sortPopup != null) {
            sortPopup.dismiss();
        }
    }
}
