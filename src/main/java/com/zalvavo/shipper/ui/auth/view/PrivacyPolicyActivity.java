/*
 * Shows the privacy policy page in a WebView under a toolbar whose up arrow acts as back. onCreate
 * binds the WebView, sets up the toolbar, and then loads the page with caching off and JavaScript
 * and DOM storage enabled. PrivacyWebViewClient is attached so that link navigation stays inside
 * the WebView.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;

import app.util.AppUtils;
import base.BaseActivity2;
import config.AppConfig;

public class PrivacyPolicyActivity extends BaseActivity2 {

    @BindView(R.id.privacy_policy_wv)
    WebView mPrivacyPolicyWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        if (AppConfig.DEBUG)
            AppUtils.log(this.getClass().getName());

        ButterKnife.bind(this);

        setupToolbar();
        setupWebView();
    }

    private void setupWebView() {
        WebSettings settings = mPrivacyPolicyWebview.getSettings();
        // No-cache mode together with clearing the cache makes every opening fetch the page from
        // the network instead of using a stored copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mPrivacyPolicyWebview.clearCache(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        mPrivacyPolicyWebview.loadUrl("https://app.example/privacy_policy");
        mPrivacyPolicyWebview.setWebViewClient(new PrivacyWebViewClient());
    }

    /**
     * getSupportActionBar returns the toolbar only after setSupportActionBar has run, so that call
     * must come before the display options are set.
     */
    public void setupToolbar() {
        Toolbar mToolBar = (Toolbar) findViewById(R.id.appbar_toolbar);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);

        mToolBar.setTitleTextColor(getResources().getColor(R.color.app_title_color));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow is reported as android.R.id.home. It is handled as a back press, and
            // returning true stops further handling; other items go to the superclass.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private class PrivacyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            view.loadUrl(request.getUrl().toString());
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

    }


}
