/*
 * Butter Knife view binding for the cancellation screen. The constructor looks up each required
 * view in source by id, casts it and stores it in the activity's package-private field, then
 * attaches debounced click listeners on ok_bt and cancel_bt that call the activity's two click
 * handlers. unbind reverses this once, nulling every field and removing both listeners. The
 * field-to-id pairs here must stay in step with the layout and with the @BindView annotations.
 */
package com.zalvavo.shipper.ui.bookings.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;

public class BookingCancellationActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null while bound; unbind sets it to null, and that is how a second unbind is detected.
	 */
	private BookingCancellationActivity target;

	/**
	 * The two button views are kept so that unbind can detach their listeners.
	 */
	private View okButtonView;
	private View cancelButtonView;

	public BookingCancellationActivity_ViewBinding(final BookingCancellationActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws an IllegalStateException if the id is absent from source
		// or the view is not of the given class; the quoted field name appears in that message.
		target.mQuoteIdLabelTV = Utils.findRequiredViewAsType(source, R.id.confirm_booking_id_tv, "field 'mQuoteIdLabelTV'", TextView.class);
		target.mQuoteIdTV = Utils.findRequiredViewAsType(source, R.id.confirm_booking_id_value_tv, "field 'mQuoteIdTV'", TextView.class);
		target.mBookedOnTV = Utils.findRequiredViewAsType(source, R.id.confirm_booking_on_value_tv, "field 'mBookedOnTV'", TextView.class);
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
		target.mNauChargesLabelTV = Utils.findRequiredViewAsType(source, R.id.nau_charges_label_tv, "field 'mNauChargesLabelTV'", TextView.class);
		target.mNauChargesTV = Utils.findRequiredViewAsType(source, R.id.nau_charges_tv, "field 'mNauChargesTV'", TextView.class);
		target.mVatLabelTV = Utils.findRequiredViewAsType(source, R.id.vat_label_tv, "field 'mVatLabelTV'", TextView.class);
		target.mVatTV = Utils.findRequiredViewAsType(source, R.id.vat_tv, "field 'mVatTV'", TextView.class);
		target.mTotalChargesTV = Utils.findRequiredViewAsType(source, R.id.total_charges_tv, "field 'mTotalChargesTV'", TextView.class);
		target.mTotalChargesCurrencyTV = Utils.findRequiredViewAsType(source, R.id.total_charges_currency_tv, "field 'mTotalChargesCurrencyTV'", TextView.class);
		target.mPacketsCL = Utils.findRequiredViewAsType(source, R.id.packet_details, "field 'mPacketsCL'", ConstraintLayout.class);
		target.mBookingRateCL = Utils.findRequiredViewAsType(source, R.id.booking_rate_cl, "field 'mBookingRateCL'", ConstraintLayout.class);
		target.mBookingRateTV = Utils.findRequiredViewAsType(source, R.id.confirm_booking_rate_value_tv, "field 'mBookingRateTV'", TextView.class);
		// Button views are found untyped because only setOnClickListener is needed; the
		// description names the handler method for the error message.
		view = Utils.findRequiredView(source, R.id.ok_bt, "method 'OnClickOkButton'");
		okButtonView = view;
		// DebouncingOnClickListener ignores clicks that follow too closely, so a double tap does
		// not send deleteBooking twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Calls through the final constructor parameter, not the field that unbind clears.
				target.OnClickOkButton();
			}
		});
		view = Utils.findRequiredView(source, R.id.cancel_bt, "method 'OnClickCancelButton'");
		cancelButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.OnClickCancelButton();
			}
		});
	}

	/**
	 * Reading target into a local before nulling the field lets the rest of the method clear the
	 * views; a second call throws because the field is already null.
	 */
	@Override
	public void unbind() {
		BookingCancellationActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Dropping the view references keeps the activity from holding the old view tree; using
		// any of them after unbind throws NullPointerException.
		target.mQuoteIdLabelTV = null;
		target.mQuoteIdTV = null;
		target.mBookedOnTV = null;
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
		target.mNauChargesLabelTV = null;
		target.mNauChargesTV = null;
		target.mVatLabelTV = null;
		target.mVatTV = null;
		target.mTotalChargesTV = null;
		target.mTotalChargesCurrencyTV = null;
		target.mPacketsCL = null;
		target.mBookingRateCL = null;
		target.mBookingRateTV = null;

		// Each listener is removed before its view reference is dropped, since that reference is
		// needed to reach the view.
		okButtonView.setOnClickListener(null);
		okButtonView = null;
		cancelButtonView.setOnClickListener(null);
		cancelButtonView = null;
	}
}
