/*
 * Connects ResetPasswordActivity's fields and click handlers to the views of a given source view.
 * The constructor finds each required view by id, casts it into the target's field and attaches a
 * debouncing click listener that calls the matching method on the target. The clickable views are
 * kept so that unbind can detach their listeners. unbind clears the fields and listeners, and a
 * second call throws.
 */
package com.zalvavo.shipper.ui.auth.view;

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

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ResetPasswordActivity target;

  private View resetPasswordView;

  private View transformationButtonView;

  private View transformationLayoutView;

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.reset_password_rb, "field 'reset_password_rb' and method 'submitNewPassword'");
    target.reset_password_rb = Utils.castView(view, R.id.reset_password_rb, "field 'reset_password_rb'", RobotoButton.class);
    resetPasswordView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on a previous one, so a
    // double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitNewPassword();
      }
    });
    target.new_password_til = Utils.findRequiredViewAsType(source, R.id.new_password_til, "field 'new_password_til'", TextInputLayout.class);
    target.new_password_ret = Utils.findRequiredViewAsType(source, R.id.new_password_ret, "field 'new_password_ret'", TextInputRobotoEditText.class);
    // This button gets both a field and a click handler, so its lookup description names both.
    view = Utils.findRequiredView(source, R.id.new_password_transformation_btn, "field 'new_password_transformation_btn' and method 'onClickPassword'");
    target.new_password_transformation_btn = Utils.castView(view, R.id.new_password_transformation_btn, "field 'new_password_transformation_btn'", ImageButton.class);
    transformationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPassword(v);
      }
    });
    target.password_error_tv = Utils.findRequiredViewAsType(source, R.id.password_error_tv, "field 'password_error_tv'", RobotoTextView.class);
    // The layout only gets a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.new_password_transformation_ll, "method 'onClickPassword'");
    transformationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPassword(v);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reset_password_rb = null;
    target.new_password_til = null;
    target.new_password_ret = null;
    target.new_password_transformation_btn = null;
    target.password_error_tv = null;

    // The listeners are removed so the views no longer hold references back to the activity.
    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;
    transformationButtonView.setOnClickListener(null);
    transformationButtonView = null;
    transformationLayoutView.setOnClickListener(null);
    transformationLayoutView = null;
  }
}
