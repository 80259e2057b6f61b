package app.gesture;

import android.view.MotionEvent;

/**
 * Receives GestureDispatcher.onTouch; returns whether it handled the touch.
 */
public interface TouchListener {
    boolean onTouch(MotionEvent e);
}
