/*
 * Wires the dialog fragment's two buttons to it: a tap on the no view calls discardTrip and a tap
 * on the yes view calls saveTrip. The constructor looks up and wires both views. unbind undoes
 * this once, after which the binding holds no view or fragment.
 */
package com.zalvavo.shipper.ui.search.view;

import android.view.View;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppOkCancelDialogFragment_ViewBinding implements Unbinder {
    private AppOkCancelDialogFragment target;
    private View noTv;
    private View yesTv;

    public AppOkCancelDialogFragment_ViewBinding(final AppOkCancelDialogFragment target, View view) {
        this.target = target;

        View view1 = Utils.findRequiredView(view, R.id.no_tv, "method 'discardTrip'");
        noTv = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.discardTrip();
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.yes_tv, "method 'saveTrip'");
        yesTv = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveTrip();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call fails here, because the first one already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Removing the listeners stops taps on these views from reaching the fragment after
        // unbind.
        noTv.setOnClickListener(null);
        noTv = null;
        yesTv.setOnClickListener(null);
        yesTv = null;
    }
}
