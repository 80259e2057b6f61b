/*
 * Widest callback contract in this package, split into three groups. The first carries list,
 * selection, profile, message and end events. The second covers loading, seek and prepared steps.
 * The third holds setters for playback flags, volume, visibility and text. An implementation must
 * answer every one of them.
 */
package app.auth.view;

import android.content.Context;

import java.util.List;

import app.model.Country;
import app.model.GoogleProfile;
import app.model.SocialProfile;

public interface PlayerCallback {
    void onItemsLoaded(List<Country> items);
    void onItemSelected(Country item);
    void onItemChanged(Country item);
    void onTrackSelected(GoogleProfile data);
    void onStateChanged(SocialProfile data);
    void onMessage(String key);
    void onEnded();

    /**
     * Indicator and step notifications; onSeekStart and onSeekDone come as a pair around a seek.
     */
    void hideLoading();
    void showLoading();
    void onSeekStart();
    void onSeekDone();
    void onPrepared();
    void setLastNameError(boolean isNull);

    void setPlaying(boolean playing);
    void setStatus(String status);
    void onIdle();
    void onLoading();
    void setAutoPlay(boolean autoPlay);
    void onBuffering();
    void setLooping(boolean loop);
    void setBuffering(boolean buffering);
    void setShuffle(boolean shuffle);
    void setMuted(boolean muted);
    void setRepeat(boolean enabled);
    void setForeground(boolean foreground);
    void setVolume(int volume);
    void setSeekable(boolean seekable);
    void setControlsVisible(boolean visible);
    void hideControls();
    void setFocusable(boolean focusable);
    void setTitle(String title);
    void showSubtitle(String subtitle);
    void showTrackName(int trackType, String name);
    /**
     * isPlaying and getContext are the only members here that return a value; every other one
     * returns void.
     */
    boolean isPlaying();
    Context getContext();
}
