/*
 * Collects the sign-up form and passes it to AuthPresenter, which reports back through the
 * PlayerCallback methods implemented here; each one turns a report into a field error, a message
 * or a screen change. Countries are requested once in onCreate and arrive in onItemsLoaded. The
 * two country pickers and the Facebook and Google logins return through onActivityResult, which
 * hands each result to the presenter by request code. A social profile sets the sign-up type and
 * tokens, pre-fills the form and tries a social sign-in. The request built by readForm is kept in
 * signupRequest so that showTrackName can add the password and open verification.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.textfield.TextInputLayout;
import com.solvavex.core.views.RobotoTextView;
import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.HomeActivity;

import java.util.Arrays;
import java.util.List;

import app.auth.AuthPresenter;
import app.auth.request.SignUpRequest;
import app.auth.request.SignupRequest;
import app.auth.view.PlayerCallback;
import app.contract.SocialAuthPresenter;
import app.model.Country;
import app.model.GoogleProfile;
import app.model.SocialProfile;
import app.util.AppUtils;
import base.BaseActivity2;
import config.AppConfig;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

/**
 * Sign-up form: name, company, user type, business location, mobile number, e-mail and password,
 * or the same form pre-filled from a Facebook or Google account ("type_of_sign_up"). A valid form
 * creates a lead on the server, which sends a code to the mobile number; the code is entered on
 * VerifyMobileNumberActivity. The Facebook and Google buttons first try to sign in with that
 * account and fall back to a pre-filled form when no account is linked to it.
 */
public class SignUpActivity extends BaseActivity2 implements PlayerCallback,
        UserTypeListDialogFragment.UserTypeSelectionListener, GoogleApiClient.OnConnectionFailedListener {

    @BindView(R.id.terms_and_privacy_tv)
    TextView mTermsAndPrivacyTV;
    @BindView(R.id.already_have_account_tv)
    TextView mAlreadyHaveAccountTV;
    @BindView(R.id.first_name_til)
    TextInputLayout mFirstNameTIL;
    @BindView(R.id.first_name_et)
    EditText mFirstNameET;
    @BindView(R.id.last_name_til)
    TextInputLayout mLastNameTIL;
    @BindView(R.id.last_name_et)
    EditText mLastNameET;
    @BindView(R.id.company_name_til)
    TextInputLayout mCompanyNameTIL;
    @BindView(R.id.company_name_et)
    EditText mCompanyNameET;
    @BindView(R.id.user_type_til)
    TextInputLayout mUserTypeTIL;
    @BindView(R.id.user_type_et)
    EditText mUserTypeET;
    @BindView(R.id.business_location_til)
    TextInputLayout mBusinessLocationTIL;
    @BindView(R.id.business_location_et)
    EditText mBusinessLocationET;
    @BindView(R.id.business_location_country_iv)
    ImageView mBusinessLocationCountryIV;
    @BindView(R.id.country_iv)
    ImageView mCountryIV;
    @BindView(R.id.country_code_til)
    TextInputLayout mCountryCodeTIL;
    @BindView(R.id.country_code_et)
    EditText mCountryCodeET;
    @BindView(R.id.bt_country_code_arrow)
    ImageButton mCountryCodeBtn;
    @BindView(R.id.mobile_number_til)
    TextInputLayout mMobileNumberTIL;
    @BindView(R.id.mobile_number_et)
    EditText mMobileNumberET;
    @BindView(R.id.mobile_number_error_tv)
    RobotoTextView mMobileNumberErrorTV;
    @BindView(R.id.email_til)
    TextInputLayout mEmailTIL;
    @BindView(R.id.email_et)
    EditText mEmailET;
    @BindView(R.id.password_til)
    TextInputLayout mPasswordTIL;
    @BindView(R.id.password_et)
    EditText mPasswordET;
    @BindView(R.id.password_error_tv)
    RobotoTextView mPasswordErrorTv;
    @BindView(R.id.bt_password_transformation)
    ImageButton btPasswordTrasformation;
    @BindView(R.id.social_media_sign_up_tv)
    TextView mSocialSignUpTV;
    @BindView(R.id.sigup_fb_button)
    RelativeLayout mFacebookBT;
    @BindView(R.id.sigup_google_button)
    RelativeLayout mGoogleBT;

    /**
     * onActivityResult tells the business-location picker from the mobile-code picker by this
     * code; if it equalled SELECT_COUNTRY_REQUEST, the mobile-code branch, which is tested first,
     * would take both results.
     */
    private static final int BUSINESS_LOCATION_REQUEST = AppConfig.COUNTRY_REQUEST_CODE;

    private SocialAuthPresenter presenter;
    private GoogleApiClient googleApiClient;
    private PhoneNumberUtil phoneNumberUtil;
    private List<Country> countries;
    // country of the mobile number, and country where the business is
    private Country selectedCountry;
    private Country businessCountry;
    /**
     * Rebuilt by each readForm call and read back in showTrackName, so it holds the form as it was
     * at the last submit.
     */
    private SignupRequest signupRequest;
    /**
     * The type code from the user-type dialog, while the field shows only its title. It stays null
     * until a type is chosen.
     */
    private String userType;
    /**
     * Becomes "google" or "facebook" once a social profile arrives, or takes whatever the
     * type_of_sign_up extra gave; readForm sends it as it is.
     */
    private String typeOfSignUp = "normal";
    /**
     * Both stay null for a normal sign-up and are copied into the request by readForm.
     */
    private String socialAccessToken;
    private String socialUniqueId;
    private int selectedTabPosition;
    private boolean passwordVisible = false;

    /**
     * setFlags replaces any flags on the intent; a null bundle starts the screen with no extras.
     */
    public static void start(Activity activity, int flags, Bundle bundle) {
        Intent intent = new Intent(activity, SignUpActivity.class);
        intent.setFlags(flags);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        if (AppConfig.DEBUG) {
            AppUtils.log(getClass().getName());
        }
        // Must run before readExtras and setupLinks, which write into the bound views.
        ButterKnife.bind(this);
        showBackButton(true);

        // Created once here and used by isPlaying to check the mobile number.
        phoneNumberUtil = PhoneNumberUtil.createInstance(getApplicationContext());
        presenter = new AuthPresenter(this);
        // Until the list arrives in onItemsLoaded, countries is null and both country pickers
        // ignore taps.
        presenter.loadCountries(this);
        presenter.initFacebookLogin();
        // enableAutoManage lets the client connect and disconnect with this activity's lifecycle
        // and sends unresolved connection failures to onConnectionFailed.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, presenter.buildGoogleOptions()).build();

        readExtras();
        setupLinks();
    }

    /**
     * A social sign-up arrives with the name, e-mail and social tokens filled in; the social
     * buttons are then hidden, and no password is asked.
     */
    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        selectedTabPosition = extras.getInt("selected_tab_position", 0);
        // An absent or null extra keeps the default "normal"; any other value is treated as a
        // social sign-up below.
        if (extras.getString("type_of_sign_up") != null) {
            typeOfSignUp = extras.getString("type_of_sign_up");
        }
        if (!typeOfSignUp.equals("normal")) {
            socialAccessToken = extras.getString("social_access_token");
            socialUniqueId = extras.getString("social_unique_id");
            mFirstNameET.setText(extras.getString("first_name"));
            mLastNameET.setText(extras.getString("last_name"));
            mEmailET.setText(extras.getString("email"));
            mSocialSignUpTV.setVisibility(View.GONE);
            mFacebookBT.setVisibility(View.GONE);
            mGoogleBT.setVisibility(View.GONE);
        }
    }

    private void setupLinks() {
        // The links are found by these literal phrases in the displayed text, so a text without
        // them gets no clickable span.
        String terms = mTermsAndPrivacyTV.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(terms);
        addLink(builder, terms, "Terms of use", TermsOfUseActivity.class);
        addLink(builder, terms, "Privacy policy", PrivacyPolicyActivity.class);
        mTermsAndPrivacyTV.setText(builder);
        mTermsAndPrivacyTV.setMovementMethod(LinkMovementMethod.getInstance());

        String signIn = getString(R.string.link_text_sign_in);
        String account = mAlreadyHaveAccountTV.getText().toString();
        SpannableStringBuilder signInBuilder = new SpannableStringBuilder(account);
        // If the sign-in phrase occurs more than once, only its last occurrence becomes the link.
        int start = account.lastIndexOf(signIn);
        if (start >= 0) {
            signInBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // REORDER_TO_FRONT brings a sign-in screen already in the task forward rather
                    // than stacking a new one, and finish drops this form.
                    SignInActivity.start(SignUpActivity.this, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    finish();
                }
            }, start, start + signIn.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mAlreadyHaveAccountTV.setText(signInBuilder);
        mAlreadyHaveAccountTV.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void addLink(SpannableStringBuilder builder, String text, String link, Class<? extends Activity> screen) {
        // Only the first occurrence of the phrase is linked; a phrase that is not found adds
        // nothing.
        int start = text.indexOf(link);
        if (start >= 0) {
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    startActivity(new Intent(SignUpActivity.this, screen));
                }
            }, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void showCountry(EditText field, TextInputLayout layout, String text) {
        // Hint animation is off while the text is set from code, so the floating label moves at
        // once; it is turned on again for typing.
        layout.setHintAnimationEnabled(false);
        field.setText(text);
        layout.setHintAnimationEnabled(true);
    }

    private SignupRequest readForm() {
        // A fresh request on each call. Absent countries become empty strings, so the presenter's
        // checks see them as empty; with no mobile country the phone becomes "-" plus the digits,
        // e.g. "-5551234".
        signupRequest = presenter.createSignupForm();
        signupRequest.setFirstName(mFirstNameET.getText().toString().trim());
        signupRequest.setLastName(mLastNameET.getText().toString().trim());
        signupRequest.setCompanyName(mCompanyNameET.getText().toString().trim());
        signupRequest.setBusinessType(userType);
        signupRequest.setCountry(businessCountry != null ? businessCountry.getCode() : "");
        // "<isd>-<number>", the form that the presenter splits
        signupRequest.setPhoneNumber((selectedCountry != null ? selectedCountry.getIsdCode() : "") + "-" + mMobileNumberET.getText().toString().trim());
        signupRequest.setEmail(mEmailET.getText().toString().trim());
        signupRequest.setTypeOfSignup(typeOfSignUp);
        signupRequest.setSocialAccessToken(socialAccessToken);
        signupRequest.setSocialUniqueId(socialUniqueId);
        return signupRequest;
    }

    private void showFieldError(TextInputLayout layout, String message) {
        layout.setError(message);
    }

    // ==============
    // CLICK HANDLERS (SignUpActivity_ViewBinding)
    // ==============

    public void onSignUpClicked() {
        // The keyboard is hidden first. The password goes to the presenter separately and is not
        // stored in signupRequest.
        AppUtils.hideKeyboardFor(getCurrentFocus(), this);
        presenter.submitForm(readForm(), mPasswordET.getText().toString());
    }

    public void onFacebookSignUpClicked() {
        if (AppUtils.isNetworkAvailable(this)) {
            // Logging out first drops any earlier Facebook session so the login runs afresh; its
            // result comes back through onActivityResult under the Facebook login request code.
            LoginManager.getInstance().logOut();
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "user_friends", "email"));
        } else {
            showMessage(getString(R.string.no_internet));
        }
    }

    public void googlePlusSignIn() {
        // Only a connected client can start sign-in; clearing the default account makes Google ask
        // which account to use each time.
        if (googleApiClient.isConnected()) {
            googleApiClient.clearDefaultAccountAndReconnect();
            startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(googleApiClient), AppConfig.REQUEST_GOOGLE_SIGN_IN);
        } else {
            showMessage(getString(R.string.google_not_initialized));
        }
    }

    public void onUserTypeClicked() {
        // The chosen type comes back through onUserTypeSelected.
        UserTypeListDialogFragment.newInstance(0).show(getSupportFragmentManager(), "");
    }

    public void onCompanyLocationClicked() {
        // With no countries loaded yet, the tap does nothing.
        if (countries != null && !countries.isEmpty()) {
            SelectCountryActivity.launch(this, countries, businessCountry, 1, BUSINESS_LOCATION_REQUEST);
        }
    }

    public void onCountryCodeClicked() {
        if (countries != null && !countries.isEmpty()) {
            SelectCountryActivity.launch(this, countries, selectedCountry, 0, AppConfig.SELECT_COUNTRY_REQUEST);
        }
    }

    public void onSkipButtonClick() {
        // Skipping leaves the form unsent and closes it behind HomeActivity.
        HomeActivity.start(this, 0);
        finish();
    }

    public void onClickPassword() {
        passwordVisible = !passwordVisible;
        // A null transformation shows the password as plain text.
        mPasswordET.setTransformationMethod(passwordVisible ? null : PasswordTransformationMethod.getInstance());
        btPasswordTrasformation.setImageResource(passwordVisible ? R.drawable.eye_on : R.drawable.eye_off);
        // Puts the cursor back at the end of the password after the change of display.
        mPasswordET.setSelection(mPasswordET.getText().length());
    }

    @Override
    public void onUserTypeSelected(String title, String type) {
        userType = type;
        mUserTypeET.setText(title);
        mUserTypeTIL.setError(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code goes to its own presenter handler; either country picker's result is
        // ignored when it carries no data.
        if (requestCode == AppConfig.REQUEST_GOOGLE_SIGN_IN) {
            presenter.onGoogleActivityResult(requestCode, resultCode, data);
        } else if (requestCode == com.facebook.internal.CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            presenter.onFacebookActivityResult(requestCode, resultCode, data);
        } else if (requestCode == AppConfig.SELECT_COUNTRY_REQUEST && data != null) {
            presenter.onCountrySelected(requestCode, resultCode, data);
        } else if (requestCode == BUSINESS_LOCATION_REQUEST && data != null) {
            presenter.onCountryChanged(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // A Google client connection failure is reported as a sign-up failure message.
        showMessage(getString(R.string.google_signup_failed));
    }

    // ==============
    // PlayerCallback: what AuthPresenter reports
    // ==============

    @Override
    public void onItemsLoaded(List<Country> items) {
        // The presenter's current country is preferred, then the first in the list. With a null or
        // empty list selectedCountry stays null, so isPlaying reports any number invalid.
        countries = items;
        selectedCountry = presenter.findCurrentCountry(items);
        if (selectedCountry == null && items != null && !items.isEmpty()) {
            selectedCountry = items.get(0);
        }
        if (selectedCountry != null) {
            showCountry(mCountryCodeET, mCountryCodeTIL, selectedCountry.getIsdCode());
        }
    }

    @Override
    public void onItemSelected(Country item) {
        selectedCountry = item;
        // item must be non-null here, since its code is read straight away.
        showCountry(mCountryCodeET, mCountryCodeTIL, item.getIsdCode());
        mCountryCodeTIL.setError(null);
    }

    @Override
    public void onItemChanged(Country item) {
        // businessCountry is set before the null check, so a null item clears it as well.
        businessCountry = item;
        // the list left by its up arrow gives no country: the field stays as it was
        if (item == null) return;
        showCountry(mBusinessLocationET, mBusinessLocationTIL, item.getName());
        mBusinessLocationTIL.setError(null);
    }

    /**
     * The Google account is first tried for sign-in; onPrepared fills the form when no account is
     * linked to it.
     */
    @Override
    public void onTrackSelected(GoogleProfile data) {
        // Type and tokens are stored so that a later readForm carries them if the sign-in falls
        // back to the form.
        typeOfSignUp = "google";
        socialAccessToken = data.idToken;
        socialUniqueId = data.id;
        mFirstNameET.setText(data.givenName);
        mLastNameET.setText(data.familyName);
        mEmailET.setText(data.email);
        presenter.submitSignUp(data.idToken, data.id, "google", "SHPR");
    }

    @Override
    public void onStateChanged(SocialProfile data) {
        // The access-token field takes the profile's authType and the unique id takes its
        // externalId, and both are sent as stored.
        typeOfSignUp = "facebook";
        socialAccessToken = data.authType;
        socialUniqueId = data.externalId;
        mFirstNameET.setText(data.firstName);
        mLastNameET.setText(data.lastName);
        mEmailET.setText(data.email);
        presenter.submitSignUp(data.authType, data.externalId, "facebook", "SHPR");
    }

    @Override
    public void onMessage(String key) {
        showMessage(key);
    }

    @Override
    public void onEnded() {
        showMessage(getString(R.string.google_signup_cancelled));
    }

    @Override
    public void showLoading() {
        AppUtils.showProgress(this, "");
    }

    @Override
    public void hideLoading() {
        AppUtils.hideProgress();
    }

    /**
     * The social account is already linked: the user is signed in.
     */
    @Override
    public void onSeekStart() {
        // This screen is not finished here, so it stays beneath the success screen.
        SignUpSuccessActivity.launch(this);
    }

    @Override
    public void onSeekDone() {
    }

    /**
     * No account is linked to the social account: the user completes the pre-filled form.
     */
    @Override
    public void onPrepared() {
        // Hides the same social row that readExtras hides for a social start, as type and tokens
        // are already set.
        mSocialSignUpTV.setVisibility(View.GONE);
        mFacebookBT.setVisibility(View.GONE);
        mGoogleBT.setVisibility(View.GONE);
    }

    @Override
    public void setLastNameError(boolean isNull) {
        // This and the next two reports each show one fixed message and ignore their argument.
        showMessage(getString(R.string.social_login_u_id_is_null));
    }

    @Override
    public void setShuffle(boolean shuffle) {
        showMessage(getString(R.string.social_login_access_token_is_null));
    }

    @Override
    public void setForeground(boolean foreground) {
        showMessage(getString(R.string.social_login_type_of_login_is_null));
    }

    @Override
    public void setPlaying(boolean isEmpty) {
        // The flag picks the empty or invalid message. The error lives in its own text view, which
        // hideControls hides again.
        mMobileNumberErrorTV.setText(getString(isEmpty ? R.string.error_mobile_number_empty : R.string.error_invalid_mobile_number));
        mMobileNumberErrorTV.setVisibility(View.VISIBLE);
    }

    /**
     * Whether the mobile number is valid for the selected country's code.
     */
    @Override
    public boolean isPlaying() {
        if (selectedCountry == null) {
            return false;
        }
        try {
            // The number is parsed with the selected country's code as its default region, so a
            // number typed without its country prefix is read as national; text that cannot be
            // parsed gives false.
            return phoneNumberUtil.isValidNumber(phoneNumberUtil.parse(mMobileNumberET.getText().toString().trim(), selectedCountry.getCode()));
        } catch (NumberParseException e) {
            AppUtils.logError(e);
            return false;
        }
    }

    @Override
    public void setStatus(String status) {
        showMessage(status);
    }

    @Override
    public void onIdle() {
        showMessage(getString(R.string.fb_login_cancelled));
    }

    @Override
    public void onLoading() {
        showMessage(getString(R.string.fb_please_tryagain));
    }

    @Override
    public void setAutoPlay(boolean isEmpty) {
        // Shows the user-type error whatever the argument.
        showFieldError(mUserTypeTIL, getString(R.string.error_user_type_empty));
    }

    @Override
    public void onBuffering() {
        showMessage(getString(R.string.google_signup_failed));
    }

    @Override
    public void setLooping(boolean loop) {
    }

    @Override
    public void setBuffering(boolean isEmpty) {
        showFieldError(mBusinessLocationTIL, getString(R.string.error_business_location_empty));
    }

    @Override
    public void setMuted(boolean isEmpty) {
        showFieldError(mCountryCodeTIL, getString(R.string.error_country_code_empty));
    }

    @Override
    public void setRepeat(boolean isEmpty) {
        // The flag picks the empty-name or invalid-name message.
        showFieldError(mLastNameTIL, getString(isEmpty ? R.string.error_last_name_empty : R.string.error_invalid_name));
    }

    @Override
    public void setVolume(int passwordStatus) {
        // 0 maps to the empty message, 1 to the too-short one, and any other value, say 2, to the
        // content-rule message.
        int message = passwordStatus == 0 ? R.string.password_cannot_be_empty
                : passwordStatus == 1 ? R.string.password_length_less : R.string.password_error_content;
        mPasswordErrorTv.setText(getString(message));
        mPasswordErrorTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSeekable(boolean isEmpty) {
        // As in setRepeat, the flag chooses between the empty and invalid-name messages.
        showFieldError(mFirstNameTIL, getString(isEmpty ? R.string.error_first_name_empty : R.string.error_invalid_name));
    }

    @Override
    public void setControlsVisible(boolean isEmpty) {
        showFieldError(mCompanyNameTIL, getString(isEmpty ? R.string.error_company_name_empty : R.string.error_invalid_name));
    }

    @Override
    public void hideControls() {
        // Clears every error this class shows: the layout errors and the two separate error text
        // views.
        mFirstNameTIL.setError(null);
        mLastNameTIL.setError(null);
        mCompanyNameTIL.setError(null);
        mUserTypeTIL.setError(null);
        mBusinessLocationTIL.setError(null);
        mCountryCodeTIL.setError(null);
        mEmailTIL.setError(null);
        mMobileNumberErrorTV.setVisibility(View.GONE);
        mPasswordErrorTv.setVisibility(View.GONE);
    }

    @Override
    public void setFocusable(boolean valid) {
        // Always shows the invalid e-mail message; the argument is not read.
        showFieldError(mEmailTIL, getString(R.string.invalid_email));
    }

    /**
     * Error 1072: the e-mail address is already registered.
     */
    @Override
    public void setTitle(String title) {
        // The given text becomes the e-mail field's error as it is.
        showFieldError(mEmailTIL, title);
    }

    /**
     * Error 1140: the mobile number is already registered.
     */
    @Override
    public void showSubtitle(String subtitle) {
        mMobileNumberErrorTV.setText(subtitle);
        mMobileNumberErrorTV.setVisibility(View.VISIBLE);
    }

    /**
     * The lead is created and a code was sent to the mobile number; the lead id travels in the
     * request's verification type, as ChangeMobileNumberActivity does.
     */
    @Override
    public void showTrackName(int leadId, String message) {
        // The password and the business country id, 0 when none is set, are joined to the request
        // kept from the last readForm.
        SignUpRequest request = presenter.buildSignUpRequest(signupRequest, mPasswordET.getText().toString(),
                businessCountry != null ? businessCountry.getId() : 0);
        request.setVerificationType(leadId);
        // selectedCountry is read without a null check, so a country must be set by the time this
        // runs.
        VerifyMobileNumberActivity.startForSignUp(this, request, selectedCountry.getCode(), message);
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the context the presenter asks for.
        return this;
    }
}
