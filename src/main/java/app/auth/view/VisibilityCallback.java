package app.auth.view;

/**
 * Holds no Context accessor; only lifecycle, title and playback-mode setters arrive here.
 */
public interface VisibilityCallback {
    void onStart();
    void onStop();
    void onMessage(String key);
    void onReady();
    void setTitle(String title);
    void setForeground(boolean foreground);
    void setShuffle(boolean shuffle);
    void setLooping(boolean loop);
}
