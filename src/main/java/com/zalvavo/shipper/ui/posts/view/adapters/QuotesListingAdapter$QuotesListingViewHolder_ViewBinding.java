/*
 * Connects each widget field of a QuotesListingAdapter.QuotesListingViewHolder to a view found by
 * id in the row layout, and later releases those references. ButterKnife.bind, called from the
 * holder's constructor, finds this class by the holder's class name plus "_ViewBinding" and runs
 * its constructor. That constructor looks up every id under the source view and stores it in the
 * matching holder field. unbind then clears the target and nulls the same fields. A binding is
 * meant to be unbound at most once; a second unbind throws.
 */
package com.zalvavo.shipper.ui.posts.view.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.BlurringView;
import com.solvavex.core.views.ColorRatingBar;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.Utils;

/**
 * Implementing Unbinder lets ButterKnife.bind hand this object back to its caller, whose unbind
 * call releases every view reference set below.
 */
public class QuotesListingAdapter$QuotesListingViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private QuotesListingAdapter.QuotesListingViewHolder target;

  public QuotesListingAdapter$QuotesListingViewHolder_ViewBinding(
      QuotesListingAdapter.QuotesListingViewHolder target, View source) {
    this.target = target;

    target.mVesselImageIV = Utils.findRequiredViewAsType(source, R.id.vessel_iv, "field 'mVesselImageIV'", ImageView.class);
    // The lookup asks for the library RobotoTextView class, so the view at no_of_days in the
    // layout must be that class or a subclass.
    target.mPickUpDaysTV = Utils.findRequiredViewAsType(source, R.id.no_of_days, "field 'mPickUpDaysTV'", RobotoTextView.class);
    target.mVesselnameTV = Utils.findRequiredViewAsType(source, R.id.trip_list_vessel_name, "field 'mVesselnameTV'", TextView.class);
    target.mVesselCapacityTV = Utils.findRequiredViewAsType(source, R.id.trip_list_vessel_capacity, "field 'mVesselCapacityTV'", TextView.class);
    target.mVesselFilledPB = Utils.findRequiredViewAsType(source, R.id.vessel_progress_bar, "field 'mVesselFilledPB'", ProgressBar.class);
    target.mVesselFilledTV = Utils.findRequiredViewAsType(source, R.id.vessel_filled_value, "field 'mVesselFilledTV'", TextView.class);
    target.mVesselRB = Utils.findRequiredViewAsType(source, R.id.vessel_rating_bar, "field 'mVesselRB'", ColorRatingBar.class);
    // Both cargo image views must exist in the layout, because bindCargo shows one and makes the
    // other invisible depending on the cargo's image type.
    target.mCargoImageIV = Utils.findRequiredViewAsType(source, R.id.cargo_image_iv, "field 'mCargoImageIV'", ImageView.class);
    target.circleCargoImageIv = Utils.findRequiredViewAsType(source, R.id.circle_cargo_image_iv, "field 'circleCargoImageIv'", ImageView.class);
    target.mCargoName = Utils.findRequiredViewAsType(source, R.id.cargo_name_tv, "field 'mCargoName'", TextView.class);
    target.mCargotTypeLabelTV = Utils.findRequiredViewAsType(source, R.id.cargo_type_label_tv, "field 'mCargotTypeLabelTV'", TextView.class);
    target.mCargoSizeTV = Utils.findRequiredViewAsType(source, R.id.cargo_type_size_value_tv, "field 'mCargoSizeTV'", TextView.class);
    target.mCargoWeightTV = Utils.findRequiredViewAsType(source, R.id.weight_value_tv, "field 'mCargoWeightTV'", TextView.class);
    target.mSourcePortTV = Utils.findRequiredViewAsType(source, R.id.source_port_value, "field 'mSourcePortTV'", TextView.class);
    target.mDestnationPortTV = Utils.findRequiredViewAsType(source, R.id.destination_port_value, "field 'mDestnationPortTV'", TextView.class);
    target.mPickUpDateTV = Utils.findRequiredViewAsType(source, R.id.pickup_date_value, "field 'mPickUpDateTV'", TextView.class);
    target.mDropOffDateTV = Utils.findRequiredViewAsType(source, R.id.drop_off_date_value, "field 'mDropOffDateTV'", TextView.class);
    target.mDropOffDateLabel = Utils.findRequiredViewAsType(source, R.id.drop_off_date_label, "field 'mDropOffDateLabel'", TextView.class);
    target.mMyQuotePriceTV = Utils.findRequiredViewAsType(source, R.id.my_qoutes_per_ton_value, "field 'mMyQuotePriceTV'", TextView.class);
    target.mShipperQuotePriceTV = Utils.findRequiredViewAsType(source, R.id.shipper_qoutes_per_ton_value, "field 'mShipperQuotePriceTV'", TextView.class);
    target.mMyQouteDateTV = Utils.findRequiredViewAsType(source, R.id.my_qoutes_date_value, "field 'mMyQouteDateTV'", TextView.class);
    target.mShipperQuoteDateTV = Utils.findRequiredViewAsType(source, R.id.shipper_qoutes_date_value, "field 'mShipperQuoteDateTV'", TextView.class);
    target.mNegotiateBT = Utils.findRequiredViewAsType(source, R.id.negotiate_bt, "field 'mNegotiateBT'", Button.class);
    target.mBookBT = Utils.findRequiredViewAsType(source, R.id.book_bt, "field 'mBookBT'", Button.class);
    target.mRemoveQuoteBT = Utils.findRequiredViewAsType(source, R.id.remove_quote_bt, "field 'mRemoveQuoteBT'", Button.class);
    // ConstraintLayout Group objects apply their visibility to the views they reference, so the
    // adapter shows or hides whole blocks of the row through these fields.
    target.mCargoGP = Utils.findRequiredViewAsType(source, R.id.cargo_group, "field 'mCargoGP'", Group.class);
    target.mVesselCapacityGP = Utils.findRequiredViewAsType(source, R.id.vessel_capacity_group, "field 'mVesselCapacityGP'", Group.class);
    target.mVesselCapacityRangeTV = Utils.findRequiredViewAsType(source, R.id.vessel_capacity_value_tv, "field 'mVesselCapacityRangeTV'", TextView.class);
    target.mCharteringLabelTV = Utils.findRequiredViewAsType(source, R.id.post_chartering_label, "field 'mCharteringLabelTV'", TextView.class);
    target.mColorTagIV = Utils.findRequiredViewAsType(source, R.id.color_tag_iv, "field 'mColorTagIV'", ImageView.class);
    target.mNewCapacityIndicator = Utils.findRequiredViewAsType(source, R.id.new_capacity_indicator, "field 'mNewCapacityIndicator'", ImageView.class);
    target.mCarrierQuoteGP = Utils.findRequiredViewAsType(source, R.id.carrier_quoted_price_group, "field 'mCarrierQuoteGP'", Group.class);
    target.mShipperQuoteGP = Utils.findRequiredViewAsType(source, R.id.shipper_quoted_price_group, "field 'mShipperQuoteGP'", Group.class);
    target.mPoQuoteGP = Utils.findRequiredViewAsType(source, R.id.po_quoted_price_group, "field 'mPoQuoteGP'", Group.class);
    // The id spelling "prive" is part of the layout's resource name and must match it exactly for
    // this lookup to succeed.
    target.mCarrierFinalPriceTV = Utils.findRequiredViewAsType(source, R.id.carrier_final_prive_tv, "field 'mCarrierFinalPriceTV'", TextView.class);
    target.mShipperFinalPriceTV = Utils.findRequiredViewAsType(source, R.id.shipper_final_prive_tv, "field 'mShipperFinalPriceTV'", TextView.class);
    target.mCarrierQuoteLabelAedTV = Utils.findRequiredViewAsType(source, R.id.carrier_qoutes_per_ton_aed_label, "field 'mCarrierQuoteLabelAedTV'", TextView.class);
    target.mNewCarrierQuoteIV = Utils.findRequiredViewAsType(source, R.id.new_carrier_quote_indicator, "field 'mNewCarrierQuoteIV'", ImageView.class);
    target.mEqualQuoteAmountIV = Utils.findRequiredViewAsType(source, R.id.equal_quote_price, "field 'mEqualQuoteAmountIV'", ImageView.class);
    target.mCarrierQuotePerTonLabelTV = Utils.findRequiredViewAsType(source, R.id.my_qoutes_per_ton_label, "field 'mCarrierQuotePerTonLabelTV'", TextView.class);
    target.mShipperQuotePerTonLabelTV = Utils.findRequiredViewAsType(source, R.id.shipper_qoutes_per_ton_label, "field 'mShipperQuotePerTonLabelTV'", TextView.class);
    target.mAdminQuotePerTonLabelTV = Utils.findRequiredViewAsType(source, R.id.po_qoutes_per_ton_label, "field 'mAdminQuotePerTonLabelTV'", TextView.class);
    target.mMyQuoteLabelAedTV = Utils.findRequiredViewAsType(source, R.id.my_qoutes_per_ton_aed_label, "field 'mMyQuoteLabelAedTV'", TextView.class);
    target.mNewMyQuoteIV = Utils.findRequiredViewAsType(source, R.id.new_my_quote_indicator, "field 'mNewMyQuoteIV'", ImageView.class);
    target.mPoQuotePriceTV = Utils.findRequiredViewAsType(source, R.id.po_qoutes_per_ton_value, "field 'mPoQuotePriceTV'", TextView.class);
    target.mPoQuoteLabelAedTV = Utils.findRequiredViewAsType(source, R.id.po_qoutes_per_ton_aed_label, "field 'mPoQuoteLabelAedTV'", TextView.class);
    target.mPoQuoteDateTV = Utils.findRequiredViewAsType(source, R.id.po_qoutes_date_value, "field 'mPoQuoteDateTV'", TextView.class);
    target.mNewPoQuoteIV = Utils.findRequiredViewAsType(source, R.id.new_po_quote_indicator, "field 'mNewPoQuoteIV'", ImageView.class);
    // findRequiredView is used without a type because the field is a plain View, so no cast is
    // needed and any view class at this id is accepted.
    target.mFinalePriceMarginView = Utils.findRequiredView(source, R.id.final_price_additional_margin, "field 'mFinalePriceMarginView'");
    target.mCapacityNotAvailableCL = Utils.findRequiredViewAsType(source, R.id.capacity_not_available_cl, "field 'mCapacityNotAvailableCL'", ConstraintLayout.class);
    target.mCapacityNotAvailableIV = Utils.findRequiredViewAsType(source, R.id.capacity_iv, "field 'mCapacityNotAvailableIV'", ImageView.class);
    // The layout view must be a BlurringView or a subclass, or the cast check makes this lookup
    // throw.
    target.mCapacityNotAvailableBV = Utils.findRequiredViewAsType(source, R.id.capacity_bv, "field 'mCapacityNotAvailableBV'", BlurringView.class);
    target.mExpireTV = Utils.findRequiredViewAsType(source, R.id.expires_tv, "field 'mExpireTV'", TextView.class);
    target.mContentMainCL = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'mContentMainCL'", ConstraintLayout.class);
    target.checkMark = Utils.findRequiredViewAsType(source, R.id.check_mark, "field 'checkMark'", ImageView.class);
    target.noLongerAvailableTV = Utils.findRequiredViewAsType(source, R.id.capacity_not_available_tv, "field 'noLongerAvailableTV'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the field can be nulled
    // first and the views can still be released through the local.
    QuotesListingAdapter.QuotesListingViewHolder target = this.target;
    // Calling unbind a second time finds the target already null and fails here instead of doing
    // nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the check above.
    this.target = null;

    // Each field is nulled so the holder no longer references the row's views. Any adapter code
    // that reads these fields after unbind would get a NullPointerException.
    target.mVesselImageIV = null;
    target.mPickUpDaysTV = null;
    target.mVesselnameTV = null;
    target.mVesselCapacityTV = null;
    target.mVesselFilledPB = null;
    target.mVesselFilledTV = null;
    target.mVesselRB = null;
    target.mCargoImageIV = null;
    target.circleCargoImageIv = null;
    target.mCargoName = null;
    target.mCargotTypeLabelTV = null;
    target.mCargoSizeTV = null;
    target.mCargoWeightTV = null;
    target.mSourcePortTV = null;
    target.mDestnationPortTV = null;
    target.mPickUpDateTV = null;
    target.mDropOffDateTV = null;
    target.mDropOffDateLabel = null;
    target.mMyQuotePriceTV = null;
    target.mShipperQuotePriceTV = null;
    target.mMyQouteDateTV = null;
    target.mShipperQuoteDateTV = null;
    target.mNegotiateBT = null;
    target.mBookBT = null;
    target.mRemoveQuoteBT = null;
    target.mCargoGP = null;
    target.mVesselCapacityGP = null;
    target.mVesselCapacityRangeTV = null;
    target.mCharteringLabelTV = null;
    target.mColorTagIV = null;
    target.mNewCapacityIndicator = null;
    target.mCarrierQuoteGP = null;
    target.mShipperQuoteGP = null;
    target.mPoQuoteGP = null;
    target.mCarrierFinalPriceTV = null;
    target.mShipperFinalPriceTV = null;
    target.mCarrierQuoteLabelAedTV = null;
    target.mNewCarrierQuoteIV = null;
    target.mEqualQuoteAmountIV = null;
    target.mCarrierQuotePerTonLabelTV = null;
    target.mShipperQuotePerTonLabelTV = null;
    target.mAdminQuotePerTonLabelTV = null;
    target.mMyQuoteLabelAedTV = null;
    target.mNewMyQuoteIV = null;
    target.mPoQuotePriceTV = null;
    target.mPoQuoteLabelAedTV = null;
    target.mPoQuoteDateTV = null;
    target.mNewPoQuoteIV = null;
    target.mFinalePriceMarginView = null;
    target.mCapacityNotAvailableCL = null;
    target.mCapacityNotAvailableIV = null;
    target.mCapacityNotAvailableBV = null;
    target.mExpireTV = null;
    target.mContentMainCL = null;
    target.checkMark = null;
    target.noLongerAvailableTV = null;
  }
}
