/*
 * Connects the no and yes views of the touch-ID sign-up dialog to onNoClicked and onYesClicked,
 * each through its own debounced listener that passes the clicked view. Both views are required in
 * the layout, and the stored references let unbind remove both listeners.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;

public class TouchIdSignUpDialogFragment_ViewBinding implements Unbinder {
    private TouchIdSignUpDialogFragment target;
    private View noView;
    private View yesView;

    public TouchIdSignUpDialogFragment_ViewBinding(final TouchIdSignUpDialogFragment touchIdSignUpDialogFragment, View view) {
        this.target = touchIdSignUpDialogFragment;
        // A missing no_tv throws here before yes_tv is looked up, so no listener is left attached.
        View no = Utils.findRequiredView(view, R.id.no_tv, "method 'onNoClicked'");
        this.noView = no;
        no.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                touchIdSignUpDialogFragment.onNoClicked(v);
            }
        });
        View yes = Utils.findRequiredView(view, R.id.yes_tv, "method 'onYesClicked'");
        this.yesView = yes;
        yes.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                touchIdSignUpDialogFragment.onYesClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target doubles as the bound flag: null means unbind already ran, and a second call
        // throws.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.noView.setOnClickListener(null);
        this.noView = null;
        this.yesView.setOnClickListener(null);
        this.yesView = null;
    }
}
