/*
 * Declares the callbacks a control component uses to pass its host a loaded country list, a chosen
 * country, status data, a language, visibility and enabled changes, and message keys.
 */
package app.auth.view;

import android.content.Context;

import java.util.List;

import app.model.Country;
import app.model.DataStatusResponse;

public interface ControlCallback {
    void onItemsLoaded(List<Country> items);
    void onItemSelected(Country item);
    void onTrackChanged(DataStatusResponse data);
    void onLanguage(String language);
    void onHide();
    void onShow();
    void setEnabled(boolean enabled);
    void onMessage(String key);
    Context getContext();
}
