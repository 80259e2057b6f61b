/*
 * Forwards debounced clicks on the cancel view to the dialog's onCancelClicked, passing the
 * clicked view along. The constructor needs cancel_tv in the layout; unbind detaches the listener
 * and may be called only once.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;

public class TouchIdDialogFragment_ViewBinding implements Unbinder {
    private TouchIdDialogFragment target;
    private View cancelView;

    public TouchIdDialogFragment_ViewBinding(final TouchIdDialogFragment touchIdDialogFragment, View view) {
        this.target = touchIdDialogFragment;
        View cancel = Utils.findRequiredView(view, R.id.cancel_tv, "method 'onCancelClicked'");
        this.cancelView = cancel;
        // The debounced listener drops rapid repeat taps, so one burst of clicks does not call
        // onCancelClicked twice.
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                touchIdDialogFragment.onCancelClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
    }
}
