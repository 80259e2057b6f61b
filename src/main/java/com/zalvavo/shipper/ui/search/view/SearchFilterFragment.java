/*
 * Drives a search-filter screen built on FilterFragment, with a fixed list of filter categories
 * (typeItems), the options of the current category (items) and a sort popup. Choosing a category
 * rebuilds items from string arrays or fixed ranges, then re-marks earlier choices kept per
 * category in selectedFilterIds. Toggled options go into that map, while the two date entries are
 * kept in the public date fields instead. The sort popup sets sortField and sortOrder, which Apply
 * passes to the listener. onAttach must run before any options load, because loadFilterOptions
 * reads resources through the stored context.
 */
package com.zalvavo.shipper.ui.search.view;

import android.content.Context;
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

import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.views.FilterFragment;
import com.zalvavo.shipper.views.adapters.SortMenuAdapter;

import config.AppConfig;
import app.model.SearchFilter;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A SearchFilter's chartering flag is the selected mark throughout, for categories, options and
 * sort entries alike.
 */
public class SearchFilterFragment extends FilterFragment {

    /**
     * The date entries live here, not in selectedFilterIds. The first field of each pair goes into
     * the option's sort-order slot and the Value field into its departure-date slot, and both are
     * written back whenever the "dates" category is reloaded.
     */
    public String pickUpDate, dropOffDate;
    public String pickUpDateValue, dropOffDateValue;

    /**
     * Set to true by Reset and back to false by any option toggle; Apply uses it to decide whether
     * to send onFiltersCleared before applying.
     */
    private boolean filterChanged;
    /**
     * Both stay null until a sort entry is picked, and Apply passes them as they are, so applying
     * without sorting sends nulls. Reset does not change them.
     */
    private String sortField;
    private String sortOrder;
    /**
     * Captured in onAttach; used for resource arrays and for the sort adapter.
     */
    private Context context;
    /**
     * Replaced each time the popup is opened; null until the first time.
     */
    private PopupWindow sortPopup;

    /**
     * Each category keeps its key in searchText, which loadFilterOptions switches on, and its
     * label in pickUpLocation. typeItems is never cleared here, so a second call would duplicate
     * the list.
     */
    private void addFilterCategories() {
        SearchFilter filter = new SearchFilter();
        filter.setSearchText("rate");
        filter.setPickUpLocation(getString(R.string.rate));
        // Pre-marks "rate" as chosen, matching the options that onActivityCreated loads first.
        filter.setChartering(true);
        typeItems.add(filter);

        SearchFilter filter1 = new SearchFilter();
        filter1.setSearchText("rating");
        filter1.setPickUpLocation(getString(R.string.rating));
        typeItems.add(filter1);

        SearchFilter filter5 = new SearchFilter();
        filter5.setSearchText("vessel_type");
        filter5.setPickUpLocation(getString(R.string.vessel_type));
        typeItems.add(filter5);

        SearchFilter filter6 = new SearchFilter();
        filter6.setSearchText("capacity_range");
        filter6.setPickUpLocation(getString(R.string.label_capacity));
        typeItems.add(filter6);

        SearchFilter filter18 = new SearchFilter();
        filter18.setSearchText("trip_status");
        filter18.setPickUpLocation(getString(R.string.trip_status));
        typeItems.add(filter18);

        SearchFilter filter19 = new SearchFilter();
        filter19.setSearchText("trip_type");
        filter19.setPickUpLocation(getString(R.string.trip_type));
        typeItems.add(filter19);
        SearchFilter filter21 = new SearchFilter();
        filter21.setSearchText("dates");
        filter21.setPickUpLocation(getString(R.string.label_dates));
        typeItems.add(filter21);

    }

    /**
     * sortPopup is only assigned in showSortPopup, so the null check covers any call made before
     * the popup has been shown.
     */
    private void dismissSortPopup() {
        if (sortPopup != null) {
            sortPopup.dismiss();
        }
    }

    /**
     * Scales by densityDpi/160 from the system metrics and truncates. For example, at 480 dpi the
     * factor is 3, so 250 dp gives 750 px.
     */
    private static int dpToPx(float dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) ((dp * (displayMetrics.densityDpi / 160f)));
    }

    /**
     * Requires the host activity to be an AppCompatActivity with a support action bar set.
     */
    private void setupToolbar() {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
    }

    private void readCharteringArgument() {
        // The flag is read but its value is not used.
        if (getArguments() != null && getArguments().containsKey("is_chartering")) {
            getArguments().getBoolean("is_chartering");
        }
    }

    /**
     * Expects "key:label" entries: the part before the first colon becomes searchText, and the
     * second part becomes the label. For example, "a:B" gives key "a" and label "B". An entry with
     * no colon throws ArrayIndexOutOfBoundsException, and anything after a second colon is
     * dropped.
     */
    private SearchFilter parseFilterOption(String s) {
        String[] items = s.split(":");
        SearchFilter item = new SearchFilter();
        item.setSearchText(items[0]);
        item.setPickUpLocation(items[1]);
        return item;
    }

    /**
     * Positions must match the order built in showSortPopup, so changing one list means changing
     * the other. The departure and arrival pairs list desc before asc. A position outside 0–9
     * leaves the sort as it was but still closes the popup. Nothing is sent until Apply is
     * pressed.
     */
    private void onSortOptionSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                sortField = "rate";
                sortOrder = "asc";
                break;
            case 1:
                sortField = "rate";
                sortOrder = "desc";
                break;
            case 2:
                sortField = "vessel_name";
                sortOrder = "asc";
                break;
            case 3:
                sortField = "vessel_name";
                sortOrder = "desc";
                break;
            case 4:
                sortField = "capacity";
                sortOrder = "asc";
                break;
            case 5:
                sortField = "capacity";
                sortOrder = "desc";
                break;
            case 6:
                sortField = "departure_from_source";
                sortOrder = "desc";
                break;
            case 7:
                sortField = "departure_from_source";
                sortOrder = "asc";
                break;
            case 8:
                sortField = "arrival_at_destination";
                sortOrder = "desc";
                break;
            case 9:
                sortField = "arrival_at_destination";
                sortOrder = "asc";
                break;
        }
        dismissSortPopup();
    }

    /**
     * Stores the flag under "is_chartering", the key that onCreate looks for.
     */
    public static SearchFilterFragment newInstance(boolean isChartering) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_chartering", isChartering);
        SearchFilterFragment fragment = new SearchFilterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private AdapterView.OnItemClickListener createItemClickListener() {
        final SearchFilterFragment fragm = this;
        return (parent, view, position, id) -> fragm.onSortOptionSelected(parent, view, position, id);
    }

    /**
     * Builds ten entries in the order onSortOptionSelected expects. An entry is marked only when
     * both sortField and sortOrder match it, so at most one entry is marked.
     */
    private void showSortPopup(View view) {
        List<SearchFilter> sortItems = new ArrayList<>();

        View popupView = getLayoutInflater().inflate(R.layout.sort_pop_up_layout,
                null);

        SearchFilter item = new SearchFilter();
        item.setPickUpLocation(getString(R.string.rate_per_ton_low_high));
        if (sortField != null && sortField.equals("rate") && sortOrder != null && sortOrder.equals("asc")) {
            item.setChartering(true);
        }
        sortItems.add(item);

        SearchFilter item2 = new SearchFilter();
        item2.setPickUpLocation(getString(R.string.rate_per_ton_high_low));
        if (sortField != null && sortField.equals("rate") && sortOrder != null && sortOrder.equals("desc")) {
            item2.setChartering(true);
        }
        sortItems.add(item2);

        SearchFilter item3 = new SearchFilter();
        item3.setPickUpLocation(getString(R.string.vessel_name_a_z));
        if (sortField != null && sortField.equals("vessel_name") && sortOrder != null && sortOrder.equals("asc")) {
            item3.setChartering(true);
        }
        sortItems.add(item3);

        SearchFilter item4 = new SearchFilter();
        item4.setPickUpLocation(getString(R.string.vessel_name_z_a));
        if (sortField != null && sortField.equals("vessel_name") && sortOrder != null && sortOrder.equals("desc")) {
            item4.setChartering(true);
        }
        sortItems.add(item4);

        SearchFilter item5 = new SearchFilter();
        item5.setPickUpLocation(getString(R.string.capacity_low_high));
        if (sortField != null && sortField.equals("capacity") && sortOrder != null && sortOrder.equals("asc")) {
            item5.setChartering(true);
        }
        sortItems.add(item5);

        SearchFilter item6 = new SearchFilter();
        item6.setPickUpLocation(getString(R.string.capacity_high_low));
        if (sortField != null && sortField.equals("capacity") && sortOrder != null && sortOrder.equals("desc")) {
            item6.setChartering(true);
        }
        sortItems.add(item6);

        SearchFilter item7 = new SearchFilter();
        item7.setPickUpLocation(getString(R.string.departure_from_l_o));
        if (sortField != null && sortField.equals("departure_from_source") && sortOrder != null && sortOrder.equals("desc")) {
            item7.setChartering(true);
        }
        sortItems.add(item7);

        SearchFilter item8 = new SearchFilter();
        item8.setPickUpLocation(getString(R.string.departure_from_source_o_l));
        if (sortField != null && sortField.equals("departure_from_source") && sortOrder != null && sortOrder.equals("asc")) {
            item8.setChartering(true);
        }
        sortItems.add(item8);

        SearchFilter item9 = new SearchFilter();
        item9.setPickUpLocation(getString(R.string.arrival_destination_l_o));
        if (sortField != null && sortField.equals("arrival_at_destination") && sortOrder != null && sortOrder.equals("desc")) {
            item9.setChartering(true);
        }
        sortItems.add(item9);

        SearchFilter item10 = new SearchFilter();
        item10.setPickUpLocation(getString(R.string.arrival_at_destination_o_l));
        if (sortField != null && sortField.equals("arrival_at_destination") && sortOrder != null && sortOrder.equals("asc")) {
            item10.setChartering(true);
        }
        sortItems.add(item10);

        // The 250×520 dp size is converted with dpToPx. A fresh window replaces any earlier one in
        // sortPopup.
        sortPopup = new PopupWindow(popupView, dpToPx(250), dpToPx(520), true);

        SortMenuAdapter commentsAdapter = new SortMenuAdapter(context,
                R.layout.sort_menu_item_layout, sortItems);
        ListView listView = popupView.findViewById(R.id.listView);
        listView.setAdapter(commentsAdapter);

        sortPopup.setElevation(8f);
        sortPopup.setFocusable(true);
        sortPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        listView.setOnItemClickListener(createItemClickListener());
        ((ViewGroup) listView.getParent()).removeView(listView);

        // The list was detached from its inflated parent just above, because a View can have only
        // one parent. It then becomes the popup's whole content, so the rest of the inflated
        // layout is not shown.
        sortPopup.setContentView(listView);
        // The offsets are raw pixels, not dp, and END gravity aligns the popup with the anchor's
        // end edge.
        sortPopup.showAsDropDown(view, 16, -16, Gravity.END | Gravity.TOP);
    }

    /**
     * Clears items, rebuilds them for the category key, then restores earlier marks. An unknown
     * key leaves items empty. Range keys are stored as "min,max" text, and array entries beyond
     * the cases in a switch get a null searchText.
     */
    private void loadFilterOptions(String s) {
        String[] split = null;
        items.clear();

        switch (s) {
            case "vessel_type":
                String[] split7 = context.getResources().getStringArray(R.array.vessel_type);
                for (String str : split7) {
                    items.add(parseFilterOption(str));
                }
                break;
            case "rating":
                String[] split3 = context.getResources().getStringArray(R.array.rating_filter);
                // Array position decides the value: index 0, 1 and 2 become "3", "4" and "5".
                for (int i = 0; i < split3.length; i++) {
                    SearchFilter filter1 = new SearchFilter();
                    filter1.setPickUpLocation(split3[i]);
                    filter1.setDropOffLocation("rating");
                    switch (i) {
                        case 0:
                            filter1.setSearchText("3");
                            break;
                        case 1:
                            filter1.setSearchText("4");
                            break;
                        case 2:
                            filter1.setSearchText("5");
                            break;
                    }
                    items.add(filter1);
                }
                break;

            case "capacity_range":
                split = context.getResources().getStringArray(R.array.capacity_search);
                for (int i = 0; i < split.length; i++) {
                    SearchFilter filter1 = new SearchFilter();
                    filter1.setPickUpLocation(split[i]);
                    switch (i) {
                        case 0:
                            filter1.setSearchText("0,99");
                            break;
                        case 1:
                            filter1.setSearchText("100,500");
                            break;
                        case 2:
                            filter1.setSearchText("500,1000");
                            break;
                        case 3:
                            filter1.setSearchText("1000,1500");
                            break;
                        case 4:
                            filter1.setSearchText("1500,2500");
                            break;
                        case 5:
                            filter1.setSearchText("2501,10000000");
                            break;
                    }
                    items.add(filter1);
                }
                break;
            // Each of the two entries is tagged in dropOffLocation, so onFilterChanged stores it
            // in the date fields and never in selectedFilterIds.
            case "dates":
                SearchFilter filter12 = new SearchFilter();
                filter12.setDropOffLocation("pick_up_date");
                filter12.setSortOrder(pickUpDate);
                filter12.setDepartureDate(pickUpDateValue);
                filter12.setPickUpLocation(getString(R.string.pick_up));
                items.add(filter12);

                SearchFilter filter12a = new SearchFilter();
                filter12a.setDropOffLocation("drop_off_date");
                filter12a.setSortOrder(dropOffDate);
                filter12a.setDepartureDate(dropOffDateValue);
                filter12a.setPickUpLocation(getString(R.string.drop_off));
                items.add(filter12a);
                break;

            case "trip_type":
                String[] values = context.getResources().getStringArray(R.array.trip_category);
                for (String str : values) {
                    items.add(parseFilterOption(str));
                }
                break;
            case "trip_status":
                String[] values1 = context.getResources().getStringArray(R.array.trip_status);
                for (String str : values1) {
                    items.add(parseFilterOption(str));
                }
                break;
            // A header item tagged "title" goes first, so rate array entry i sits at list position
            // i+1. For example, "100,500" is at position 2, and restoreSelections works with these
            // shifted positions.
            case "rate":
                SearchFilter filter11 = new SearchFilter();
                filter11.setPickUpLocation(getString(R.string.aed_per_ton));
                filter11.setDropOffLocation("title");
                items.add(filter11);
                split = context.getResources().getStringArray(R.array.rate_filter);
                for (int i = 0; i < split.length; i++) {
                    SearchFilter filter1 = new SearchFilter();
                    filter1.setPickUpLocation(split[i]);
                    switch (i) {
                        case 0:
                            filter1.setSearchText("0,100");
                            break;
                        case 1:
                            filter1.setSearchText("100,500");
                            break;
                        case 2:
                            filter1.setSearchText("500,1000");
                            break;
                        case 3:
                            filter1.setSearchText("1000,10000000");
                            break;
                    }
                    items.add(filter1);
                }
                break;

        }
        // Runs after every rebuild, because the new SearchFilter objects start unmarked.
        restoreSelections(s);
    }

    /**
     * Marks each stored position in the current items. A stored position beyond the list is logged
     * and skipped. The adapter is notified even when nothing is marked, so a cleared list still
     * redraws.
     */
    private void restoreSelections(String type) {
        if (selectedFilterIds.containsKey(type) && !items.isEmpty()) {
            List<Integer> selectedOptions = selectedFilterIds.get(type);
            for (Integer i : selectedOptions) {
                try {
                    items.get(i).setChartering(true);
                } catch (IndexOutOfBoundsException e) {
                    AppUtils.logError(e);
                    e.printStackTrace();
                }
            }
        }
        itemsAdapter.notifyDataSetChanged();
    }

    /**
     * In a category that already has picks, a checked option's position is appended, and an
     * unchecked one is removed. The removal finds where the position sits in the list and removes
     * by that slot, not by value. For example, with [0,2], unchecking 2 finds slot 1 and leaves
     * [0]. For a first pick, date entries update the fields and call super again. Any other option
     * starts a new list holding its position.
     */
    @Override
    public void onFilterChanged(SearchFilter filter, int filterIndex) {
        super.onFilterChanged(filter, filterIndex);
        filterChanged = false;
        if (selectedFilterIds.containsKey(selectedType)) {
            List<Integer> optionIds = selectedFilterIds.get(selectedType);
            if (filter.isChartering()) {
                optionIds.add(filterIndex);
            } else {
                int indexToRemove = optionIds.indexOf(filterIndex);
                optionIds.remove(indexToRemove);
            }

        } else {
            if (filter.getDropOffLocation() != null && filter.getDropOffLocation().equals("pick_up_date")) {
                pickUpDate = filter.getSortOrder();
                pickUpDateValue = filter.getDepartureDate();
            } else if (filter.getDropOffLocation() != null && filter.getDropOffLocation().equals("drop_off_date")) {
                dropOffDate = filter.getSortOrder();
                dropOffDateValue = filter.getDepartureDate();
            } else {
                List<Integer> optionIds = new ArrayList<>();
                optionIds.add(filterIndex);
                selectedFilterIds.put(selectedType, optionIds);
                return;
            }

            super.onFilterChanged(filter, filterIndex);
        }
    }

    /**
     * Loads the new category's options first, then hands the selection to the base class.
     */
    @Override
    public void onTypeSelected(String type) {
        loadFilterOptions(type);
        super.onTypeSelected(type);
    }

    /**
     * A fixed locale keeps digit formatting steady, so 12 becomes "12 " followed by the matches
     * text.
     */
    public void showResultCount(int count) {
        filterResultCount.setVisibility(View.VISIBLE);
        filterResultCount.setText(String.format(Locale.UK, "%d %s", count,
                getString(R.string.matches)));

    }

    /**
     * Builds the categories and the "rate" options before the base class finishes its setup.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        addFilterCategories();
        loadFilterOptions("rate");
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The binding class wires this to applybutton. If Reset came after the last option toggle, the
     * listener is first told to clear, then it receives the current sort.
     */
    @OnClick
    public void onApplyButtonClicked() {
        if (filterChanged) {
            listener.onFiltersCleared();
        }
        listener.onFilterApplied(sortOrder, sortField);
    }

    @Override
    public void onAttach(Context context) {
        // Stored before super so the context is ready for later resource lookups.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables the options menu that holds the sort item.
        setHasOptionsMenu(true);
        readCharteringArgument();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        setupToolbar();
        if (AppConfig.DEBUG) {
            AppUtils.log(this.getClass().getName());
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The sort item opens the popup anchored at the activity's textView2. The event is consumed
     * even when there is no activity to anchor to.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.sort_item) {
            if (getActivity() != null) {
                showSortPopup(getActivity().findViewById(R.id.textView2));
            }
            return true;
        }
        return false;
    }

    /**
     * Clears all picks and dates, then reloads the current category (the first one if none is
     * chosen) so every mark disappears. It hides the count, sets filterChanged and notifies the
     * listener at once. The sort choice is left as it is.
     */
    @OnClick
    public void onResetButtonClicked() {
        selectedFilterIds.clear();
        pickUpDate = pickUpDateValue = dropOffDate = dropOffDateValue = null;
        if (selectedType == null) {
            selectedType = typeItems.get(0).getSearchText();
        }
        loadFilterOptions(selectedType);
        filterResultCount.setText("");
        filterResultCount.setVisibility(View.INVISIBLE);
        filterChanged = true;
        listener.onFiltersCleared();
    }
}
