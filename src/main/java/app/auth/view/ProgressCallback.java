/*
 * Callbacks for showing and hiding progress, message keys, retries, a selected status item and
 * enabled changes.
 */
package app.auth.view;

import app.model.DataStatusResponse;

public interface ProgressCallback {
    void hideProgress();
    void showProgress();
    void onMessage(String key);
    void onRetry();
    void onSelected(DataStatusResponse data);
    void setEnabled(boolean enabled);
}
