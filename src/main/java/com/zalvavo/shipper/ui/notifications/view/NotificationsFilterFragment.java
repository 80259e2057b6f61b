/*
 * Builds the notifications filter screen on top of FilterFragment, offering a single "status"
 * filter type whose options come from a string array of "key:label" entries. onActivityCreated
 * adds that type and loads its options before the base class runs. onTypeSelected reloads the
 * option list for whichever type is picked. The shared selectedFilterIds map records, per type,
 * which option positions are checked, so they can be re-marked on reload. The reset and apply
 * buttons report to the listener, and resetPending links a reset to the next apply.
 */
package com.zalvavo.shipper.ui.notifications.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.HomeActivity;
import com.zalvavo.shipper.views.FilterFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.model.SearchFilter;
import app.util.AppUtils;
import config.AppConfig;

public class NotificationsFilterFragment extends FilterFragment {
    private Context context;
    /**
     * Set true by a reset and cleared by any option change, so apply only re-sends
     * onFiltersCleared when nothing was picked since the reset.
     */
    private boolean resetPending;

    private void setBackArrowIcon() {
        ((HomeActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
    }

    private void addStatusFilter() {
        // The type entry uses the same fields as an option: the key in searchText, the label in
        // pickUpLocation, and the chartering flag also used to mark checked options.
        SearchFilter filterItem = new SearchFilter();
        filterItem.setSearchText("status");
        filterItem.setPickUpLocation(getString(R.string.status));
        filterItem.setChartering(true);
        typeItems.add(filterItem);
    }

    // Options are stored as "key:label"
    private SearchFilter parseFilterOption(String option) {
        // For example "read:Read" gives key "read" and label "Read"; an entry without a colon
        // makes data[1] throw, and any text after a second colon is dropped.
        String[] data = option.split(":");
        SearchFilter item = new SearchFilter();
        item.setSearchText(data[0]);
        item.setPickUpLocation(data[1]);

        return item;
    }

    public static NotificationsFilterFragment newInstance() {
        return new NotificationsFilterFragment();
    }

    private void loadOptions(String type) {
        // Cleared first, so a type other than "status" leaves the list empty.
        items.clear();
        switch (type) {
            case "status":
                for (String option : context.getResources().getStringArray(R.array.notification_filter)) {
                    items.add(parseFilterOption(option));
                }
                break;
        }

        // Stored positions index into the freshly built list, so they only stay valid while the
        // array order is unchanged.
        if (selectedFilterIds.containsKey(type) && !items.isEmpty()) {
            for (Integer index : selectedFilterIds.get(type)) {
                items.get(index).setChartering(true);
            }
        }

        itemsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFilterChanged(SearchFilter item, int position) {
        super.onFilterChanged(item, position);

        // Runs after super, so any option change after a reset cancels the pending clear.
        resetPending = false;

        if (selectedFilterIds.containsKey(selectedType)) {
            List<Integer> ids = selectedFilterIds.get(selectedType);
            if (item.isChartering()) {
                ids.add(position);
            } else {
                // indexOf turns the position into a list index before removal; for example ids [3,
                // 1] with position 1 gives index 1 and leaves [3].
                ids.remove(ids.indexOf(position));
            }

        } else {
            // The first change for a type creates its list holding this position.
            List<Integer> ids = new ArrayList<>();
            ids.add(position);
            selectedFilterIds.put(selectedType, ids);
        }

    }

    public void showResultCount(int count) {
        if (filterResultCount != null) {
            filterResultCount.setVisibility(View.VISIBLE);
            // A count of 5 shows as "5" followed by the matches string.
            filterResultCount.setText(String.format(Locale.UK, "%d %s", count, getString(R.string.matches)));
        }

    }
    @Override
    public void onTypeSelected(String type) {
        // Options are loaded before super so the base class sees the new list.
        loadOptions(type);
        super.onTypeSelected(type);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The type and its options must exist before super.onActivityCreated runs.
        addStatusFilter();
        loadOptions("status");
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick(R.id.applybutton)
    public void onApplyButtonClicked() {
        if (resetPending) {
            listener.onFiltersCleared();
        }

        listener.onFilterApplied(null, null);
    }

    @Override
    public void onAttach(Context context) {
        // Kept for getResources() in loadOptions.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu( true );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the hosting activity to be a HomeActivity.
        setBackArrowIcon();
        if (AppConfig.DEBUG) {
            AppUtils.log(NotificationsFilterFragment.this.getClass().getName());
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @OnClick(R.id.resetbutton)
    public void onResetButtonClicked() {

        selectedFilterIds.clear();

        if (selectedType == null) {
            // With no type chosen yet, falls back to the first type, which is "status".
            selectedType = typeItems.get(0).getSearchText();
        }

        loadOptions(selectedType);

        filterResultCount.setText("");
        filterResultCount.setVisibility(View.INVISIBLE);

        resetPending = true;
        listener.onFiltersCleared();
    }

}
