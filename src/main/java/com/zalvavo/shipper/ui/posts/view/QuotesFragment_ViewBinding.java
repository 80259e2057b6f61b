package com.zalvavo.shipper.ui.posts.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;

import butterknife.internal.Utils;

/**
 * Stores Butter Knife view references for QuotesFragment.
 */
public class QuotesFragment_ViewBinding implements Unbinder {
    private QuotesFragment target;

    /**
     * Binds the quotes list and the empty-state label of the fragment.
     *
     * @param quotesFragment fragment receiving the view references
     * @param view           root quotation fragment view
     */
    public QuotesFragment_ViewBinding(QuotesFragment quotesFragment, View view) {
        // Fails at bind time if either view is missing from the layout.
        target = quotesFragment;

        target.mQuotesRV = Utils.findRequiredViewAsType(view, R.id.quotes_list_rv, "field 'mQuotesRV'",
                RecyclerView.class);

        target.mEmptyViewTV = Utils.findRequiredViewAsType(view, R.id.list_empty_view, "field 'mEmptyViewTV'",
                TextView.class);
    }

    /**
     * Clears the fragment's view references.
     */
    @Override
    public void unbind() {
        // A second call throws, because the target is cleared on the first. Only the references
        // are dropped, and the views themselves are left as they are.
        QuotesFragment quotesFragment = this.target;

        if (quotesFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        quotesFragment.mQuotesRV = null;
        quotesFragment.mEmptyViewTV = null;
    }
}
