/*
 * Callbacks for loading indicators, message keys, status changes on a track, and the seekable and
 * enabled flags.
 */
package app.auth.view;

import app.model.DataStatusResponse;

public interface SelectionCallback {
    void hideLoading();
    void showLoading();
    void onMessage(String key);
    void onTrackChanged(DataStatusResponse data);
    void setSeekable(boolean seekable);
    void setEnabled(boolean enabled);
}
