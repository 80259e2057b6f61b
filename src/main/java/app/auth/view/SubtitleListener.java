/*
 * Listener for open, close, error and reset events, and for a country list that is first loaded
 * and then updated.
 */
package app.auth.view;

import java.util.List;

import app.model.Country;

public interface SubtitleListener {
    void onOpen();
    void onClose();
    void onError(String message);
    void onItemsLoaded(List<Country> items);
    void onItemsUpdated(List<Country> items);
    void onReset();
}
