/*
 * Declares updating the entry with the given id to a string value.
 */
package app.api;

public interface EntryUpdater {
    void updateEntry(int entryId, String entry);
}
