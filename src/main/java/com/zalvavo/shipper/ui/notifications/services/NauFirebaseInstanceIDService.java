package com.zalvavo.shipper.ui.notifications.services;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Receives token refresh callbacks. The new token is only checked for presence for the log and is
 * not stored or sent anywhere here.
 */
public class NauFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        //Getting registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        // Only whether a token is present goes to logcat, not the token itself
        Log.d("token updated", "Refreshed token: " + (refreshedToken != null ? "present" : "null"));
    }

}
