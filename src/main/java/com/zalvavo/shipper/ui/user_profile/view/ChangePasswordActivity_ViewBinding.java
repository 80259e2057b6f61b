/*
 * Wires a ChangePasswordActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields and attaches debounced click listeners that forward to the
 * activity's handlers; unbind undoes all of this. Each show/hide handler can be reached from two
 * views, the image button and the layout around it, so five listeners serve three handlers. Every
 * lookup is required, and ButterKnife throws if an id is absent or the view has another type, so
 * the content view must already be set when this constructor runs.
 */
package com.zalvavo.shipper.ui.user_profile.view;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.google.android.material.textfield.TextInputLayout;
import com.solvavex.core.views.RobotoButton;
import com.solvavex.core.views.RobotoTextView;
import com.solvavex.core.views.TextInputRobotoEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Views that carry click listeners, kept here so unbind can detach the listeners after it has
   * nulled the activity's own fields.
   */
  private View currentPasswordToggleLayout;

  private View newPasswordToggleView;

  private View changePasswordView;

  private View currentPasswordToggleView;

  private View newPasswordToggleLayout;

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.currentPasswordTil = Utils.findRequiredViewAsType(source, R.id.change_password_til, "field 'currentPasswordTil'", TextInputLayout.class);
    target.currentPassword = Utils.findRequiredViewAsType(source, R.id.change_password_ret, "field 'currentPassword'", TextInputRobotoEditText.class);
    // The description names both the field and the method, so an error for a missing view says
    // what depends on it.
    view = Utils.findRequiredView(source, R.id.change_password_transformation_btn, "field 'currentPasswordTransformationBtn' and method 'onClickCurrentPasswordShowHideButton'");
    target.currentPasswordTransformationBtn = Utils.castView(view, R.id.change_password_transformation_btn, "field 'currentPasswordTransformationBtn'", ImageButton.class);
    currentPasswordToggleView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCurrentPasswordShowHideButton();
      }
    });
    target.newPasswordTil = Utils.findRequiredViewAsType(source, R.id.change_password_new_til, "field 'newPasswordTil'", TextInputLayout.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.change_password_new_ret, "field 'newPassword'", TextInputRobotoEditText.class);
    view = Utils.findRequiredView(source, R.id.change_password_transformation_new_btn, "field 'newPasswordTransformationBtn' and method 'onClickNewPasswordShowHideButton'");
    target.newPasswordTransformationBtn = Utils.castView(view, R.id.change_password_transformation_new_btn, "field 'newPasswordTransformationBtn'", ImageButton.class);
    newPasswordToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickNewPasswordShowHideButton();
      }
    });
    // Debouncing matters most here, because changePassword submits the form and a double tap would
    // otherwise submit it twice.
    view = Utils.findRequiredView(source, R.id.reset_password_rb, "field 'changePasswordBtn' and method 'changePassword'");
    target.changePasswordBtn = Utils.castView(view, R.id.reset_password_rb, "field 'changePasswordBtn'", RobotoButton.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.changePassword();
      }
    });
    target.newPasswordErrorTv = Utils.findRequiredViewAsType(source, R.id.new_password_error_tv, "field 'newPasswordErrorTv'", RobotoTextView.class);
    target.currentPasswordErrorTv = Utils.findRequiredViewAsType(source, R.id.change_password_error_tv, "field 'currentPasswordErrorTv'", RobotoTextView.class);
    // This layout only has a method binding and no activity field, so only this binding holds the
    // reference needed to clear its listener.
    currentPasswordToggleLayout = Utils.findRequiredView(source, R.id.change_password_transformation_ll, "method 'onClickCurrentPasswordShowHideButton'");
    currentPasswordToggleLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCurrentPasswordShowHideButton();
      }
    });
    newPasswordToggleLayout = Utils.findRequiredView(source, R.id.change_password_new_transformation_ll, "method 'onClickNewPasswordShowHideButton'");
    newPasswordToggleLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickNewPasswordShowHideButton();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Clearing target first makes a second unbind call throw here, before it can touch any view
    // references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentPasswordTil = null;
    target.currentPassword = null;
    target.currentPasswordTransformationBtn = null;
    target.newPasswordTil = null;
    target.newPassword = null;
    target.newPasswordTransformationBtn = null;
    target.changePasswordBtn = null;
    target.newPasswordErrorTv = null;
    target.currentPasswordErrorTv = null;

    // Listeners are removed through the binding's own references, because the activity fields were
    // nulled above.
    currentPasswordToggleView.setOnClickListener(null);
    currentPasswordToggleView = null;
    newPasswordToggleView.setOnClickListener(null);
    newPasswordToggleView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    currentPasswordToggleLayout.setOnClickListener(null);
    currentPasswordToggleLayout = null;
    newPasswordToggleLayout.setOnClickListener(null);
    newPasswordToggleLayout = null;
  }
}
