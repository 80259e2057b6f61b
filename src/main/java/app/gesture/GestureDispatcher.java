/*
 * Holds one optional listener for each kind of event and forwards tap, long-press, scroll, frame,
 * view, error, touch and link events to the matching one. When a slot is null, the event is
 * dropped. Each setter replaces the earlier listener in its slot, and setting null turns that
 * forwarding off. The primary, secondary and tap-callback slots are only stored here and returned
 * through their getters; this class never calls them.
 */
package app.gesture;

import android.view.MotionEvent;

import events.LinkEvent;
import pdf.links.LinkListener;

public class GestureDispatcher {

    /**
     * Target of onTap. It is separate from tapListener, which holds a TapCallback and is never
     * invoked here.
     */
    private TapListener listener;
    private TapCallback tapListener;
    private ErrorListener errorListener;
    /**
     * Receives the onScroll(x, y) calls; onView goes to scrollListener instead.
     */
    private ScrollListener frameListener;
    private ViewListener viewListener;
    private PrimaryListener primaryListener;
    /**
     * Has the same type as primaryListener but is a separate slot with its own setter and getter.
     */
    private PrimaryListener secondaryListener;
    private TouchListener touchListener;
    /**
     * Target of onView, which calls its onScrolled with the single int.
     */
    private ScrollHandler scrollListener;
    private LongPressListener longPressListener;
    /**
     * Receives every LinkEvent passed to dispatchEvent.
     */
    private LinkListener dispatchListener;

    public void onTap(int x) {
        if (listener != null) listener.onTap(x);
    }

    public void onLongPress(MotionEvent e) {
        if (longPressListener != null) longPressListener.onLongPress(e);
    }

    public void onScroll(int x, int y) {
        if (frameListener != null) frameListener.onScroll(x, y);
    }

    // Returns true only when an error listener was there to take the error.
    public boolean onError(int x, Throwable t) {
        if (errorListener != null) {
            errorListener.onError(x, t);
            return true;
        }
        return false;
    }

    public void onFrame(int x, float y) {
        if (viewListener != null) viewListener.onFrame(x, y);
    }

    public void onView(int x) {
        if (scrollListener != null) scrollListener.onScrolled(x);
    }

    /**
     * Returns false when no touch listener is set, so the event counts as unhandled. Otherwise the
     * listener's own return value decides.
     */
    public boolean onTouch(MotionEvent e) {
        return touchListener != null && touchListener.onTouch(e);
    }

    public void setTapListener(TapListener listener) {
        this.listener = listener;
    }

    /**
     * Each getter returns the value set most recently, or null if nothing was set.
     */
    public PrimaryListener getPrimaryListener() {
        return primaryListener;
    }

    public PrimaryListener getSecondaryListener() {
        return secondaryListener;
    }

    public TapCallback getTapCallback() {
        return tapListener;
    }

    public void setDispatchListener(LinkListener dispatchListener) {
        this.dispatchListener = dispatchListener;
    }

    public void setPrimaryListener(PrimaryListener primaryListener) {
        this.primaryListener = primaryListener;
    }

    public void setSecondaryListener(PrimaryListener secondaryListener) {
        this.secondaryListener = secondaryListener;
    }

    public void setTapCallback(TapCallback tapListener) {
        this.tapListener = tapListener;
    }

    public void setLongPressListener(LongPressListener longPressListener) {
        this.longPressListener = longPressListener;
    }

    public void setScrollListener(ScrollListener frameListener) {
        this.frameListener = frameListener;
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setViewListener(ViewListener viewListener) {
        this.viewListener = viewListener;
    }

    public void setScrollHandler(ScrollHandler scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * A link event with no listener set is dropped, and the caller is not told.
     */
    public void dispatchEvent(LinkEvent event) {
        if (dispatchListener != null) {
            dispatchListener.handleLink(event);
        }
    }
}
