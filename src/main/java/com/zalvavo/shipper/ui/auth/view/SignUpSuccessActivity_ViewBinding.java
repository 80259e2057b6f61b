/*
 * Wires the sign-up success screen's two buttons to its activity: the constructor looks up each
 * required view in the given root, stores it, and attaches a debounced listener that forwards
 * clicks to onOkClicked or onSkipClicked. unbind must run once, after binding, to detach both
 * listeners and drop the stored references.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;

public class SignUpSuccessActivity_ViewBinding implements Unbinder {
    private SignUpSuccessActivity target;
    private View signUpSuccessView;
    private View skipContinueView;

    public SignUpSuccessActivity_ViewBinding(final SignUpSuccessActivity signUpSuccessActivity, View view) {
        this.target = signUpSuccessActivity;
        // The lookup throws an exception naming the handler method if the layout lacks this view,
        // so binding cannot finish half-wired.
        View okView = Utils.findRequiredView(view, R.id.sign_up_success_bt, "method 'onOkClicked'");
        this.signUpSuccessView = okView;
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                signUpSuccessActivity.onOkClicked();
            }
        });
        View skipView = Utils.findRequiredView(view, R.id.skip_continue_bt, "method 'onSkipClicked'");
        this.skipContinueView = skipView;
        skipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                signUpSuccessActivity.onSkipClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call throws, since the fields were already cleared by the first.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.signUpSuccessView.setOnClickListener(null);
        this.signUpSuccessView = null;
        this.skipContinueView.setOnClickListener(null);
        this.skipContinueView = null;
    }
}
