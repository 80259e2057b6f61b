/*
 * Entry screen that starts the countries-sync presenter and, when it reports back through the
 * ErrorCallback methods, sends the user onward and finishes itself. onReady chooses the home
 * screen or sign-in from SessionPrefs flags. onRetry chooses onboarding on the first load or
 * sign-in otherwise, and clears the task. onDestroy releases the presenter.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import base.BaseActivity2;

import app.auth.view.ErrorCallback;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.HomeActivity;

import config.AppConfig;

import contract.SplashPresenter;

import app.auth.CountriesSyncPresenter;

import app.config.SessionPrefs;

import app.util.AppUtils;

public class SplashScreenActivity extends BaseActivity2 implements ErrorCallback {
    private SplashPresenter presenter;
    private SessionPrefs sessionManager;

    @Override
    public void onRetry() {
        Intent intent;
        // On the first-ever load the user goes to onboarding; otherwise the user lands on sign-in.
        if (this.sessionManager.isAppFirstTimeLoading()) {
            intent = new Intent(this, OnBoardScreenActivity.class);
        } else {
            intent = new Intent(this, SignInActivity.class);
        }
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        startActivity(intent);
        overridePendingTransition(17432576, 17432577);
        finish();
    }

    @Override
    public void onMessage(String message) {
        showMessage(message);
    }

    @Override
    public void onReady() {
        Uri data = getIntent().getData();
        Intent intent;
        // The condition reduces to authorized and not app launch. Authorized with isAppLaunch
        // false opens home; authorized with it true falls to sign-in; unauthorized always goes to
        // sign-in.
        if (this.sessionManager.isAuthorized() && (!this.sessionManager.isAuthorized() || !this.sessionManager.isAppLaunch())) {
            intent = new Intent(this, HomeActivity.class);
            // Any link data the splash was started with is forwarded to home.
            if (data != null) {
                intent.setData(data);
            }
        } else {
            // Clears the app-launch flag through SessionPrefs before going to sign-in, so a later
            // isAppLaunch check reads false.
            SessionPrefs.getInstance().setAppLaunch(false);
            intent = new Intent(this, SignInActivity.class);
        }
        startActivity(intent);
        overridePendingTransition(17432576, 17432577);
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Launched again from the launcher while the task is already running
        if (!isTaskRoot() && getIntent().hasCategory("android.intent.category.LAUNCHER") && getIntent().getAction() != null && getIntent().getAction().equals("android.intent.action.MAIN")) {
            finish();
            return;
        }
        // FLAG_FULLSCREEN
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_splash_screen);
        if (AppConfig.DEBUG) {
            AppUtils.log(getClass().getName());
        }
        // Must be set before loadData, because the presenter's callbacks read sessionManager.
        this.sessionManager = SessionPrefs.getInstance();
        this.presenter = new CountriesSyncPresenter(this, this);
        this.presenter.loadData(this);
        Intent intent = getIntent();
        intent.getAction();
        intent.getData();
    }

    @Override
    protected void onDestroy() {
        this.sessionManager = null;
        SplashPresenter splashPresenter = this.presenter;
        if (splashPresenter != null) {
            splashPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
