/*
 * Binds the terms screen's WebView field from the given root view and clears that field on unbind;
 * the required-view lookup throws if the layout has no term_of_use_wv of type WebView.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;

public class TermsOfUseActivity_ViewBinding implements Unbinder {
    private TermsOfUseActivity target;

    public TermsOfUseActivity_ViewBinding(TermsOfUseActivity termsOfUseActivity, View view) {
        this.target = termsOfUseActivity;
        termsOfUseActivity.mTermOfUseWebview = Utils.findRequiredViewAsType(view, R.id.term_of_use_wv, "field 'mTermOfUseWebview'", WebView.class);
    }

    @Override
    public void unbind() {
        TermsOfUseActivity termsOfUseActivity = this.target;
        // Unbinding twice throws, because target is already null.
        if (termsOfUseActivity != null) {
            this.target = null;
            termsOfUseActivity.mTermOfUseWebview = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
