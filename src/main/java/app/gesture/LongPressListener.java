/*
 * Callback that gets the MotionEvent of a detected long press.
 */
package app.gesture;

import android.view.MotionEvent;

/**
 * Receives GestureDispatcher.onLongPress.
 */
public interface LongPressListener {
    void onLongPress(MotionEvent e);
}
