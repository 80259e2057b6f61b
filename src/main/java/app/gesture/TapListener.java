/*
 * Callback for a single int, as forwarded by GestureDispatcher.onTap.
 */
package app.gesture;

public interface TapListener {
    void onTap(int x);
}
