package app.gesture;


/**
 * Receives GestureDispatcher.onView.
 */
public interface ScrollHandler {
    void onScrolled(int x);
}
