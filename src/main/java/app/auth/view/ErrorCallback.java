/*
 * Callbacks that report a message key, readiness and a retry request.
 */
package app.auth.view;

public interface ErrorCallback {
    void onMessage(String key);
    void onReady();
    void onRetry();
}
