/*
 * Declares sending company and person details in one update call, plus a reset.
 */
package app.api;

public interface ProfileUpdater {
    void updateProfile(String companyName, String tagString, String companyEmail, String personName, String personEmail);

    void reset();
}
