/*
 * Forwards the result of a platform fingerprint scan to a FingerprintListener. authenticate
 * creates a new CancellationSignal, checks the USE_FINGERPRINT permission and registers this
 * object as the callback, so the platform then calls the on* methods below. A success reaches the
 * listener as onVerified and an unrecognised finger as onFailed, while error and help events go
 * only to logMessage. cancel stops a pending scan through the same signal, so it only has an
 * effect after authenticate.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.util.Log;

import androidx.core.content.ContextCompat;

/**
 * FingerprintManager needs API level 23, so callers must only construct and use this class on
 * devices at that level or above.
 */
@SuppressLint("NewApi")
public class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {

    private Context context;
    private FingerprintListener listener;
    /**
     * Replaced on each authenticate call and cleared by cancel, so null means there is no scan to
     * stop.
     */
    private CancellationSignal cancellationSignal;


    public FingerprintAuthCallback(Context context, FingerprintListener listener) {
        this.context = context;
        this.listener = listener;
    }


    public interface FingerprintListener {
        void onVerified();

        void onFailed();
    }

    // Intentionally does nothing.
    private void logMessage(String messageToLOg) {
    }


    public void authenticate(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject) {
        cancellationSignal = new CancellationSignal();

        // Without the permission the method returns without scanning, and no listener method is
        // ever called.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Start listening for authentication events
        manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    public void cancel() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            // Clearing the field makes a second cancel call do nothing.
            cancellationSignal = null;
        }
    }


    /**
     * The platform ends the scan after an error, but the listener is not told, so neither
     * onVerified nor onFailed follows.
     */
    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        logMessage("Fingerprint Authentication error\n" + errString);
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        logMessage("Fingerprint Authentication help\n" + helpString);
    }

    /**
     * The platform keeps the scan running after a rejected finger, so onFailed can fire several
     * times in one session.
     */
    @Override
    public void onAuthenticationFailed() {
        logMessage("Fingerprint Authentication failed.");
        listener.onFailed();
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        Log.d("touch id", "success");
        listener.onVerified();
    }

}
