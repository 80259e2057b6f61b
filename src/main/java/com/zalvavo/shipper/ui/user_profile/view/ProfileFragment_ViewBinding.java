/*
 * Generated ButterKnife binder that wires ProfileFragment's layout into the fragment. The
 * constructor looks up each view by id and stores it in a field of the fragment. It also attaches
 * click listeners that forward taps on six views to handler methods of the fragment. unbind
 * reverses both steps so the fragment no longer holds views once its layout is gone. It must be
 * called at most once per binding.
 */
package com.zalvavo.shipper.ui.user_profile.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.google.android.material.appbar.AppBarLayout;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields and handlers this binding fills in; set to null by unbind, which is how
   * a second unbind is detected.
   */
  private ProfileFragment target;

  /**
   * The six clickable views are kept only so that unbind can remove their listeners; they are not
   * written into the fragment.
   */
  private View menuIconView;

  private View profileMeView;

  private View favouriteView;

  private View accountView;

  private View settingsView;

  private View aboutUsView;

  /**
   * Every lookup is required, so if the layout lacks any of these ids, or a view has a different
   * type, binding fails at once with an exception naming the field or method.
   */
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // Field names and layout ids do not always match, as with profile_account_id_value and
    // R.id.profile_account_id_tv; the string argument only labels the error message.
    target.profile_progress_bar = Utils.findRequiredViewAsType(source, R.id.profile_progress_bar, "field 'profile_progress_bar'", ProgressBar.class);
    target.profile_progress_value = Utils.findRequiredViewAsType(source, R.id.profile_progress_value, "field 'profile_progress_value'", RobotoTextView.class);
    target.profile_account_image = Utils.findRequiredViewAsType(source, R.id.profile_account_image, "field 'profile_account_image'", ImageView.class);
    target.profile_account_id_value = Utils.findRequiredViewAsType(source, R.id.profile_account_id_tv, "field 'profile_account_id_value'", RobotoTextView.class);
    target.profile_company_value = Utils.findRequiredViewAsType(source, R.id.profile_company_tv, "field 'profile_company_value'", RobotoTextView.class);
    target.profile_user_image = Utils.findRequiredViewAsType(source, R.id.profile_user_image, "field 'profile_user_image'", ImageView.class);
    target.profile_user_name = Utils.findRequiredViewAsType(source, R.id.profile_user_name, "field 'profile_user_name'", RobotoTextView.class);
    target.profile_mobile_number_value = Utils.findRequiredViewAsType(source, R.id.profile_mobile_number_value, "field 'profile_mobile_number_value'", RobotoTextView.class);
    target.profile_me_image = Utils.findRequiredViewAsType(source, R.id.profile_me_image, "field 'profile_me_image'", ImageView.class);
    target.profile_me_name = Utils.findRequiredViewAsType(source, R.id.profile_me_name, "field 'profile_me_name'", RobotoTextView.class);
    target.profile_me_email_value = Utils.findRequiredViewAsType(source, R.id.profile_me_email_value, "field 'profile_me_email_value'", RobotoTextView.class);
    target.profile_me_mobile_number_value = Utils.findRequiredViewAsType(source, R.id.profile_me_mobile_number_value, "field 'profile_me_mobile_number_value'", RobotoTextView.class);
    target.profile_container = Utils.findRequiredViewAsType(source, R.id.profile_container, "field 'profile_container'", ScrollView.class);
    target.profile_user_verified_icon = Utils.findRequiredViewAsType(source, R.id.profile_user_verified_icon, "field 'profile_user_verified_icon'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.profile_app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.userTypeValue = Utils.findRequiredViewAsType(source, R.id.user_type, "field 'userTypeValue'", RobotoTextView.class);
    target.meUserTypeValue = Utils.findRequiredViewAsType(source, R.id.my_user_type, "field 'meUserTypeValue'", RobotoTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.profile_appbar_toolbar, "field 'toolbar'", Toolbar.class);
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", RobotoTextView.class);
    // One local is reused for each clickable view before it is copied into its own field.
    View view;
    view = Utils.findRequiredView(source, R.id.menu_icon, "method 'onMenuIconClicked'");
    menuIconView = view;
    // DebouncingOnClickListener drops extra taps that arrive before the main thread re-enables
    // clicks, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuIconClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_me_cv, "method 'showMyProfile'");
    profileMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other handlers, showMyProfile receives the tapped view as its argument.
        target.showMyProfile(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_favourite_cl, "method 'showFavourites'");
    favouriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showFavourites();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_account_cv, "method 'showAccountProfile'");
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAccountProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_settings_cl, "method 'showSettings'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_about_us_cl, "method 'onAboutUsClicked'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAboutUsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the field be cleared before the fragment's fields are
    // nulled.
    ProfileFragment target = this.target;
    // A second unbind on the same binding fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profile_progress_bar = null;
    target.profile_progress_value = null;
    target.profile_account_image = null;
    target.profile_account_id_value = null;
    target.profile_company_value = null;
    target.profile_user_image = null;
    target.profile_user_name = null;
    target.profile_mobile_number_value = null;
    target.profile_me_image = null;
    target.profile_me_name = null;
    target.profile_me_email_value = null;
    target.profile_me_mobile_number_value = null;
    target.profile_container = null;
    target.profile_user_verified_icon = null;
    target.appBarLayout = null;
    target.userTypeValue = null;
    target.meUserTypeValue = null;
    target.toolbar = null;
    target.pageTitle = null;

    // Removing each listener drops the anonymous class that references the fragment, so the views
    // no longer keep it reachable.
    menuIconView.setOnClickListener(null);
    menuIconView = null;
    profileMeView.setOnClickListener(null);
    profileMeView = null;
    favouriteView.setOnClickListener(null);
    favouriteView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
  }
}
