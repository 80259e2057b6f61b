/*
 * Binds UserProfileActivity's views and click handlers to its inflated layout. The constructor
 * looks up each view by id in source, stores the typed view in the activity's field and attaches a
 * DebouncingOnClickListener that calls the activity's handler. Four views route to
 * onAdditionalDetailsClicked and four to onUserGroupClicked, so a whole section row responds to a
 * tap. The views that carry a listener are also kept here, because unbind needs them to detach
 * each listener. unbind may run only once: it clears the activity's fields, then removes each
 * listener and drops the stored view.
 */
package com.zalvavo.shipper.ui.account.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released, which is how a second unbind call is detected.
   */
  private UserProfileActivity target;

  /**
   * Each of these holds a view that received a click listener, kept only so unbind can detach that
   * listener; views bound purely to activity fields need no reference here.
   */
  private View additionalDetailsExpandView;

  private View userGroupExpandView;

  private View additionalDetailsContainerView;

  private View additionalDetailsTextView;

  private View additionalDetailsIconView;

  private View userGroupContainerView;

  private View userGroupTextView;

  private View userGroupIconView;

  private View documentCardView;

  private View emailIconView;

  private View callIconView;

  /**
   * Every lookup goes through source, so this must run after the layout is inflated; a required
   * lookup throws IllegalStateException when the id is absent, using the description string to
   * name the field or method, so a broken layout fails at bind time rather than on later use.
   */
  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that gets a click listener, with or without a field
    // as well.
    View view;
    target.mAdditionalDetailsExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout_additional_details, "field 'mAdditionalDetailsExpandableLayout'", ExpandableLayout.class);
    target.mUserGroupExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout_user_group, "field 'mUserGroupExpandableLayout'", ExpandableLayout.class);
    // Looked up once as a plain View and then cast, so the same instance both fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.additional_details_expand_iv, "field 'mAdditionDetailsExpandIV' and method 'onAdditionalDetailsClicked'");
    target.mAdditionDetailsExpandIV = Utils.castView(view, R.id.additional_details_expand_iv, "field 'mAdditionDetailsExpandIV'", ImageView.class);
    additionalDetailsExpandView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAdditionalDetailsClicked();
      }
    });
    // Same pattern as the additional-details arrow, for the user group section.
    view = Utils.findRequiredView(source, R.id.user_group_expand_iv, "field 'mUserGroupExpandIV' and method 'onUserGroupClicked'");
    target.mUserGroupExpandIV = Utils.castView(view, R.id.user_group_expand_iv, "field 'mUserGroupExpandIV'", ImageView.class);
    userGroupExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUserGroupClicked();
      }
    });
    // Views that only fill a field are bound directly with their expected type; a layout element
    // of another class makes the cast fail here.
    target.mUserNameTV = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'mUserNameTV'", TextView.class);
    target.mUserNameVerifiedIV = Utils.findRequiredViewAsType(source, R.id.name_verified_iv, "field 'mUserNameVerifiedIV'", ImageView.class);
    target.mUserLocationTV = Utils.findRequiredViewAsType(source, R.id.user_location_tv, "field 'mUserLocationTV'", TextView.class);
    target.mUserCountryTV = Utils.findRequiredViewAsType(source, R.id.user_country_tv, "field 'mUserCountryTV'", TextView.class);
    target.mUserEmailTV = Utils.findRequiredViewAsType(source, R.id.user_email_tv, "field 'mUserEmailTV'", TextView.class);
    target.mUserMobileTV = Utils.findRequiredViewAsType(source, R.id.user_mobile_tv, "field 'mUserMobileTV'", TextView.class);
    target.mUserGroupValueTV = Utils.findRequiredViewAsType(source, R.id.user_group_value_tv, "field 'mUserGroupValueTV'", TextView.class);
    target.mUserType = Utils.findRequiredViewAsType(source, R.id.user_type_tv, "field 'mUserType'", RobotoTextView.class);
    target.mAdditionalAddressOne = Utils.findRequiredViewAsType(source, R.id.additional_details_address1_tv, "field 'mAdditionalAddressOne'", RobotoTextView.class);
    target.mAdditionalAddressTwo = Utils.findRequiredViewAsType(source, R.id.additional_details_address2_tv, "field 'mAdditionalAddressTwo'", RobotoTextView.class);
    target.mAdditionalAddressThree = Utils.findRequiredViewAsType(source, R.id.additional_details_address3_tv, "field 'mAdditionalAddressThree'", RobotoTextView.class);
    target.mAdditionalDetailsContainer = Utils.findRequiredViewAsType(source, R.id.additional_details_container, "field 'mAdditionalDetailsContainer'", ConstraintLayout.class);
    target.mDocumentTv = Utils.findRequiredViewAsType(source, R.id.documents_tv, "field 'mDocumentTv'", RobotoTextView.class);
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image_iv, "field 'mProfileImage'", ImageView.class);
    target.user_profile_container = Utils.findRequiredViewAsType(source, R.id.user_profile_container, "field 'user_profile_container'", ScrollView.class);
    target.userTypeValue = Utils.findRequiredViewAsType(source, R.id.user_type_representative, "field 'userTypeValue'", RobotoTextView.class);
    // The container, label and icon of the additional-details row also route to
    // onAdditionalDetailsClicked, so four views in total share that handler with the arrow bound
    // earlier.
    view = Utils.findRequiredView(source, R.id.expansion_container_additional_v, "method 'onAdditionalDetailsClicked'");
    additionalDetailsContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAdditionalDetailsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.additional_details_tv, "method 'onAdditionalDetailsClicked'");
    additionalDetailsTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAdditionalDetailsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.additional_details_iv, "method 'onAdditionalDetailsClicked'");
    additionalDetailsIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAdditionalDetailsClicked();
      }
    });
    // The user group row follows the same pattern: container, label and icon all call
    // onUserGroupClicked, alongside the arrow.
    view = Utils.findRequiredView(source, R.id.expansion_container_user_v, "method 'onUserGroupClicked'");
    userGroupContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUserGroupClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_group_tv, "method 'onUserGroupClicked'");
    userGroupTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUserGroupClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_group_iv, "method 'onUserGroupClicked'");
    userGroupIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUserGroupClicked();
      }
    });
    // The document card, email icon and call icon each have their own handler and no activity
    // field.
    view = Utils.findRequiredView(source, R.id.document_cv, "method 'onDocumentClicked'");
    documentCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDocumentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_iv, "method 'sendMail'");
    emailIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sendMail();
      }
    });
    view = Utils.findRequiredView(source, R.id.call_iv, "method 'callUser'");
    callIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callUser();
      }
    });
  }

  @Override
  public void unbind() {
    UserProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even while the activity
    // object is still referenced.
    target.mAdditionalDetailsExpandableLayout = null;
    target.mUserGroupExpandableLayout = null;
    target.mAdditionDetailsExpandIV = null;
    target.mUserGroupExpandIV = null;
    target.mUserNameTV = null;
    target.mUserNameVerifiedIV = null;
    target.mUserLocationTV = null;
    target.mUserCountryTV = null;
    target.mUserEmailTV = null;
    target.mUserMobileTV = null;
    target.mUserGroupValueTV = null;
    target.mUserType = null;
    target.mAdditionalAddressOne = null;
    target.mAdditionalAddressTwo = null;
    target.mAdditionalAddressThree = null;
    target.mAdditionalDetailsContainer = null;
    target.mDocumentTv = null;
    target.mProfileImage = null;
    target.user_profile_container = null;
    target.userTypeValue = null;

    // Each listener is detached before its view reference is dropped, since the anonymous listener
    // captures target and would otherwise keep the activity reachable from the view.
    additionalDetailsExpandView.setOnClickListener(null);
    additionalDetailsExpandView = null;
    userGroupExpandView.setOnClickListener(null);
    userGroupExpandView = null;
    additionalDetailsContainerView.setOnClickListener(null);
    additionalDetailsContainerView = null;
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
    documentCardView.setOnClickListener(null);
    documentCardView = null;
    emailIconView.setOnClickListener(null);
    emailIconView = null;
    callIconView.setOnClickListener(null);
    callIconView = null;
  }
}
