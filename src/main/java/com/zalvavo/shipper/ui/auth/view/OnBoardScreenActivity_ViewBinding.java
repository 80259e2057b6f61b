/*
 * Binds the onboarding activity's pager, buttons, dots indicator and prompt text into its fields.
 * It connects the sign-up button to showSignUpScreen and the skip button to showLoginScreen.
 * unbind() clears every field, removes both listeners, and throws if it is called a second time.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.AutoScrollViewPager;
import com.solvavex.core.views.DotsIndicator;
import com.solvavex.core.views.RobotoButton;

public class OnBoardScreenActivity_ViewBinding implements Unbinder {
  private OnBoardScreenActivity target;

  private View signUpButtonView;

  private View skipExploreView;

  public OnBoardScreenActivity_ViewBinding(final OnBoardScreenActivity target, View source) {
    this.target = target;

    View view;
    // The walkthrough pager is the only optional lookup here. If the layout has no
    // walkthrough_pager, the field stays null instead of binding failing.
    target.mPager = Utils.findOptionalViewAsType(source, R.id.walkthrough_pager, "field 'mPager'", AutoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.on_board_signup_button, "field 'on_board_signup_button' and method 'showSignUpScreen'");
    target.on_board_signup_button = Utils.castView(view, R.id.on_board_signup_button, "field 'on_board_signup_button'", RobotoButton.class);
    signUpButtonView = view;
    // Debounced listener, so rapid repeat taps do not open the sign-up screen more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSignUpScreen();
      }
    });
    // Field-only lookups with no click handler, so unbind just nulls these fields and keeps no
    // view reference for them.
    target.dots_indicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dots_indicator'", DotsIndicator.class);
    target.onboard_already_have_account_tv = Utils.findRequiredViewAsType(source, R.id.onboard_already_have_account_tv, "field 'onboard_already_have_account_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.skip_explore_bt, "field 'skip_explore_bt' and method 'showLoginScreen'");
    target.skip_explore_bt = Utils.castView(view, R.id.skip_explore_bt, "field 'skip_explore_bt'", RobotoButton.class);
    skipExploreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showLoginScreen();
      }
    });
  }

  @Override
  public void unbind() {
    OnBoardScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind call reach the exception above.
    this.target = null;

    target.mPager = null;
    target.on_board_signup_button = null;
    target.dots_indicator = null;
    target.onboard_already_have_account_tv = null;
    target.skip_explore_bt = null;

    signUpButtonView.setOnClickListener(null);
    signUpButtonView = null;
    skipExploreView.setOnClickListener(null);
    skipExploreView = null;
  }
}
