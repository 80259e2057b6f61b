/*
 * Shows a booking's route, cargo and price beside a cancellation fee and VAT computed from payment
 * settings, and cancels the booking when the user confirms. start() launches it for a result with
 * both objects as Serializable extras. onCreate binds the views, reads those extras, then fills
 * the labels, details and charges in that order. The OK click passes the booking id to the
 * presenter. showItems, the ItemsView callback, logs an analytics event, posts a RefreshEvent on
 * the default EventBus and finishes with RESULT_OK.
 */
package com.zalvavo.shipper.ui.bookings.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import app.model.BookingCharges;
import app.model.Shipment2;
import app.model.TripDetailResponse;

import app.util.AppUtils;

import app.config.SessionPrefs;

import base.BaseActivity2;

import app.booking.api.BookingDeleter;

import booking.BookingDetailsPresenter;

import app.event.RefreshEvent;

import views.ItemsView;

public class BookingCancellationActivity extends BaseActivity2 implements ItemsView {
	@BindView(R.id.confirm_booking_id_tv)
	TextView mQuoteIdLabelTV;
	@BindView(R.id.confirm_booking_id_value_tv)
	TextView mQuoteIdTV;
	@BindView(R.id.confirm_booking_on_value_tv)
	TextView mBookedOnTV;
	@BindView(R.id.packet_gp)
	Group mPacketGP;
	@BindView(R.id.packet_dimensions_value)
	TextView mpacketDimenTV;
	@BindView(R.id.packets_value)
	TextView mPacketValueTV;
	@BindView(R.id.total_volume_label)
	TextView mTotalVolumeLabelTV;
	@BindView(R.id.total_volume_value)
	TextView mTotalVolumeTV;
	@BindView(R.id.weight_per_packet_value)
	TextView mWeightPerPacketTV;
	@BindView(R.id.gross_weight_value)
	TextView mGrossWeightTV;
	@BindView(R.id.gross_cargo_new_gp)
	Group mGrossCargoNewGP;
	@BindView(R.id.gross_weight_without_details_value)
	TextView mGrossWeightNewTV;
	@BindView(R.id.vessel_capacity)
	TextView mVesselCapacityTV;
	@BindView(R.id.from_port)
	TextView mFromPortTV;
	@BindView(R.id.to_port)
	TextView mToProtTV;
	@BindView(R.id.from_port_country)
	TextView mFromPortCountryTV;
	@BindView(R.id.to_port_country)
	TextView mToPortCountryTV;
	@BindView(R.id.nau_charges_label_tv)
	TextView mNauChargesLabelTV;
	@BindView(R.id.nau_charges_tv)
	TextView mNauChargesTV;
	@BindView(R.id.vat_label_tv)
	TextView mVatLabelTV;
	@BindView(R.id.vat_tv)
	TextView mVatTV;
	@BindView(R.id.total_charges_tv)
	TextView mTotalChargesTV;
	@BindView(R.id.total_charges_currency_tv)
	TextView mTotalChargesCurrencyTV;
	@BindView(R.id.packet_details)
	ConstraintLayout mPacketsCL;
	@BindView(R.id.booking_rate_cl)
	ConstraintLayout mBookingRateCL;
	@BindView(R.id.confirm_booking_rate_value_tv)
	TextView mBookingRateTV;
	/**
	 * Booking read from the "booking_details" extra; when the extra is absent it is null, and then
	 * the details and the OK click do nothing.
	 */
	private Shipment2 bookingDetails;
	/**
	 * Fee and VAT percentages held as strings, from the "payment_configs" extra; null makes
	 * showCharges return at once, leaving the charge views as the layout set them.
	 */
	private BookingCharges paymentConfigs;
	private BookingDeleter bookingService;
	private FirebaseAnalytics analytics;

	/**
	 * ButterKnife.bind must run before any helper touches a bound view, and readIntentExtras must
	 * run before bindBookingDetails and showCharges, which read the fields it sets.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_booking_cancellation);
		ButterKnife.bind(this);
		analytics = FirebaseAnalytics.getInstance(this);
		// The presenter is given this activity as its ItemsView and is stored under the
		// BookingDeleter type, for the single deleteBooking call this screen makes.
		bookingService = new BookingDetailsPresenter(this);
		setupToolbar();
		readIntentExtras();
		setupLabels();
		bindBookingDetails();
		showCharges();
	}

	private void readIntentExtras() {
		bookingDetails = (Shipment2) getIntent().getSerializableExtra("booking_details");
		paymentConfigs = (BookingCharges) getIntent().getSerializableExtra("payment_configs");
	}

	private void setupLabels() {
		mNauChargesLabelTV.setText(R.string.cancellation_charges);
		mBookingRateCL.setVisibility(View.VISIBLE);
	}

	/**
	 * Request code 22 comes back to the caller's onActivityResult, with RESULT_OK when showItems
	 * finishes the screen.
	 */
	public static void start(Activity context, Shipment2 bookingDetails, BookingCharges paymentConfigs) {
		Intent starter = new Intent(context, BookingCancellationActivity.class);
		starter.putExtra("booking_details", bookingDetails);
		starter.putExtra("payment_configs", paymentConfigs);
		context.startActivityForResult(starter, 22);
	}

	private void finishWithResult() {
		setResult(RESULT_OK, new Intent());
		finish();
	}

	/**
	 * The toolbar is looked up inside the app bar and its up arrow is replaced with a close icon;
	 * the null check covers the case of no action bar.
	 */
	private void setupToolbar() {
		AppBarLayout appBar = findViewById(R.id.app_bar);
		Toolbar toolbar = appBar.findViewById(R.id.appbar_toolbar);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.close_btn);
		}
		toolbar.setTitleTextColor(getResources().getColor(R.color.app_text_color));
	}

	/**
	 * The fee is a percentage of the total price, and VAT is a percentage of that fee rather than
	 * of the price. Example: price 2000 and charge "5" give 5 * 2000 / 100 = 100; VAT "15" gives
	 * 15 * 100 / 100 = 15; the total is 115.
	 */
	private void showCharges() {
		if (paymentConfigs == null) return;
		Float fsf = null;
		Double price = bookingDetails.getTotalPrice();
		Double fsfAmount = 0.0;
		Double vatAmount = 0.0;
		try {
			// Float.parseFloat throws for null or non-numeric text; the catch leaves fsf null, so
			// the fee shows "-" and fsfAmount stays 0.0.
			fsf = Float.parseFloat(paymentConfigs.getCancellationCharge());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A missing, zero or negative price also shows "-" and keeps the fee at 0.0.
		if (fsf != null && price != null && price > 0) {
			fsfAmount = fsf * price / 100;
			String priceString = AppUtils.formatPrice(fsfAmount);
			String priceWithCurrency = String.format(Locale.UK, getString(R.string.two_string_concat), priceString,
				AppUtils.getAppTitle(this));
			AppUtils.setTextWithHighlight(mNauChargesTV, priceWithCurrency, priceString, 14);
		} else {
			mNauChargesTV.setText("-");
		}
		// fsf is reset before the second parse so that a failed VAT parse cannot reuse the fee
		// percentage.
		fsf = null;
		try {
			fsf = Float.parseFloat(paymentConfigs.getVatPercentage());
		} catch (Exception e) {
			e.printStackTrace();
		}
		String localizedFSF = AppUtils.formatFloatOrDash(fsf);
		String localizedText = String.format(Locale.UK, getString(R.string.text_vat), localizedFSF);
		mVatLabelTV.setText(localizedText);
		// VAT depends on the fee amount, so when no fee was computed (0.0) VAT shows "-" and adds
		// nothing to the total.
		if (fsf != null && fsfAmount != null && fsfAmount > 0) {
			vatAmount = fsf * fsfAmount / 100;
			String priceString = AppUtils.formatPrice(vatAmount);
			String priceWithCurrency = String.format(Locale.UK, getString(R.string.two_string_concat), priceString,
				SessionPrefs.getInstance().getAccountCurrency());
			AppUtils.setTextWithHighlight(mVatTV, priceWithCurrency, priceString, 14);
		} else {
			mVatTV.setText("-");
		}
		// Both amounts start at 0.0, so Double.sum never unboxes null; in the example above it
		// prints 115.
		mTotalChargesTV.setText(AppUtils.formatPrice(Double.sum(vatAmount, fsfAmount)));
		mTotalChargesCurrencyTV.setText(AppUtils.getAppTitle(this));
	}

	/**
	 * Fills each section only when its nested data is present, and leaves the other views as the
	 * layout set them. The created time is parsed as yyyy-MM-dd'T'HH:mm:ss'Z' and shown as
	 * dd/MM/yyyy.
	 */
	private void bindBookingDetails() {
		if (bookingDetails == null) return;
		AppUtils.setTextOrHide(String.valueOf(bookingDetails.getId()), mQuoteIdTV);
		mBookedOnTV.setText(AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", null,
			bookingDetails.getCreatedDttm()));
		// intValue truncates, so a total of 1999.99 is shown as 1999.
		if (bookingDetails.getTotalPrice() != null)
			mBookingRateTV.setText(String.format("%s %s", AppUtils.formatInt(bookingDetails.getTotalPrice().intValue()),
				AppUtils.getAppTitle(this)));
		if (bookingDetails.getTrip() != null && bookingDetails.getTrip().getFromPort() != null) {
			if (bookingDetails.getTrip().getFromPort().getCountry() != null
				&& bookingDetails.getTrip().getFromPort().getCountry().getName() != null) {
				mFromPortCountryTV.setText(bookingDetails.getTrip().getFromPort().getCountry().getName());
			}
			AppUtils.setTextOrDefault(bookingDetails.getTrip().getFromPort().getName(), "-", mFromPortTV);
		}
		if (bookingDetails.getTrip() != null && bookingDetails.getTrip().getToPort() != null) {
			if (bookingDetails.getTrip().getToPort().getCountry() != null
				&& bookingDetails.getTrip().getToPort().getCountry().getName() != null)
				mToPortCountryTV.setText(bookingDetails.getTrip().getToPort().getCountry().getName());
			AppUtils.setTextOrDefault(bookingDetails.getTrip().getToPort().getName(), "-", mToProtTV);
		}
		if (bookingDetails.getTrip() == null) return;
		// A null isFullVessel counts as false, so such trips take the packet or container path.
		if (bookingDetails.getTrip().isFullVessel() != null && bookingDetails.getTrip().isFullVessel()) {
			mPacketsCL.setVisibility(View.GONE);
			mVesselCapacityTV.setVisibility(View.VISIBLE);
			Double weight = 0.0;
			if (bookingDetails.getTrip().getCargo() != null
				&& bookingDetails.getTrip().getCargo().getGrossWeight() != null) {
				weight = bookingDetails.getTrip().getCargo().getGrossWeight();
			}
			// Weight defaults to 0.0 when the cargo or its gross weight is missing, which picks
			// the kg label; a weight of 1000 or more picks the ton label, shown with the value
			// that scaleToThousands returns.
			boolean isKG = weight < 1000;
			String weightUnit = getString(isKG ? R.string.text_kg : R.string.text_ton);
			double scaledWeight = AppUtils.scaleToThousands(weight);
			String vessel_capacity = String.format("%s: <font color=#ffffff><b>%s %s</b></font>",
				getString(R.string.gross_weight), AppUtils.formatDecimal2(scaledWeight), weightUnit);
			mVesselCapacityTV.setText(Html.fromHtml(vessel_capacity));
			return;
		} else {
			mPacketsCL.setVisibility(View.VISIBLE);
			mVesselCapacityTV.setVisibility(View.GONE);
		}
		// Gross weight is written to both the packet-group view and the non-packet view, since
		// only one of the two groups is made visible below.
		if (bookingDetails.getTrip().getCargo() != null) {
			mGrossWeightTV.setText(AppUtils.formatAmount(this, bookingDetails.getTrip().getCargo().getGrossWeight()));
			mGrossWeightNewTV.setText(AppUtils.formatAmount(this, bookingDetails.getTrip().getCargo().getGrossWeight()));
		}
		// Only the pack type code "PCKG" selects the packet group; any other code, or missing
		// cargo, pack type or code, shows the container group.
		if (bookingDetails.getTrip().getCargo() != null && bookingDetails.getTrip().getCargo().getPackType() != null &&
			bookingDetails.getTrip().getCargo().getPackType().getCode() != null
			&& bookingDetails.getTrip().getCargo().getPackType().getCode().equals("PCKG")) {
			mPacketGP.setVisibility(View.VISIBLE);
			mGrossCargoNewGP.setVisibility(View.GONE);
			bindPacketDetails();
		} else {
			mGrossCargoNewGP.setVisibility(View.VISIBLE);
			mPacketGP.setVisibility(View.GONE);
			bindContainerDetails();
		}
	}

	/**
	 * Units default to an empty string when the cargo has no unit name. A volume of zero or less
	 * from calculateRoundedTotal shows "-".
	 */
	private void bindPacketDetails() {
		if (bookingDetails.getTrip().getCargo() == null) return;
		String units = "";
		if (bookingDetails.getTrip().getCargo().getUnit() != null
			&& bookingDetails.getTrip().getCargo().getUnit().getName() != null)
			units = bookingDetails.getTrip().getCargo().getUnit().getName();
		mpacketDimenTV.setText(String.format(Locale.UK, getString(R.string.packet_dimension_values),
			AppUtils.formatFloatAmount(bookingDetails.getTrip().getCargo().getLength()),
			AppUtils.formatFloatAmount(bookingDetails.getTrip().getCargo().getBreadth()),
			AppUtils.formatFloatAmount(bookingDetails.getTrip().getCargo().getHeight()), units));
		mPacketValueTV.setText(AppUtils.formatInt(bookingDetails.getTrip().getCargo().getPacketCount()));
		double totalVolume = AppUtils.calculateRoundedTotal(bookingDetails.getTrip().getCargo().getLength(),
			bookingDetails.getTrip().getCargo().getBreadth(), bookingDetails.getTrip().getCargo().getHeight(),
			bookingDetails.getTrip().getCargo().getPacketCount());
		if (totalVolume > 0) {
			mTotalVolumeTV.setText(Html.fromHtml(
				String.format(Locale.UK, getString(R.string.volume_value),
					AppUtils.formatDecimal2(totalVolume), units)));
		} else
			mTotalVolumeTV.setText("-");
		mWeightPerPacketTV.setText(AppUtils.formatAmount(this, bookingDetails.getTrip().getCargo().getWeightPerPacket()));
	}

	/**
	 * Reuses the total volume row for the container type: the label becomes the container string
	 * and the value becomes the type name, or "-".
	 */
	private void bindContainerDetails() {
		mTotalVolumeLabelTV.setText(getString(R.string.container));
		if (bookingDetails.getTrip().getCargo() != null
			&& bookingDetails.getTrip().getCargo().getContainerType() != null) {
			AppUtils.setTextOrDefault(bookingDetails.getTrip().getCargo().getContainerType().getName(), "-",
				mTotalVolumeTV);
		} else
			mTotalVolumeTV.setText("-");
	}

	/**
	 * The binding class attaches this handler to ok_bt; with a null booking the tap does nothing.
	 */
	@OnClick
	void OnClickOkButton() {
		if (bookingDetails == null) return;
		bookingService.deleteBooking(bookingDetails.getId());
	}

	/**
	 * This path sets no result, so the caller does not receive RESULT_OK from it.
	 */
	@OnClick
	void OnClickCancelButton() {
		onBackPressed();
	}

	/**
	 * Logs a SELECT_CONTENT analytics event tagged as a booking cancellation, posts a RefreshEvent
	 * with refresh true on the default EventBus, then finishes with RESULT_OK.
	 */
	@Override
	public void showItems(TripDetailResponse response) {
		Bundle params = new Bundle();
		params.putString(FirebaseAnalytics.Param.ITEM_ID, "Cancel Booking");
		params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Booking cancelled from booking details");
		params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Booking");
		analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
		RefreshEvent refreshEvent = new RefreshEvent(true);
		refreshEvent.setRefresh(true);
		EventBus.getDefault().post(refreshEvent);
		finishWithResult();
	}
}
