/*
 * Callbacks for loading indicators, message keys, readiness, the title, the foreground and shuffle
 * flags, and a flag named isNull.
 */
package app.auth.view;

public interface VisibilityCallback {
    void hideLoading();
    void showLoading();
    void onMessage(String key);
    void onReady();
    void setTitle(String title);
    void setForeground(boolean foreground);
    void setShuffle(boolean shuffle);
    void onUidNull(boolean isNull);
}
