/*
 * Routes clicks on the individual and business views to the dialog's onIndividualClicked and
 * onBusinessClicked, each through a debounced listener that forwards the view. The constructor
 * runs from ButterKnife.bind in onCreateView with the inflated root; unbind removes both listeners
 * and may run only once.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;

public class UserTypeListDialogFragment_ViewBinding implements Unbinder {
    private UserTypeListDialogFragment target;
    private View individualView;
    private View businessView;

    public UserTypeListDialogFragment_ViewBinding(final UserTypeListDialogFragment userTypeListDialogFragment, View view) {
        this.target = userTypeListDialogFragment;
        // Both lookups throw if the layout lacks the view, and the description names the handler
        // method the view was meant for.
        View individual = Utils.findRequiredView(view, R.id.individual_tv, "method 'onIndividualClicked'");
        this.individualView = individual;
        individual.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                userTypeListDialogFragment.onIndividualClicked(v);
            }
        });
        View business = Utils.findRequiredView(view, R.id.business_tv, "method 'onBusinessClicked'");
        this.businessView = business;
        business.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                userTypeListDialogFragment.onBusinessClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means this binder was already unbound, so calling unbind again throws.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.individualView.setOnClickListener(null);
        this.individualView = null;
        this.businessView.setOnClickListener(null);
        this.businessView = null;
    }
}
