/*
 * Lists ports in a RecyclerView with a text filter and a single check mark for the selected port.
 * ports keeps the full list and filteredPorts the rows shown. The filter builds a new subset by
 * case-insensitive name match, and publishResults swaps it in and redraws. A row click stores that
 * port's id as the selection, redraws so the check mark moves, then notifies the
 * PortSelectionListener if one was set.
 */
package com.zalvavo.shipper.ui.search.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.model.Port2;

public class PortListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private final List<Port2> ports;
    private final Context context;
    /**
     * Starts as the full list and is replaced by each filter result; every position used in
     * binding and clicks refers to this list.
     */
    private List<Port2> filteredPorts;
    /**
     * Holds a port id, not a list position, so the check mark follows the port through filtering.
     */
    private int selectedIndex;
    private PortSelectionListener listener;

    public PortListingAdapter(Context context, List<Port2> ports, int selectedIndex) {
        this.ports = ports;
        this.filteredPorts = ports;
        this.context = context;
        this.selectedIndex = selectedIndex;
    }

    public void setPortSelectionListener(PortSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return filteredPorts == null ? 0 : filteredPorts.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<Port2> filteredList = new ArrayList<>();
                // An empty query restores the full list object itself, not a copy.
                if (charString.isEmpty()) {

                    filteredList = ports;
                } else {
                    int listSize = ports.size();
                    for (int i = 0; i < listSize; i++) {
                        Port2 item = ports.get(i);
                        // Matching ignores case: the query "AL" keeps any port whose name contains
                        // "al". Ports without a name are skipped.
                        if (item.getName() != null && item.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            filteredList.add(item);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filteredList;
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs after filtering completes, replacing the visible list and redrawing every
                // row.
                filteredPorts = (ArrayList<Port2>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        PortListViewHolder h = (PortListViewHolder) holder;
        Port2 currentRecord = filteredPorts.get(position);
        if (currentRecord != null) {
            // Empty names and display names clear their text, so a recycled row does not keep the
            // previous port's values.
            if (!TextUtils.isEmpty(currentRecord.getName())) {
                h.mPortNameTV.setText(currentRecord.getName());
            } else {
                h.mPortNameTV.setText(null);
            }
            if (!TextUtils.isEmpty(currentRecord.getDisplayName())) {
                h.mCountryNameTV.setText(currentRecord.getDisplayName());
            } else {
                h.mCountryNameTV.setText(null);
            }
            // Loads the flag from the display code with a placeholder and a circle crop. Otherwise
            // any earlier load is cleared, so a recycled row does not show another port's flag.
            if (context != null && !TextUtils.isEmpty(currentRecord.getDisplayCode())) {
                Glide.with(context.getApplicationContext())

                    .load(currentRecord.getDisplayCode())
                    .apply(new RequestOptions().placeholder(R.drawable.flag_avatar)
                        .circleCrop())
                    .apply(RequestOptions.circleCropTransform())
                    .into(h.mCountryFlagTV);

            } else {
                Glide.with(h.mCountryFlagTV).clear(h.mCountryFlagTV);
            }
            // The check appears only on the row whose port id equals the stored selection.
            h.mCheckIV.setVisibility(selectedIndex == currentRecord.getPortId() ? View.VISIBLE : View.GONE);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the row gets the RecyclerView's
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_port_select_list, parent, false);

        return new PortListViewHolder(view);
    }

    public interface PortSelectionListener {
        void onPortSelected(Port2 port);
    }

    public class PortListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.port_name_tv)
        TextView mPortNameTV;
        @BindView(R.id.country_name_tv)
        TextView mCountryNameTV;
        @BindView(R.id.vessel_iv)
        ImageView mCountryFlagTV;
        @BindView(R.id.check_iv)
        ImageView mCheckIV;

        PortListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Skips clicks on an empty list or a detached row, where the adapter position is
                // -1.
                if (!filteredPorts.isEmpty() && getAdapterPosition() >= 0) {
                    Port2 port = filteredPorts.get(getAdapterPosition());
                    if (port != null) {
                        // A null port leaves the old selection in place, but the listener still
                        // receives the null.
                        selectedIndex = port.getPortId();
                    }
                    // A full redraw is needed so the previously checked row loses its mark.
                    PortListingAdapter.this.notifyDataSetChanged();
                    listener.onPortSelected(port);
                }
            }
        }
    }

}
