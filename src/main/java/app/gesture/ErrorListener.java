/*
 * Listener that takes an int id and a Throwable, as forwarded by GestureDispatcher.onError.
 */
package app.gesture;

public interface ErrorListener {
    void onError(int id, Throwable t);
}
