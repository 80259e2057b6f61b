/*
 * Binds the seventeen views of VesselAdditionalDetailsActivity: the constructor finds each one by
 * id in the inflated layout, checks its type and stores it in the activity's field, and unbind
 * nulls the same fields.
 */
package com.zalvavo.shipper.ui.account.view;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.Utils;

public class VesselAdditionalDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; its null state is what makes a second unbind throw.
   */
  private VesselAdditionalDetailsActivity target;

  /**
   * Each lookup throws IllegalStateException if the id is absent from source or the view is not of
   * the expected class, so a layout missing any of these views fails at bind time, not later in
   * showVesselDetails.
   */
  public VesselAdditionalDetailsActivity_ViewBinding(VesselAdditionalDetailsActivity target, View source) {
    this.target = target;

    // The container is the NestedScrollView whose visibility showVesselDetails changes; the other
    // sixteen are RobotoTextView fields.
    target.vesselDetailsContainer = Utils.findRequiredViewAsType(source, R.id.vessel_details_container, "field 'vesselDetailsContainer'", NestedScrollView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", RobotoTextView.class);
    target.navigationAreaTv = Utils.findRequiredViewAsType(source, R.id.navigation_area_tv, "field 'navigationAreaTv'", RobotoTextView.class);
    target.dateOfRegTv = Utils.findRequiredViewAsType(source, R.id.date_of_reg_tv, "field 'dateOfRegTv'", RobotoTextView.class);
    target.classedByTv = Utils.findRequiredViewAsType(source, R.id.classed_by_tv, "field 'classedByTv'", RobotoTextView.class);
    target.typeOfVesselTv = Utils.findRequiredViewAsType(source, R.id.type_of_vessel_tv, "field 'typeOfVesselTv'", RobotoTextView.class);
    target.placeOfBuildTv = Utils.findRequiredViewAsType(source, R.id.place_of_build_tv, "field 'placeOfBuildTv'", RobotoTextView.class);
    target.yearOfBuiltTv = Utils.findRequiredViewAsType(source, R.id.year_of_built_tv, "field 'yearOfBuiltTv'", RobotoTextView.class);
    target.lengthOverAllTv = Utils.findRequiredViewAsType(source, R.id.length_over_all_tv, "field 'lengthOverAllTv'", RobotoTextView.class);
    target.mouldedBreadthTv = Utils.findRequiredViewAsType(source, R.id.moulded_breadth_tv, "field 'mouldedBreadthTv'", RobotoTextView.class);
    target.numberOfDecksTv = Utils.findRequiredViewAsType(source, R.id.number_of_decks_tv, "field 'numberOfDecksTv'", RobotoTextView.class);
    target.mouldedDepthTv = Utils.findRequiredViewAsType(source, R.id.moulded_depth_tv, "field 'mouldedDepthTv'", RobotoTextView.class);
    target.gtTv = Utils.findRequiredViewAsType(source, R.id.gt_tv, "field 'gtTv'", RobotoTextView.class);
    target.ntTv = Utils.findRequiredViewAsType(source, R.id.nt_tv, "field 'ntTv'", RobotoTextView.class);
    target.maximumSpeedTv = Utils.findRequiredViewAsType(source, R.id.maximum_speed_tv, "field 'maximumSpeedTv'", RobotoTextView.class);
    target.bhpTv = Utils.findRequiredViewAsType(source, R.id.bhp_tv, "field 'bhpTv'", RobotoTextView.class);
    target.tenancy_tv = Utils.findRequiredViewAsType(source, R.id.tenancy_tv, "field 'tenancy_tv'", RobotoTextView.class);
  }

  @Override
  public void unbind() {
    VesselAdditionalDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field bound in the constructor so the views can be collected; the activity must
    // not use them after this.
    target.vesselDetailsContainer = null;
    target.numberTv = null;
    target.navigationAreaTv = null;
    target.dateOfRegTv = null;
    target.classedByTv = null;
    target.typeOfVesselTv = null;
    target.placeOfBuildTv = null;
    target.yearOfBuiltTv = null;
    target.lengthOverAllTv = null;
    target.mouldedBreadthTv = null;
    target.numberOfDecksTv = null;
    target.mouldedDepthTv = null;
    target.gtTv = null;
    target.ntTv = null;
    target.maximumSpeedTv = null;
    target.bhpTv = null;
    target.tenancy_tv = null;
  }
}
