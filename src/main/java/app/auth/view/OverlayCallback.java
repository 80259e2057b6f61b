/*
 * Callbacks for an overlay: loading indicators, message keys, title, subtitle and caption text,
 * back, open and close events, the playing flag, and showing or hiding the overlay. One of these
 * calls takes an extra int mode.
 */
package app.auth.view;

import android.content.Context;

public interface OverlayCallback {
    void hideLoading();
    void showLoading();
    void onMessage(String key);
    void onTitle(String title);
    void onBack();
    void onClose();
    void onOpen();
    void setSubtitle(String subtitle);
    void setPlaying(boolean playing);
    Context getContext();
    void setCaption(String caption);
    void showOverlay();
    void hideOverlay();
    void setOverlayVisible(boolean visible, int mode);
}
