package app.gesture;


/**
 * A listener the dispatcher only holds and hands back, as primary or secondary.
 */
public interface PrimaryListener {
}
