package views;

import app.model.GoogleProfile;
import app.model.SocialProfile;

/**
 * What SocialLoginPresenter reports while a Facebook or Google account is linked to the user.
 */
public interface AccountLinkCallback {
    void showProgress();

    void hideProgress();

    void showError(String message);

    void onSocialProfile(SocialProfile profile);

    void onGoogleProfile(GoogleProfile profile);

    void onFacebookCancel();

    void onFacebookLogout();

    void onGoogleSignInCancelled();

    void onGoogleSignInFailed();

    void onAccountLinked();
}
