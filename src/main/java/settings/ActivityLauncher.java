/*
 * Serializable holder for the linked state and profile details of one Facebook and one Google
 * account, so the set can be passed between screens as a single object. Each provider has a linked
 * flag, display name, e-mail and profile image URL. The flags start false and the strings start
 * null until a setter is called, and nothing ties the fields to one another.
 */
package settings;

import java.io.Serializable;

/**
 * The social accounts linked to the signed-in user, handed from ProfileFragment to
 * SettingsActivity.
 */
public class ActivityLauncher implements Serializable {
    /**
     * The flag and the facebook strings are set independently. A false flag does not clear the
     * name, e-mail or URL.
     */
    private boolean facebookLinked;
    private String facebookDisplayName;
    private String facebookEmail;
    private String facebookProfileImageUrl;
    /**
     * Likewise independent of the google strings. Readers should check this flag rather than test
     * the name for null.
     */
    private boolean googleLinked;
    private String googleDisplayName;
    private String googleEmail;
    private String googleProfileImageUrl;

    public boolean isFacebookLinked() {
        return facebookLinked;
    }

    public void setFacebookLinked(boolean facebookLinked) {
        this.facebookLinked = facebookLinked;
    }

    public String getFacebookDisplayName() {
        return facebookDisplayName;
    }

    public void setFacebookDisplayName(String facebookDisplayName) {
        this.facebookDisplayName = facebookDisplayName;
    }

    public void setFacebookEmail(String facebookEmail) {
        this.facebookEmail = facebookEmail;
    }

    public void setFacebookProfileImageUrl(String facebookProfileImageUrl) {
        this.facebookProfileImageUrl = facebookProfileImageUrl;
    }

    public boolean isGoogleLinked() {
        return googleLinked;
    }

    public void setGoogleLinked(boolean googleLinked) {
        this.googleLinked = googleLinked;
    }

    public String getGoogleDisplayName() {
        return googleDisplayName;
    }

    public void setGoogleDisplayName(String googleDisplayName) {
        this.googleDisplayName = googleDisplayName;
    }

    public void setGoogleEmail(String googleEmail) {
        this.googleEmail = googleEmail;
    }

    public void setGoogleProfileImageUrl(String googleProfileImageUrl) {
        this.googleProfileImageUrl = googleProfileImageUrl;
    }
}
