/*
 * Connects VesselDetailsActivity's annotated fields and click handlers to the views under a given
 * root. The constructor finds each view by id, casts it to the field's type and assigns it. It
 * then attaches debounced click listeners to the two cards, which call the activity's handler
 * methods. unbind undoes all of this, and a second call throws.
 */
package com.zalvavo.shipper.ui.account.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;
import com.rd.PageIndicatorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * One instance serves one activity for as long as it stays bound.
 */
public class VesselDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  private VesselDetailsActivity target;

  /**
   * Kept so that unbind can detach the listener from this view.
   */
  private View additionalDetailsView;

  /**
   * Kept for the same reason as additionalDetailsView.
   */
  private View viewTripsView;

  /**
   * Every lookup below is required: a missing view, or one of the wrong type, throws, and the
   * quoted text names the field in that error.
   */
  public VesselDetailsActivity_ViewBinding(final VesselDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.emptyImageView = Utils.findRequiredViewAsType(source, R.id.empty_image_view, "field 'emptyImageView'", ImageView.class);
    target.vesselPicsVp = Utils.findRequiredViewAsType(source, R.id.vessel_pics_vp, "field 'vesselPicsVp'", ViewPager.class);
    target.tripStatusContainer = Utils.findRequiredViewAsType(source, R.id.trip_status_container, "field 'tripStatusContainer'", RelativeLayout.class);
    target.vesselName = Utils.findRequiredViewAsType(source, R.id.vessel_details_vessel_name, "field 'vesselName'", RobotoTextView.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'circlePageIndicator'", PageIndicatorView.class);
    target.vesselStatusTv = Utils.findRequiredViewAsType(source, R.id.trip_status_tv, "field 'vesselStatusTv'", RobotoTextView.class);
    target.vesselIdTv = Utils.findRequiredViewAsType(source, R.id.vessel_id_tv, "field 'vesselIdTv'", RobotoTextView.class);
    target.vesselTypeTv = Utils.findRequiredViewAsType(source, R.id.vessel_type_tv, "field 'vesselTypeTv'", RobotoTextView.class);
    target.capacityTv = Utils.findRequiredViewAsType(source, R.id.capacity_tv, "field 'capacityTv'", RobotoTextView.class);
    target.regCountryTv = Utils.findRequiredViewAsType(source, R.id.reg_country_tv, "field 'regCountryTv'", RobotoTextView.class);
    target.regNoTv = Utils.findRequiredViewAsType(source, R.id.reg_no_tv, "field 'regNoTv'", RobotoTextView.class);
    target.portOfOriginTv = Utils.findRequiredViewAsType(source, R.id.port_of_orgin_tv, "field 'portOfOriginTv'", RobotoTextView.class);
    target.profile_account_image = Utils.findRequiredViewAsType(source, R.id.profile_account_image, "field 'profile_account_image'", ImageView.class);
    target.profile_account_id_value = Utils.findRequiredViewAsType(source, R.id.profile_account_id_tv, "field 'profile_account_id_value'", RobotoTextView.class);
    target.profile_company_value = Utils.findRequiredViewAsType(source, R.id.profile_company_tv, "field 'profile_company_value'", RobotoTextView.class);
    target.profile_user_image = Utils.findRequiredViewAsType(source, R.id.profile_user_image, "field 'profile_user_image'", ImageView.class);
    target.profile_user_name = Utils.findRequiredViewAsType(source, R.id.profile_user_name, "field 'profile_user_name'", RobotoTextView.class);
    target.profile_mobile_number_value = Utils.findRequiredViewAsType(source, R.id.profile_mobile_number_value, "field 'profile_mobile_number_value'", RobotoTextView.class);
    target.completedTripsValue = Utils.findRequiredViewAsType(source, R.id.completed_trips_value, "field 'completedTripsValue'", RobotoTextView.class);
    target.ordersValue = Utils.findRequiredViewAsType(source, R.id.orders_value, "field 'ordersValue'", RobotoTextView.class);
    target.tonsTransportedValue = Utils.findRequiredViewAsType(source, R.id.tons_transported_value, "field 'tonsTransportedValue'", RobotoTextView.class);
    target.profile_user_verified_icon = Utils.findRequiredViewAsType(source, R.id.profile_user_verified_icon, "field 'profile_user_verified_icon'", ImageView.class);
    target.userTypeValue = Utils.findRequiredViewAsType(source, R.id.user_type, "field 'userTypeValue'", RobotoTextView.class);
    target.userTypeContainer = Utils.findRequiredViewAsType(source, R.id.user_type_container, "field 'userTypeContainer'", RelativeLayout.class);
    target.accountInfoView = Utils.findRequiredViewAsType(source, R.id.account_info_layout, "field 'accountInfoView'", ConstraintLayout.class);
    // Click-only views are found without a cast, since only a listener is set on them.
    view = Utils.findRequiredView(source, R.id.addition_details_cv, "method 'onAdditionalDetailsClicked'");
    additionalDetailsView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a rapid double tap
    // opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAdditionalDetailsClicked();
      }
    });
    // Same wiring as above, but for the trips card and onViewTripsClicked.
    view = Utils.findRequiredView(source, R.id.view_trips_cv, "method 'onViewTripsClicked'");
    viewTripsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewTripsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field into a local, then nulls the field, so that any later call hits the check
    // and throws.
    VesselDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so nothing may touch them once unbind has
    // run.
    target.emptyImageView = null;
    target.vesselPicsVp = null;
    target.tripStatusContainer = null;
    target.vesselName = null;
    target.circlePageIndicator = null;
    target.vesselStatusTv = null;
    target.vesselIdTv = null;
    target.vesselTypeTv = null;
    target.capacityTv = null;
    target.regCountryTv = null;
    target.regNoTv = null;
    target.portOfOriginTv = null;
    target.profile_account_image = null;
    target.profile_account_id_value = null;
    target.profile_company_value = null;
    target.profile_user_image = null;
    target.profile_user_name = null;
    target.profile_mobile_number_value = null;
    target.completedTripsValue = null;
    target.ordersValue = null;
    target.tonsTransportedValue = null;
    target.profile_user_verified_icon = null;
    target.userTypeValue = null;
    target.userTypeContainer = null;
    target.accountInfoView = null;

    // Removes the click listeners so these views no longer call back into the activity.
    additionalDetailsView.setOnClickListener(null);
    additionalDetailsView = null;
    viewTripsView.setOnClickListener(null);
    viewTripsView = null;
  }
}
