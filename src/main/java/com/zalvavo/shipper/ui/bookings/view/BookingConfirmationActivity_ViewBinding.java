/*
 * Binds the view fields and button handlers of the booking confirmation activity, in the form
 * ButterKnife generates for @BindView and @OnClick. The constructor looks up each required view in
 * the source view and assigns it to the matching field of the target. It then attaches debounced
 * click listeners to the cancel and OK buttons, which call onCancelClicked and onOkClicked. unbind
 * reverses this by nulling the fields and removing both listeners, and it can succeed only once.
 */
package com.zalvavo.shipper.ui.bookings.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BookingConfirmationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings have already been cleared.
   */
  private BookingConfirmationActivity target;

  /**
   * Kept so that unbind can remove the listener set on this button.
   */
  private View cancelView;

  private View okView;

  public BookingConfirmationActivity_ViewBinding(final BookingConfirmationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, with the quoted description in its message, when the id is missing from
    // the layout or has another view type, so a layout mismatch shows up at bind time rather than
    // later.
    target.mQuoteIdLabelTV = Utils.findRequiredViewAsType(source, R.id.confirm_booking_id_tv, "field 'mQuoteIdLabelTV'", TextView.class);
    target.mQuoteIdTV = Utils.findRequiredViewAsType(source, R.id.confirm_booking_id_value_tv, "field 'mQuoteIdTV'", TextView.class);
    target.mBookieonTV = Utils.findRequiredViewAsType(source, R.id.confirm_booking_on_value_tv, "field 'mBookieonTV'", TextView.class);
    target.mPacketGP = Utils.findRequiredViewAsType(source, R.id.packet_gp, "field 'mPacketGP'", Group.class);
    target.mpacketDimenTV = Utils.findRequiredViewAsType(source, R.id.packet_dimensions_value, "field 'mpacketDimenTV'", TextView.class);
    target.mPacketValueTV = Utils.findRequiredViewAsType(source, R.id.packets_value, "field 'mPacketValueTV'", TextView.class);
    target.mTotalVolumeLabelTV = Utils.findRequiredViewAsType(source, R.id.total_volume_label, "field 'mTotalVolumeLabelTV'", TextView.class);
    target.mTotalVolumeTV = Utils.findRequiredViewAsType(source, R.id.total_volume_value, "field 'mTotalVolumeTV'", TextView.class);
    target.mWeightPerPacketTV = Utils.findRequiredViewAsType(source, R.id.weight_per_packet_value, "field 'mWeightPerPacketTV'", TextView.class);
    target.mGrossWeightTV = Utils.findRequiredViewAsType(source, R.id.gross_weight_value, "field 'mGrossWeightTV'", TextView.class);
    target.mGrossCargoNewGP = Utils.findRequiredViewAsType(source, R.id.gross_cargo_new_gp, "field 'mGrossCargoNewGP'", Group.class);
    target.mGrossWeightNewTV = Utils.findRequiredViewAsType(source, R.id.gross_weight_without_details_value, "field 'mGrossWeightNewTV'", TextView.class);
    target.mVesselCapacityTV = Utils.findRequiredViewAsType(source, R.id.vessel_capacity, "field 'mVesselCapacityTV'", TextView.class);
    target.mFromPortTV = Utils.findRequiredViewAsType(source, R.id.from_port, "field 'mFromPortTV'", TextView.class);
    target.mToProtTV = Utils.findRequiredViewAsType(source, R.id.to_port, "field 'mToProtTV'", TextView.class);
    target.mFromPortCountryTV = Utils.findRequiredViewAsType(source, R.id.from_port_country, "field 'mFromPortCountryTV'", TextView.class);
    target.mToPortCountryTV = Utils.findRequiredViewAsType(source, R.id.to_port_country, "field 'mToPortCountryTV'", TextView.class);
    target.mNauChargesTV = Utils.findRequiredViewAsType(source, R.id.nau_charges_tv, "field 'mNauChargesTV'", TextView.class);
    target.mVatLabelTV = Utils.findRequiredViewAsType(source, R.id.vat_label_tv, "field 'mVatLabelTV'", TextView.class);
    target.mVatTV = Utils.findRequiredViewAsType(source, R.id.vat_tv, "field 'mVatTV'", TextView.class);
    target.mOtherchargesTV = Utils.findRequiredViewAsType(source, R.id.other_charges_tv, "field 'mOtherchargesTV'", TextView.class);
    target.mTotalChargesTV = Utils.findRequiredViewAsType(source, R.id.total_charges_tv, "field 'mTotalChargesTV'", TextView.class);
    target.mTotalChargesCurrencyTV = Utils.findRequiredViewAsType(source, R.id.total_charges_currency_tv, "field 'mTotalChargesCurrencyTV'", TextView.class);
    target.mPacketsCL = Utils.findRequiredViewAsType(source, R.id.packet_details, "field 'mPacketsCL'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_bt, "method 'onCancelClicked'");
    cancelView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a fast double tap cannot cancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_bt, "method 'onOkClicked'");
    okView = view;
    // The same debouncing keeps a double tap on OK from sending two booking requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BookingConfirmationActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuoteIdLabelTV = null;
    target.mQuoteIdTV = null;
    target.mBookieonTV = null;
    target.mPacketGP = null;
    target.mpacketDimenTV = null;
    target.mPacketValueTV = null;
    target.mTotalVolumeLabelTV = null;
    target.mTotalVolumeTV = null;
    target.mWeightPerPacketTV = null;
    target.mGrossWeightTV = null;
    target.mGrossCargoNewGP = null;
    target.mGrossWeightNewTV = null;
    target.mVesselCapacityTV = null;
    target.mFromPortTV = null;
    target.mToProtTV = null;
    target.mFromPortCountryTV = null;
    target.mToPortCountryTV = null;
    target.mNauChargesTV = null;
    target.mVatLabelTV = null;
    target.mVatTV = null;
    target.mOtherchargesTV = null;
    target.mTotalChargesTV = null;
    target.mTotalChargesCurrencyTV = null;
    target.mPacketsCL = null;

    // Both listeners are removed so the buttons no longer reference the activity after unbinding.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
