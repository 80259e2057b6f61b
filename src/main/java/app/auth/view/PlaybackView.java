/*
 * View contract, extending BaseView, for playback screens: the playing and muted flags, status,
 * title and subtitle text, progress and loading indicators, error and not-found states, and a
 * country list with its selected item.
 */
package app.auth.view;

import android.content.Context;

import java.util.List;

import app.model.Country;
import base.BaseView;

public interface PlaybackView extends BaseView {
    void setPlaying(boolean playing);
    void setStatus(String status);
    void showLoading();
    void hideControls();
    void showProgress();
    void hideProgress();
    void showError();
    void showNotFound();
    void showTitle(String title);
    void showSubtitle(String subtitle);
    void setMuted(boolean muted);
    /**
     * trackType is a plain int, and this interface fixes no set of allowed values for it.
     */
    void showTrackName(int trackType, String name);
    void setItems(List<Country> items);
    void selectItem(Country item);
    Context getContext();
}
