/*
 * Declares a Google sign-in view's operations: client creation from an ActivityLauncher,
 * GoogleSignInOptions, starting sign-in, handling activity results and the result Intent, showing
 * the account, and teardown.
 */
package accounts;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import app.auth.request.SocialLinkRequest;

import settings.ActivityLauncher;

public interface SignInView {

    SocialLinkRequest createClient(ActivityLauncher launcher);

    void showAccount(SocialLinkRequest account);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    GoogleSignInOptions getSignInOptions();

    void startSignIn();

    void handleSignInResult(Intent completedTask);

    void onDestroy();
}
