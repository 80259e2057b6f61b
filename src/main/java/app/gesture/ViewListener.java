package app.gesture;


/**
 * Receives GestureDispatcher.onFrame.
 */
public interface ViewListener {
    void onFrame(int x, float y);
}
