package app.auth.view;

/**
 * Declares no Context accessor; implementers get only lifecycle, loop and visibility calls.
 */
public interface StateCallback {
    void onPause();
    void onStop();
    void onStart();
    void setLoop(boolean loop);
    void setVisible(boolean visible);
    void onMessage(String key);
}
