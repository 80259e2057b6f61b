/*
 * At creation the application registers shared lifecycle and component callbacks, stores the
 * configured language, subscribes itself to the EventBus, creates the push registrar, starts
 * NewRelic monitoring and resets session flags. When the session expires, it clears the
 * authorization token, the pending rating and the cache, then starts the sign-in action in a fresh
 * task. An UnregisterEvent delivered on the main thread unregisters the device through the
 * registrar, which onCreate assigns.
 */
package com.zalvavo.shipper;

import android.content.Context;
import android.content.Intent;

import app.config.ApiConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import app.model.ErrorDataResponse;

import app.config.SessionPrefs;

import app.util.AppUtils;

import app.service.ServiceCallbacks;

import app.push.PushRegistrar;

import com.newrelic.agent.android.NewRelic;

import app.event.UnregisterEvent;

import app.lifecycle.CallbackFactory;

import app.locale.LocaleWrapper;

/**
 * Application entry point.
 * Sets up the language, the event bus, push registration and monitoring,
 * and sends the user to sign-in when the session expires.
 *
 */
public class DhowberApp extends ApiConfig implements ServiceCallbacks {

    private PushRegistrar registrar;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        LocaleWrapper.install(this);
    }

    /**
     * Stores the configured application_language in the session.
     */
    private void applyLanguage() {
        SessionPrefs.getInstance().setUserLanguage(getResources().getString(R.string.application_language));
    }

    @Override
    public void onRefresh() {
        //Not implemented
    }

    @Override
    public void onMessage(String data) {
        //Not implemented
    }

    @Override
    public void onStart() {
        //Not implemented
    }

    @Override
    public void onStop() {
        //Not implemented
    }


    @Override
    public void onSessionExpired(ErrorDataResponse response) {
        SessionPrefs.getInstance().setAuthorizationToken(false);
        SessionPrefs.getInstance().setPendingRatingBookingId(0);
        AppUtils.clearCache(this);
        Intent intent = new Intent();
        intent.setAction("com.zalvavo.shipper.action.SIGN_IN");
        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity. CLEAR_TASK removes the existing back stack, so the user cannot go back
        // into screens of the expired session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerComponentCallbacks(CallbackFactory.getInstance());
        registerActivityLifecycleCallbacks(CallbackFactory.getInstance());
        applyLanguage();
        EventBus.getDefault().register(this);
        // onEvent relies on this field, so it must be assigned here in onCreate.
        registrar = new PushRegistrar(this);
        NewRelic.withApplicationToken("YOUR_MONITORING_APP_TOKEN").start(this);
        SessionPrefs.getInstance().setApplicationType("SHPR");
        SessionPrefs.getInstance().setForceUpdate(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnregisterEvent unregisterEvent) {
        if (unregisterEvent != null) {
            if (unregisterEvent.unregister) {
                // Unregisters using the user and device ids currently stored in the session. An
                // event whose unregister flag is false is ignored.
                registrar.unregisterDevice(SessionPrefs.getInstance().getUserId(),
                        SessionPrefs.getInstance().getUserDeviceId());
            }
        }
    }
}
