/*
 * Backs a RecyclerView country picker that mixes title rows with country rows, shows names
 * according to the session language ("ARAB", "FARS" or any other), and lets the user filter by
 * name prefix or dialing code. The full list and the shown list start as the same list; the filter
 * swaps in a new shown list and rebinds every row. Binding a country row draws its name, section
 * letter, check mark and flag, and records the checked row's position so a tap can redraw both the
 * old and the new selection before the listener is told. Section letters also feed the fast-scroll
 * bubble.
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

import androidx.recyclerview.widget.RecyclerView;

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

import app.model.Country;

import app.config.SessionPrefs;

import app.util.AppUtils;

/**
 * Implements SectionedAdapter so FastScrollRecyclerView can ask getSectionName for the bubble text
 * at a position.
 */
public class SelectCountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable, FastScrollRecyclerView.SectionedAdapter {

    /**
     * Returns the first character of the localized name only for countries whose type is
     * "other_countries"; title rows and other types give an empty string, so the bubble stays
     * blank there. An empty name makes substring throw, which is caught and logged, leaving the
     * result empty. Example: default language and name "Oman" gives "O".
     */
    @Override
    public String getSectionName(int position) {
        String string = "";
        if (displayedCountries.get(position).getCountry() != null && displayedCountries.get(position).getCountry().getCountryType().equalsIgnoreCase("other_countries")) {
            switch (SessionPrefs.getInstance().getUserLanguage()) {
                case "ARAB":
                    try {
                        string = displayedCountries.get(position).getCountry().getArabName() == null ? "" : displayedCountries.get(position).getCountry().getArabName().substring(0, 1);
                    } catch (Exception e) {
                        AppUtils.logError(e);
                    }
                    break;
                case "FARS":
                    try {
                        string = displayedCountries.get(position).getCountry().getFarsName() == null ? "" : displayedCountries.get(position).getCountry().getFarsName().substring(0, 1);
                    } catch (Exception e) {
                        AppUtils.logError(e);
                    }
                    break;
                default:
                    try {
                        string = displayedCountries.get(position).getCountry().getName() == null ? "" : displayedCountries.get(position).getCountry().getName().substring(0, 1);
                    } catch (Exception e) {
                        AppUtils.logError(e);
                    }

                    break;
            }
        }
        return string;
    }

    @Override
    public int getItemCount() {
        return displayedCountries.size();
    }

    /**
     * Rows with a non-empty title are type 0 and all others type 1; onCreateViewHolder and
     * onBindViewHolder both depend on these two numbers.
     */
    @Override
    public int getItemViewType(int position) {
        if (!TextUtils.isEmpty(displayedCountries.get(position).getTitle())) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Called from a row tap with the newly selected country, after the affected rows have been
     * marked for redraw.
     */
    public interface OnCountrySelectedListener {
        void onCountrySelected(Country country);
    }

    /**
     * Adapter position of the row last bound with the check mark, -1 until such a row is bound;
     * set in updateCheckMark and read in onClick to redraw the old row.
     */
    private int selectedPosition = -1;
    private Country selectedCountry;
    /**
     * countries is the full list; displayedCountries is what the RecyclerView shows and is
     * replaced by each filter result.
     */
    private List<CountryItem> countries, displayedCountries;
    private final OnCountrySelectedListener listener;
    /**
     * True while a non-empty query is applied, which hides the section letters in
     * updateSectionLabel.
     */
    private boolean filtering = false;
    /**
     * Passed to bindCountryName, where only 0 adds the dialing code suffix to the name; starts at
     * 1.
     */
    private int mode = 1;
    private final Context context;

    /**
     * Both lists start as the same reference, so the unfiltered list is exactly the caller's list.
     */
    public SelectCountryAdapter(Context context, List<CountryItem> countries, Country selectedCountry, OnCountrySelectedListener listener) {
        this.context = context;
        this.listener = listener;
        this.countries = countries;
        this.selectedCountry = selectedCountry;
        this.displayedCountries = countries;
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new Filter; following android.widget.Filter, performFiltering runs
        // on a worker thread and publishResults on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraints) {

                String charString = constraints.toString();
                List<CountryItem> filteredList = new ArrayList<>();

                // An empty query restores the full list and turns section letters back on.
                if (charString.isEmpty()) {
                    filteredList = countries;
                    filtering = false;
                } else {
                    filtering = true;
                    for (int position = 0; position < countries.size(); position++) {
                        // with a preselected country, the first entry is left out of the results
                        if (selectedCountry != null && position == 0)
                            continue;

                        CountryItem country = countries.get(position);
                        // Title rows carry no country, so they never appear in filtered results.
                        if (country.getCountry()!=null) {
                            // "ARAB" and "FARS" names match by case-sensitive prefix, while other
                            // languages compare lowercased, so "ger" matches "Germany". In every
                            // language a row also matches when its dialing code contains the
                            // query, so "49" finds a code "+49".
                            switch (SessionPrefs.getInstance().getUserLanguage()) {
                                case "ARAB":
                                    if ((country.getCountry().getArabName() != null && country.getCountry().getArabName().startsWith(charString)) ||
                                            (country.getCountry().getIsdCode() != null && country.getCountry().getIsdCode().contains(constraints))) {
                                        filteredList.add(country);
                                    }
                                    break;
                                case "FARS":
                                    if ((country.getCountry().getFarsName() != null && country.getCountry().getFarsName().startsWith(charString)) ||
                                            (country.getCountry().getIsdCode() != null && country.getCountry().getIsdCode().contains(constraints))) {
                                        filteredList.add(country);
                                    }
                                    break;
                                default:
                                    if (country.getCountry().getName().toLowerCase().startsWith(charString.toLowerCase()) ||
                                            (country.getCountry().getIsdCode() != null && country.getCountry().getIsdCode().contains(constraints))) {
                                        filteredList.add(country);
                                    }
                                    break;
                            }
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the shown list and redraws every row, which re-runs updateCheckMark so
                // selectedPosition follows the checked country to its new position.
                displayedCountries = (ArrayList<CountryItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Type 0 rows are titles; any other type is bound as a country row.
        if (holder.getItemViewType() != 0) {
            CountryListViewHolder viewHolder = (CountryListViewHolder) holder;
            bindCountry(viewHolder, position);
        } else {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            bindTitle(viewHolder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder viewHolder;
        // Type 0 inflates the title layout and type 1 the country row layout, matching
        // getItemViewType.
        switch (viewType) {
            case 0:
                View v1 = inflater.inflate(R.layout.item_country_title, parent, false);
                viewHolder = new TitleViewHolder(v1);
                break;
            case 1:
                View v2 = inflater.inflate(R.layout.item_country_list, parent, false);
                viewHolder = new CountryListViewHolder(v2);
                break;
            default:
                View v = inflater.inflate(R.layout.item_country_title, parent, false);
                viewHolder = new CountryListViewHolder(v);
                break;
        }
        return viewHolder;

    }

    /**
     * Rows whose item or country is null are left unchanged; otherwise name, section letter, check
     * mark and flag are set in that order.
     */
    private void bindCountry(CountryListViewHolder viewHolder, int position) {
        if (displayedCountries.get(position) != null && displayedCountries.get(position).getCountry() != null) {
            bindCountryName(viewHolder, displayedCountries.get(position), mode);
            updateSectionLabel(viewHolder, displayedCountries.get(position));
            updateCheckMark(viewHolder, displayedCountries.get(position), position);
            loadFlag(viewHolder, displayedCountries.get(position));
        }
    }

    private void bindTitle(TitleViewHolder viewHolder, int position) {
        viewHolder.getTitleView().setText(displayedCountries.get(position).getTitle());
    }

    /**
     * Builds " (code)" from the dialing code, or "" when the item, country or code is null; for
     * example, code "+971" gives " (+971)".
     */
    private String getNoteSuffix(CountryItem countryItem) {
        String suffix = "";

        if (countryItem != null && countryItem.getCountry() != null && countryItem.getCountry().getIsdCode() != null)
            suffix = " (" + countryItem.getCountry().getIsdCode() + ")";
        return suffix;
    }

    /**
     * Compares by id rather than by object, so a selected Country passed in from outside still
     * marks its row. Binding the matching row records its position for the next tap, and INVISIBLE
     * keeps the icon's space in the layout.
     */
    private void updateCheckMark(CountryListViewHolder holder, CountryItem countryItem, int position) {
        if (selectedCountry != null && selectedCountry.getId() == countryItem.getCountry().getId()) {
            holder.mCountryCheckIV.setVisibility(View.VISIBLE);
            selectedPosition = position;
        } else
            holder.mCountryCheckIV.setVisibility(View.INVISIBLE);
    }

    /**
     * With an icon URL and a context, Glide loads the icon circle-cropped into the row and shows
     * the placeholder meanwhile. Without a URL, any pending load into this recycled view is
     * cleared before the placeholder is set, so a flag requested for an earlier row cannot arrive
     * late. With a URL but no context, the image is left as it was.
     */
    private void loadFlag(CountryListViewHolder holder, CountryItem country) {
        if (country != null && !TextUtils.isEmpty(country.getCountry().getIcon())) {
            if (context != null) {
                Glide.with(context.getApplicationContext())
                        .load(country.getCountry().getIcon())
                        .apply(new RequestOptions().placeholder(R.drawable.flag_avatar).circleCrop())
                        .into(holder.mCountryIconIV);
            }
        } else {
            Glide.with(holder.itemView.getContext().getApplicationContext()).clear(holder.mCountryIconIV);
            holder.mCountryIconIV.setImageResource(R.drawable.flag_avatar);
        }
    }

    /**
     * The third parameter receives the adapter's mode from bindCountry; when it is 0 and the
     * country has a dialing code, the code suffix is added, e.g. "Qatar" becomes "Qatar (+974)". A
     * missing localized name shows as empty text.
     */
    private void bindCountryName(CountryListViewHolder holder, CountryItem country, int position) {
        String title = "";
        switch (SessionPrefs.getInstance().getUserLanguage()) {
            case "ARAB":
                title = !TextUtils.isEmpty(country.getCountry().getArabName()) ? country.getCountry().getArabName() : "";
                break;
            case "FARS":
                title = !TextUtils.isEmpty(country.getCountry().getFarsName()) ? country.getCountry().getFarsName() : "";
                break;
            default:
                title = !TextUtils.isEmpty(country.getCountry().getName()) ? country.getCountry().getName() : "";
                break;
        }

        if (position == 0 && !TextUtils.isEmpty(country.getCountry().getIsdCode()))
            title += getNoteSuffix(country);
        holder.getCountryNameView().setText(title);
    }

    /**
     * Shows the first character of the localized name only on the first row of a section and only
     * while unfiltered; other rows use INVISIBLE rather than GONE, so the label keeps its space in
     * the layout.
     */
    private void updateSectionLabel(CountryListViewHolder holder, CountryItem country) {
        String firstNameFirstChar = null;
        switch (SessionPrefs.getInstance().getUserLanguage()) {
            case "ARAB":
                if (!filtering && country.isFirstInSection() && !TextUtils.isEmpty(country.getCountry().getArabName())) {
                    firstNameFirstChar = country.getCountry().getArabName();
                    holder.mSectionTV.setVisibility(View.VISIBLE);
                    holder.mSectionTV.setText(firstNameFirstChar.substring(0, 1));
                } else {
                    holder.mSectionTV.setVisibility(View.INVISIBLE);
                }
                break;
            case "FARS":
                if (!filtering && country.isFirstInSection() && !TextUtils.isEmpty(country.getCountry().getFarsName())) {
                    firstNameFirstChar = country.getCountry().getFarsName();
                    holder.mSectionTV.setVisibility(View.VISIBLE);
                    holder.mSectionTV.setText(firstNameFirstChar.substring(0, 1));
                } else {
                    holder.mSectionTV.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                if (!filtering && country.isFirstInSection() && !TextUtils.isEmpty(country.getCountry().getName())) {
                    firstNameFirstChar = country.getCountry().getName();
                    holder.mSectionTV.setVisibility(View.VISIBLE);
                    holder.mSectionTV.setText(firstNameFirstChar.substring(0, 1));
                } else {
                    holder.mSectionTV.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }


    /**
     * Holds the single text view of a title row, filled by its generated binding class.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        RobotoTextView mTitleTV;

        TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        RobotoTextView getTitleView() {
            return mTitleTV;
        }

    }

    /**
     * Inner, not static, so its click handler can read and update the adapter's selection state
     * and lists.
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


        CountryListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole row is the click target.
            view.setOnClickListener(this);
        }

        RobotoTextView getCountryNameView() {
            return mCountryTV;
        }


        @Override
        public void onClick(View v) {

            // Ignores taps on a row that has no adapter position, such as one being removed or not
            // yet laid out.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The position indexes displayedCountries, so a tap while filtering maps to the
            // filtered item.
            selectedCountry = displayedCountries.get(getAdapterPosition()).getCountry();

            // Redraws the previously checked row and the tapped one. Example: checked at 5, tap at
            // 9; row 5 rebinds without the check, and row 9 rebinds with it, making
            // selectedPosition 9.
            notifyItemChanged(selectedPosition);
            notifyItemChanged(getAdapterPosition());
            if (listener != null) {
                listener.onCountrySelected(selectedCountry);
            }

        }

    }


    /**
     * Affects only rows bound afterwards; nothing is redrawn here.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
