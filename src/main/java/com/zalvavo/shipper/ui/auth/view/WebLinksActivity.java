package com.zalvavo.shipper.ui.auth.view;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;

import base.BaseActivity2;

/**
 * Shows the logistics or product-purchase form ("WebUrl") in a WebView under a toolbar with a
 * back arrow. Started from the sign-in screen and from the home drawer ("isFromHome").
 */
public class WebLinksActivity extends BaseActivity2 {

    @BindView(R.id.linksWebView)
    WebView linksWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_links);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.appbar_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);

        WebSettings settings = linksWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        linksWebView.setWebViewClient(new WebViewClient());
        linksWebView.loadUrl(getIntent().getStringExtra("WebUrl"));
    }
}
