/*
 * Runs login: password login through RequestSubmitter, Facebook and Google sign-in results,
 * country lookup, and a rate-limit countdown. A failed login with quantity 429 stores a wait time
 * and requests a captcha configuration; if a site key comes back, a non-cancellable countdown
 * dialog runs, and when it ends resetRetry hands the site key to the view. A successful login
 * writes profile data to SessionPrefs and runs ProfileCompleteTask before telling the view which
 * screen follows. startFacebookLogin must run before onFacebookResult, and onDestroy stops the
 * timer, dismisses the dialog and drops the view and repositories.
 */
package app.auth;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.zalvavo.shipper.R;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.gson.Gson;

import com.solvavex.core.api.ApiError;

import java.util.List;

import app.model.CaptchaConfig;
import app.model.Country;
import app.model.GoogleProfile;
import app.model.ProfileResponse2;
import app.model.SocialProfile;
import app.auth.view.ControllerCallback;
import app.config.SessionPrefs;
import config.AppConfig;
import app.contract.LoginContract;
import com.facebook.login.LoginResult;
import app.util.AppUtils;
import app.util.ProfileCompleteTask;

import retrofit2.Response;

public class LoginPresenter implements LoginContract, app.auth.RequestSubmitter.Callback, app.auth.CountryDataLoader.Callback, app.auth.OtpRepository.Callback {

    private ControllerCallback view;
    private CallbackManager facebookCallbackManager;
    private app.auth.RequestSubmitter loginRepository;
    private app.auth.OtpRepository otpRepository;
    private app.auth.CountryDataLoader countriesRepository;
    /**
     * The outcome of the last submitLogin validation is kept as a field, so it survives between
     * calls.
     */
    private boolean valid;
    /**
     * Wait time in seconds taken from a 429 error; 0 means no countdown is pending.
     */
    private int retryAfterSeconds;
    /**
     * Captcha site key that is held until the countdown ends, then cleared to "".
     */
    private String pendingCode;
    /**
     * The dialog and timer are kept so onDestroy can release them and onOtpSuccess can avoid
     * opening a second dialog.
     */
    private Dialog countdownDialog;
    private CountDownTimer countdownTimer;

    public LoginPresenter(ControllerCallback loginView) {
        this.view = loginView;
        this.loginRepository = new RequestSubmitter();
        this.otpRepository = new OtpRepository();
        this.countriesRepository = new CountryDataLoader();
    }

    private FacebookCallback<LoginResult> facebookCallback() {
        return new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // On success, the user's Graph profile is requested asynchronously with the fields
                // set below.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (jsonObject, response) -> {
                    // The Graph result is converted with toString() before Gson parses it.
                    if (jsonObject == null) {
                        // With no JSON, a message is shown only if the response carries an error;
                        // otherwise the result is dropped silently.
                        if (view != null && response != null && response.getError() != null)
                            view.setStatus(response.getError().getErrorMessage());
                        return;
                    }
                    String jsonString = jsonObject.toString();
                    SocialProfile profile = new Gson().fromJson(jsonString, SocialProfile.class);
                    // The Facebook user id and access token string come from the login result, not
                    // from the Graph JSON.
                    profile.externalId = loginResult.getAccessToken().getUserId();
                    profile.authType = loginResult.getAccessToken().getToken();

                    if (view != null)
                        view.onStateChanged(profile);
                });

                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,first_name,last_name,link,email,picture.type(large)");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                if (view != null)
                    view.onIdle();
            }

            @Override
            public void onError(FacebookException error) {
                // An authorization error with an existing token logs that session out before
                // telling the view.
                if (error instanceof FacebookAuthorizationException) {
                    if (AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut();
                        if (view != null)
                            view.onLoading();
                    }
                } else {
                    System.out.print(error.getMessage());
                    view.setStatus(error.getMessage());
                }
            }
        };
    }

    /**
     * Successful results are copied into a GoogleProfile and sent to the view; a cancelled sign-in
     * calls onEnded, and any other failure status calls onBuffering.
     */
    private void handleGoogleSignIn(GoogleSignInResult result) {
        int statusCode = result.getStatus().getStatusCode();

        if (result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();
            GoogleProfile profile = new GoogleProfile();

            String code = account.getServerAuthCode();
            profile.id = account.getId();
            profile.idToken = account.getIdToken();

            profile.email = account.getEmail();
            profile.displayName = account.getDisplayName();
            profile.givenName = account.getGivenName();
            profile.familyName = account.getFamilyName();
            String PhotoURL = "";
            if (account.getPhotoUrl() != null)
                PhotoURL = account.getPhotoUrl().toString();

            if (view != null)
                view.onTrackSelected(profile);
        } else if (statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
            if (view != null)
                view.onEnded();
        } else {
            if (view != null)
                view.onBuffering();
        }
    }

    @Override
    public void onFailure(ApiError exception) {
        if (view != null) {
            // The error label, description and quantity are logged before the label is shown, and
            // all of this runs only while a view is attached.
            Log.e("login error", "" + exception.getError().getLabel());
            Log.e("login error1", "" + exception.getError().getDescription());
            Log.e("login error2", "" + exception.getError().getQuantity());
            view.hideLoading();
            view.onMessage(exception.getError().getLabel());
            // Rate limited: remember the wait time and request the captcha configuration
            if(exception.getError().getQuantity()==429) {
                // The error's weight is read as the wait in seconds and later becomes the
                // countdown length.
                retryAfterSeconds = exception.getError().getWeight();

                // The captcha configuration reply comes back in onOtpSuccess or onOtpError.
                otpRepository.sendOtp("android", this);
            }
        }
    }

    @Override
    public void loadCountries(Context context) {
        countriesRepository.loadCountries(this, context);
    }

    @Override
    public void onCountryResult(int requestCode, int resultCode, Intent data) {
        // Here the extra is read as a single Country, and the intent is not null-checked.
        Country selectedItem = (Country) data.getExtras().getSerializable("selected_country");

        if (view != null) {
            view.onItemSelected(selectedItem);
        }
    }

    @Override
    public Country findDefaultCountry(List<Country> countries) {
        // The device country code is compared case-insensitively with each country's code, so "ae"
        // matches "AE"; the first match wins, and a null list or no match returns null.
        String locale = AppUtils.getCountryCode(view.getContext());
        if (countries != null) {
            for (Country country : countries) {
                if (country.getCode().equalsIgnoreCase(locale)) {
                    return country;
                }
            }
        }
        return null;
    }

    @Override
    public void onFacebookResult(int requestCode, int resultCode, Intent data) {
        // facebookCallbackManager exists only after startFacebookLogin has been called.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public GoogleSignInOptions buildGoogleSignInOptions() {
        GoogleSignInOptions gso = null;
        // The same web client id is used for both the ID token and the server auth code, along
        // with email and profile scopes.
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(AppConfig.webClientId)
                .requestServerAuthCode(AppConfig.webClientId)
                .requestProfile().build();
        return gso;
    }

    @Override
    public void startFacebookLogin() {
        // Each call creates a new callback manager and registers it with the LoginManager
        // singleton.
        facebookCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(facebookCallbackManager, facebookCallback());
    }

    @Override
    public void submitLogin(String username, String password, String captchaToken) {
        if (view != null) {
            view.showLoading();
            view.onDetach();


            valid = true;

            // Each empty field signals the view separately, so an empty username and an empty
            // password can both be flagged in one call.
            if (TextUtils.isEmpty(username)) {
                view.setFullscreen(true);
                valid = false;
            }

            if (TextUtils.isEmpty(password)) {
                view.onResume2();
                valid = false;
            }
        }

        // When the view is null the checks are skipped, and valid keeps its value from the
        // previous call.
        if (valid) {
            // The authorization flag is set to false before each submission.
            SessionPrefs.getInstance().setAuthorizationToken(false);
            loginRepository.submit(username.toLowerCase(), password, captchaToken, this);
        } else {
            view.hideLoading();
        }
    }

    @Override
    public void onGoogleResult(int requestCode, int resultCode, Intent data) {
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        handleGoogleSignIn(result);
    }

    @Override
    public void onResponse(Response<ProfileResponse2> response) {
        if (view != null) {
            final ProfileResponse2 profileResponse = response.body();
            // Nothing happens unless both the body and its data are present.
            if (profileResponse != null && profileResponse.getData() != null) {
                SessionPrefs.getInstance().setTenancy(profileResponse.getData().getTenancy());
                SessionPrefs.getInstance().setUserStatus(profileResponse.getData().getUserStatus());
                // The task receives the access and refresh tokens, and only after it completes
                // does the view learn the next screen.
                new ProfileCompleteTask(new ProfileCompleteTask.Callback() {
                    @Override
                    public void onComplete() {
                        // The view is checked again because onDestroy may have cleared it while
                        // the task ran.
                        if (view == null)
                            return;
                        // A null reset-password prompt counts as false, so onReady is chosen.
                        if (profileResponse.getData().getResetPasswordPrompt() != null && profileResponse.getData().getResetPasswordPrompt())
                            view.onSeekDone();
                        else
                            view.onReady();

                        view.hideLoading();
                    }
                }).execute(new String[]{profileResponse.getData().getAccessToken(), profileResponse.getData().getRefreshToken()});
                // These session fields are written on the calling thread right after the task is
                // started, not inside onComplete.
                SessionPrefs.getInstance().setUserId(profileResponse.getData().getUserId());
                SessionPrefs.getInstance().setAccountId(profileResponse.getData().getAccountId());
                if (profileResponse.getData().getPermissionsList() != null) {
                    String permissions = new Gson().toJson(profileResponse.getData().getPermissionsList());
                    SessionPrefs.getInstance().setUserPermissionList(permissions);
                }

                if (profileResponse.getData().getEmail() != null) {
                    SessionPrefs.getInstance().setAccountEmailAddress(profileResponse.getData().getEmail());
                }

                if (profileResponse.getData().getCurrency() != null) {
                    SessionPrefs.getInstance().setAccountCurrency(profileResponse.getData().getCurrency().getCode());
                    SessionPrefs.getInstance().setAccountCurrencyName(profileResponse.getData().getCurrency().getName());
                } else {
                    // With no currency, the code defaults to "AED" and no currency name is stored.
                    SessionPrefs.getInstance().setAccountCurrency("AED");
                }
                profileResponse.getData().saveSession();
            }
        }
    }

    @Override
    public void onOtpSuccess(Response<CaptchaConfig> response) {
        if (response.body() != null && response.body().getSiteKey() != null) {
            pendingCode = response.body().getSiteKey();
            // A dialog opens only when a wait time is pending and no dialog is already showing, so
            // repeated 429 replies do not stack dialogs.
            if (retryAfterSeconds > 0 && view != null) {
                if (countdownDialog == null || !countdownDialog.isShowing()) {
                    showCountdownDialog(view.getContext(), retryAfterSeconds);
                }
            }
        }
    }

    @Override
    public void onOtpError(ApiError error) {
        if (view != null) {
            view.hideLoading();
            view.onMessage(error.getError().getLabel());
        }
    }

    @Override
    public void onCountriesLoaded(List<Country> data) {
        if (view != null)
            view.onItemsLoaded(data);
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer first stops its onFinish from running after the view is cleared
        // below.
        if (countdownTimer != null)
            countdownTimer.cancel();
        if (countdownDialog != null)
            countdownDialog.dismiss();
        this.view = null;
        this.loginRepository = null;
        this.otpRepository = null;
        this.countriesRepository = null;
    }

    /**
     * The context argument is not used; the site key reaches the view through onTitle only if it
     * is non-empty.
     */
    public void resetRetry(Context context) {
        retryAfterSeconds = 0;
        if (pendingCode != null && !pendingCode.isEmpty()) {
            view.onTitle(pendingCode);
        }
        pendingCode="";
    }

    public void showCountdownDialog(Context context, int initialSeconds) {

        // The countdown starts before the dialog is shown, and the dialog cannot be cancelled by
        // the user, so it closes only through onFinish or onDestroy.
        countdownDialog = new Dialog(context);
        countdownDialog.setCancelable(false); // The user cannot cancel the dialog
        countdownDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        countdownDialog.setContentView(R.layout.countdown_timer_popup_dialog); // Custom layout with a TextView

        // Access the TextView in the custom layout
        TextView timerText = countdownDialog.findViewById(R.id.timer_text);

        // Start the countdown timer
        startCountdown(initialSeconds, timerText);

        // Show the dialog
        countdownDialog.show();
    }

    public  void startCountdown(int initialSeconds, TextView timerText) {
        // The total countdown time in milliseconds
        long totalTime = initialSeconds * 1000L;
        long interval = 1000; // One second

        countdownTimer = new CountDownTimer(totalTime, interval) {

            // Update the TextView with the remaining time
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                // Seconds are not zero-padded: 65000 ms remaining shows "1:5". Minutes wrap at 60,
                // so 3,700,000 ms shows "1:40".
                long seconds = (millisUntilFinished / 1000) % 60;
                long minutes = (millisUntilFinished / (1000 * 60)) % 60;

                // Format the time as minutes:seconds
                String timeLeftFormatted = minutes + ":" + seconds;
                timerText.setText(timeLeftFormatted); // Display remaining time on the dialog
            }

            // Called when the timer finishes
            @Override
            public void onFinish() {
                countdownDialog.cancel(); // Dismiss the dialog
                // resetRetry runs after the dialog is cancelled, which passes the pending site key
                // to the view and clears the wait time.
                resetRetry(view.getContext());
            }
        }.start(); // Start the countdown
    }

}
