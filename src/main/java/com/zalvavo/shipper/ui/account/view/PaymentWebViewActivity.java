/*
 * Hosts a WebView that loads a payment page from a URL passed in the launching Intent, then
 * watches every page start for a redirect that carries the payment result. onCreate binds the
 * view, reads the URL, configures the WebView and starts the load, then sets up the toolbar. The
 * URL must be read before configureWebView, because that method ends by calling loadUrl. When a
 * started URL has a query string, its recognised parameters are copied into a PaymentResultEvent.
 * The event is posted on the default EventBus, and the activity finishes, only when the URL begins
 * with one of four status prefixes and some subscriber is registered for that event type.
 */
package com.zalvavo.shipper.ui.account.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;

import base.BaseActivity2;
import event.PaymentResultEvent;
import org.greenrobot.eventbus.EventBus;
import config.AppConfig;
import app.util.AppUtils;

public class PaymentWebViewActivity extends BaseActivity2 {

    /**
     * Keeps this initial value when the Intent has no extras, and configureWebView loads whatever
     * value is held here.
     */
    private String paymentUrl = "";


    @BindView(R.id.payment_wv)
    WebView paymentWebView;


    private void readPaymentUrl() {

        if (getIntent().getExtras() != null) {
            // getStringExtra returns null when extras exist but lack "payment_url", and that null
            // replaces the initial value.
            paymentUrl = getIntent().getStringExtra("payment_url");
        }
    }


    /**
     * Puts the URL under the same "payment_url" key that readPaymentUrl reads. The transition
     * override is applied to the calling activity right after startActivity, so it affects this
     * launch.
     */
    public static void start(Activity context, String paymentUrl) {
        Intent intent = new Intent(context, PaymentWebViewActivity.class);
        intent.putExtra("payment_url", paymentUrl);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.bottom_up, R.anim.no_animation);
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {

        WebSettings webSettings = paymentWebView.getSettings();
        // Disables the HTTP cache and clears any cache already stored, so the gateway page is
        // fetched from the network on every visit.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        paymentWebView.clearCache(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);

        // Applied reflectively; a missing method is only logged
        try {

            // All six calls share one try block and run in order, so the first lookup or
            // invocation that fails skips every setting after it.
            Method m = WebSettings.class.getMethod("setDomStorageEnabled", new Class[]{Boolean.TYPE});
            m.invoke(webSettings, Boolean.TRUE);

            m = WebSettings.class.getMethod("setDatabaseEnabled", new Class[]{Boolean.TYPE});
            m.invoke(webSettings, Boolean.TRUE);

            m = WebSettings.class.getMethod("setDatabasePath", new Class[]{String.class});
            m.invoke(webSettings, "/data//" + getPackageName() + "/databases/");

            m = WebSettings.class.getMethod("setAppCacheMaxSize", new Class[]{Long.TYPE});
            // 1024 * 1024 * 8 = 8,388,608 bytes, which is 8 MiB.
            m.invoke(webSettings, 1024 * 1024 * 8);

            m = WebSettings.class.getMethod("setAppCachePath", new Class[]{String.class});
            m.invoke(webSettings, "/data//" + getPackageName() + "/cache/");

            m = WebSettings.class.getMethod("setAppCacheEnabled", new Class[]{Boolean.TYPE});
            m.invoke(webSettings, Boolean.TRUE);

        } catch (NoSuchMethodException e) {
            AppUtils.logError(e);
        } catch (InvocationTargetException | IllegalAccessException e) {
            AppUtils.logError(e);
            e.printStackTrace();
        }

        // Cookie removal is asynchronous; the callback only logs whether removal succeeded and
        // does not hold back the load below.
        CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean value) {
                Log.d("onPageStarted Rece", "Cookie removed: " + value);
            }
        });

        // The client must be attached before loadUrl, so that even the first page start passes
        // through onPageStarted.
        paymentWebView.setWebViewClient(new PaymentWebViewClient());
        paymentWebView.loadUrl(paymentUrl);

    }


    /**
     * Shows the close icon as the Up indicator; tapping it reaches onOptionsItemSelected, which
     * treats it as a back press.
     */
    public void setupToolbar() {

        Toolbar toolbar = findViewById(R.id.appbar_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.close_btn);
        }

        toolbar.setTitleTextColor(getResources().getColor(R.color.app_title_color));

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_webview);
        if (AppConfig.DEBUG)
            AppUtils.log(getClass().getName());

        // Binding must come before configureWebView, which dereferences paymentWebView.
        ButterKnife.bind(this);

        // Order matters: the URL must be set before configureWebView loads it, and the load starts
        // before the toolbar is set up.
        readPaymentUrl();
        configureWebView();
        setupToolbar();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up is handled exactly like the system back button, so the payment screen closes
                // without posting any result.
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Inspects each page as it starts loading; this is where a result redirect is caught and
     * turned into an event.
     */
    private class PaymentWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Holds the decoded key of the pair being processed; it is reassigned for every pair.
            String decodeUrl = "";
            // getQuery returns null when the URL has no '?' part; in that case nothing is parsed
            // and no event is posted.
            String query = Uri.parse(url).getQuery();

            // A fresh event is built for every page start, so any field whose key is absent from
            // this URL stays unset.
            PaymentResultEvent paymentResultEvent = new PaymentResultEvent();

            if (query != null) {

                // Collects the gateway's result parameters from the query string
                String[] splits = query.split("&");
                if (splits != null && splits.length > 0) {

                    for (String splitItem : splits) {

                        // Splits at the first '=' only, so a value may itself contain '='. For
                        // example, "pg_id=a=b" gives key "pg_id" and value "a=b". A pair with no
                        // '=' is skipped.
                        int value = splitItem.indexOf("=");
                        if (value < 0) {
                            continue;
                        }
                        try {

                            // Decodes both the key and the value as
                            // application/x-www-form-urlencoded UTF-8, so "+" and percent escapes
                            // become plain characters.
                            decodeUrl = URLDecoder.decode(splitItem.substring(0, value), "UTF-8");
                            String decodeVal = URLDecoder.decode(splitItem.substring(value + 1), "UTF-8");
                            // Keys outside this list are ignored. If a key appears more than once,
                            // the last value wins.
                            switch (decodeUrl) {
                                case "status" -> paymentResultEvent.setStatus(decodeVal);
                                case "serviceCost" -> paymentResultEvent.setServiceCost(decodeVal);
                                case "pg_id" -> paymentResultEvent.setPgId(decodeVal);
                                case "processingCharges" -> paymentResultEvent.setProcessingCharges(decodeVal);
                                case "pg_reference_number" -> paymentResultEvent.setPgReferenceNumber(decodeVal);
                                case "fi_reference_number" -> paymentResultEvent.setFiReferenceNumber(decodeVal);
                                case "payment_instrument" -> paymentResultEvent.setPaymentInstrument(decodeVal);
                                case "fi_date" -> paymentResultEvent.setFiDate(decodeVal);
                            }

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                    if ((url.startsWith("naushipper://payment?status=1")
                            || url.startsWith("naushipper://payment?status=0")
                            || url.startsWith("naushipper://payment?status=-1")
                            || url.startsWith("naushipper://payment?status=3"))
                            && EventBus.getDefault().hasSubscriberForEvent(PaymentResultEvent.class)) {
                        // The event is posted before finish, so subscribers receive it while this
                        // activity is still closing.
                        EventBus.getDefault().post(paymentResultEvent);
                        finish();
                    }
                }
            }
        }
    }
}
