package common;

/**
 * A screen that shows a short message for the calendar adapters (a date out of range, out of
 * sequence or not available).
 */
public interface MessageHost {
    void showMessage(String message);
}
