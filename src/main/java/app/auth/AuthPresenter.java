/*
 * Runs the sign-in and sign-up screen logic. It turns Facebook and Google sign-in results into
 * profile objects for the view, loads and matches countries, and checks form input before passing
 * it on to ApiRequester or SignUpRepository2. Replies come back through the callback methods this
 * class implements, and each one reports to the PlayerCallback view. initFacebookLogin has to run
 * before onFacebookActivityResult, because it creates the callbackManager that method uses. A
 * successful sign-up writes user status, ids and permissions into the SessionPrefs singleton.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.solvavex.core.api.ApiError;
import com.google.gson.Gson;

import java.util.List;

import app.model.CargoItem;
import app.model.Country;
import app.model.GoogleProfile;
import app.model.LeadResponse;
import app.model.SocialProfile;
import app.model.UserSummaryResponse;

import app.auth.request.SignUpRequest;
import app.auth.request.SignupRequest;

import app.auth.view.PlayerCallback;

import app.config.SessionPrefs;

import config.AppConfig;

import app.contract.AuthContract;
import app.contract.CaptainInfo;
import contract.CountryLoader;
import app.contract.SocialAuthPresenter;

import app.util.AppUtils;
import app.util.ProfileCompleteTask;

import retrofit2.Response;

public class AuthPresenter implements SocialAuthPresenter, AuthContract, CountryLoader.Callback, CaptainInfo.Callback {

    /**
     * Set only in the constructor and never reassigned here, so the null checks against it only
     * matter when the constructor was given null.
     */
    private PlayerCallback view;
    /**
     * Loads the country list. Because this presenter passes itself as the callback, the list
     * arrives later in onCountriesLoaded.
     */
    private final CountryLoader socialLogin;
    /**
     * Null until initFacebookLogin runs. onFacebookActivityResult dereferences it without a check.
     */
    private com.facebook.CallbackManager callbackManager;
    /**
     * Receives validated SignupRequest forms from submitForm, with this presenter as the callback.
     */
    private final ApiRequester loginRepo;
    /**
     * Used by submitSignUp. Its replies arrive at handleSuccess and handleError, because
     * SignUpRepository2 forwards them unchanged.
     */
    private final SignUpRepository2 signUpRepo;

    public AuthPresenter(PlayerCallback callback) {
        this.view = callback;
        this.loginRepo = new ApiRequester();
        this.socialLogin = new CountryDataLoader();
        this.signUpRepo = new SignUpRepository2();
    }

    /**
     * Builds the callback that initFacebookLogin registers. On success it starts a second,
     * asynchronous Graph "me" request for profile fields. Cancel and error go straight to the
     * view.
     */
    private com.facebook.FacebookCallback<com.facebook.login.LoginResult> facebookCallback() {
        return new com.facebook.FacebookCallback<com.facebook.login.LoginResult>() {

            @Override
            public void onSuccess(final com.facebook.login.LoginResult result) {
                // The lambda below runs when the Graph request completes, not now. The request is
                // executed only after its fields parameter is set further down.
                com.facebook.GraphRequest request = com.facebook.GraphRequest.newMeRequest(
                        result.getAccessToken(),
                        (object, response) -> {
                            // A null Graph object means no profile data came back, so the view
                            // gets onLoading and no profile.
                            if (object == null) {
                                if (view != null) {
                                    view.onLoading();
                                }
                                return;
                            }
                            // The Graph result is parsed into SocialProfile from its toString().
                            String gsonObject = object.toString();
                            Gson gson = new Gson();
                            final SocialProfile profile = gson.fromJson(gsonObject, SocialProfile.class);
                            // These are set after parsing, so externalId and authType always come
                            // from result.getAccessToken(), whatever the response body held.
                            profile.externalId = result.getAccessToken().getUserId();
                            profile.authType = result.getAccessToken().getToken();
                            if (view != null) {
                                view.onStateChanged(profile);
                            }

                        }
                );
                Bundle parameters = new Bundle();
                // These fields limit what the Graph reply contains; picture.type(large) asks for
                // the large picture.
                parameters.putString("fields", "id,name,first_name,last_name,link,email,picture.type(large)");
                request.setParameters(parameters);
                // executeAsync returns at once, and the lambda above runs later with the reply.
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                if (view != null) {
                    view.onIdle();
                }
            }

            @Override
            public void onError(com.facebook.FacebookException error) {
                // For a FacebookAuthorizationException, the view gets onLoading only when
                // the current AccessToken is non-null, after LoginManager logOut has run. Otherwise the view
                // is not told.
                if (error instanceof com.facebook.FacebookAuthorizationException) {
                    if (com.facebook.AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut();
                        if (view != null) {
                            view.onLoading();
                        }
                    }
                } else {
                    // Any other Facebook error has its message printed and passed to setStatus.
                    System.out.print(error.getMessage());
                    view.setStatus(error.getMessage());
                }
            }
        };
    }

    /**
     * Sorts a Google sign-in result into three outcomes. Success builds a GoogleProfile from the
     * account and passes it to onTrackSelected. SIGN_IN_CANCELLED calls onEnded. Any other status
     * code calls onBuffering.
     */
    private void handleGoogleResult(GoogleSignInResult result) {
        int statusCode = result.getStatus().getStatusCode();
        if (result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();
            final GoogleProfile profile = new GoogleProfile();
            String authCode = account.getServerAuthCode();
            profile.id = account.getId();
            profile.idToken = account.getIdToken();
            profile.email = account.getEmail();
            profile.displayName = account.getDisplayName();
            profile.givenName = account.getGivenName();
            profile.familyName = account.getFamilyName();
            if (account.getPhotoUrl() != null) {
                String photo = account.getPhotoUrl().toString();
            }
            if (view != null) {
                view.onTrackSelected(profile);
            }

        } else if (statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
            if (view != null) {
                view.onEnded();
            }

        } else {
            if (view != null) {
                view.onBuffering();
            }

        }

    }

    @Override
    public GoogleSignInOptions buildGoogleOptions() {
        // Asks for email, basic profile, an ID token and a server auth code, with the ID token and
        // the auth code both tied to AppConfig.webClientId. Without requestIdToken, getIdToken in
        // handleGoogleResult would return null.
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(AppConfig.webClientId)
                .requestServerAuthCode(AppConfig.webClientId)
                .requestProfile()
                .build();
    }

    @Override
    public void initFacebookLogin() {
        // A new CallbackManager is created on each call, so calling this again replaces the one
        // onFacebookActivityResult forwards to.
        callbackManager = com.facebook.CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback());

    }

    @Override
    public void onFacebookActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the activity result to the Facebook SDK, which then calls the callback registered
        // in initFacebookLogin.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onGoogleActivityResult(int requestCode, int resultCode, Intent data) {
        // Pulls the sign-in result from the returned intent; requestCode and resultCode are not
        // checked.
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        handleGoogleResult(result);
    }

    @Override
    public SignupRequest createSignupForm() {
        SignupRequest signupRequest = new SignupRequest();
        // New forms start with account type "SHPR"; the caller fills in every other field.
        signupRequest.setAccountType("SHPR");
        return signupRequest;
    }

    @Override
    public SignUpRequest buildSignUpRequest(SignupRequest request, String packageId, int countryCode) {
        SignUpRequest signUpRequest = new SignUpRequest();
        signUpRequest.setFirstName(request.getFirstName());
        signUpRequest.setLastName(request.getLastName());
        signUpRequest.setBusinessType(request.getBusinessType());
        signUpRequest.setTypeOfSignup(request.getTypeOfSignup());
        signUpRequest.setAccountType(request.getAccountType());
        signUpRequest.setSocialUniqueId(request.getSocialUniqueId());
        signUpRequest.setSocialAccessToken(request.getSocialAccessToken());
        signUpRequest.setCountry(request.getCountry());
        signUpRequest.setPhoneNumber(request.getPhoneNumber());
        signUpRequest.setPassword(packageId);
        signUpRequest.setCompanyName(request.getCompanyName());
        signUpRequest.setEmail(request.getEmail());
        signUpRequest.setCountryId(countryCode);
        signUpRequest.setSocialMediaDisplayName(request.getSocialMediaDisplayName());
        signUpRequest.setSocialMediaEmail(request.getSocialMediaEmail());
        signUpRequest.setSocialMediaProfileImage(request.getSocialMediaProfileImage());
        return signUpRequest;

    }

    @Override
    public void loadCountries(Context context) {
        // The country list arrives later through onCountriesLoaded, not as a return value.
        socialLogin.loadCountries(this, context);

    }

    @Override
    public Country findCurrentCountry(List<Country> countries) {
        Country result = null;
        if (view != null) {
            String countryCode = AppUtils.getCountryCode(view.getContext());
            if (countries != null) {
                for (Country country : countries) {
                    if (country.getCode().equalsIgnoreCase(countryCode)) {
                        result = country;
                        break;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public void onCountriesLoaded(List<Country> countries) {
        if (view != null) {
            view.onItemsLoaded(countries);
        }

    }

    @Override
    public void onCountrySelected(int requestCode, int resultCode, Intent data) {
        Bundle result = data.getExtras();
        Country selectedCountry = (Country) result.getSerializable("selected_country");
        if (view != null) {
            view.onItemSelected(selectedCountry);
        }

    }

    @Override
    public void onCountryChanged(int requestCode, int resultCode, Intent data) {
        Bundle result = data.getExtras();
        Country selectedCountry = (Country) result.getSerializable("selected_country");
        if (view != null) {
            view.onItemChanged(selectedCountry);
        }

    }

    @Override
    public void submitSignUp(String firstName, String lastName, String email, String password) {
        boolean valid = true;
        if (view != null) {
            view.showLoading();
            if (TextUtils.isEmpty(firstName)) {
                view.setShuffle(true);
                valid = false;
            }
            if (TextUtils.isEmpty(lastName)) {
                view.setLastNameError(true);
                valid = false;
            }

            if (TextUtils.isEmpty(email)) {
                view.setForeground(true);
                valid = false;
            }

        }
        if (valid) {
            SessionPrefs.getInstance().setAuthorizationToken(false);
            signUpRepo.signUp(firstName, lastName, email, password, this);
        } else {
            view.hideLoading();
        }

    }

    @Override
    public void submitForm(SignupRequest request, String nationalNumber) {
        if (view != null) {
            view.showLoading();
            view.hideControls();
        }
        if (validateForm(request, nationalNumber)) {
            loginRepo.request(request, this);
        } else {
            view.hideLoading();
        }

    }

    /**
     * Checks every field without stopping at the first failure, so the view can flag all errors at
     * once. Returns true only when no check failed. nationalNumber goes through the password
     * checks: empty gives setVolume(0), and a nonzero checkPasswordStrength result is passed on to
     * setVolume.
     */
    private boolean validateForm(SignupRequest request, String nationalNumber) {
        boolean valid = true;
        if (TextUtils.isEmpty(request.getBusinessType())) {
            if (view != null) {
                view.setAutoPlay(true);

            }
            valid = false;
        }
        // Strength is computed before the empty check; a result of 0 counts as acceptable.
        int passwordStatus = AppUtils.checkPasswordStrength(nationalNumber);
        if (TextUtils.isEmpty(nationalNumber)) {
            if (view != null) {
                view.setVolume(0);

            }
            valid = false;
        } else if (passwordStatus != 0) {
            if (view != null) {
                view.setVolume(passwordStatus);
            }
            valid = false;
        }

        // Email is optional, so only a non-empty email is checked for format. getEmail must not
        // return null.
        if (!request.getEmail().equals("")) {
            if (!AppUtils.isValidEmail(request.getEmail())) {
                if (view != null) {
                    view.setFocusable(false);
                }
                valid = false;
            }
        }
        // The phone number is expected as "code-number". For example, "971-501234567" gives
        // "501234567". Without a dash, indexOf returns -1 and the whole string is kept.
        String phoneNo = request.getPhoneNumber().substring(request.getPhoneNumber().indexOf("-") + 1);
        if (TextUtils.isEmpty(phoneNo)) {
            if (view != null) {
                view.setPlaying(true);
            }
            valid = false;
        } else {
            // When the stored user language is "ENGL", a non-empty number can still fail if the
            // view reports isPlaying as false.
            if (SessionPrefs.getInstance().getUserLanguage().equals("ENGL")) {
                if (!view.isPlaying()) {
                    if (view != null) {
                        view.setPlaying(false);
                    }
                    valid = false;
                }
            }
        }
        // Takes the part before the dash, so "971-5012" gives "971". With no dash, substring(0,
        // -1) throws StringIndexOutOfBoundsException.
        String countryCode = request.getPhoneNumber().substring(0, request.getPhoneNumber().indexOf("-"));
        if (TextUtils.isEmpty(countryCode)) {
            if (view != null) {
                view.setMuted(true);
            }
            valid = false;
        }
        // A last name that is empty or only spaces flags true, and one that fails
        // isValidNameLetters flags false, so the boolean tells the view which error applies. The
        // first-name and company checks below use the same pattern.
        if (TextUtils.isEmpty(request.getLastName()) || TextUtils.isEmpty(request.getLastName().trim())) {
            if (view != null) {
                view.setRepeat(true);
            }
            valid = false;
        } else {
            if (!AppUtils.isValidNameLetters(request.getLastName())) {
                if (view != null) {
                    view.setRepeat(false);
                }
                valid = false;
            }
        }
        if (TextUtils.isEmpty(request.getFirstName()) || TextUtils.isEmpty(request.getFirstName().trim())) {
            if (view != null) {
                view.setSeekable(true);
            }
            valid = false;
        } else {
            if (!AppUtils.isValidNameLetters(request.getFirstName())) {
                if (view != null) {
                    view.setSeekable(false);
                }
                valid = false;
            }
        }
        if (TextUtils.isEmpty(request.getCountry())) {
            if (view != null) {
                view.setBuffering(true);
            }
            valid = false;
        }
        // The company name is checked with isValidName rather than isValidNameLetters.
        if (TextUtils.isEmpty(request.getCompanyName()) || TextUtils.isEmpty(request.getCompanyName().trim())) {
            if (view != null) {
                view.setControlsVisible(true);
            }
            valid = false;
        } else {
            if (!AppUtils.isValidName(request.getCompanyName())) {
                if (view != null) {
                    view.setControlsVisible(false);
                }
                valid = false;
            }
        }
        return valid;
    }


    /**
     * The view moves on only in onComplete of the CallbackTask that is started by execute with the
     * access and refresh tokens, in that order. A null body or null data restores the view at
     * once.
     */
    @Override
    public void handleSuccess(Response<UserSummaryResponse> response) {
        if (view != null) {
            UserSummaryResponse body = response.body();
            if (body != null) {
                if (body.getData() != null) {
                    // User status is saved before the token task starts. The view moves on only in
                    // the task's onComplete.
                    SessionPrefs.getInstance().setUserStatus(body.getData().getUserStatus());
                    new ProfileCompleteTask(new ProfileCompleteTask.Callback() {
                        @Override
                        public void onComplete() {
                            view.hideLoading();
                            view.onSeekStart();
                        }
                    }).execute(new String[]{body.getData().getAccessToken(), body.getData().getRefreshToken()});
                    SessionPrefs.getInstance().setUserId(body.getData().getUserId());
                    SessionPrefs.getInstance().setAccountId(body.getData().getAccountId());
                    if (body.getData().getPermissionsList() != null) {
                        // Permissions are stored as the string that Gson.toJson returns, not as a
                        // list.
                        String permissionList = new Gson().toJson(body.getData().getPermissionsList());
                        SessionPrefs.getInstance().setUserPermissionList(permissionList);
                    }
                } else {
                    // A body without data is handled like handleError: loading is hidden and
                    // onPrepared is called.
                    view.hideLoading();
                    view.onPrepared();

                }
            } else {
                view.hideLoading();
            }
        }

    }

    @Override
    public void handleError(ApiError error) {
        if (view != null) {
            view.hideLoading();
            view.onPrepared();
        }
    }

    @Override
    public void handleSignUpError(ApiError error) {
        if (view != null) {
            view.hideLoading();
            if (error.getError().getQuantity() == 1072) {
                view.setTitle(error.getError().getLabel());
            } else if (error.getError().getQuantity() == 1140) {
                view.showSubtitle(error.getError().getLabel());
            } else {
                view.onMessage(error.getError().getLabel());
            }


        }
    }

    @Override
    public void handleLeadResponse(Response<LeadResponse> response) {
        if (view != null) {
            LeadResponse body = response.body();
            if (body != null && body.getStatus().equalsIgnoreCase("SUCCESS")) {
                SessionPrefs.getInstance().setLeadId(body.getData().getLeadId());
                String trackName = null;
                if (body.getWarning() != null) {
                    if (!body.getWarning().isEmpty()) {
                        CargoItem item = body.getWarning().get(0);
                        trackName = item.getLabel();
                    }
                }
                view.showTrackName(body.getData().getLeadId(), trackName);
                view.hideLoading();
            } else {
                view.hideLoading();
                if (body != null) {
                    view.onMessage(body.getStatus());
                }

            }

        }
    }
}
