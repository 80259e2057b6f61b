/*
 * Binds a MyProfileActivity to views found under a given root view. The constructor looks up each
 * view by resource id, casts it to the field's declared type, stores it on the activity and
 * attaches click listeners that call the activity's handler methods. Sixteen clickable views are
 * also kept in private fields, because unbind needs them to remove those listeners. Several views
 * share a handler: four call onAdditionalDetailsClicked, four call onUserGroupClicked and three
 * call onImageClicked. The constructor must finish before unbind is called, and unbind may run
 * only once per instance.
 */
package com.zalvavo.shipper.ui.user_profile.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyProfileActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields get filled. unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private MyProfileActivity target;

  /**
   * Each View field from here down holds a view that was given a click listener. The field exists
   * only so unbind can clear that listener, and nothing else in this class reads it.
   */
  private View additionalDetailsExpandView;

  private View userGroupExpandView;

  private View profileImageView;

  private View changePasswordView;

  private View changeEmailView;

  private View verifyEmailView;

  private View changeMobileView;

  private View additionalContainerView;

  private View additionalDetailsTextView;

  private View additionalDetailsIconView;

  private View userGroupContainerView;

  private View userGroupTextView;

  private View userGroupIconView;

  private View documentView;

  private View cameraContainerView;

  private View cameraIconView;

  /**
   * Every lookup uses a required-view helper, so a missing id or a view of the wrong class throws
   * here rather than leaving a null field. The quoted description names the field and/or method,
   * so the error message points at the binding that failed. Bindings run top to bottom, so a
   * failure part way leaves every later field unset.
   */
  public MyProfileActivity_ViewBinding(final MyProfileActivity target, View source) {
    this.target = target;

    // This scratch reference is reused for each clickable view, so one lookup can both be cast for
    // the activity's field and receive a listener.
    View view;
    target.mAdditionalDetailsExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout_additional_details, "field 'mAdditionalDetailsExpandableLayout'", ExpandableLayout.class);
    target.mUserGroupExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout_user_group, "field 'mUserGroupExpandableLayout'", ExpandableLayout.class);
    // The assignment inside the argument lets a single lookup serve both the cast for the field
    // and the listener below. The description names both the field and the method because a
    // missing view breaks both bindings.
    target.mAdditionDetailsExpandIV = Utils.castView(view = Utils.findRequiredView(source, R.id.additional_details_expand_iv, "field 'mAdditionDetailsExpandIV' and method 'onAdditionalDetailsClicked'"), R.id.additional_details_expand_iv, "field 'mAdditionDetailsExpandIV'", ImageView.class);
    additionalDetailsExpandView = view;
    // ButterKnife's debouncing listener drops further clicks on views that use it until the main
    // thread has finished with the current one, so a rapid double tap calls the handler once. The
    // handler calls the target captured from the constructor parameter, which is why unbind must
    // detach these listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdditionalDetailsClicked();
      }
    });
    target.mUserGroupExpandIV = Utils.castView(view = Utils.findRequiredView(source, R.id.user_group_expand_iv, "field 'mUserGroupExpandIV' and method 'onUserGroupClicked'"), R.id.user_group_expand_iv, "field 'mUserGroupExpandIV'", ImageView.class);
    userGroupExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserGroupClicked();
      }
    });
    // These are plain field bindings. The views get no listener, so unbind only nulls their
    // fields.
    target.mUserNameTV = Utils.findRequiredViewAsType(source, R.id.me_user_name_tv, "field 'mUserNameTV'", TextView.class);
    target.mUserNameVerifiedIV = Utils.findRequiredViewAsType(source, R.id.me_name_verified_iv, "field 'mUserNameVerifiedIV'", ImageView.class);
    target.mUserLocationTV = Utils.findRequiredViewAsType(source, R.id.me_user_location_tv, "field 'mUserLocationTV'", TextView.class);
    target.mUserCountryTV = Utils.findRequiredViewAsType(source, R.id.me_user_country_tv, "field 'mUserCountryTV'", TextView.class);
    target.mUserEmailTV = Utils.findRequiredViewAsType(source, R.id.me_user_email_tv, "field 'mUserEmailTV'", TextView.class);
    target.mUserEmailVerified = Utils.findRequiredViewAsType(source, R.id.me_email_verified_iv, "field 'mUserEmailVerified'", ImageView.class);
    target.mUserMobileTV = Utils.findRequiredViewAsType(source, R.id.me_user_mobile_tv, "field 'mUserMobileTV'", TextView.class);
    target.mUserMobileVerified = Utils.findRequiredViewAsType(source, R.id.me_mobile_verified_iv, "field 'mUserMobileVerified'", ImageView.class);
    target.userTypeValue = Utils.findRequiredViewAsType(source, R.id.user_type, "field 'userTypeValue'", RobotoTextView.class);
    target.userTypeContainer = Utils.findRequiredViewAsType(source, R.id.user_type_container, "field 'userTypeContainer'", RelativeLayout.class);
    target.mUserGroupValueTV = Utils.findRequiredViewAsType(source, R.id.user_group_value_tv, "field 'mUserGroupValueTV'", TextView.class);
    target.mUserType = Utils.findRequiredViewAsType(source, R.id.me_user_type_tv, "field 'mUserType'", RelativeLayout.class);
    target.mAdditionalAddressOne = Utils.findRequiredViewAsType(source, R.id.additional_details_address1_tv, "field 'mAdditionalAddressOne'", RobotoTextView.class);
    target.mAdditionalAddressTwo = Utils.findRequiredViewAsType(source, R.id.additional_details_address2_tv, "field 'mAdditionalAddressTwo'", RobotoTextView.class);
    target.mAdditionalAddressThree = Utils.findRequiredViewAsType(source, R.id.additional_details_address3_tv, "field 'mAdditionalAddressThree'", RobotoTextView.class);
    target.mAdditionalDetailsContainer = Utils.findRequiredViewAsType(source, R.id.me_additional_details_container, "field 'mAdditionalDetailsContainer'", ConstraintLayout.class);
    target.mDocumentTv = Utils.findRequiredViewAsType(source, R.id.me_document_tv, "field 'mDocumentTv'", RobotoTextView.class);
    // This uses the same find-then-cast pattern, written as two statements. The cast confirms that
    // the profile image view really is an ImageView before it is stored.
    view = Utils.findRequiredView(source, R.id.me_profile_image_iv, "field 'mProfileImage' and method 'onImageClicked'");
    target.mProfileImage = Utils.castView(view, R.id.me_profile_image_iv, "field 'mProfileImage'", ImageView.class);
    profileImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.me_change_password_tv, "field 'mChangePasswordTextView' and method 'onChangePasswordClicked'");
    target.mChangePasswordTextView = Utils.castView(view, R.id.me_change_password_tv, "field 'mChangePasswordTextView'", RobotoTextView.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.me_change_email_tv, "field 'mChangeEmailTextView' and method 'onChangeEmailClicked'");
    target.mChangeEmailTextView = Utils.castView(view, R.id.me_change_email_tv, "field 'mChangeEmailTextView'", RobotoTextView.class);
    changeEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeEmailClicked();
      }
    });
    // The field mVerifyEmailTextView is filled from the view with id me_change_mobile_verified_tv,
    // and clicks on that view call onVerifyClicked.
    view = Utils.findRequiredView(source, R.id.me_change_mobile_verified_tv, "field 'mVerifyEmailTextView' and method 'onVerifyClicked'");
    target.mVerifyEmailTextView = Utils.castView(view, R.id.me_change_mobile_verified_tv, "field 'mVerifyEmailTextView'", RobotoTextView.class);
    verifyEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyClicked();
      }
    });
    // This scroll container is bound between listener setups but gets no click handler, so unbind
    // only nulls its field.
    target.my_profile_container = Utils.findRequiredViewAsType(source, R.id.my_profile_container, "field 'my_profile_container'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.me_change_mobile_tv, "field 'meChangeMobileTv' and method 'onChangeMobileClicked'");
    target.meChangeMobileTv = Utils.castView(view, R.id.me_change_mobile_tv, "field 'meChangeMobileTv'", RobotoTextView.class);
    changeMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeMobileClicked();
      }
    });
    // From here on the bindings only attach listeners. The view is not stored on the activity,
    // only in this class for later cleanup.
    view = Utils.findRequiredView(source, R.id.expansion_container_additional_v, "method 'onAdditionalDetailsClicked'");
    additionalContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdditionalDetailsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.additional_details_tv, "method 'onAdditionalDetailsClicked'");
    additionalDetailsTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdditionalDetailsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.additional_details_iv, "method 'onAdditionalDetailsClicked'");
    additionalDetailsIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdditionalDetailsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.expansion_container_user_v, "method 'onUserGroupClicked'");
    userGroupContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserGroupClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_group_tv, "method 'onUserGroupClicked'");
    userGroupTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserGroupClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_group_iv, "method 'onUserGroupClicked'");
    userGroupIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserGroupClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.document_cv, "method 'onDocumentClicked'");
    documentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDocumentClicked();
      }
    });
    // The camera container and the camera icon both call onImageClicked, the same handler as the
    // profile image. Tapping any of the three starts the same action.
    view = Utils.findRequiredView(source, R.id.camera_container, "method 'onImageClicked'");
    cameraContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_icon, "method 'onImageClicked'");
    cameraIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClicked();
      }
    });
  }

  /**
   * Clears every view field on the activity and detaches every listener added in the constructor,
   * so the bound views no longer point back to the activity.
   */
  @Override
  public void unbind() {
    MyProfileActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The local copy of target is used from here on, because the field was nulled just above.
    target.mAdditionalDetailsExpandableLayout = null;
    target.mUserGroupExpandableLayout = null;
    target.mAdditionDetailsExpandIV = null;
    target.mUserGroupExpandIV = null;
    target.mUserNameTV = null;
    target.mUserNameVerifiedIV = null;
    target.mUserLocationTV = null;
    target.mUserCountryTV = null;
    target.mUserEmailTV = null;
    target.mUserEmailVerified = null;
    target.mUserMobileTV = null;
    target.mUserMobileVerified = null;
    target.userTypeValue = null;
    target.userTypeContainer = null;
    target.mUserGroupValueTV = null;
    target.mUserType = null;
    target.mAdditionalAddressOne = null;
    target.mAdditionalAddressTwo = null;
    target.mAdditionalAddressThree = null;
    target.mAdditionalDetailsContainer = null;
    target.mDocumentTv = null;
    target.mProfileImage = null;
    target.mChangePasswordTextView = null;
    target.mChangeEmailTextView = null;
    target.mVerifyEmailTextView = null;
    target.my_profile_container = null;
    target.meChangeMobileTv = null;

    // Setting each listener to null drops the anonymous listener, which holds the activity through
    // the captured target. The view field is then nulled as well. Each field is dereferenced
    // without a null check, so this relies on the constructor having completed.
    additionalDetailsExpandView.setOnClickListener(null);
    additionalDetailsExpandView = null;
    userGroupExpandView.setOnClickListener(null);
    userGroupExpandView = null;
    profileImageView.setOnClickListener(null);
    profileImageView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    changeEmailView.setOnClickListener(null);
    changeEmailView = null;
    verifyEmailView.setOnClickListener(null);
    verifyEmailView = null;
    changeMobileView.setOnClickListener(null);
    changeMobileView = null;
    additionalContainerView.setOnClickListener(null);
    additionalContainerView = null;
    additionalDetailsTextView.setOnClickListener(null);
    additionalDetailsTextView = null;
    additionalDetailsIconView.setOnClickListener(null);
    additionalDetailsIconView = null;
    userGroupContainerView.setOnClickListener(null);
    userGroupContainerView = null;
    userGroupTextView.setOnClickListener(null);
    userGroupTextView = null;
    userGroupIconView.setOnClickListener(null);
    userGroupIconView = null;
    documentView.setOnClickListener(null);
    documentView = null;
    cameraContainerView.setOnClickListener(null);
    cameraContainerView = null;
    cameraIconView.setOnClickListener(null);
    cameraIconView = null;
  }
}
