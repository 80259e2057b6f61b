/*
 * Runs a reCAPTCHA check through SafetyNet and passes the resulting token to a presenter. onCreate
 * reads the site key from the launching intent's site_key extra, creates a ForgotPasswordPresenter
 * that is used here only as a RecaptchaPresenter, and starts verification right away. A non-empty
 * token goes to verifyRecaptchaToken with the label "android". The activity closes on an
 * ApiException failure or when onFinish is called through RecaptchaCallback.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;

import app.auth.ForgotPasswordPresenter;
import base.BaseActivity2;
import recaptcha.RecaptchaCallback;
import recaptcha.RecaptchaPresenter;

public class RecaptchaActivity extends BaseActivity2 implements RecaptchaCallback{

    private String siteKey;
    private RecaptchaPresenter recaptchaPresenter;

    private void readSiteKey(){
        siteKey = getIntent().getStringExtra("site_key");
        Log.e("RecaptchaActivity", "" + siteKey);
    }

    private void setupPresenter()
    {
        recaptchaPresenter = new ForgotPasswordPresenter(this);
        verifyWithRecaptcha2();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // readSiteKey must run first because verification passes siteKey to SafetyNet. If the
        // extra is missing, siteKey stays null.
        readSiteKey();
        setupPresenter();
    }

    private void verifyWithRecaptcha2() {
        // Both listeners are registered with this activity, so the Task API removes them when the
        // activity stops and results are not delivered to a stopped screen.
        SafetyNet.getClient(this).verifyWithRecaptcha(siteKey)
                .addOnSuccessListener(this,
                        response -> {
                            handleTokenResponse(response);
                        })
                .addOnFailureListener(this, e -> {
                    handleError(e);
                });
    }

    private void handleTokenResponse(SafetyNetApi.RecaptchaTokenResponse response) {
        // An empty token result is ignored: nothing is sent, and the activity stays open.
        if (!response.getTokenResult().isEmpty()) {
            Log.e("response", "recaptcha token received");
            recaptchaPresenter.verifyRecaptchaToken( response.getTokenResult(), "android");
        }
    }

    private void handleError(Exception e) {
        // ApiException failures are logged with their status name and close the activity. Any other
        // failure is shown as a toast.
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            int statusCode = apiException.getStatusCode();
            Log.d("TAG", "Error message: " +
                    CommonStatusCodes.getStatusCodeString(statusCode));
            finish();
        } else {
            Toast.makeText(this, "Error found is : " + e, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * RecaptchaCallback hook that closes this screen.
     */
    @Override
    public void onFinish() {
        finish();
    }
}
