/*
 * Connects the sign-up form's views to fields on a SignUpActivity and sends their clicks to its
 * handlers, then undoes both on unbind. The constructor finds each view by resource id under the
 * given source view, casts it to the field type the activity declares, and attaches debouncing
 * listeners for clickable views. Views with a listener are kept here so unbind can detach them.
 * Three views call onCompanyLocationClicked, five call onCountryCodeClicked and two call
 * onClickPassword; every handler takes no view argument. unbind may run only once; it nulls the
 * activity's 29 view fields and all 15 listeners.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.google.android.material.textfield.TextInputLayout;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and clicks; cleared by unbind, which uses the null to reject
   * a second call.
   */
  private SignUpActivity target;

  /**
   * Each View field below keeps a view that was given a click listener, so unbind can remove it;
   * four of them (password container, sign-up button, click view, skip) have no activity field.
   */
  private View businessLocationEditView;

  private View countryCodeEditView;

  private View businessLocationLayoutView;

  private View countryImageView;

  private View businessLocationCountryImageView;

  private View countryCodeLayoutView;

  private View fbButtonView;

  private View googleButtonView;

  private View userTypeLayoutView;

  private View passwordTransformationView;

  private View countryCodeArrowView;

  private View passwordTransformationContainerView;

  private View signUpButtonView;

  private View clickView;

  private View skipExploreButtonView;

  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each lookup; each view is stored and wired before the next
    // lookup overwrites it.
    View view;
    // Labels and inputs without click handlers are found and cast in one call, which throws
    // IllegalStateException if the id is missing or the view has another type.
    target.mTermsAndPrivacyTV = Utils.findRequiredViewAsType(source, R.id.terms_and_privacy_tv, "field 'mTermsAndPrivacyTV'", TextView.class);
    target.mAlreadyHaveAccountTV = Utils.findRequiredViewAsType(source, R.id.already_have_account_tv, "field 'mAlreadyHaveAccountTV'", TextView.class);
    target.mCompanyNameET = Utils.findRequiredViewAsType(source, R.id.company_name_et, "field 'mCompanyNameET'", EditText.class);
    // The business location input is clickable; it, its TextInputLayout and the flag image bound
    // below all call onCompanyLocationClicked, so three taps lead to one handler.
    view = Utils.findRequiredView(source, R.id.business_location_et, "field 'mBusinessLocationET' and method 'onCompanyLocationClicked'");
    target.mBusinessLocationET = Utils.castView(view, R.id.business_location_et, "field 'mBusinessLocationET'", EditText.class);
    businessLocationEditView = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables clicks
    // after the previous one, and that flag is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_v) {
        // The listener uses the constructor parameter target, so it keeps the activity reachable
        // until unbind removes it from the view.
        target.onCompanyLocationClicked();
      }
    });
    target.mFirstNameET = Utils.findRequiredViewAsType(source, R.id.first_name_et, "field 'mFirstNameET'", EditText.class);
    target.mLastNameET = Utils.findRequiredViewAsType(source, R.id.last_name_et, "field 'mLastNameET'", EditText.class);
    // The first of five views that call onCountryCodeClicked; the others are country_iv,
    // country_code_til, bt_country_code_arrow and click_view.
    view = Utils.findRequiredView(source, R.id.country_code_et, "field 'mCountryCodeET' and method 'onCountryCodeClicked'");
    target.mCountryCodeET = Utils.castView(view, R.id.country_code_et, "field 'mCountryCodeET'", EditText.class);
    countryCodeEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_v) {
        target.onCountryCodeClicked();
      }
    });
    // Cast to plain EditText here, while the sign-in binding casts its mobile_number_et to
    // TextInputRobotoEditText; each cast must match the type its own activity declares.
    target.mMobileNumberET = Utils.findRequiredViewAsType(source, R.id.mobile_number_et, "field 'mMobileNumberET'", EditText.class);
    target.mEmailET = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'mEmailET'", EditText.class);
    target.mPasswordET = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'mPasswordET'", EditText.class);
    target.mPasswordErrorTv = Utils.findRequiredViewAsType(source, R.id.password_error_tv, "field 'mPasswordErrorTv'", RobotoTextView.class);
    target.mCompanyNameTIL = Utils.findRequiredViewAsType(source, R.id.company_name_til, "field 'mCompanyNameTIL'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.business_location_til, "field 'mBusinessLocationTIL' and method 'onCompanyLocationClicked'");
    target.mBusinessLocationTIL = Utils.castView(view, R.id.business_location_til, "field 'mBusinessLocationTIL'", TextInputLayout.class);
    businessLocationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_v) {
        target.onCompanyLocationClicked();
      }
    });
    target.mFirstNameTIL = Utils.findRequiredViewAsType(source, R.id.first_name_til, "field 'mFirstNameTIL'", TextInputLayout.class);
    target.mLastNameTIL = Utils.findRequiredViewAsType(source, R.id.last_name_til, "field 'mLastNameTIL'", TextInputLayout.class);
    // The country flag image is the second route to onCountryCodeClicked.
    view = Utils.findRequiredView(source, R.id.country_iv, "field 'mCountryIV' and method 'onCountryCodeClicked'");
    target.mCountryIV = Utils.castView(view, R.id.country_iv, "field 'mCountryIV'", ImageView.class);
    countryImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_v) {
        target.onCountryCodeClicked();
      }
    });
    // This flag image belongs to the business location row, so it calls onCompanyLocationClicked,
    // not the country code handler.
    view = Utils.findRequiredView(source, R.id.business_location_country_iv, "field 'mBusinessLocationCountryIV' and method 'onCompanyLocationClicked'");
    target.mBusinessLocationCountryIV = Utils.castView(view, R.id.business_location_country_iv, "field 'mBusinessLocationCountryIV'", ImageView.class);
    businessLocationCountryImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_v) {
        target.onCompanyLocationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.country_code_til, "field 'mCountryCodeTIL' and method 'onCountryCodeClicked'");
    target.mCountryCodeTIL = Utils.castView(view, R.id.country_code_til, "field 'mCountryCodeTIL'", TextInputLayout.class);
    countryCodeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_v) {
        target.onCountryCodeClicked();
      }
    });
    target.mMobileNumberTIL = Utils.findRequiredViewAsType(source, R.id.mobile_number_til, "field 'mMobileNumberTIL'", TextInputLayout.class);
    target.mEmailTIL = Utils.findRequiredViewAsType(source, R.id.email_til, "field 'mEmailTIL'", TextInputLayout.class);
    target.mPasswordTIL = Utils.findRequiredViewAsType(source, R.id.password_til, "field 'mPasswordTIL'", TextInputLayout.class);
    target.mSocialSignUpTV = Utils.findRequiredViewAsType(source, R.id.social_media_sign_up_tv, "field 'mSocialSignUpTV'", TextView.class);
    // The Facebook button calls onFacebookSignUpClicked, while the Google button below calls
    // googlePlusSignIn, a name also used on the sign-in screen; neither receives the view.
    view = Utils.findRequiredView(source, R.id.sigup_fb_button, "field 'mFacebookBT' and method 'onFacebookSignUpClicked'");
    target.mFacebookBT = Utils.castView(view, R.id.sigup_fb_button, "field 'mFacebookBT'", RelativeLayout.class);
    fbButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_v) {
        target.onFacebookSignUpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sigup_google_button, "field 'mGoogleBT' and method 'googlePlusSignIn'");
    target.mGoogleBT = Utils.castView(view, R.id.sigup_google_button, "field 'mGoogleBT'", RelativeLayout.class);
    googleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_v) {
        target.googlePlusSignIn();
      }
    });
    // The user type input has no listener of its own; taps on its layout mUserTypeTIL reach
    // onUserTypeClicked.
    target.mUserTypeET = Utils.findRequiredViewAsType(source, R.id.user_type_et, "field 'mUserTypeET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_type_til, "field 'mUserTypeTIL' and method 'onUserTypeClicked'");
    target.mUserTypeTIL = Utils.castView(view, R.id.user_type_til, "field 'mUserTypeTIL'", TextInputLayout.class);
    userTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_v) {
        target.onUserTypeClicked();
      }
    });
    // Unlike the sign-in screen, onClickPassword takes no argument here, so the icon and its
    // container bound below make identical calls.
    view = Utils.findRequiredView(source, R.id.bt_password_transformation, "field 'btPasswordTrasformation' and method 'onClickPassword'");
    target.btPasswordTrasformation = Utils.castView(view, R.id.bt_password_transformation, "field 'btPasswordTrasformation'", ImageButton.class);
    passwordTransformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_v) {
        target.onClickPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_country_code_arrow, "field 'mCountryCodeBtn' and method 'onCountryCodeClicked'");
    target.mCountryCodeBtn = Utils.castView(view, R.id.bt_country_code_arrow, "field 'mCountryCodeBtn'", ImageButton.class);
    countryCodeArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_v) {
        target.onCountryCodeClicked();
      }
    });
    target.mMobileNumberErrorTV = Utils.findRequiredViewAsType(source, R.id.mobile_number_error_tv, "field 'mMobileNumberErrorTV'", RobotoTextView.class);
    // The container is bound only for its click and gets no activity field.
    view = Utils.findRequiredView(source, R.id.bt_password_transformation_ll, "method 'onClickPassword'");
    passwordTransformationContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_v) {
        target.onClickPassword();
      }
    });
    // The sign-up button is bound only for its click; onSignUpClicked reads any input from the
    // activity's own fields.
    view = Utils.findRequiredView(source, R.id.sign_up_bt, "method 'onSignUpClicked'");
    signUpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_v) {
        target.onSignUpClicked();
      }
    });
    // click_view is the fifth route to onCountryCodeClicked.
    view = Utils.findRequiredView(source, R.id.click_view, "method 'onCountryCodeClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_v) {
        target.onCountryCodeClicked();
      }
    });
    // The skip button is click-only, as on the sign-in screen.
    view = Utils.findRequiredView(source, R.id.skip_explore_bt, "method 'onSkipButtonClick'");
    skipExploreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_v) {
        target.onSkipButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for the clearing below after this.target is set to
    // null.
    SignUpActivity target = this.target;
    // A second unbind finds target null and throws, so each binding allows exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these 29 fields drops the activity's references to the views; code in the activity
    // that reads them after unbind sees null.
    target.mTermsAndPrivacyTV = null;
    target.mAlreadyHaveAccountTV = null;
    target.mCompanyNameET = null;
    target.mBusinessLocationET = null;
    target.mFirstNameET = null;
    target.mLastNameET = null;
    target.mCountryCodeET = null;
    target.mMobileNumberET = null;
    target.mEmailET = null;
    target.mPasswordET = null;
    target.mPasswordErrorTv = null;
    target.mCompanyNameTIL = null;
    target.mBusinessLocationTIL = null;
    target.mFirstNameTIL = null;
    target.mLastNameTIL = null;
    target.mCountryIV = null;
    target.mBusinessLocationCountryIV = null;
    target.mCountryCodeTIL = null;
    target.mMobileNumberTIL = null;
    target.mEmailTIL = null;
    target.mPasswordTIL = null;
    target.mSocialSignUpTV = null;
    target.mFacebookBT = null;
    target.mGoogleBT = null;
    target.mUserTypeET = null;
    target.mUserTypeTIL = null;
    target.btPasswordTrasformation = null;
    target.mCountryCodeBtn = null;
    target.mMobileNumberErrorTV = null;

    // Listeners are removed before the view references are dropped, because each still holds the
    // activity through the captured parameter; this includes the four click-only views.
    businessLocationEditView.setOnClickListener(null);
    businessLocationEditView = null;
    countryCodeEditView.setOnClickListener(null);
    countryCodeEditView = null;
    businessLocationLayoutView.setOnClickListener(null);
    businessLocationLayoutView = null;
    countryImageView.setOnClickListener(null);
    countryImageView = null;
    businessLocationCountryImageView.setOnClickListener(null);
    businessLocationCountryImageView = null;
    countryCodeLayoutView.setOnClickListener(null);
    countryCodeLayoutView = null;
    fbButtonView.setOnClickListener(null);
    fbButtonView = null;
    googleButtonView.setOnClickListener(null);
    googleButtonView = null;
    userTypeLayoutView.setOnClickListener(null);
    userTypeLayoutView = null;
    passwordTransformationView.setOnClickListener(null);
    passwordTransformationView = null;
    countryCodeArrowView.setOnClickListener(null);
    countryCodeArrowView = null;
    passwordTransformationContainerView.setOnClickListener(null);
    passwordTransformationContainerView = null;
    signUpButtonView.setOnClickListener(null);
    signUpButtonView = null;
    clickView.setOnClickListener(null);
    clickView = null;
    skipExploreButtonView.setOnClickListener(null);
    skipExploreButtonView = null;
  }
}
