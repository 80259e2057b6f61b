/*
 * Declares the callbacks a controller reports to: country list loading and selection, state steps
 * such as loading, ready, buffering, ended and idle, social and Google profile updates, title and
 * status text, loading indicators, seek completion, fullscreen and detach. It also asks its host
 * for a Context.
 */
package app.auth.view;

import android.content.Context;

import java.util.List;

import app.model.Country;
import app.model.GoogleProfile;
import app.model.SocialProfile;

public interface ControllerCallback {
    void onItemSelected(Country item);
    void onItemsLoaded(List<Country> items);
    void onLoading();
    void onReady();
    void onBuffering();
    void onEnded();
    void onMessage(String key);
    void onStateChanged(SocialProfile data);
    void onTrackSelected(GoogleProfile data);
    void onTitle(String title);
    void setStatus(String status);
    Context getContext();
    void hideLoading();
    void onResume2();
    void onSeekDone();
    void setFullscreen(boolean fullscreen);
    void showLoading();
    void onIdle();
    void onDetach();
}
