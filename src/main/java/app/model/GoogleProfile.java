package app.model;

/**
 * The Google account fields that the sign-in presenters copy from a GoogleSignInAccount.
 */
public class GoogleProfile {
    public String id;
    public String idToken;
    public String email;
    public String displayName;
    public String givenName;
    public String familyName;
}
