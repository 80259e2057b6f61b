/*
 * Lists countries with headings for multi-selection, searchable by name or ISD code and scrollable
 * by section letter. allCountries holds the full list, and displayedItems holds the rows on
 * screen: either that same list or a filtered list set by the Filter. Selection lives in two
 * places: selectedCountries, the list returned to callers, and countryPositions, which maps a
 * country id to its index in allCountries and alone decides whether a row shows as selected. Row
 * taps update both and notify the CountrySelectionListener. clearCountryPosition lets callers
 * unmark a country.
 */
package com.zalvavo.shipper.ui.auth.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import app.config.SessionPrefs;
import app.model.Country;
import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import countrylist.CountryItem;

/**
 * This adapter is used to display countries in multiselection mode
 */

public class CountryMultiSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable, FastScrollRecyclerView.SectionedAdapter {

    /**
     * The full list, never replaced. clearCountryPosition compares displayedItems to it by
     * identity to tell whether a search is active.
     */
    private final List<CountryItem> allCountries;
    private final Context context;
    private final CountrySelectionListener listener;
    /**
     * The caller's list, kept by reference and added to or removed from by row taps. It may be
     * null until the first selection.
     */
    private List<Country> selectedCountries;
    private List<CountryItem> displayedItems;
    /**
     * Keys are country ids and values are indexes into allCountries, not into displayedItems. An
     * empty map means no row is shown as selected.
     */
    private ArrayMap<Integer, Integer> countryPositions = new ArrayMap<>();
    /**
     * True while a non-empty search is applied; bindSection hides section letters then.
     */
    private boolean filtering = false;

    public CountryMultiSelectionAdapter(Context context, List<CountryItem> allCountries, List<Country> selectedCountries, CountrySelectionListener listener) {
        this.context = context;
        this.allCountries = allCountries;
        this.selectedCountries = selectedCountries;
        this.displayedItems = allCountries;
        this.listener = listener;
        // Fills countryPositions from the initial selection, so preselected rows show their check
        // mark on first bind.
        mapSelectedPositions();
    }

    @Override
    public int getItemViewType(int position) {
        // A non-empty title marks a heading row (type 0). An item with an empty or null title is a
        // country row (type 1).
        int viewType = 0;
        if (TextUtils.isEmpty(displayedItems.get(position).getTitle())) {
            viewType = 1;
        }


        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view;
        RecyclerView.ViewHolder viewHolder;
        switch (viewType){
            case 0:
                view = layoutInflater.inflate(R.layout.item_country_title, parent, false);
                viewHolder = new TitleViewHolder(view);
                break;
            case 1:
                view = layoutInflater.inflate(R.layout.item_country_list, parent, false);
                viewHolder = new CountryListViewHolder(view);
                break;
            default:
                view = layoutInflater.inflate(R.layout.item_country_title, parent, false);
                viewHolder = new CountryListViewHolder(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Type 0 rows are headings, and every other type is cast to CountryListViewHolder.
        if(holder.getItemViewType() != 0){
            bindCountryItem((CountryListViewHolder)holder, position);
        } else {
            bindTitle((TitleViewHolder)holder, position);
        }
    }

    /**
     * Adds the country and records its index in allCountries under its id. If no selection list
     * exists yet, both the list and the map are started fresh.
     */
    private void selectCountry(CountryItem item, int position) {
        if (item != null) {
            if (selectedCountries == null) {
                selectedCountries = new ArrayList<>();
                countryPositions = new ArrayMap<>();
            }
            if (item.getCountry() != null) {

                selectedCountries.add(item.getCountry());
                // indexOf looks the item up in the full list, so the stored index stays the same
                // whatever search is showing. For example, selecting the fifth entry of
                // allCountries while a search shows it first stores 4, not 0.
                countryPositions.put(item.getCountry().getId(), allCountries.indexOf(item));
            }


        }
    }

    private void bindCountryItem(CountryListViewHolder holder, int position) {
        if (displayedItems.get(position) != null && displayedItems.get(position).getCountry() != null) {
            bindName(holder, displayedItems.get(position));
            bindSection(holder, displayedItems.get(position));
            bindCheckMark(holder, displayedItems.get(position));
            bindIcon(holder, displayedItems.get(position));
        }
    }

    private void bindTitle(TitleViewHolder holder, int position) {
        holder.getTitleTV().setText(displayedItems.get(position).getTitle());
    }

    private boolean isCountrySelected(Country country) {
        boolean isSelected = false;
        // Selection is read from countryPositions, not from selectedCountries, so the two must be
        // changed together.
        if (country != null && countryPositions != null && !countryPositions.isEmpty()) {
            isSelected = countryPositions.containsKey(country.getId());
        }
        return isSelected;
    }

    private void deselectCountry(CountryItem item) {
        // Removal from selectedCountries uses Country equality, while the map entry is removed by
        // id. Nothing happens when the list is null or empty.
        if (item != null && selectedCountries != null && !selectedCountries.isEmpty() && item.getCountry() != null) {
            selectedCountries.remove(item.getCountry());
            countryPositions.remove(item.getCountry().getId());
        }
    }

    private void bindCheckMark(CountryListViewHolder holder, CountryItem item) {
        // INVISIBLE rather than GONE keeps the check mark's space, so the row layout does not
        // shift when selection changes.
        if (countryPositions != null && !countryPositions.isEmpty() && countryPositions.containsKey(item.getCountry().getId())){
            holder.mCountryCheckIV.setVisibility(View.VISIBLE);
        }else {
            holder.mCountryCheckIV.setVisibility(View.INVISIBLE);
        }
    }

    private void bindIcon(CountryListViewHolder holder, CountryItem item) {
        if (item != null && !TextUtils.isEmpty(item.getCountry().getIcon())) {
            if (context != null) {
                Glide.with(context.getApplicationContext())
                        .load(item.getCountry().getIcon())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.flag_avatar)
                                .circleCrop())
                        .into(holder.mCountryIconIV);
            }
        } else {
            // With no icon URL, any pending Glide load into this recycled view is cleared before
            // the placeholder is set, so an earlier row's flag cannot arrive later.
            if (context != null) {
                Glide.with(context.getApplicationContext()).clear(holder.mCountryIconIV);
            }
            holder.mCountryIconIV.setImageResource(R.drawable.flag_avatar);
        }
    }

    private void bindName(CountryMultiSelectionAdapter.CountryListViewHolder holder, CountryItem item) {
        String countryName = "";
        // ARAB and FARS pick the Arabic or Farsi name, and any other code picks the default name.
        // The label is left blank when the chosen name is empty.
        switch (SessionPrefs.getInstance().getUserLanguage()) {
            case "ARAB":
                if (!TextUtils.isEmpty(item.getCountry().getArabName())) {
                    countryName = item.getCountry().getArabName();
                }
                break;
            case "FARS":
                if (!TextUtils.isEmpty(item.getCountry().getFarsName())) {
                    countryName = item.getCountry().getFarsName();
                }
                break;
            default:
                if (!TextUtils.isEmpty(item.getCountry().getName())) {
                    countryName = item.getCountry().getName();
                }

        }

        holder.getCountryTV().setText(countryName);
    }

    private void bindSection(CountryListViewHolder holder, CountryItem item) {
        // The first character of the name in the session language is shown only on the first item
        // of a section, and only while no search is active. For example, an unfiltered first entry
        // named "Albania" shows "A".
        switch (SessionPrefs.getInstance().getUserLanguage()) {

            case "ARAB":
                if (!filtering && item.isFirstInSection() && !TextUtils.isEmpty(item.getCountry().getArabName())) {
                    holder.mSectionTV.setVisibility(View.VISIBLE);
                    holder.mSectionTV.setText(item.getCountry().getArabName().substring(0, 1));
                } else {
                    holder.mSectionTV.setVisibility(View.INVISIBLE);
                }
                break;
            case "FARS":
                if (!filtering && item.isFirstInSection() && !TextUtils.isEmpty(item.getCountry().getFarsName())) {
                    holder.mSectionTV.setVisibility(View.VISIBLE);
                    holder.mSectionTV.setText(item.getCountry().getFarsName().substring(0, 1));
                } else {
                    holder.mSectionTV.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                if (!filtering && item.isFirstInSection() && !TextUtils.isEmpty(item.getCountry().getName())) {
                    holder.mSectionTV.setVisibility(View.VISIBLE);
                    holder.mSectionTV.setText(item.getCountry().getName().substring(0, 1));
                } else {
                    holder.mSectionTV.setVisibility(View.INVISIBLE);
                }
        }
    }

    /**
     * Records the list positions of the initially selected countries
     */
    private void mapSelectedPositions() {
        // Indexes count every entry of allCountries, null items included. This keeps them in line
        // with indexOf in selectCountry and with adapter positions when no search is active.
        if (allCountries != null && selectedCountries != null) {
            int position = 0;
            for (CountryItem item : allCountries) {
                // contains relies on Country equality, so a preselected country is matched only if
                // it equals the list's instance.
                if (item != null && item.getCountry() != null && selectedCountries.contains(item.getCountry())) {
                    countryPositions.put(item.getCountry().getId(), position);
                }
                position++;
            }
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Runs on Filter's worker thread. It only reads allCountries and builds a new
                // list, leaving displayedItems alone until publishResults.
                String charString = constraint.toString();
                List<CountryItem> filteredCountryList = new ArrayList<>();

                // An empty query returns allCountries itself, not a copy, so clearCountryPosition
                // can detect the unfiltered state by identity again.
                if (charString.isEmpty()) {
                    filteredCountryList = allCountries;
                } else {
                    for (CountryItem item : allCountries) {
                        // Items without a country never match a non-empty query.
                        if(item.getCountry() != null) {
                            // Arabic and Farsi names match on a case-sensitive prefix and the
                            // default name on a case-insensitive prefix. Every language also
                            // matches when the ISD code contains the query. For example, typing
                            // "ind" in the default language keeps "India" because "india" starts
                            // with "ind".
                            switch (SessionPrefs.getInstance().getUserLanguage()) {
                                case "ARAB":
                                    // Search arab name
                                    if ((item.getCountry().getArabName() != null && item.getCountry().getArabName().startsWith(charString)) ||
                                            (item.getCountry().getIsdCode() != null && item.getCountry().getIsdCode().contains(constraint.toString()))) {
                                        filteredCountryList.add(item);
                                    }
                                    break;
                                case "FARS":
                                    // Search fars name
                                    if ((item.getCountry().getFarsName() != null && item.getCountry().getFarsName().startsWith(charString)) ||
                                            (item.getCountry().getIsdCode() != null && item.getCountry().getIsdCode().contains(constraint.toString()))) {
                                        filteredCountryList.add(item);
                                    }
                                    break;
                                default:
                                    // Search english name
                                    if (item.getCountry().getName().toLowerCase().startsWith(charString.toLowerCase()) ||
                                            (item.getCountry().getIsdCode() != null && item.getCountry().getIsdCode().contains(constraint.toString()))) {
                                        filteredCountryList.add(item);
                                    }
                                    break;
                            }

                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredCountryList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swaps the visible list and sets the filtering flag together before a full
                // refresh, since positions in the old list no longer apply.
                displayedItems = (ArrayList) results.values;
                filtering = !TextUtils.isEmpty(constraint);
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts only the rows currently shown, filtered or not.
        return displayedItems.size();
    }

    /**
     * Returns the adapter's own list, not a copy. It is null when none was supplied and nothing
     * has been selected yet.
     */
    public List<Country> getSelectedCountries() {
        return selectedCountries;
    }

    /**
     * Unmarks a country in the check-mark map without touching selectedCountries, and does nothing
     * when the map is empty or the country is null. The stored index is an allCountries index, so
     * it is a valid adapter position only when displayedItems is allCountries; during a search the
     * whole list is refreshed instead. For example, a country at index 12 is redrawn with
     * notifyItemChanged(12) only when no filter is applied.
     */
    public void clearCountryPosition(Country country) {
        if (!countryPositions.isEmpty() && country != null) {
            int position = countryPositions.get(country.getId());
            countryPositions.remove(country.getId());
            if (displayedItems == allCountries) {
                notifyItemChanged(position);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public String getSectionName(int position) {
        // Only countries whose type equals other_countries, ignoring case, give the fast scroller
        // a section letter. Every other row, and any row whose name in the session language is
        // null or empty, yields an empty string.
        if (displayedItems.get(position).getCountry() != null &&
                displayedItems.get(position).getCountry().getCountryType().equalsIgnoreCase("other_countries")) {
            switch (SessionPrefs.getInstance().getUserLanguage()) {

                case "ARAB":
                    if (displayedItems.get(position).getCountry().getArabName() != null) {
                        try {
                            return displayedItems.get(position).getCountry().getArabName().substring(0, 1);
                        } catch (Exception e) {
                            AppUtils.logError(e);
                        }
                    }
                    break;
                case "FARS":
                    if (displayedItems.get(position).getCountry().getFarsName() != null) {
                        try {
                            return displayedItems.get(position).getCountry().getFarsName().substring(0, 1);
                        } catch (Exception e) {
                            AppUtils.logError(e);
                        }
                    }
                    break;
                default:
                    if (displayedItems.get(position).getCountry().getName() != null) {
                        try {
                            return displayedItems.get(position).getCountry().getName().substring(0, 1);
                        } catch (Exception e) {
                            AppUtils.logError(e);
                        }
                    }
            }
        }
        return "";
    }

    /**
     * Called after each row tap, once the adapter's own selection state has been updated.
     */
    public interface CountrySelectionListener {
        void onCountrySelected(Country country);

        void onCountryDeselected(Country country);
    }

    /**
     * This ViewHolder is initialized using item_country_list layout
     */
    public class CountryListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.country_tv)
        RobotoTextView mCountryTV;
        @BindView(R.id.tv_section)
        RobotoTextView mSectionTV;
        @BindView(R.id.country_icon_iv)
        ImageView mCountryIconIV;
        @BindView(R.id.country_check_iv)
        ImageView mCountryCheckIV;

        CountryListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        RobotoTextView getCountryTV() {
            return mCountryTV;
        }


        @Override
        public void onClick(View v) {
            // A tap is ignored while the row has no adapter position, such as during a full
            // refresh after a search.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The adapter position indexes displayedItems, so a tap during a search picks the
            // matching filtered item.
            CountryItem item = displayedItems.get(getAdapterPosition());
            // A country already in countryPositions is deselected and any other is selected; the
            // listener hears about it afterwards.
            if (isCountrySelected(item.getCountry())) {
                deselectCountry(displayedItems.get(getAdapterPosition()));
                if (listener != null) {
                    listener.onCountryDeselected(item.getCountry());
                }
            } else {
                selectCountry(item, getAdapterPosition());
                if (listener != null) {
                    listener.onCountrySelected(item.getCountry());
                }
            }
            // Redraws only the tapped row to update its check mark. During a search this position
            // refers to the filtered list, which is the one on screen.
            CountryMultiSelectionAdapter.this.notifyItemChanged(getAdapterPosition());
        }
    }

    /**
     * This ViewHolder is initialized using item_country_title layout
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        RobotoTextView mTitleTV;

        TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        RobotoTextView getTitleTV() {
            return mTitleTV;
        }
    }
}
