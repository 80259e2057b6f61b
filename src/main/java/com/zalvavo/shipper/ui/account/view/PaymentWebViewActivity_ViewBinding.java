/*
 * Butter Knife view binding that assigns the activity's WebView field from the layout on
 * construction and clears it again on unbind.
 */
package com.zalvavo.shipper.ui.account.view;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;

import butterknife.internal.Utils;

public class PaymentWebViewActivity_ViewBinding implements Unbinder {
    private PaymentWebViewActivity target;

    public PaymentWebViewActivity_ViewBinding(PaymentWebViewActivity target, View source) {
        this.target = target;

        // Throws if no view with R.id.payment_wv exists or if that view is not a WebView.
        target.paymentWebView = Utils.findRequiredViewAsType(source, R.id.payment_wv, "field 'paymentWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        PaymentWebViewActivity target = this.target;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.paymentWebView = null;
    }
}
