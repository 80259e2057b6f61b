/*
 * Declares updating a tag from the given tag string and tag name.
 */
package app.api;

public interface TagUpdater {
    void updateTag(String mutipartTagString, String tagName);
}
