/*
 * Shows ports and section titles in a RecyclerView and lets a text query narrow them. The
 * constructor's list is the fixed source. filteredPorts holds the current query result, and every
 * count, view type and bind call rebuilds the visible list from it, leaving out entries whose
 * isActive() is true. The Filter builds a new list, and publishResults swaps that list in and
 * refreshes every row. Clicking a port row hands the Port2 at its position to the
 * PortSelectionListener.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvavo.shipper.R;

import app.model.Port2;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over one mixed list of ports and section titles. Each Port2's sort order is its row type:
 * 0 and 1 are port rows and 2 is a title row. A query can narrow the list through getFilter().
 */
public class PortSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private Context context;
    /**
     * Full, unfiltered list. performFiltering reads only this, so each query starts again from all
     * entries rather than narrowing the last result.
     */
    private List<Port2> ports;
    /**
     * At first this is the same list object as ports. After a filter run it is either ports again,
     * for an empty query, or a newly built list.
     */
    private List<Port2> filteredPorts;
    private PortSelectionListener listener;

    public PortSearchAdapter(Context context, List<Port2> ports, PortSelectionListener listener) {
        this.context = context;
        this.ports = ports;
        this.filteredPorts = ports;
        this.listener = listener;
    }

    /**
     * Builds a fresh list on every call, keeping only entries whose isActive() is false. A null
     * filteredPorts gives an empty list. The adapter's positions index this derived list, not
     * filteredPorts itself.
     */
    private ArrayList<Port2> getVisibleItems() {
        ArrayList<Port2> visibleItems = new ArrayList<>();
        if (filteredPorts != null) {
            for (Port2 p : filteredPorts) {
                if (!p.isActive())
                    visibleItems.add(p);
            }
        }
        return visibleItems;
    }

    @Override
    public int getItemCount() {
        // getVisibleItems never returns null, so this always yields the visible size.
        return getVisibleItems() != null ? getVisibleItems().size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Any sort order other than 0, 1 or 2 falls to the default branch of onCreateViewHolder,
        // which makes a title row.
        return getVisibleItems().get(position).getSortOrder();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {


                String input = charSequence.toString();
                List<Port2> newList = new ArrayList<>();
                newList.clear();

                // An empty query restores the full list object itself, titles included, not a
                // copy.
                if (input.isEmpty()) {
                    newList = ports;
                } else {

                    // Each title is added at most once, and only if it is named ports_list or
                    // recent_searches. The has* flags record whether any port of sort order 0 or 1
                    // matched, which later decides which titles stay.
                    boolean alreadyAddedPortsListTitle = false;
                    boolean hasRecentSearches = false;
                    boolean alreadyAddedRecentSearchesTitle = false;
                    boolean hasResults = false;

                    for (Port2 p : ports) {
                        // Titles, nameless entries and active entries are never compared with the
                        // query. Titles are only checked here to see whether they should be kept.
                        if (p.getSortOrder() == 2 || p.getName() == null || p.isActive()) {
                            if (p.getSortOrder() == 2) {
                                if (!alreadyAddedPortsListTitle) {
                                    // Titles are told apart by comparing their name with the
                                    // localized strings, so a title with any other name is dropped
                                    // from a filtered list.
                                    if (p.getName().equals(context.getString(R.string.ports_list))) {
                                        newList.add(p);
                                        alreadyAddedPortsListTitle = true;
                                    }
                                }
                                if (!alreadyAddedRecentSearchesTitle) {
                                    if (p.getName().equals(context.getString(R.string.recent_searches))) {
                                        newList.add(p);
                                        alreadyAddedRecentSearchesTitle = true;
                                    }
                                }
                            }
                            continue;
                        }

                        // This is a case-insensitive substring match. For example, the query "ham"
                        // matches a port named "Hamburg".
                        if (p.getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            newList.add(p);

                            // A matching order-0 port shows the recent searches section has
                            // content, and an order-1 port shows the same for the ports list
                            // section.
                            if (p.getSortOrder() == 0)
                                hasRecentSearches = true;
                            else if (p.getSortOrder() == 1)
                                hasResults = true;
                        }
                    }

                    // Drop section titles that have no matching entries
                    for (Port2 p : ports)
                        if (p.getSortOrder() == 2) {
                            // This removes the recent searches title when no order-0 port matched.
                            // Setting the flag afterwards keeps a later title with the same name
                            // from being removed too, and continue skips the ports list check for
                            // this title.
                            if (p.getName().equals(context.getString(R.string.recent_searches)) && !hasRecentSearches) {
                                newList.remove(p);
                                hasRecentSearches = true;
                                continue;
                            }
                            // Same for the ports list title when no order-1 port matched. For
                            // example, a query that matches no port leaves newList empty after
                            // both removals.
                            if (p.getName().equals(context.getString(R.string.ports_list)) && !hasResults) {
                                newList.remove(p);
                                hasResults = true;
                            }
                        }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = newList;
                return filterResults;

            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replacing the reference and calling notifyDataSetChanged makes every position be
                // read again from the new filteredPorts.
                filteredPorts = (List<Port2>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Same visible-list index that getItemCount and getItemViewType use.
        Port2 p = getVisibleItems().get(position);

        // The switch uses the view type fixed when the holder was created, which matches the casts
        // below.
        switch (holder.getItemViewType()) {
            case 0:
                if (p.isActive())
                    return;
                ((PortSearchlistViewHolder) holder).bind((PortSearchlistViewHolder) holder, p);
                break;
            case 1:
                if (p.isActive())
                    return;
                ((PortSearchlistViewHolder) holder).bind((PortSearchlistViewHolder) holder, p);
                break;
            case 2:
                ((TitleViewHolder) holder).bind(p);
                break;
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder vh;

        // Types 0 and 1 share one layout and holder class. Type 2 and any unknown value both get
        // the title layout.
        switch (viewType) {
            case 0:
                // The parent is passed so the row gets its layout params, but attachToRoot is
                // false because RecyclerView adds the view itself.
                view = inflater.inflate(R.layout.item_serch_port_list, parent, false);
                vh = new PortSearchlistViewHolder(view);
                break;
            case 1:
                view = inflater.inflate(R.layout.item_serch_port_list, parent, false);
                vh = new PortSearchlistViewHolder(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.item_port_search_title, parent, false);
                vh = new TitleViewHolder(view);
                break;
            default:
                view = inflater.inflate(R.layout.item_port_search_title, parent, false);
                vh = new TitleViewHolder(view);
        }

        return vh;
    }

    /**
     * Not static, so it reads the adapter's context, listener and visible list.
     */
    class PortSearchlistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.vessel_iv)
        ImageView countryIv;

        @BindView(R.id.port_name_tv)
        TextView portNameTv;

        @BindView(R.id.country_name_tv)
        TextView countryNameTv;

        public PortSearchlistViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }


        /**
         * holder is the same object as this, and its countryIv receives the flag. getCountry()
         * must not be null. An image request is made only when the flag URL is non-empty and
         * context is set.
         */
        public void bind(PortSearchlistViewHolder holder, Port2 port) {
            portNameTv.setText(port.getName());
            countryNameTv.setText(port.getCountry().getName());

            if (!TextUtils.isEmpty(port.getCountry().getFlag()) && context != null) {
                // The application context ties the request to the app's lifecycle rather than an
                // activity's. flag_avatar shows while loading, and the flag is cropped to a
                // circle.
                Glide.with(context.getApplicationContext()).load(port.getCountry().getFlag())
                        .apply(new RequestOptions().placeholder(R.drawable.flag_avatar).circleCrop())
                        .into(holder.countryIv);
            }


        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns -1 (NO_POSITION) while the row is being removed or before
            // a pending layout, so such clicks are ignored.
            if (listener != null && !getVisibleItems().isEmpty() && getAdapterPosition() >= 0) {
                Port2 p = getVisibleItems().get(getAdapterPosition());
                // The clicked row is rebound before the listener is told.
                PortSearchAdapter.this.notifyItemChanged(getAdapterPosition());
                listener.onPortSelected(p);
            }

        }
    }

    /**
     * bind sets only titleTv. The separator is bound to a field but not changed here.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView titleTv;

        @BindView(R.id.separator)
        View separator;

        public TitleViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void bind(Port2 p) {
            titleTv.setText(p.getName());
        }
    }

    /**
     * Called from a port row click with the Port2 at that row's position in the visible list.
     */
    public interface PortSelectionListener {
        void onPortSelected(Port2 port);
    }
}
