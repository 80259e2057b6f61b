/*
 * Connects the sign-in screen's views to fields on a SignInActivity and sends their clicks to its
 * handler methods, then undoes both on unbind. The constructor finds each view by resource id
 * under the given source view. Where the activity keeps a field for it, the view is cast to that
 * field's type, and where a handler exists, a debouncing click listener is attached that calls the
 * activity. Views that carry a listener are also kept in this object's own fields, so unbind can
 * detach them. unbind may run once; it clears the activity's fields and listeners, and several
 * views share one handler.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.google.android.material.textfield.TextInputLayout;
import com.solvavex.core.views.RobotoButton;
import com.solvavex.core.views.RobotoTextView;
import com.solvavex.core.views.TextInputRobotoEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and the clicks; unbind sets it to null, and a second unbind
   * detects that null.
   */
  private SignInActivity target;

  /**
   * Each View field below keeps a view that was given a click listener, because unbind needs the
   * view to remove it; four of them (password container, click view, skip, sign-in) have no
   * matching field on the activity.
   */
  private View fbButtonView;

  private View googleButtonView;

  private View signupTextView;

  private View forgotPasswordView;

  private View passwordTransformationView;

  private View countryImageView;

  private View countryCodeLayoutView;

  private View countryCodeEditView;

  private View countryCodeArrowView;

  private View logisticButtonView;

  private View purchaseProductButtonView;

  private View passwordTransformationContainerView;

  private View clickView;

  private View skipExploreButtonView;

  private View signInButtonView;

  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    // Scratch variable reused by every block: a view is looked up, stored and wired before the
    // next lookup overwrites it.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source; the
    // description string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.sigin_fb_button, "field 'fb_rl' and method 'facebookSignIn'");
    // castView throws if the view found is not a RelativeLayout, so a change of view type in the
    // layout fails here at bind time.
    target.fb_rl = Utils.castView(view, R.id.sigin_fb_button, "field 'fb_rl'", RelativeLayout.class);
    fbButtonView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread runs the
    // re-enable posted by the previous click; the flag is shared by all such listeners, so a fast
    // tap on another bound view is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_v) {
        // The listener uses the constructor parameter target, not this.target, so clearing the
        // field alone would not stop clicks; unbind therefore also removes every listener.
        target.facebookSignIn(p_v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sigin_google_button, "field 'google_rl' and method 'googlePlusSignIn'");
    target.google_rl = Utils.castView(view, R.id.sigin_google_button, "field 'google_rl'", RelativeLayout.class);
    googleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_v) {
        target.googlePlusSignIn(p_v);
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_rtv, "field 'signup_rtv' and method 'signUpTextClickAction'");
    target.signup_rtv = Utils.castView(view, R.id.signup_rtv, "field 'signup_rtv'", RobotoTextView.class);
    signupTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_v) {
        target.signUpTextClickAction(p_v);
      }
    });
    // Views with no click handler are found and cast in one call, which throws on a missing id or
    // a wrong type.
    target.signin_cl = Utils.findRequiredViewAsType(source, R.id.signin_cl, "field 'signin_cl'", CoordinatorLayout.class);
    target.passwordTIL = Utils.findRequiredViewAsType(source, R.id.TIL_password, "field 'passwordTIL'", TextInputLayout.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.signin_pass_username_et, "field 'passwordEditText'", TextInputRobotoEditText.class);
    view = Utils.findRequiredView(source, R.id.sigin_forgot_password_rtv, "field 'sigin_forgot_password_rtv' and method 'showForgotPasswordActivity'");
    target.sigin_forgot_password_rtv = Utils.castView(view, R.id.sigin_forgot_password_rtv, "field 'sigin_forgot_password_rtv'", RobotoTextView.class);
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_v) {
        target.showForgotPasswordActivity(p_v);
      }
    });
    // onClickPassword receives the tapped view, which is either this ImageButton or the container
    // bound further down, since both call the same handler.
    view = Utils.findRequiredView(source, R.id.bt_password_transformation, "field 'btPasswordTrasformation' and method 'onClickPassword'");
    target.btPasswordTrasformation = Utils.castView(view, R.id.bt_password_transformation, "field 'btPasswordTrasformation'", ImageButton.class);
    passwordTransformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_v) {
        target.onClickPassword(p_v);
      }
    });
    // This block, the next three and click_view all call onCountryCodeClicked, which takes no view
    // argument, so each of the five taps leads to the same call.
    view = Utils.findRequiredView(source, R.id.country_iv, "field 'country_iv' and method 'onCountryCodeClicked'");
    target.country_iv = Utils.castView(view, R.id.country_iv, "field 'country_iv'", ImageView.class);
    countryImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_v) {
        target.onCountryCodeClicked();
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
    view = Utils.findRequiredView(source, R.id.country_code_et, "field 'mCountryCodeET' and method 'onCountryCodeClicked'");
    target.mCountryCodeET = Utils.castView(view, R.id.country_code_et, "field 'mCountryCodeET'", EditText.class);
    countryCodeEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_v) {
        target.onCountryCodeClicked();
      }
    });
    target.mMobileNumberET = Utils.findRequiredViewAsType(source, R.id.mobile_number_et, "field 'mMobileNumberET'", TextInputRobotoEditText.class);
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
    target.mPasswordErrorTV = Utils.findRequiredViewAsType(source, R.id.password_error_tv, "field 'mPasswordErrorTV'", RobotoTextView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", RobotoTextView.class);
    // The logistic and purchase buttons are stored on the activity and each calls its own
    // no-argument handler.
    view = Utils.findRequiredView(source, R.id.logistic_bt, "field 'logistic_bt' and method 'onLogisticButtonClick'");
    target.logistic_bt = Utils.castView(view, R.id.logistic_bt, "field 'logistic_bt'", RobotoButton.class);
    logisticButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_v) {
        target.onLogisticButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_product_bt, "field 'purchase_product_bt' and method 'onProductPurchaseButtonClick'");
    target.purchase_product_bt = Utils.castView(view, R.id.purchase_product_bt, "field 'purchase_product_bt'", RobotoButton.class);
    purchaseProductButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_v) {
        target.onProductPurchaseButtonClick();
      }
    });
    // Bound only for its click, with no activity field; it shares onClickPassword with the
    // ImageButton above.
    view = Utils.findRequiredView(source, R.id.bt_password_transformation_ll, "method 'onClickPassword'");
    passwordTransformationContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_v) {
        target.onClickPassword(p_v);
      }
    });
    // click_view is the fifth view that leads to onCountryCodeClicked.
    view = Utils.findRequiredView(source, R.id.click_view, "method 'onCountryCodeClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_v) {
        target.onCountryCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_explore_bt, "method 'onSkipButtonClick'");
    skipExploreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_v) {
        target.onSkipButtonClick();
      }
    });
    // The sign-in button is bound only for its click; signIn takes no arguments, so any field
    // values must come from the activity's own views.
    view = Utils.findRequiredView(source, R.id.sigin_rb, "method 'signIn'");
    signInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_v) {
        target.signIn();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for the field clearing below after this.target is
    // set to null.
    SignInActivity target = this.target;
    // A second unbind finds target null and throws, so each binding allows exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these 19 activity fields drops its references to the views; code in the activity
    // that reads them after unbind sees null.
    target.fb_rl = null;
    target.google_rl = null;
    target.signup_rtv = null;
    target.signin_cl = null;
    target.passwordTIL = null;
    target.passwordEditText = null;
    target.sigin_forgot_password_rtv = null;
    target.btPasswordTrasformation = null;
    target.country_iv = null;
    target.mCountryCodeTIL = null;
    target.mMobileNumberTIL = null;
    target.mCountryCodeET = null;
    target.mMobileNumberET = null;
    target.mCountryCodeBtn = null;
    target.mMobileNumberErrorTV = null;
    target.mPasswordErrorTV = null;
    target.versionTv = null;
    target.logistic_bt = null;
    target.purchase_product_bt = null;

    // Each listener still holds the activity through the captured parameter, so it is removed
    // before its view reference is dropped; this includes the four click-only views.
    fbButtonView.setOnClickListener(null);
    fbButtonView = null;
    googleButtonView.setOnClickListener(null);
    googleButtonView = null;
    signupTextView.setOnClickListener(null);
    signupTextView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    passwordTransformationView.setOnClickListener(null);
    passwordTransformationView = null;
    countryImageView.setOnClickListener(null);
    countryImageView = null;
    countryCodeLayoutView.setOnClickListener(null);
    countryCodeLayoutView = null;
    countryCodeEditView.setOnClickListener(null);
    countryCodeEditView = null;
    countryCodeArrowView.setOnClickListener(null);
    countryCodeArrowView = null;
    logisticButtonView.setOnClickListener(null);
    logisticButtonView = null;
    purchaseProductButtonView.setOnClickListener(null);
    purchaseProductButtonView = null;
    passwordTransformationContainerView.setOnClickListener(null);
    passwordTransformationContainerView = null;
    clickView.setOnClickListener(null);
    clickView = null;
    skipExploreButtonView.setOnClickListener(null);
    skipExploreButtonView = null;
    signInButtonView.setOnClickListener(null);
    signInButtonView = null;
  }
}
