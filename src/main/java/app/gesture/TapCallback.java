package app.gesture;


/**
 * A listener the dispatcher only holds and hands back (getTapCallback).
 */
public interface TapCallback {
}
