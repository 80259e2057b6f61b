/*
 * Handles social sign-in and account linking for a view. Facebook login runs through a
 * CallbackManager that startSignIn creates and registers, so startSignIn must run before
 * onActivityResult forwards results to it; a successful login then fetches the Graph profile and
 * hands a SocialProfile to the view. Google results arrive through handleSignInResult and become a
 * GoogleProfile or a cancel or failure notice. showAccount sends a link request through
 * SessionApi, and onResponse or onFailure report the result.
 */
package app.presenter;

import com.facebook.login.LoginResult;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.gson.Gson;

import org.json.JSONObject;

import accounts.SessionRequester;
import accounts.SignInView;
import app.auth.request.SocialLinkRequest;
import app.model.GoogleProfile;
import app.model.SocialProfile;
import app.model.StatusResponse;
import com.solvavex.core.api.ApiError;
import config.AppConfig;
import retrofit2.Response;
import settings.ActivityLauncher;
import views.AccountLinkCallback;

public class SocialLoginPresenter implements SignInView, SessionRequester.SessionCallback {

    /** The view that we are managing */
    private AccountLinkCallback view;

    private final SessionRequester api;
    /**
     * Null until startSignIn runs; each startSignIn call replaces it with a new manager.
     */
    private CallbackManager callbackManager;

    public SocialLoginPresenter(AccountLinkCallback view) {
        this.view = view;
        this.api = new SessionApi();
    }

    private FacebookCallback<LoginResult> createFacebookCallback() {
        return new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The profile request runs asynchronously and calls handleProfile with the
                // returned JSON.
                GraphRequest graphRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                    handleProfile(loginResult, object, response);
                });
                Bundle parameters = new Bundle();
                // Field list sent with the Graph request; picture.type(large) asks for the large
                // picture.
                parameters.putString("fields", "id,name,first_name,last_name,link,email,picture.type(large)");
                graphRequest.setParameters(parameters);
                graphRequest.executeAsync();
            }

            private void handleProfile(LoginResult loginResult, JSONObject object, GraphResponse response) {
                // Gson fills SocialProfile from the Graph JSON. Then externalId is set to the
                // access token's user id and authType to the token string itself.
                SocialProfile profile = new Gson().fromJson(object.toString(), SocialProfile.class);
                profile.externalId = loginResult.getAccessToken().getUserId();
                profile.authType = loginResult.getAccessToken().getToken();
                if (view != null) view.onSocialProfile(profile);
            }

            @Override
            public void onCancel() {
                if (view != null) view.onFacebookCancel();
            }

            @Override
            public void onError(FacebookException exception) {
                // An authorization failure with a current token logs out of Facebook and tells the
                // view; without a token, nothing is reported. Any other error is printed and its
                // message is shown.
                if (exception instanceof FacebookAuthorizationException) {
                    if (AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut();
                        if (view != null) view.onFacebookLogout();
                    }
                }
                else {
                    System.out.print(exception.getMessage());
                    view.showError(exception.getMessage());
                }
            }
        };
    }

    /**
     * Three outcomes: success sends a GoogleProfile, status SIGN_IN_CANCELLED calls
     * onGoogleSignInCancelled, and any other failure calls onGoogleSignInFailed.
     */
    private void handleGoogleSignInResult(GoogleSignInResult result) {
        GoogleSignInAccount gAcct = null;
        int statusCode = result.getStatus().getStatusCode();
        if (result.isSuccess()) {
            // Signed in successfully, show authenticated UI.
            gAcct = result.getSignInAccount();
            GoogleProfile profile = new GoogleProfile();
            String authCode = "";
            if (gAcct != null) {
                authCode = gAcct.getServerAuthCode();
            }
            // With a null account, the profile is still sent to the view, with no fields filled.
            if (gAcct != null) {
                profile.id = gAcct.getId();
                profile.idToken = gAcct.getIdToken();
                profile.email = gAcct.getEmail();
                profile.displayName = gAcct.getDisplayName();
                profile.givenName = gAcct.getGivenName();
                profile.familyName = gAcct.getFamilyName();
                String imageUrl = "";
                if (gAcct.getPhotoUrl() != null) {
                    imageUrl = gAcct.getPhotoUrl().toString();
                }
            }
            if (view != null) view.onGoogleProfile(profile);
        } else if (statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
            if (view != null) view.onGoogleSignInCancelled();
        } else {
            if (view != null) view.onGoogleSignInFailed();
        }
    }

    @Override
    public SocialLinkRequest createClient(ActivityLauncher launcher) {
        // Returns a fresh empty request; the launcher is not used.
        return new SocialLinkRequest();
    }

    @Override
    public void onFailure(ApiError error) {
        if (view == null) return;
        view.hideProgress();
        int errorCode = error.getError().getQuantity();
        // Unlike the other presenters here, no code leads to a session-expired path; every error
        // shows its label.
        view.showError(error.getError().getLabel());
    }

    @Override
    public void showAccount(final SocialLinkRequest account) {
        // Progress is shown before the request, and onResponse or onFailure hide it.
        if (view != null) view.showProgress();
        api.requestSession(account, this);
    }

    @Override
    public void onResponse(Response<StatusResponse> response) {
        if (view == null) return;
        StatusResponse base = response.body();
        // Linking counts as done only when the status text equals "SUCCESS" in any letter case.
        // Any other status is shown as an error, and a null body only hides progress.
        if (base != null && base.getStatus().equalsIgnoreCase("SUCCESS")) {
            view.onAccountLinked();
            view.hideProgress();
        } else {
            view.hideProgress();
            if (base != null) view.showError(base.getStatus());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands Facebook activity results to the manager created in startSignIn.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public GoogleSignInOptions getSignInOptions() {
        // Asks for email, profile, an ID token and a server auth code; the last two are requested
        // for the web client id in AppConfig.
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(AppConfig.webClientId)
                .requestServerAuthCode(AppConfig.webClientId)
                .requestProfile()
                .build();
    }

    @Override
    public void startSignIn() {
        // Initialize Facebook login
        callbackManager = CallbackManager.Factory.create();
        // Registers with the LoginManager singleton, so results of a later Facebook login reach
        // the handlers built by createFacebookCallback.
        LoginManager.getInstance().registerCallback(callbackManager, createFacebookCallback());
    }

    @Override
    public void handleSignInResult(Intent data) {
        // Extracts the Google sign-in result from the returned intent and reports it to the view.
        handleGoogleSignInResult(Auth.GoogleSignInApi.getSignInResultFromIntent(data));
    }

    @Override
    public void onDestroy() {
        // After this, the callbacks that check the view for null do nothing.
        view = null;
    }
}
