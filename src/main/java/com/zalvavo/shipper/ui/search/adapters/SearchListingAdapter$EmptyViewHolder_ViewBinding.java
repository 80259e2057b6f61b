/*
 * Connects the empty-result row's create-trip button to EmptyViewHolder. The constructor stores
 * the view in the holder's field and forwards its clicks to the holder's onClick, and unbind
 * undoes both.
 */
package com.zalvavo.shipper.ui.search.adapters;

import android.view.View;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchListingAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
    private SearchListingAdapter.EmptyViewHolder target;

    /**
     * Kept so unbind can detach the click listener from the same view it was set on.
     */
    private View sourceView;

    public SearchListingAdapter$EmptyViewHolder_ViewBinding(final SearchListingAdapter.EmptyViewHolder target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id; the quoted text names the field and method in that
        // error.
        view = Utils.findRequiredView(source, R.id.createTripButton, "field 'createTripButton' and method 'onClick'");
        target.createTripButton = Utils.castView(view, R.id.createTripButton, "field 'createTripButton'", RobotoTextView.class);
        sourceView = view;
        // The debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SearchListingAdapter.EmptyViewHolder target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.createTripButton = null;

        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
