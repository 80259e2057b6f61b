/*
 * Shows the selected countries as removable chips in a RecyclerView. Each row shows a flag loaded
 * with Glide and a name chosen by the session language. Tapping a chip's close icon removes that
 * country from the list the adapter was given, animates the removal, and then reports the country
 * to the ChipRemoveListener. The adapter keeps the caller's list by reference, so removals change
 * that list and outside changes to it need a matching notify call.
 */
package com.zalvavo.shipper.ui.auth.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.SessionPrefs;
import app.model.Country;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * This adapter is used to show selected countries
 */

public class ChipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's list, held by reference. It stays null when the constructor receives
     * null, and getItemCount treats that as empty.
     */
    private List<Country> chips;
    private ChipRemoveListener removeListener;
    private Context context;

    public ChipAdapter(List<Country> chips, Context context, ChipRemoveListener removeListener) {
        if (chips != null) {
            this.chips = chips;
        }
        this.removeListener = removeListener;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_select_country_chip, parent, false);
        return new CountryChipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CountryChipViewHolder countryChipViewHolder = (CountryChipViewHolder) holder;
        Country country = chips.get(position);
        if (country != null) {
            // The name is always bound so a recycled row never keeps the previous country's label.
            bindCountryName(countryChipViewHolder, country);
            // Cancels any flag load still aimed at this recycled view and resets it to the
            // placeholder, so a country without an icon never shows the previous row's flag.
            Glide.with(countryChipViewHolder.mCountryIV).clear(countryChipViewHolder.mCountryIV);
            countryChipViewHolder.mCountryIV.setImageResource(R.drawable.flag_avatar);
            if (!TextUtils.isEmpty(country.getIcon())) {
                // Glide is bound to the application context, so the load is not tied to a screen
                // lifecycle. With no context the placeholder stays.
                if (context != null) {
                    Glide.with(context.getApplicationContext())
                            .load(country.getIcon())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.flag_avatar)
                                    .circleCrop())
                            .into(countryChipViewHolder.mCountryIV);
                }
            }
        }


    }

    @Override
    public int getItemCount() {
        if (chips != null && !chips.isEmpty()) {
            return chips.size();
        } else {
            return 0;
        }
    }

    private void bindCountryName(CountryChipViewHolder holder, Country country) {
        String countryName = "";
        // ARAB picks the Arabic name, FARS the Farsi name, and any other code the default name. If
        // the chosen name is empty the label is left blank, with no fallback to another language.
        if (SessionPrefs.getInstance().getUserLanguage().equals("ARAB")) {
            if (!TextUtils.isEmpty(country.getArabName())) {
                countryName = country.getArabName();
            }
        } else if (SessionPrefs.getInstance().getUserLanguage().equals("FARS")) {
            if (!TextUtils.isEmpty(country.getFarsName())) {
                countryName = country.getFarsName();
            }
        } else {
            if (!TextUtils.isEmpty(country.getName())) {
                countryName = country.getName();
            }
        }
        holder.mCountryNameTV.setText(countryName);
    }

    /**
     * This interface is used to report a removed chip
     */
    public interface ChipRemoveListener {
        void onChipRemoved(Country country);
    }

    /**
     * This ViewHolder is used to bind {@link com.zalvavo.shipper.R.layout#layout_select_country_chip} layout
     */
    public class CountryChipViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.country_iv)
        public ImageView mCountryIV;
        @BindView(R.id.country_name_tv)
        public TextView mCountryNameTV;

        public CountryChipViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.country_chip_close_iv})
        void onCloseClicked() {
            // getAdapterPosition gives NO_POSITION while the row has no current item, such as
            // after its removal, and the tap is then ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The list shrinks before notifyItemRemoved, so the item count already matches when
            // RecyclerView animates. The listener is told last, after the row is gone.
            Country country = chips.remove(getAdapterPosition());
            ChipAdapter.this.notifyItemRemoved(getAdapterPosition());
            if (removeListener != null) {
                removeListener.onChipRemoved(country);
            }
        }
    }
}
