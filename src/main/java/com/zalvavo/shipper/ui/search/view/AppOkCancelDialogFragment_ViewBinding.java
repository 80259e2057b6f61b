package com.zalvavo.shipper.ui.search.view;

import android.view.View;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;

import z0.b_2;
import z0.c_2;

/**
 * Keeps the no and yes views so that unbind can detach the click handlers it attaches here.
 */
public class AppOkCancelDialogFragment_ViewBinding implements Unbinder {
    private AppOkCancelDialogFragment target;
    private View noTv;
    private View yesTv;

    public AppOkCancelDialogFragment_ViewBinding(final AppOkCancelDialogFragment target, View view) {
        this.target = target;

        View view1 = c_2.c(view, R.id.no_tv, "method 'discardTrip'");
        noTv = view1;
        view1.setOnClickListener(new b_2() {
            @Override
            public void b(View v) {
                target.discardTrip();
            }
        });
        View view2 = c_2.c(view, R.id.yes_tv, "method 'saveTrip'");
        yesTv = view2;
        view2.setOnClickListener(new b_2() {
            @Override
            public void b(View v) {
                target.saveTrip();
            }
        });
    }

    @Override
    public void unbind() {
        // Only one unbind is allowed: target is cleared first, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Listeners are removed before the references are dropped, so that later clicks no longer
        // reach the fragment.
        noTv.setOnClickListener(null);
        noTv = null;
        yesTv.setOnClickListener(null);
        yesTv = null;
    }
}
