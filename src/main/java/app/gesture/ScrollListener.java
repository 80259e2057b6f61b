/*
 * Callback for an x and y pair, as forwarded by GestureDispatcher.onScroll.
 */
package app.gesture;

public interface ScrollListener {
    void onScroll(int x, int y);
}
