/*
 * Shows the terms-of-use page in a full-screen WebView below a toolbar with a back arrow. onCreate
 * inflates the layout, binds the WebView field through ButterKnife, sets up the toolbar, then
 * loads the page. The inner client only logs page events and keeps followed links inside the same
 * WebView.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import base.BaseActivity2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;

import config.AppConfig;

import app.util.AppUtils;

public class TermsOfUseActivity extends BaseActivity2 {

    /**
     * Filled by ButterKnife.bind in onCreate; it is null before that call and after the binding is
     * cleared.
     */
    @BindView(R.id.term_of_use_wv)
    WebView mTermOfUseWebview;

    private class UrlLoggingWebViewClient extends WebViewClient {
        private UrlLoggingWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            Log.d("URL", "URL2 >> " + url);
            super.onPageFinished(webView, url);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            Log.d("URL", "URL3 >> " + url);
            super.onPageStarted(webView, url, bitmap);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            Log.d("URL", "URL1 >> " + webResourceRequest.getUrl().toString());
            webView.loadUrl(webResourceRequest.getUrl().toString());
            return false;
        }
    }

    /**
     * Requires mTermOfUseWebview to be bound first. The cache mode plus clearCache(true) make each
     * load fetch the page afresh; the address is a fixed base joined with the tou_url string
     * resource.
     */
    private void configureWebView() {
        WebSettings settings = this.mTermOfUseWebview.getSettings();
        // LOAD_NO_CACHE
        settings.setCacheMode(2);
        this.mTermOfUseWebview.clearCache(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        this.mTermOfUseWebview.loadUrl("https://portal.example" + getString(R.string.tou_url));
        this.mTermOfUseWebview.setWebViewClient(new UrlLoggingWebViewClient());
    }

    /**
     * Needs appbar_toolbar in the layout; getSupportActionBar is non-null only after
     * setSupportActionBar, so the first two calls must stay in this order.
     */
    public void setUpToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.appbar_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        toolbar.setTitleTextColor(getResources().getColor(R.color.app_text_color));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_terms_of_use);
        if (AppConfig.DEBUG) {
            AppUtils.log(getClass().getName());
        }
        // Binding must come before configureWebView, which dereferences the bound WebView.
        ButterKnife.bind(this);
        setUpToolbar();
        configureWebView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
