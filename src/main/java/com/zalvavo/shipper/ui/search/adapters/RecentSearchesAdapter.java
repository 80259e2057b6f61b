/*
 * Lists recent shipment searches, one row per ShipmentSearch. Each row shows both ports with their
 * country names, the pickup and drop-off dates, the gross weight, and a check mark when the search
 * is selected. The list is given at construction and replaced whole by setItems, which redraws
 * every row. Every row uses one layout and holder class, even though getItemViewType reports 121
 * or 120 from the chartering flag.
 */
package com.zalvavo.shipper.ui.search.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import java.util.List;

import app.model.ShipmentSearch;

import app.util.AppUtils;

public class RecentSearchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used when formatting the weight value.
     */
    private final Context context;
    private List<ShipmentSearch> items;

    /**
     * items must not be null, since getItemCount and binding read it directly.
     */
    public RecentSearchesAdapter(Context context, List<ShipmentSearch> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater;

        inflater = LayoutInflater.from(viewGroup.getContext());

        View v = inflater.inflate(R.layout.item_recent_search, viewGroup, false);

        RecyclerView.ViewHolder vh;
        vh = new CargoItemViewHolder(v);

        // Forces full width and wrap-content height on the row, replacing the params that
        // inflation derived from the parent.
        v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return vh;
    }


    private String formatDate(String dateString) {
        // Converts the yyyy-MM-dd'T'HH:mm:ss'Z' form into dd/MM/yyyy. The quoted 'Z' in the
        // pattern is a literal letter, not a time zone.
        return AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", null, dateString);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder makes only CargoItemViewHolder, whatever the
        // view type.
        ShipmentSearch item = items.get(position);
        ((CargoItemViewHolder) holder).bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ShipmentSearch item = items.get(position);

        // getChartering returns a Boolean that may be null. Null and false both give 120, and only
        // true gives 121. The value does not change which layout is inflated.
        return item.getChartering() != null && item.getChartering() ? 121 : 120;
    }

    /**
     * Replaces the list reference without copying it. notifyDataSetChanged rebinds every row at
     * once.
     */
    public void setItems(List<ShipmentSearch> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    /**
     * Not static, so bind can use the adapter's context and formatDate.
     */
    public class CargoItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.source_port_tv)
        RobotoTextView sourcePortTV;

        @BindView(R.id.country_code)
        RobotoTextView countryCodeTV;

        @BindView(R.id.destination_port_tv)
        RobotoTextView destinationPortTV;

        @BindView(R.id.destination_country_code)
        RobotoTextView destinationCountryCodeTV;

        @BindView(R.id.pickup_date_value)
        RobotoTextView pickupDateTV;

        @BindView(R.id.drop_off_date_value)
        RobotoTextView dropOffDateTV;

        @BindView(R.id.weight_label)
        RobotoTextView weightTitleTV;

        @BindView(R.id.weight_value)
        RobotoTextView weightValueTV;

        @BindView(R.id.main_container)
        ConstraintLayout mainContainer;

        @BindView(R.id.check_mark)
        ImageView checkMark;

        CargoItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Source, destination and both of their countries must be non-null, or these calls throw.
         * Selection sets both the container's selected state and the check mark. INVISIBLE keeps
         * the mark's space, so the row's layout does not shift when selection changes.
         */
        void bind(ShipmentSearch item) {
            sourcePortTV.setText(item.getSource().getName());
            countryCodeTV.setText(item.getSource().getCountry().getName());

            destinationPortTV.setText(item.getDestination().getName());
            destinationCountryCodeTV.setText(item.getDestination().getCountry().getName());

            pickupDateTV.setText(formatDate(item.getPickUpDate()));
            dropOffDateTV.setText(formatDate(item.getDropOffDate()));

            mainContainer.setSelected(item.isSelected());
            checkMark.setVisibility(item.isSelected()? View.VISIBLE :View.INVISIBLE);

            weightTitleTV.setText(R.string.gross_cargo_weight_with_colon);
            // The weight is passed as a raw kilogram value, together with the context, to
            // setPriceText for display.
            AppUtils.setPriceText(context, weightValueTV, item.getTotalWeightInKg());


        }
    }


}
