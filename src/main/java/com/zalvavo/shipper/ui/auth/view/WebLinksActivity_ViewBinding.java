/*
 * Connects WebLinksActivity's web view field to the view with id linksWebView, throwing if it is
 * missing or not a WebView, and clears it on unbind.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;

import butterknife.internal.Utils;

public class WebLinksActivity_ViewBinding implements Unbinder {
    private WebLinksActivity target;

    public WebLinksActivity_ViewBinding(WebLinksActivity target, View source) {
        this.target = target;

        target.linksWebView = Utils.findRequiredViewAsType(source, R.id.linksWebView, "field 'linksWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebLinksActivity target = this.target;
        // unbind may run only once, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linksWebView = null;
    }
}
