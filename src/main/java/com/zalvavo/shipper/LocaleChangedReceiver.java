/*
 * On a locale-change broadcast, maps the device language to an app language code and stores it in
 * the session. For a signed-in user with a Firebase token, it then sends a device registration
 * through a new ServiceRequestPresenter. The presenter replies through onScrolled, which stores
 * the returned user device id in the session.
 */
package com.zalvavo.shipper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Locale;

import app.model.BoatDataResponse;

import app.auth.ServiceRequestPresenter;

import app.auth.request.DeviceInfo;

import contract.DeviceApi;

import app.auth.view.ScrollCallback;

import app.config.SessionPrefs;

/**
 * Broadcast receiver for locale changes.
 * Stores the language matching the new device locale
 * and registers the device again with it.
 *
 */
public class LocaleChangedReceiver extends BroadcastReceiver implements ScrollCallback {

    private DeviceApi deviceApi;
    private DeviceInfo registration;

    /**
     * Maps the device language to the app's language code and re-registers the device.
     */
    private void applyLocale() {
        // Example: "fa" gives FARS and "ar" gives ARAB. Any other language, such as "fr", falls
        // back to ENGL.
        String currentLocale = Locale.getDefault().getLanguage();

        if (currentLocale.equalsIgnoreCase("fa")) {
            SessionPrefs.getInstance().setUserLanguage("FARS");
        } else if (currentLocale.equalsIgnoreCase("ar")) {
            SessionPrefs.getInstance().setUserLanguage("ARAB");
        } else {
            SessionPrefs.getInstance().setUserLanguage("ENGL");
        }

        registerDevice();
    }

    public void onRefresh() {
        //Not used
    }

    @Override
    public void onMessage(String action) {
        //Not used
    }

    public void onStart() {
        //Not used
    }

    public void onStop() {
        //Not used
    }

    public void registerDevice() {
        // Skips registration when no user id is stored, when the id is 0, or when Firebase has no
        // token yet.
        if (SessionPrefs.getInstance().getUserId() != null
                && SessionPrefs.getInstance().getUserId() != 0
                && FirebaseInstanceId.getInstance().getToken() != null) { //Make sure its not null

            registration = new DeviceInfo();
            registration.setDeviceId(FirebaseInstanceId.getInstance().getToken());
            registration.setDeviceType("android");
            registration.setApplicationType("SHPR");
            deviceApi.registerDevice(SessionPrefs.getInstance().getUserId(),
                    registration);

        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // deviceApi is created on every broadcast before applyLocale runs, because registerDevice
        // calls it and the field is null until it is set here.
        deviceApi = new ServiceRequestPresenter(this);
        if (intent.getAction() != null) {
            if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
                applyLocale();
            }
        }
    }

    @Override
    public void onScrolled(BoatDataResponse response) {
        SessionPrefs.getInstance().setUserDeviceId(response.getData().getUserDeviceId());

    }
}
