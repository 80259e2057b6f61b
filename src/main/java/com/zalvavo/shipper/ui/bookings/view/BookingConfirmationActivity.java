/*
 * Shows a read-only summary of an inquiry before it is booked, and sends the booking request when
 * the user confirms. A caller opens it through startForActivity or startForFragment, which put the
 * inquiry, the charge settings and the base price into the intent. onCreate reads these back into
 * fields and fills the views from them. showCharges works out the commission, the VAT on the
 * commission and the grand total, and showBookingDetails shows either a chartering capacity line,
 * packet details or container details. OK builds a BookingRequest for the presenter, showProfile
 * hands the response to the caller as RESULT_OK, and Cancel returns RESULT_CANCELED.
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
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Date;
import java.util.Locale;

import base.BaseActivity2;
import app.config.SessionPrefs;
import booking.BookingCreator;
import app.model.ApiDataResponse;
import app.model.BookingCharges;
import app.model.CargoDetails;
import app.model.Inquiry;
import app.auth.request.BookingRequest;
import app.util.AppUtils;
import views.ProfileView;

public class BookingConfirmationActivity extends BaseActivity2 implements ProfileView {

    /**
     * These are filled by the generated binding when ButterKnife.bind runs in onCreate and cleared
     * by its unbind, so they can only be used between those two calls.
     */
    @BindView(R.id.confirm_booking_id_tv)
    TextView mQuoteIdLabelTV;
    @BindView(R.id.confirm_booking_id_value_tv)
    TextView mQuoteIdTV;
    @BindView(R.id.confirm_booking_on_value_tv)
    TextView mBookieonTV;

    /**
     * Hidden for a chartering inquiry, where the vessel capacity line is shown instead.
     */
    @BindView(R.id.packet_details)
    ConstraintLayout mPacketsCL;
    /**
     * Only one of this group and mGrossCargoNewGP is visible at a time: this one for cargo shape
     * code PCKG, the other for every other shape.
     */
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

    @BindView(R.id.nau_charges_tv)
    TextView mNauChargesTV;
    @BindView(R.id.vat_label_tv)
    TextView mVatLabelTV;
    @BindView(R.id.vat_tv)
    TextView mVatTV;
    @BindView(R.id.other_charges_tv)
    TextView mOtherchargesTV;
    @BindView(R.id.total_charges_tv)
    TextView mTotalChargesTV;
    @BindView(R.id.total_charges_currency_tv)
    TextView mTotalChargesCurrencyTV;

    /**
     * Read from the "inquery_details" extra and null when that extra is missing, in which case
     * showCharges and showBookingDetails leave the views as they are.
     */
    private Inquiry inquiryDetails;
    /**
     * Read with a default of 0 when the extra is absent, so a missing price is shown as "-".
     */
    private Double totalPrice;
    /**
     * Holds the commission and VAT percentages as strings, which showCharges parses itself.
     */
    private BookingCharges paymentConfigs;

    /**
     * Created in onCreate with this activity as its view; confirmBooking passes requests to it.
     */
    private app.booking.api.BookingCreator bookingPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_confirmation);
        // Binding must happen before any method below touches a view field, and readIntentExtras
        // must run before showCharges and showBookingDetails because they read the fields it sets.
        ButterKnife.bind(this);

        setupToolbar();
        readIntentExtras();
        bookingPresenter = new BookingCreator(this);

        setupQuoteIdLabel();
        showCharges();
        showBookingDetails();
    }

    private void setupQuoteIdLabel() {
        mQuoteIdLabelTV.setText(getString(R.string.quote_id));
    }

    private void readIntentExtras() {
        // This key spelling must match the one used by the two start helpers.
        inquiryDetails = (Inquiry) getIntent().getSerializableExtra("inquery_details");
        paymentConfigs = (BookingCharges) getIntent().getSerializableExtra("payment_configs");
        totalPrice = getIntent().getDoubleExtra("total_price", 0);
    }

    private void showPacketDetails() {
        // When there are no cargo details, the packet views keep their layout text.
        if (inquiryDetails.getCargoDetailsValue() == null) {
            return;
        }

        // The unit name falls back to an empty string when the unit or its name is missing, and
        // the same unit is reused in the volume text.
        String mUnit = "";
        if (inquiryDetails.getCargoDetailsValue().getDimensionUnit() != null) {
            if (inquiryDetails.getCargoDetailsValue().getDimensionUnit().getName() != null) {
                mUnit = inquiryDetails.getCargoDetailsValue().getDimensionUnit().getName();
            }
        }

        mpacketDimenTV.setText(String.format(Locale.UK, getString(R.string.packet_dimension_values),
                AppUtils.formatFloatAmount(inquiryDetails.getCargoDetailsValue().getLength()),
                AppUtils.formatFloatAmount(inquiryDetails.getCargoDetailsValue().getWidth()),
                AppUtils.formatFloatAmount(inquiryDetails.getCargoDetailsValue().getHeight()),
                inquiryDetails.getCargoDetailsValue().getDimensionUnit() != null ? mUnit : ""));

        mPacketValueTV.setText(AppUtils.formatInt(inquiryDetails.getCargoDetailsValue().getPackageCount()));

        // The volume comes from AppUtils.calculateRoundedTotal over length, width, height and
        // package count, and a result of zero or less is shown as "-".
        double totalVolume = AppUtils.calculateRoundedTotal(inquiryDetails.getCargoDetailsValue().getLength(),
                inquiryDetails.getCargoDetailsValue().getWidth(),
                inquiryDetails.getCargoDetailsValue().getHeight(),
                inquiryDetails.getCargoDetailsValue().getPackageCount());

        if (totalVolume > 0) {
            String volumeText = String.format(Locale.UK, getString(R.string.volume_value), AppUtils.formatDecimal2(totalVolume), mUnit);
            // Html.fromHtml renders any markup carried by the formatted volume string.
            mTotalVolumeTV.setText(Html.fromHtml(volumeText));
        } else {
            mTotalVolumeTV.setText("-");
        }
        mWeightPerPacketTV.setText(AppUtils.formatAmount(this,
                inquiryDetails.getCargoDetailsValue().getWeightPerPackage()));
    }

    private void showContainerDetails() {
        // The volume row is relabelled because, for non-packet cargo, it holds the container count
        // and size instead.
        mTotalVolumeLabelTV.setText(getString(R.string.container));

        // Stays "-" when there are no cargo details at all.
        String numberOfContainers = "-";
        CargoDetails cargoDetails = inquiryDetails.getCargoDetailsValue();
        if (cargoDetails != null) {
            String sizeName = cargoDetails.getContainerSize() != null ? cargoDetails.getContainerSize().getName() : null;
            if (sizeName != null && cargoDetails.getNumberOfContainers() != null) {
                // When both parts are known, a count of 3 and size name "S" give "3 X S".
                numberOfContainers = String.format(Locale.UK, "%d X %s", cargoDetails.getNumberOfContainers(), sizeName);
            } else if (sizeName == null) {
                // When the size name is missing, the count is paired with the hyphen string for
                // the size; if the count is also null, the hyphen string replaces it too.
                numberOfContainers = String.format(Locale.UK, "%s X %s", cargoDetails.getNumberOfContainers() != null ? cargoDetails.getNumberOfContainers() : getResources().getString(R.string.label_hiphen), getResources().getString(R.string.label_hiphen));
            } else if (cargoDetails.getNumberOfContainers() == null) {
                // When only the count is missing, the hyphen string stands in for it before the
                // size name.
                numberOfContainers = String.format(Locale.UK, "%s X %s", getResources().getString(R.string.label_hiphen), cargoDetails.getContainerSize().getName());
            }
        }

        mTotalVolumeTV.setText(numberOfContainers);
    }

    private void showBookingDetails() {
        if (inquiryDetails == null) {
            return;
        }

        if (inquiryDetails.getId() != null) {
            // A null id shows "-" instead of going through AppUtils.setTextOrHide.
            AppUtils.setTextOrHide(String.valueOf(inquiryDetails.getId()), mQuoteIdTV);
        } else {
            mQuoteIdTV.setText("-");
        }

        // The booked-on date is today's date on the device, not a value taken from the inquiry.
        mBookieonTV.setText(AppUtils.formatDateWithZone("dd/MM/yyyy", null, new Date()));

        if (inquiryDetails.getSourcePort() != null) {
            // The country text is replaced only when a name is present; otherwise the view keeps
            // its layout text.
            if (inquiryDetails.getSourcePort().getCountry() != null && inquiryDetails.getSourcePort().getCountry().getName() != null) {
                mFromPortCountryTV.setText(inquiryDetails.getSourcePort().getCountry().getName());
            }
            AppUtils.setTextOrDefault(inquiryDetails.getSourcePort().getName(), "-", mFromPortTV);
        }

        if (inquiryDetails.getDestinationPort() != null) {
            if (inquiryDetails.getDestinationPort().getCountry() != null && inquiryDetails.getDestinationPort().getCountry().getName() != null) {
                mToPortCountryTV.setText(inquiryDetails.getDestinationPort().getCountry().getName());
            }
            AppUtils.setTextOrDefault(inquiryDetails.getDestinationPort().getName(), "-", mToProtTV);
        }

        // A null Boolean counts as not chartering.
        if (inquiryDetails.getChartering() != null && inquiryDetails.getChartering()) {
            mPacketsCL.setVisibility(View.GONE);
            mVesselCapacityTV.setVisibility(View.VISIBLE);

            double capacityWeight = 0;
            // The weight defaults to 0 when no total weight is known, which falls into the kg
            // branch.
            if (inquiryDetails.getCargoDetailsValue() != null && inquiryDetails.getCargoDetailsValue().getTotalWeightInKg() != null) {
                capacityWeight = inquiryDetails.getCargoDetailsValue().getTotalWeightInKg();
            }

            // Below 1000 the unit label is kg and from 1000 up it is ton, so 850 uses the kg label
            // and 2500 the ton label; in both cases the number is passed through
            // AppUtils.scaleToThousands.
            boolean isValueBelow1000 = capacityWeight < 1000;
            String mUnit = getString(isValueBelow1000 ? R.string.text_kg : R.string.text_ton);
            double calculatedValue = AppUtils.scaleToThousands(capacityWeight);

            // The inline font tag makes the value white and bold once Html.fromHtml renders it.
            String capacityString = String.format("%s: <font color=#ffffff><b>%s %s</b></font>",
                    getString(R.string.gross_weight),
                    AppUtils.formatDecimal2(calculatedValue),
                    mUnit);
            mVesselCapacityTV.setText(Html.fromHtml(capacityString));
        } else {

            mPacketsCL.setVisibility(View.VISIBLE);
            mVesselCapacityTV.setVisibility(View.GONE);
            if (inquiryDetails.getCargoDetailsValue() != null) {
                // Both gross weight views get the same weight because only one of their groups is
                // visible.
                AppUtils.setPriceText(this, mGrossWeightTV, inquiryDetails.getCargoDetailsValue().getTotalWeightInKg());
                AppUtils.setPriceText(this, mGrossWeightNewTV, inquiryDetails.getCargoDetailsValue().getTotalWeightInKg());
            }

            // Packet details appear only when the cargo shape code is exactly "PCKG"; a missing
            // shape or code falls through to the container view.
            if (inquiryDetails.getCargoDetailsValue() != null && inquiryDetails.getCargoDetailsValue().getCargoShape() != null && inquiryDetails.getCargoDetailsValue().getCargoShape().getCode() != null &&
                    inquiryDetails.getCargoDetailsValue().getCargoShape().getCode().equals("PCKG")) {
                mPacketGP.setVisibility(View.VISIBLE);
                mGrossCargoNewGP.setVisibility(View.GONE);
                showPacketDetails();
            } else {
                mGrossCargoNewGP.setVisibility(View.VISIBLE);
                mPacketGP.setVisibility(View.GONE);
                showContainerDetails();
            }
        }
    }

    private void showCharges() {
        if (inquiryDetails == null) {
            return;
        }
        // The percentages stay null if parsing fails and the money values start at 0, so a missing
        // commission or VAT adds nothing to the total.
        Float vatPercent = null;
        Float commissionPercent = null;
        Double totalVatCommission = 0d;
        Double commissionPrice = 0d;

        // The base price line needs a positive price; 0, which is also the default for an absent
        // extra, shows "-".
        if (totalPrice != null && totalPrice > 0) {
            String price = AppUtils.formatPrice(totalPrice);
            String formattedPrice = String.format(Locale.UK, getString(R.string.two_string_concat), price, AppUtils.getAppTitle(this));
            AppUtils.setTextWithHighlight(mNauChargesTV, formattedPrice, price, 14);
        } else {
            mNauChargesTV.setText("-");
        }

        try {
            // A null paymentConfigs or a string that Float cannot parse throws here; the exception
            // is caught and commissionPercent stays null.
            commissionPercent = Float.parseFloat(paymentConfigs.getBookingCommission());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Commission is a percentage of the total price; VAT is then applied to the commission
        if (commissionPercent != null && totalPrice != null && totalPrice > 0) {
            // For example, a price of 1000 with commission "5" gives 50.
            commissionPrice = totalPrice * commissionPercent / 100;
            String price = AppUtils.formatPrice(commissionPrice);
            String formattedPrice = String.format(Locale.UK, getString(R.string.two_string_concat), price, AppUtils.getAppTitle(this));
            AppUtils.setTextWithHighlight(mOtherchargesTV, formattedPrice, price, 14);
        } else {
            mOtherchargesTV.setText("-");
        }

        try {
            vatPercent = Float.parseFloat(paymentConfigs.getVatPercentage());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The VAT label is always set, even when no VAT is known, using AppUtils.formatFloatOrDash
        // on the percentage.
        String percentage = AppUtils.formatFloatOrDash(vatPercent);
        String vatLabel = String.format(Locale.UK, getString(R.string.text_vat), percentage);
        mVatLabelTV.setText(vatLabel);

        // VAT is computed only when a positive commission percentage exists; with price 1000,
        // commission 5 and VAT "15", it is 50 * 15 / 100 = 7.5.
        if (vatPercent != null && commissionPercent != null && commissionPercent > 0) {
            totalVatCommission = (commissionPrice * vatPercent) / 100;

            String vatPrice = AppUtils.formatPrice(totalVatCommission);
            String formattedTotalPrice = String.format(Locale.UK, getString(R.string.two_string_concat),
                    vatPrice, AppUtils.getAppTitle(this));
            AppUtils.setTextWithHighlight(mVatTV, formattedTotalPrice, vatPrice, 14);
        } else {
            mVatTV.setText("-");
        }

        // Adds base price, commission and VAT, so the figures above give 1000 + 50 + 7.5 = 1057.5;
        // a commission or VAT shown as "-" adds 0.
        double totalInquiryValue = totalPrice + totalVatCommission + commissionPrice;
        mTotalChargesTV.setText(AppUtils.formatPrice(totalInquiryValue));
        mTotalChargesCurrencyTV.setText(AppUtils.getAppTitle(this));
    }


    @OnClick(R.id.cancel_bt)
    public void onCancelClicked() {
        // No data goes back; the caller sees only RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.ok_bt)
    public void onOkClicked() {

        confirmBooking(inquiryDetails.getId());

    }

    private void confirmBooking(Integer inquiryId) {
        BookingRequest req = new BookingRequest();
        req.setInquiryId(inquiryId);
        // The user and company ids come from the session singleton, not from the inquiry.
        req.setUserId(SessionPrefs.getInstance().getUserId());
        req.setCompanyId(SessionPrefs.getInstance().getAccountId());
        bookingPresenter.createBooking(req);
    }

    @Override
    public void showProfile(ApiDataResponse response) {
        Intent intent = new Intent();
        // The message and booking id are added only when the response carries a message, but
        // RESULT_OK is set either way, so a caller can receive an intent without them.
        if (response != null && response.getData() != null && response.getData().getMessage() != null) {
            intent.putExtra("message", response.getData().getMessage());
            intent.putExtra("booking_id", response.getData().getId());
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The extra keys here must stay in step with readIntentExtras, and the result reaches the
     * caller's onActivityResult under requestCode.
     */
    public static void startForActivity(Activity context, Inquiry inquiryDetails, BookingCharges paymentConfigs, Double totalPrice, int requestCode) {
        Intent intent = new Intent(context, BookingConfirmationActivity.class);
        intent.putExtra("inquery_details", inquiryDetails);
        intent.putExtra("payment_configs", paymentConfigs);
        intent.putExtra("total_price", totalPrice);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startForFragment(Fragment fragment, Inquiry inquiryDetails, BookingCharges paymentConfigs, Double totalPrice, int requestCode) {
        // Does nothing when the fragment is not added, so no screen is opened in that case.
        if (fragment.isAdded()) {
            Intent intent = new Intent(fragment.getActivity(), BookingConfirmationActivity.class);
            intent.putExtra("inquery_details", inquiryDetails);
            intent.putExtra("payment_configs", paymentConfigs);
            intent.putExtra("total_price", totalPrice);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    private void setupToolbar() {
        AppBarLayout rootView = findViewById(R.id.app_bar);
        Toolbar toolBar = rootView.findViewById(R.id.appbar_toolbar);
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The up button is drawn with the close icon.
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.close_btn);
        }
        toolBar.setTitleTextColor(getResources().getColor(R.color.app_text_color));
    }

}
