/*
 * Runs the sign-in screen: login with mobile number and password, Facebook or Google social login,
 * an optional fingerprint unlock, and a country-code picker. onCreate binds the views, reads the
 * tab to open afterwards, and builds the presenters and the Google client. If touch id applies, it
 * then starts fingerprint listening, and last it restores the saved number. Results come back
 * through the overridden callback methods and through onActivityResult, which hands Google,
 * Facebook and country-picker results to the login presenter and re-runs signIn after the
 * recaptcha screen. The number is kept in SessionPrefs as "code-number" and split on "-" when it
 * is read back.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.TouchDelegate;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.HomeActivity;
import com.zalvavo.shipper.ui.search.view.AppOkCancelDialogFragment;
import com.zalvavo.shipper.ui.user_profile.view.ChangePasswordActivity;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.solvavex.core.views.LeadingZeroTextWatcher;
import com.solvavex.core.views.RobotoButton;
import com.solvavex.core.views.RobotoTextView;
import com.solvavex.core.views.TextInputRobotoEditText;

import contract.DeviceApi;
import app.contract.LoginContract;
import app.contract.RegistrationContract;
import base.BaseActivity2;
import app.auth.view.ControllerCallback;
import app.auth.view.ScrollCallback;
import app.auth.view.VisibilityCallback;
import config.AppConfig;
import listener.ActionListener;
import app.model.BoatDataResponse;
import app.model.Country;
import app.model.GoogleProfile;
import app.model.SocialProfile;
import app.config.SessionPrefs;
import app.auth.LoginPresenter;
import app.auth.RegistrationPresenter;
import app.auth.ServiceRequestPresenter;
import app.auth.request.DeviceInfo;
import app.util.AppUtils;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/**
 * Implements several callback interfaces, so the presenters and the fingerprint callback report
 * results by calling the overridden methods below on this activity.
 */
public class SignInActivity extends BaseActivity2 implements ControllerCallback,
        VisibilityCallback, ScrollCallback, GoogleApiClient.OnConnectionFailedListener,
        FingerprintAuthCallback.FingerprintListener {


    @BindView(R.id.version_tv)
    RobotoTextView versionTv;

    @BindView(R.id.sigin_forgot_password_rtv)
    RobotoTextView sigin_forgot_password_rtv;


    private FirebaseAnalytics firebaseAnalytics;

    /**
     * An empty string means there is no number to hand to the touch-id dialog; showTouchIdDialog
     * checks for it before calling setMobileNumber.
     */
    private String savedMobileNumber = "";

    /**
     * Set only when initCipher succeeds in setupFingerprintLogin, so it can still be null in
     * onDestroy, which checks for that.
     */
    private FingerprintAuthCallback fingerprintAuthCallback;

    /**
     * Built at most once, in initPresenters, with the application context.
     */
    private io.michaelrocks.libphonenumber.android.PhoneNumberUtil countryManager = null;

    @BindView(R.id.signin_cl)
    CoordinatorLayout signin_cl;

    @BindView(R.id.google_rl)
    RelativeLayout google_rl;

    @BindView(R.id.fb_rl)
    RelativeLayout fb_rl;
    @BindView(R.id.country_iv)
    ImageView country_iv;

    @BindView(R.id.password_edit_text)
    TextInputRobotoEditText passwordEditText;

    @BindView(R.id.mobile_number_edit_text)
    TextInputRobotoEditText mMobileNumberET;

    @BindView(R.id.mobile_number_error_text)
    RobotoTextView mMobileNumberErrorTV;

    @BindView(R.id.country_code_edit_text)
    EditText mCountryCodeET;

    @BindView(R.id.country_code_text_input_layout)
    TextInputLayout mCountryCodeTIL;

    @BindView(R.id.country_code_button)
    ImageButton mCountryCodeBtn;

    @BindView(R.id.mobile_number_text_input_layout)
    TextInputLayout mMobileNumberTIL;

    @BindView(R.id.password_error_text)
    RobotoTextView mPasswordErrorTV;

    @BindView(R.id.password_text_input_layout)
    TextInputLayout passwordTIL;

    @BindView(R.id.bt_password_trasformation)
    ImageButton btPasswordTrasformation;
    @BindView(R.id.sign_up_link_text)
    RobotoTextView signup_rtv;
    @BindView(R.id.purchase_product_bt)
    RobotoButton purchase_product_bt;
    @BindView(R.id.logistic_bt)
    RobotoButton logistic_bt;

    /**
     * Flipped by each onClickPassword click that finds a non-empty field; while true, the next
     * click masks the password.
     */
    private boolean passwordVisible = true;

    private LoginContract signInPresenter;

    private RegistrationContract socialLoginPresenter;

    /**
     * Stays null until onStateChanged stores a profile; loginWithFacebook and openFacebookSignUp
     * read it without a null check.
     */
    private SocialProfile facebookProfile;
    /**
     * Stays null until onTrackSelected stores a profile; loginWithGoogle and openGoogleSignUp
     * dereference it.
     */
    private GoogleProfile googleProfile;

    private GoogleApiClient googleApiClient;

    /**
     * Assigned in createKey and loaded again in initCipher, so createKey has to run before
     * initCipher.
     */
    private KeyStore keyStore;
    /**
     * Created by initCipher with the same AES/CBC/PKCS7 settings the key was generated with, then
     * wrapped in the fingerprint CryptoObject.
     */
    private Cipher cipher;
    /**
     * Assigned only in showTouchIdDialog; onFailed dismisses it.
     */
    private TouchIdDialogFragment touchIdDialog;

    private DeviceInfo deviceRequest;

    /**
     * Used only in onReady to register this device for the stored user id.
     */
    private DeviceApi deviceRegistrationPresenter;


    /**
     * Passed to the country picker so it can mark the current choice; onItemSelected can also set
     * it to null.
     */
    private Country selectedCountry;


    /**
     * Stays null until onItemsLoaded; findCountryByCode and onCountryCodeClicked both handle null
     * so they can be called before the list arrives.
     */
    private List<Country> countryList = null;
    // tab to open once the user is signed in
    private int selectedTabPosition = 0;

    private void showAppVersion() {
        // Joins two fixed strings with a single space, for example "PILOT 2.3".
        versionTv.setText(String.format("%s %s", "PILOT", "2.3"));
    }

    /**
     * OK opens ChangePasswordActivity and Cancel does nothing; any exception from building or
     * showing the dialog is logged and swallowed, so the screen stays usable.
     */
    private void showChangePasswordDialog() {
        try {
            AppOkCancelDialogFragment dialogFragment = (AppOkCancelDialogFragment)
                    AppOkCancelDialogFragment.newInstance(getString(R.string.label_ok), getString(R.string.label_cancel)
                            , "", getString(R.string.change_password_after_reset_message), true);

            dialogFragment.setListener(createChangePasswordListener());
            dialogFragment.show(getSupportFragmentManager(), "");
        } catch (Exception e) {
            AppUtils.logError(e);
            e.printStackTrace();
        }
    }


    private void showTouchIdDialog() {
        try {
            touchIdDialog = new TouchIdDialogFragment();
            // The number is only passed on when one was saved, so the dialog never receives an
            // empty string.
            if (!savedMobileNumber.equals("")) {
                touchIdDialog.setMobileNumber(savedMobileNumber);
            }
            touchIdDialog.show(getSupportFragmentManager(), "");
        } catch (Exception e) {
            AppUtils.logError(e);
            e.printStackTrace();
        }
    }


    private boolean isInputValid() {
        return true;
    }

    /**
     * Facebook sends the profile's authType as the token argument, while Google sends idToken;
     * both send the same "SHPR" application type used for device registration.
     */
    private void loginWithFacebook() {
        socialLoginPresenter.submitRegistration(facebookProfile.authType, facebookProfile.externalId, "facebook", "SHPR");
    }

    private void loginWithGoogle() {
        socialLoginPresenter.submitRegistration(googleProfile.idToken, googleProfile.id, "google", "SHPR");
    }

    private void normalLogin(String userName, String password) {
        signInPresenter.submitLogin(userName, password, "SHPR");
    }


    /**
     * Sends the Facebook profile to SignUpActivity under the same bundle keys that
     * openGoogleSignUp uses, along with the tab to open afterwards, with launch flag 0.
     */
    private void openFacebookSignUp() {
        Bundle bundle = new Bundle();
        bundle.putString("type_of_sign_up", "facebook");
        bundle.putString("first_name", facebookProfile.firstName);
        bundle.putString("last_name", facebookProfile.lastName);
        bundle.putString("email", facebookProfile.email);
        bundle.putString("social_access_token", facebookProfile.authType);
        bundle.putString("social_unique_id", facebookProfile.externalId);
        bundle.putInt("selected_tab_position", selectedTabPosition);
        SignUpActivity.start(this, 0, bundle);
    }

    private void openGoogleSignUp() {
        Bundle bundle = new Bundle();
        bundle.putString("type_of_sign_up", "google");
        bundle.putString("first_name", googleProfile.givenName);
        bundle.putString("last_name", googleProfile.familyName);
        bundle.putString("email", googleProfile.email);
        bundle.putString("social_access_token", googleProfile.idToken);
        bundle.putString("social_unique_id", googleProfile.id);
        bundle.putInt("selected_tab_position", selectedTabPosition);
        SignUpActivity.start(this, 0, bundle);
    }

    private void startGoogleSignIn() {
        // A disconnected client shows a message and starts nothing. Clearing the default account
        // first makes Google show the account chooser again instead of reusing the last account,
        // and the result comes back through onActivityResult under REQUEST_GOOGLE_SIGN_IN.
        if (googleApiClient.isConnected()) {
            googleApiClient.clearDefaultAccountAndReconnect();
            startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(googleApiClient), AppConfig.REQUEST_GOOGLE_SIGN_IN);
        } else {
            showMessage(getString(R.string.google_not_initialized));
        }
    }

    private ActionListener createChangePasswordListener() {
        return new ActionListener() {
            @Override
            public void onOkClicked() {
                ChangePasswordActivity.start(SignInActivity.this);
            }

            @Override
            public void onCancelClicked() {

            }
        };
    }

    /**
     * Linear search comparing ISD codes case-insensitively; returns the first match, or null when
     * the list has not loaded or nothing matches, and onItemSelected accepts that null.
     */
    private Country findCountryByCode(String code) {
        if (countryList != null) {
            for (Country country : countryList) {
                if (country.getIsdCode().equalsIgnoreCase(code)) {
                    return country;
                }
            }
        }
        return null;
    }

    /**
     * Reads from the intent the tab position to open after sign-in.
     */
    private void readTabPositionFromIntent() {
        // Falls back to tab 0 when the caller passed no position; onScrolled treats -1 as a
        // request to broadcast and finish instead of opening Home.
        selectedTabPosition = getIntent().getIntExtra("selected_tab_position", 0);
    }

    private void setupPasswordEditorAction() {
        passwordEditText.setOnEditorActionListener(this::onEditorAction);

    }

    /**
     * Order matters: the login presenter must exist before buildGoogleApiClient asks it for
     * sign-in options. The text watchers and touch-area expanders need the views that ButterKnife
     * bound earlier in onCreate.
     */
    private void initPresenters() {
        // Without touch id, any earlier authorization flag is cleared, so this screen starts
        // signed out; with touch id it is kept, because onCreate reads isAuthorized to decide
        // whether to offer fingerprint login.
        if (!SessionPrefs.getInstance().isTouchIdEnabled()) {
            SessionPrefs.getInstance().setAuthorizationToken(false);
        }

        signInPresenter = new LoginPresenter(this);
        signInPresenter.loadCountries(this);

        socialLoginPresenter = new RegistrationPresenter(this);
        deviceRegistrationPresenter = new ServiceRequestPresenter(this);
        initLoginState();
        if (countryManager == null) {
            countryManager = io.michaelrocks.libphonenumber.android.PhoneNumberUtil.createInstance(getApplicationContext());
        }

        signInPresenter.startFacebookLogin();
        buildGoogleApiClient();
        expandPasswordToggleTouchArea();
        expandCountryCodeTouchArea();
        setupTextWatchers();
        showAppVersion();
        requestNotificationPermission();
    }

    private void buildGoogleApiClient() {

        final GoogleSignInOptions googleSignInOptions = signInPresenter.buildGoogleSignInOptions();
        // enableAutoManage ties connecting and disconnecting to this activity's lifecycle and
        // reports connection failures to onConnectionFailed.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions).build();
    }

    /**
     * Runs only on API 23 and up, with fingerprint hardware, the USE_FINGERPRINT permission, at
     * least one enrolled fingerprint and a secure lock screen. Each call generates the key again
     * under the same alias.
     */
    private void setupFingerprintLogin() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
            if (fingerprintManager.isHardwareDetected() && ContextCompat.checkSelfPermission(SignInActivity.this, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {
                if (fingerprintManager.hasEnrolledFingerprints() && keyguardManager.isKeyguardSecure()) {
                    createKey();
                    // initCipher returns false when the key was permanently invalidated.
                    // Fingerprint listening is then skipped, but the touch-id dialog below is
                    // still shown.
                    if (initCipher()) {
                        FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
                        fingerprintAuthCallback = new FingerprintAuthCallback(this, this);
                        fingerprintAuthCallback.authenticate(fingerprintManager, cryptoObject);
                    }
                    showTouchIdDialog();
                }
            }
        }
    }

    private boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Either a hardware Enter key or the keyboard's Done action submits. Returning false lets
        // the edit text go on with its default handling of the action.
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
            signIn();
        }
        return false;
    }

    /**
     * Starts the sign-in screen with the caller's intent flags replacing any existing ones, for
     * example a flag that clears the task on logout.
     */
    public static void start(BaseActivity2 activity, int flag) {
        Intent intent = new Intent(activity, SignInActivity.class);
        intent.setFlags(flag);
        activity.startActivity(intent);
    }


    private void restoreSavedMobileNumber() {
        // The stored value is either "code-number" or a bare number. For "44-7000" the field gets
        // "7000" and code "44" is looked up, so a stored string with no "-" leaves the country
        // untouched.
        if (!SessionPrefs.getInstance().getUserNameMobile().isEmpty()) {
            // Hint animation is off while the text is set programmatically, so the floating label
            // jumps into place instead of animating, and it is turned back on afterwards.
            mMobileNumberTIL.setHintAnimationEnabled(false);
            String userNameMobile = SessionPrefs.getInstance().getUserNameMobile();
            if (userNameMobile.contains("-")) {
                String[] userNameMobileArray = userNameMobile.split("-");
                mMobileNumberET.setText(userNameMobileArray[1]);
                // If the countries have not loaded yet the lookup gives null, so selectedCountry
                // becomes null and the code field keeps its text.
                onItemSelected(findCountryByCode(userNameMobileArray[0]));
            } else {
                mMobileNumberET.setText(userNameMobile);
            }

            // Puts the cursor after the restored digits.
            mMobileNumberET.setSelection(mMobileNumberET.getText().toString().length());
            mMobileNumberTIL.setHintAnimationEnabled(true);
        }
        // Runs whether or not a number was saved, so the layout becomes visible once restoring is
        // done.
        signin_cl.setVisibility(View.VISIBLE);
    }

    /*
     * Request notification permission
     * This is needed from API 33
     */
    private void requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older versions
        // nothing is requested; request code 1 identifies this request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
            }
        }
    }


    private void setupTextWatchers() {

        // LeadingZeroTextWatcher keeps its own handling because each override calls super first;
        // this subclass adds only the error styling.
        mMobileNumberET.addTextChangedListener(new LeadingZeroTextWatcher(mMobileNumberET) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Any text clears the mobile error styling at once, and deleting everything shows
                // the "cannot be empty" error again while the user types.
                if (s.toString().length() > 0) {
                    mMobileNumberErrorTV.setVisibility(View.GONE);
                    mMobileNumberET.setBackground(getResources().getDrawable(R.drawable.edit_text_background));
                    mMobileNumberET.setTextColor(getResources().getColor(R.color.app_text_color));
                } else {
                    showMobileNumberError();

                }

            }
        });


        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule for the password: the error shows while the field is empty and hides
                // as soon as there is text.
                if (s.toString().length() > 0) {
                    hideFieldError(mPasswordErrorTV, passwordEditText);
                } else {
                    showFieldError(mPasswordErrorTV, getString(R.string.password_cannot_be_empty), passwordEditText);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Sets the empty-number message. Callers that need another message, such as the invalid-mobile
     * case, overwrite the text after calling this.
     */
    private void showMobileNumberError() {
        mMobileNumberErrorTV.setText(getString(R.string.mobile_number_cannot_null));
        mMobileNumberErrorTV.setVisibility(View.VISIBLE);
        mMobileNumberET.setBackground(getResources().getDrawable(R.drawable.edittext_background_error));
        mMobileNumberET.setTextColor(getResources().getColor(R.color.mobile_number_error_text_color));
    }

    private void expandCountryCodeTouchArea() {
        // The hit area can only be read after layout, so the work is posted to the parent's
        // message queue instead of running now.
        final View parent = (View) mCountryCodeBtn.getParent();  // button: the view you want to enlarge hit area
        parent.post(new Runnable() {
            public void run() {
                final Rect largerArea = new Rect();
                mCountryCodeBtn.getHitRect(largerArea);
                // Grows the hit rectangle by 100 pixels on every side; a 48x48 button at (0,0)
                // gets a touch area from (-100,-100) to (148,148). A View holds only one
                // TouchDelegate, so this replaces any delegate the parent already had.
                largerArea.top -= 100;
                largerArea.left -= 100;
                largerArea.bottom += 100;
                largerArea.right += 100;
                parent.setTouchDelegate(new TouchDelegate(largerArea, mCountryCodeBtn));
            }
        });

    }

    /**
     * Same expansion for the password visibility toggle, 100 pixels on each side once layout has
     * run.
     */
    private void expandPasswordToggleTouchArea() {
        final View parent = (View) btPasswordTrasformation.getParent();  // button: the view you want to enlarge hit area
        parent.post(new Runnable() {
            public void run() {
                final Rect largerArea = new Rect();
                btPasswordTrasformation.getHitRect(largerArea);
                largerArea.top -= 100;
                largerArea.left -= 100;
                largerArea.bottom += 100;
                largerArea.right += 100;
                parent.setTouchDelegate(new TouchDelegate(largerArea, btPasswordTrasformation));
            }
        });

    }


    @Override
    public void onVerified() {
        // Marks the session authorized, then opens Home on the chosen tab. finish() keeps Back
        // from coming back to sign-in.
        SessionPrefs.getInstance().setAuthorizationToken(true);
        HomeActivity.start(this, selectedTabPosition);
        finish();
    }


    @Override
    public void setShuffle(boolean isNull) {
        // A true flag means the social access token was null; a message is shown and nothing else
        // happens.
        if (isNull) {
            showMessage(getString(R.string.social_login_access_token_is_null));
        }
    }

    @Override
    public void onUidNull(boolean isUidNull) {
        if (isUidNull) {
            showMessage(getString(R.string.social_login_u_id_is_null));
        }
    }

    @Override
    public void onResume2() {
        // Shows the invalid-password error under the password field; onDetach hides the same
        // error.
        showFieldError(mPasswordErrorTV, getString(R.string.invalid_password), passwordEditText);
    }

    @Override
    public void onDetach() {
        // signIn calls this before every submit so a stale error from the last attempt is cleared.
        hideFieldError(mPasswordErrorTV, passwordEditText);

    }

    @Override
    public void onSeekDone() {
        showChangePasswordDialog();
    }

    @Override
    public void hideLoading() {
        AppUtils.hideProgress();
    }

    @Override
    public void onMessage(String message) {
        showMessage(message);
    }

    /**
     * A Facebook sign-in error other than an authorization one.
     */
    @Override
    public void setStatus(String status) {
        showMessage(status);
    }

    @Override
    public void showLoading() {
        // Shows a progress indicator with an empty message; hideLoading dismisses it through the
        // same AppUtils helper.
        AppUtils.showProgress(this, "");
    }

    /**
     * Stores the list (even null) and picks a default country only when the list is non-empty,
     * none is selected yet and the code field is empty. A code already shown is therefore never
     * replaced.
     */
    @Override
    public void onItemsLoaded(List<Country> items) {
        countryList = items;
        if (countryList != null && !countryList.isEmpty() && selectedCountry == null && TextUtils.isEmpty(mCountryCodeET.getText().toString())) {
            Country defaultCountry = signInPresenter.findDefaultCountry(countryList);
            if (defaultCountry != null) {
                selectedCountry = defaultCountry;
                onItemSelected(defaultCountry);
            }
        }
    }

    @OnClick
    public void facebookSignIn(View view) {
        // Logging out of Facebook first forces a fresh login, so no cached session is reused
        // silently.
        LoginManager.getInstance().logOut();
        if (AppUtils.isNetworkAvailable(this)) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Login (Social Media)");
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Social media login");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Login");
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            // The Facebook result comes back through onActivityResult under Facebook's login
            // request code.
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "user_friends", "email"));
        } else {
            showMessage(getString(R.string.no_internet));
        }
    }

    @Override
    public void onReady() {
        // getUserId returns a boxed value, so it is checked for null before the comparison with 0
        // unboxes it.
        if (SessionPrefs.getInstance().getUserId() != null && SessionPrefs.getInstance().getUserId() != 0) {

            // Registration needs a push token; when Firebase has none yet, no request is sent.
            if (FirebaseInstanceId.getInstance().getToken() != null) {
                deviceRequest = new DeviceInfo();
                deviceRequest.setDeviceId(FirebaseInstanceId.getInstance().getToken());
                deviceRequest.setDeviceType("android");
                deviceRequest.setApplicationType("SHPR");
                deviceRegistrationPresenter.registerDevice(SessionPrefs.getInstance().getUserId(), deviceRequest);
            }
        }
    }

    @Override
    public void setFullscreen(boolean isInputValid) {
        // True means the number was rejected; the error styling is applied and the empty-number
        // text is replaced with the invalid-mobile message.
        if (isInputValid) {
            showMobileNumberError();
            mMobileNumberErrorTV.setText(getString(R.string.error_invalid_mobile));
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Follows the same steps as facebookSignIn: check the network, log the analytics event, then
     * start Google sign-in, which reports through onActivityResult.
     */
    @OnClick
    public void googlePlusSignIn(View view) {

        if (AppUtils.isNetworkAvailable(this)) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Login (Social Media)");
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Social media login");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Login");
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            startGoogleSignIn();
        } else {
            showMessage(getString(R.string.no_internet));
        }
    }

    /**
     * Builds an AES/CBC/PKCS7 cipher to match createKey's spec and initialises it for encryption
     * with the stored key. Because that key requires user authentication, the cipher only becomes
     * usable after a fingerprint match. Any error other than an invalidated key is rethrown as a
     * RuntimeException.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean initCipher() {
        try {
            cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException |
                NoSuchPaddingException e) {
            AppUtils.logError(e);
            throw new RuntimeException("Failed to get Cipher", e);
        }

        try {
            // Loading with a null parameter is how the Android key store is opened. It also reads
            // back the key that createKey has just generated.
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey("nautrader",
                    null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            return false;
        } catch (KeyStoreException | CertificateException
                | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            AppUtils.logError(e);
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

    @Override
    public void onItemSelected(Country country) {
        this.selectedCountry = country;
        if (country == null) return;
        // Hint animation is turned off while the code is written in, as in
        // restoreSavedMobileNumber, so the label does not animate.
        setHintAnimation(mCountryCodeTIL, false);
        mCountryCodeET.setText(selectedCountry.getIsdCode());
        setHintAnimation(mCountryCodeTIL, true);

        // The flag_avatar drawable is shown while the country icon loads.
        AppUtils.loadImageWithPlaceholder(getApplicationContext(), country_iv, country.getIcon(), R.drawable.flag_avatar);

    }

    /**
     * Generates a new AES key in the Android key store under a fixed alias, replacing any key
     * already there, limited to CBC with PKCS7 padding. setUserAuthenticationRequired(true) means
     * the key works only after the user authenticates.
     */
    @TargetApi(Build.VERSION_CODES.M)
    protected void createKey() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (Exception e) {
            AppUtils.logError(e);
            e.printStackTrace();
        }
        KeyGenerator keyGenerator;
        try {
            keyGenerator = KeyGenerator
                    .getInstance(KeyProperties.KEY_ALGORITHM_AES,
                            "AndroidKeyStore");
        } catch (NoSuchAlgorithmException |
                NoSuchProviderException e) {
            AppUtils.logError(e);
            throw new RuntimeException(
                    "Failed to get KeyGenerator instance", e);
        }

        try {
            keyStore.load(null);

            // Set the alias of the entry in Android KeyStore where the key will appear
            // and the constrains (purposes) in the constructor of the Builder

            keyGenerator.init(
                    new KeyGenParameterSpec.Builder("nautrader",
                            KeyProperties.PURPOSE_ENCRYPT |
                                    KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                            .setUserAuthenticationRequired(true)
                            .setEncryptionPaddings(
                                    KeyProperties.ENCRYPTION_PADDING_PKCS7)
                            .build());
            // The key is created here, inside the key store; initCipher then fetches it back by
            // the same alias.
            keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException |
                InvalidAlgorithmParameterException
                | CertificateException | IOException exc) {
            AppUtils.logError(exc);
            throw new RuntimeException(exc);
        }
    }


    @Override
    public void onFailed() {
        // Shows the invalid-touch-id message and closes the dialog, leaving the password form.
        onMessage(getString(R.string.invalid_touch_id));
        touchIdDialog.dismiss();
    }


    @Override
    public void onLoading() {
        showMessage(getString(R.string.fb_please_tryagain));
    }

    @Override
    public void onBuffering() {
        showMessage(getString(R.string.google_signup_failed));
    }

    /**
     * Any value other than "facebook" opens the Google sign-up flow, so the stored Google profile
     * must exist in that case.
     */
    @Override
    public void setTitle(String mediaType) {
        if (mediaType.equals("facebook")) {
            openFacebookSignUp();
        } else {
            openGoogleSignUp();
        }
    }

    @Override
    public void onTitle(String siteKey) {
        // Opens the recaptcha screen with the given site key; when it returns, onActivityResult
        // runs signIn again.
        Intent intent = new Intent(this, RecaptchaActivity.class);
        intent.putExtra("site_key", siteKey);
        startActivityForResult(intent, AppConfig.REQUEST_RECAPTCHA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request-code checks are independent ifs, so each result goes only to the handler
        // whose code matches.
        if (requestCode == AppConfig.REQUEST_GOOGLE_SIGN_IN) {
            signInPresenter.onGoogleResult(requestCode, resultCode, data);
        }
        // Facebook's login request code comes from the Facebook SDK's own offset, not from
        // AppConfig.
        if (requestCode == com.facebook.internal.CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            signInPresenter.onFacebookResult(requestCode, resultCode, data);
        }

        if (requestCode == AppConfig.SELECT_COUNTRY_REQUEST) {
            signInPresenter.onCountryResult(requestCode, resultCode, data);
        }
        // The result code is not checked: any return from the recaptcha screen re-runs signIn,
        // which checks the fields again before submitting.
        if (requestCode == AppConfig.REQUEST_RECAPTCHA) {
            signIn();
        }
    }


    @OnClick
    public void onClickPassword(View v) {
        // An empty field leaves both the icon and the flag as they are. Otherwise, with
        // passwordVisible true the text gets masked and the eye-off icon is shown; on the next
        // click the mask is removed and the eye-on icon comes back.
        if (!passwordEditText.getText().toString().isEmpty()) {
            if (passwordVisible) {
                btPasswordTrasformation.setBackground(getResources().getDrawable(R.drawable.eye_off));
                passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
            } else {
                btPasswordTrasformation.setBackground(getResources().getDrawable(R.drawable.eye_on));
                passwordEditText.setTransformationMethod(null);
            }
            // Changing the transformation method resets the cursor, so it is moved back to the
            // end.
            passwordEditText.setSelection(passwordEditText.getText().length());
            passwordVisible = !passwordVisible;
        }
    }


    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @OnClick
    void onCountryCodeClicked() {
        // Does nothing until countries are loaded; the picker's choice comes back through
        // onActivityResult under SELECT_COUNTRY_REQUEST.
        if (countryList == null || countryList.isEmpty()) {
            return;
        }
        SelectCountryActivity.launch(this, countryList
                , selectedCountry, 0, AppConfig.SELECT_COUNTRY_REQUEST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.clearCache(this);
        setContentView(R.layout.activity_sign_in);
        if (AppConfig.DEBUG) {
            AppUtils.log(getClass().getName());
        }
        // Views must be bound before readTabPositionFromIntent and initPresenters, since the setup
        // steps in initPresenters use the bound fields.
        ButterKnife.bind(this);
        readTabPositionFromIntent();

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        initPresenters();

        // Fingerprint login is offered only with touch id enabled, a saved number and an
        // authorized session. initPresenters has already cleared the authorized flag when touch id
        // is off.
        if (SessionPrefs.getInstance().isTouchIdEnabled() && !SessionPrefs.getInstance().getUserNameMobile().isEmpty()) {
            if (SessionPrefs.getInstance().isAuthorized())
                setupFingerprintLogin();
        }
        setupPasswordEditorAction();
        // Runs last, after the presenters and the country request are set up, and shows the
        // sign-in layout.
        restoreSavedMobileNumber();
    }


    @Override
    protected void onDestroy() {
        // Stops fingerprint listening when one was started; otherwise the callback would outlive
        // the activity.
        if (fingerprintAuthCallback != null) {
            fingerprintAuthCallback.cancel();
        }
        googleApiClient = null;
        // The presenter is released before super.onDestroy, while the activity still exists.
        signInPresenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Clears the session tokens, then opens the logistics form in WebLinksActivity; this screen
     * stays in the back stack.
     */
    @OnClick
    public void onLogisticButtonClick() {
        // clear the auth and refresh tokens before leaving the sign-in screen
        SessionPrefs.getInstance().setAuthorizationToken(false);
        SessionPrefs.getInstance().setRefreshToken("");
        Intent intent = new Intent(this, WebLinksActivity.class);
        intent.putExtra("isFromHome", false);
        intent.putExtra("WebUrl", "Https://forms.example/r/logistics-form");
        startActivity(intent);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Same as the logistics button, but opens the product form.
     */
    @OnClick
    public void onProductPurchaseButtonClick() {
        // clear the auth and refresh tokens before leaving the sign-in screen
        SessionPrefs.getInstance().setAuthorizationToken(false);
        SessionPrefs.getInstance().setRefreshToken("");
        Intent intent = new Intent(this, WebLinksActivity.class);
        intent.putExtra("isFromHome", false);
        intent.putExtra("WebUrl", "https://forms.example/r/product-form");
        startActivity(intent);
    }

    @Override
    protected void onResume() {

        Log.d("activity","onresume");
        super.onResume();
    }

    @OnClick
    public void onSkipButtonClick() {
        // clear the auth and refresh tokens before exploring without signing in
        SessionPrefs.getInstance().setAuthorizationToken(false);
        SessionPrefs.getInstance().setRefreshToken("");

        HomeActivity.start(this, 0);
    }


    @Override
    public void onStateChanged(SocialProfile socialProfile) {
        // The profile has to be stored before loginWithFacebook, which reads it from this field.
        this.facebookProfile = socialProfile;
        loginWithFacebook();
    }

    @Override
    public void onEnded() {
        showMessage(getString(R.string.google_signup_cancelled));
    }

    @Override
    public void onTrackSelected(GoogleProfile googleProfile) {
        // As with Facebook, the field is set first because loginWithGoogle reads it.
        this.googleProfile = googleProfile;
        loginWithGoogle();
    }

    @OnClick
    public void showForgotPasswordActivity(View view) {
        if (AppUtils.isNetworkAvailable(this))
            startActivity(new Intent(this, ForgotPasswordActivity.class));
        else showMessage(getString(R.string.no_internet));
    }

    /**
     * Checks both fields before returning, so both errors can show at once. Only when every check
     * passes does it log the analytics event and submit.
     */
    @OnClick
    public void signIn() {
        boolean isValidMobileNumber = true;

        // Need to check empty fields
        if (mMobileNumberET.getText().toString().trim().equals("")) {
            showMobileNumberError();
            isValidMobileNumber = false;
        }
        if (passwordEditText.getText().toString().trim().equals("")) {
            showFieldError(mPasswordErrorTV, getString(R.string.password_cannot_be_empty), passwordEditText);
            isValidMobileNumber = false;
        }
        if (!isInputValid()) {
            showMobileNumberError();
            mMobileNumberErrorTV.setText(getString(R.string.error_invalid_mobile));
            isValidMobileNumber = false;
        }
        if (isValidMobileNumber) {
            onDetach();
            // Builds the stored username format; code "44" and number "7000" give "44-7000", the
            // same form restoreSavedMobileNumber splits.
            String userNameMobile = mCountryCodeET.getText().toString().trim() + "-" + mMobileNumberET.getText().toString().trim();

            AppUtils.hideKeyboardFor(getCurrentFocus(), this);
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Login (Mobile Number & Password)");
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Normal login");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Login");
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            // The password is trimmed before sending, so leading or trailing spaces never reach
            // the login request.
            normalLogin(userNameMobile, passwordEditText.getText().toString().trim());
        }
    }

    @OnClick
    public void signUpTextClickAction(View view) {
        // The skip-and-explore analytics event is logged only for users who are not authorized;
        // sign-up opens either way.
        if (!SessionPrefs.getInstance().isAuthorized()) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Skip and explore search & signup");
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Sign up after Skip & explore");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Sign up");
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        }
        Bundle bundle = new Bundle();
        bundle.putString("type_of_sign_up", "normal");
        bundle.putInt("selected_tab_position", selectedTabPosition);
        // REORDER_TO_FRONT brings back an existing sign-up screen instead of stacking a new one.
        SignUpActivity.start(this, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, bundle);
    }


    @Override
    public void onIdle() {
        showMessage(getString(R.string.fb_login_cancelled));
    }


    /**
     * Shows the back button in the action bar; onOptionsItemSelected turns a press of it into
     * onBackPressed.
     */
    public void initLoginState() {
        showBackButton(true);
    }


    /**
     * Saves the returned user device id and clears the first-run flag. It then compares the
     * previously saved number with the current field and rewrites the saved "code-number" before
     * navigating.
     */
    @Override
    public void onScrolled(BoatDataResponse userResponse) {
        SessionPrefs.getInstance().setUserDeviceId(userResponse.getData().getUserDeviceId());
        if (SessionPrefs.getInstance().isAppFirstTimeLoading()) {
            SessionPrefs.getInstance().setAppFirstTimeLoading(false);
        }

        String userNameReserver = SessionPrefs.getInstance().getUserNameMobile();
        String userNameMobile = "";
        if (userNameReserver.contains("-")) {
            String[] userNameMobileArray = userNameReserver.split("-");
            // Only the part after the first "-" is kept; "44-7000" gives "7000". The field text is
            // compared untrimmed, so trailing spaces count as a different number.
            userNameMobile = userNameMobileArray[1];
        } else {
            userNameMobile = userNameReserver;
        }

        // another number signed in, so touch id no longer applies
        if (!userNameMobile.equals(mMobileNumberET.getText().toString())) {
            SessionPrefs.getInstance().setTouchIdEnabled(false);
        }
        // A blank field saves an empty string, which later keeps onCreate from offering
        // fingerprint login.
        if (!TextUtils.isEmpty(mMobileNumberET.getText().toString().trim())) {
            String userNameMobile2 = mCountryCodeET.getText().toString().trim() + "-" + mMobileNumberET.getText().toString().trim();
            SessionPrefs.getInstance().setUserNameMobile(userNameMobile2);
        } else {
            SessionPrefs.getInstance().setUserNameMobile("");
        }


        // Any tab other than -1 opens Home in a fresh task, forwarding the incoming intent's data
        // so that Home can handle it. For -1 the success broadcast goes out and this screen
        // closes.
        if (selectedTabPosition != -1) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("selected_tab_position", selectedTabPosition);
            if (getIntent().getData() != null) {
                intent.setData(getIntent().getData());
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            sendBroadcast(new Intent("android.intent.action.SIGN_IN_SUCCESS"));
            finish();
        }
    }


    @Override
    public void setForeground(boolean isTypeOfLoginNull) {
        // A true flag means the social login type was null; only a message is shown.
        if (isTypeOfLoginNull) {
            showMessage(getString(R.string.social_login_type_of_login_is_null));
        }
    }
}
