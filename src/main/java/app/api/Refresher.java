/*
 * Declares a single argument-free refresh operation with no result callback.
 */
package app.api;

public interface Refresher {
    void refresh();
}
