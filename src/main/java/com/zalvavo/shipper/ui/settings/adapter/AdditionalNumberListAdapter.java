/*
 * Shows a list of phone numbers, one row each, and reports row taps to a listener. Rows are
 * inflated from item_number_list and bound by position. A true notification flag shows the check
 * icon and tints the number with the primary color. A true isPrimary shows the primary label. A
 * tap refreshes that row, then hands the number and its position to NumberClickListener.
 */
package com.zalvavo.shipper.ui.settings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import java.util.List;

import app.model.PhoneNumber;

public class AdditionalNumberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<PhoneNumber> items;
    private final NumberClickListener listener;
    /**
     * Used only to resolve the two text colors while binding.
     */
    private Context context;

    public AdditionalNumberListAdapter(Context context, List<PhoneNumber> objects, NumberClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = objects;
    }

    private void bindViewHolder(final TypesListViewHolder holder, int position) {
        // Null entries and entries without a mobile number skip all binding.
        if (items.get(position) != null && items.get(position).getMobileNumber() != null) {

            final PhoneNumber number = items.get(position);

            holder.categoryTv.setText(number.getMobileNumber());

            // Both flags are Boolean objects; null counts as false.
            if (number.getNotificationFlag() != null && number.getNotificationFlag()) {
                holder.categoryCheckIv.setVisibility(View.VISIBLE);
                holder.categoryTv.setTextColor(ContextCompat.getColor(context, R.color.app_color_primary));
            } else {
                // INVISIBLE keeps the icon's space so the text stays aligned, while the primary
                // label below uses GONE and takes no space.
                holder.categoryCheckIv.setVisibility(View.INVISIBLE);
                holder.categoryTv.setTextColor(ContextCompat.getColor(context, R.color.app_text_color));
            }

            if (number.isPrimary() != null && number.isPrimary()) {
                holder.primaryLabel.setVisibility(View.VISIBLE);
            } else {
                holder.primaryLabel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns TypesListViewHolder.
        bindViewHolder((TypesListViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_number_list, parent, false);
        return new TypesListViewHolder(view);
    }

    public interface NumberClickListener {
        void onNumberSelected(PhoneNumber item, int position);
    }

    public class TypesListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.category_tv)
        RobotoTextView categoryTv;
        @BindView(R.id.category_check_iv)
        ImageView categoryCheckIv;
        @BindView(R.id.profile_primary_contact_container)
        RelativeLayout primaryLabel;

        TypesListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the row is no longer tied to an adapter item, for example while it
            // is being removed, so the tap is ignored rather than indexing items.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION)
                return;
            // The tapped row is redrawn before the listener is told.
            AdditionalNumberListAdapter.this.notifyItemChanged(position);
            if (listener != null)
                listener.onNumberSelected(items.get(getAdapterPosition()), getAdapterPosition());
        }
    }
}
