/*
 * Binds thirteen views from an inflated layout to the fields of a CustomCalenderTabActivity, and
 * clears them again on unbind. The constructor looks up each view by id in the given source view
 * and casts it to the field's declared type. The binding keeps its own reference to the activity
 * until unbind runs. Unbind drops that reference and nulls every bound field, so a second call
 * throws instead of clearing twice.
 */
package com.zalvavo.shipper.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class CustomCalenderTabActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private CustomCalenderTabActivity target;

  public CustomCalenderTabActivity_ViewBinding(CustomCalenderTabActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call fails if the id is missing from source or the view is not
    // of the given class; the quoted field name is used in that error message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.calander_tl, "field 'mTabLayout'", TabLayout.class);
    target.mAvailableRangeTV = Utils.findRequiredViewAsType(source, R.id.source_available_date_range_tv, "field 'mAvailableRangeTV'", TextView.class);
    target.mDepartureRangeTV = Utils.findRequiredViewAsType(source, R.id.source_departure_date_range_tv, "field 'mDepartureRangeTV'", TextView.class);
    target.mAvailableDateLabelTV = Utils.findRequiredViewAsType(source, R.id.source_available_date_label_tv, "field 'mAvailableDateLabelTV'", TextView.class);
    target.mDepartureDateLabelTV = Utils.findRequiredViewAsType(source, R.id.source_departure_date_label_tv, "field 'mDepartureDateLabelTV'", TextView.class);
    target.mArrivalLL = Utils.findRequiredViewAsType(source, R.id.arrival_cl, "field 'mArrivalLL'", LinearLayout.class);
    target.mAvailableDateTV = Utils.findRequiredViewAsType(source, R.id.source_available_date_value_tv, "field 'mAvailableDateTV'", TextView.class);
    target.mDepartureDateTV = Utils.findRequiredViewAsType(source, R.id.source_departure_date_value_tv, "field 'mDepartureDateTV'", TextView.class);
    target.mArrivalDateTV = Utils.findRequiredViewAsType(source, R.id.destination_arrival_date_value_tv, "field 'mArrivalDateTV'", TextView.class);
    target.mAvailableDateCB = Utils.findRequiredViewAsType(source, R.id.available_date_cb, "field 'mAvailableDateCB'", ImageView.class);
    target.mDepartureDateCB = Utils.findRequiredViewAsType(source, R.id.departure_date_cb, "field 'mDepartureDateCB'", ImageView.class);
    target.mArrivalDateCB = Utils.findRequiredViewAsType(source, R.id.arrival_date_cb, "field 'mArrivalDateCB'", ImageView.class);
    target.mArrivalPathIV = Utils.findRequiredViewAsType(source, R.id.departure_date_path_iv, "field 'mArrivalPathIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before the views are cleared, so any
    // repeated call hits the null check and throws.
    CustomCalenderTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to this layout's views.
    target.mTabLayout = null;
    target.mAvailableRangeTV = null;
    target.mDepartureRangeTV = null;
    target.mAvailableDateLabelTV = null;
    target.mDepartureDateLabelTV = null;
    target.mArrivalLL = null;
    target.mAvailableDateTV = null;
    target.mDepartureDateTV = null;
    target.mArrivalDateTV = null;
    target.mAvailableDateCB = null;
    target.mDepartureDateCB = null;
    target.mArrivalDateCB = null;
    target.mArrivalPathIV = null;
  }
}
