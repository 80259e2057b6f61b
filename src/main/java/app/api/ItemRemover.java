/*
 * Declares removing the item with a report id, without any result callback.
 */
package app.api;

public interface ItemRemover {
    void removeItem(int reportId);
}
