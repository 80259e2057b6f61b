/*
 * Loads one quote through InquiryPresenter, fills its views in showInquiry, and keeps the quote
 * and its payment configs for later actions. Booking first asks the booking presenter for the
 * payment mode. Mode NOTA shows a confirmation dialog that creates the booking directly; any other
 * mode opens BookingConfirmationActivity for a result. Both paths end in openBookings. The
 * negotiation, post and section toggles work only on the stored quote or the layout.
 */
package com.zalvavo.shipper.ui.posts.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.rd.PageIndicatorView;
import com.solvavex.core.views.ColorRatingBar;
import com.solvavex.core.views.RobotoTextView;
import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.HomeActivity;
import com.zalvavo.shipper.ui.bookings.view.BookingConfirmationActivity;

import net.cachapa.expandablelayout.ExpandableLayout;

import app.auth.request.BookingRequest;
import app.config.SessionPrefs;
import app.model.ApiDataResponse;
import app.model.BookingCharges;
import app.model.Inquiry;
import app.model.PaymentConfigResponse;
import app.model.PaymentModeResponse;
import app.model.Port;
import app.model.PriceQuote;
import app.model.UidDataResponse;
import app.model.UidStatusResponse;
import app.service.impl.InquiryPresenter;
import app.util.AppUtils;
import base.BaseActivity2;
import config.AppConfig;
import ui.PostsResultCallback;
import view.InquiryView;

/**
 * One quote: the vessel, the carrier's, the shipper's and the admin's prices, the route, the
 * captain and the cargo. From here the shipper books the quote, negotiates it, reads the
 * negotiation and opens the post it answers.
 */
public class QuoteDetailsActivity extends BaseActivity2 implements InquiryView, PostsResultCallback,
        BookingsConfirmationDialog.ConfirmationListener {

    /**
     * Matches the result of BookingConfirmationActivity in onActivityResult.
     */
    private static final int REQUEST_BOOKING_CONFIRMATION = 23;

    ExpandableLayout mNegotiationExpandableLayout;
    ImageView mNegotiateIV;
    ExpandableLayout mTripCaptainExpandableLayout;
    ImageView mTripRouteExpandIV;
    ExpandableLayout mTripRouteExpandableLayout;
    ImageView mTripCaptainExpandIV;
    ExpandableLayout mCargoDetailsExpandableLayout;
    ImageView mCargoDetailsExpandIV;
    ExpandableLayout mAdditionalDetailsExpandableLayout;
    ImageView mAdditionalDetailsExpandIV;
    ConstraintLayout mMainContainer;
    ImageView mVesselIV;
    ViewPager mVesselVP;
    RobotoTextView mPickUpDaysTV;
    PageIndicatorView mPageIndicator;
    TextView mVesselCharteringTV;
    TextView mVesselNameTV;
    TextView mVesselCapacityTV;
    ColorRatingBar mVesselRB;
    ProgressBar mVesselCapacityPB;
    TextView mVesselFilledTV;
    ImageView mNewVesselCapacityIV;
    TextView mCarrierFinalPriceTV;
    TextView mShipperFinalPriceTV;
    ImageView mEqualQuoteAmountIV;
    TextView mCarrierQuotePerTonLabelTV;
    TextView mCarrierQuotePriceTV;
    ConstraintLayout mCarrierAedCL;
    TextView mCarrierQuoteLabelAedTV;
    ImageView mNewCarrierQuoteIV;
    TextView mCarrierQouteTotalPriceTV;
    TextView mCarrierQouteDateTV;
    TextView mShipperQuotePerTonLabelTV;
    TextView mShipperQuotePriceTV;
    ConstraintLayout mShipperAedCL;
    TextView mShipperQuoteLabelAedTV;
    ImageView mNewShipperQuoteIV;
    TextView mShipperQouteTotalPriceTV;
    TextView mShipperQuoteDateTV;
    TextView mPoQuotePerTonLabelTV;
    TextView mPoQuotePriceTV;
    ConstraintLayout mPoAedCL;
    TextView mPoQuoteLabelAedTV;
    TextView mPoQouteTotalPriceTV;
    TextView mPoQuoteDateTV;
    ImageView mNewPoQuoteIV;
    Button mNegotiateBT;
    Button mBookBT;
    ImageView mTripDetailsCaptainIV;
    TextView mTripDetailsCaptainNameTV;
    ColorRatingBar mTripDetailsCaptainRB;
    ImageView mTripDetailsFromPortIV;
    ImageView mTripDetailsToPortIV;
    RobotoTextView mTrip_DetailsFromPortName;
    RobotoTextView mTrip_DetailsToPortName;
    RobotoTextView mTrip_DetailsFromPortCountry;
    RobotoTextView mTrip_DetailsToPortCountry;
    RobotoTextView mTrip_DetailsFromPortDateStatus;
    RobotoTextView mTrip_DetailsToPortDateStatus;
    RobotoTextView mTrip_DetailsFromPortDate;
    RobotoTextView mTrip_DetailsToPortDate;
    TextView tripFromPortDepartureDateStatus;
    TextView tripFromPortDepartureDate;
    TextView charteringLabelTV;
    TextView mQuoteIdTV;
    TextView mQuoteCreatedByTV;
    TextView mQuoteCreatedOnTV;
    ImageView shadowLayout;
    TextView mCargoNameTV;
    RobotoTextView grossWeightValueTV;
    RobotoTextView weightPerPacketLabelTv;
    RelativeLayout packetContainer;
    RelativeLayout capacityContainer;
    RobotoTextView weightPerPacketTV;
    RobotoTextView packetDimensionTV;
    RobotoTextView packetsTV;
    RobotoTextView totalVolumeTV;
    Group groupWeight;
    RobotoTextView containerTv;
    RobotoTextView grossWeight;
    RelativeLayout containerInfo;
    RobotoTextView containerTitleTv;
    RobotoTextView vesselCapacityTV;
    ImageView cargoSeperatorIV;
    RobotoTextView viewPostTV;
    ImageView mColorTagIV;
    RobotoTextView mCapacityNoLongerAvailableTV;
    RobotoTextView mExpiredTV;
    RobotoTextView mExpireTV;
    ConstraintLayout mButtonCl;
    ConstraintLayout mQuoteContainer;
    TextView mPickUpDateTV;
    TextView mDropOffDateTV;
    PageIndicatorView circlePageIndicator;
    ViewPager cargoPicsVp;
    ImageView emptyImageView;
    View mFinalePriceMarginView;
    View portSeparator;
    View tripArrow;
    View mShadowV;
    private InquiryPresenter inquiryPresenter;
    /**
     * Written in full because it shares its simple name with the imported InquiryPresenter; this
     * one handles payment mode and booking creation.
     */
    private app.booking.InquiryPresenter bookingPresenter;
    private int inquiryId;
    private boolean bookable;
    private boolean fromNotification;
    /**
     * Stays null until showInquiry succeeds, so each action first checks it.
     */
    private Inquiry quote;
    private BookingCharges paymentConfigs;

    public static void launch(Activity activity, Integer inquiryId, boolean bookable) {
        Intent intent = new Intent(activity, QuoteDetailsActivity.class);
        // The id travels as a long extra and onCreate casts it back to int, e.g. 1234 becomes
        // 1234L and then 1234 again.
        intent.putExtra("inquiry_id", (long) inquiryId);
        intent.putExtra("is_bookable", bookable);
        activity.startActivity(intent);
    }

    /**
     * Same as launch.
     */
    public static void start(Activity activity, Integer inquiryId, boolean bookable) {
        launch(activity, inquiryId, bookable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_details);
        if (AppConfig.DEBUG) AppUtils.log(getClass().getName());
        ButterKnife.bind(this);
        showBackButton(true);
        // A missing id becomes 0.
        inquiryId = (int) getIntent().getLongExtra("inquiry_id", 0);
        // A screen started without the flag is bookable.
        bookable = getIntent().getBooleanExtra("is_bookable", true);
        // launch never sets this flag, so it is true only when some other starter puts it.
        fromNotification = getIntent().getBooleanExtra("is_notification", false);
        inquiryPresenter = new InquiryPresenter(this);
        bookingPresenter = new app.booking.InquiryPresenter(this);
        inquiryPresenter.getInquiryDetails(inquiryId);
    }

    @Override
    public void onBackPressed() {
        // Opened from a notification, the screen has no home screen behind it.
        if (fromNotification) {
            // Opens HomeActivity at tab position 1; CLEAR_TOP with SINGLE_TOP reuses an instance
            // already in the task instead of stacking a new one.
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("selected_tab_position", 1);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showInquiry(PaymentConfigResponse response) {
        // An empty response leaves the screen unfilled, and quote stays null.
        if (response == null || response.getData() == null) return;
        quote = response.getData();
        paymentConfigs = response.getPaymentConfigs();

        mQuoteIdTV.setText(String.valueOf(quote.getId()));
        if (quote.getCreatedByUserValue() != null) mQuoteCreatedByTV.setText(quote.getCreatedByUserValue().getName());
        // The creation time is converted from an ISO-style timestamp to day/month/year.
        mQuoteCreatedOnTV.setText(AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", null, quote.getCreatedDttm()));
        mExpiredTV.setVisibility(quote.isExpired() ? View.VISIBLE : View.GONE);
        // A missing price leaves its views as they are in the layout.
        showPrice(quote.getCarrierQuote(), mCarrierQuotePriceTV, mCarrierQouteTotalPriceTV);
        showPrice(quote.getShipperQuote(), mShipperQuotePriceTV, mShipperQouteTotalPriceTV);
        showPrice(quote.getAdminQuote(), mPoQuotePriceTV, mPoQouteTotalPriceTV);
        showPort(quote.getSourcePort(), mTrip_DetailsFromPortName, mTrip_DetailsFromPortCountry);
        showPort(quote.getDestinationPort(), mTrip_DetailsToPortName, mTrip_DetailsToPortCountry);
        mTrip_DetailsFromPortDate.setText(quote.getExpectedPickupDate());
        mTrip_DetailsToPortDate.setText(quote.getExpectedDropOffDate());
        if (quote.getCargoDetailsValue() != null && quote.getCargoDetailsValue().getCargoCategory() != null) {
            mCargoNameTV.setText(quote.getCargoDetailsValue().getCargoCategory().getName());
        }
        if (quote.getTripDetails() != null && quote.getTripDetails().getCaptain() != null) {
            mTripDetailsCaptainNameTV.setText(quote.getTripDetails().getCaptain().getName());
            mTripDetailsCaptainRB.setRating(quote.getTripDetails().getCaptain().getRating());
        }
        // Only a live quote that the carrier has priced can be booked or negotiated.
        boolean open = bookable && !quote.isExpired() && quote.getCarrierQuote() != null && quote.getCarrierQuote().getPrice() != null;
        // E.g. launching with bookable false disables both buttons even for a live, priced quote.
        mBookBT.setEnabled(open);
        mNegotiateBT.setEnabled(open);
    }

    private void showPrice(PriceQuote price, TextView perTonTV, TextView totalTV) {
        if (price == null) return;
        perTonTV.setText(AppUtils.formatPrice(price.getPrice()));
        totalTV.setText(AppUtils.formatPrice(price.getTotalPrice()));
    }

    private void showPort(Port port, TextView nameTV, TextView countryTV) {
        if (port == null) return;
        nameTV.setText(port.getName());
        if (port.getCountry() != null) countryTV.setText(port.getCountry().getName());
    }

    void onBookClickedClicked() {
        if (quote != null) {
            // The payment mode arrives later in showPaymentMode, so nothing is booked here.
            bookingPresenter.getPaymentMode();
        }
    }

    @Override
    public void showPaymentMode(PaymentModeResponse response) {
        // Payment mode NOTA books at once after a confirmation; any other mode shows the charges
        // on the confirmation screen first.
        if (response != null && response.getData() != null && "NOTA".equals(response.getData().getPaymentMode())) {
            PriceQuote price = quote.getCarrierQuote();
            // Uses the first factory: the formatted per-ton price as the title, the total as the
            // amount, and no e-mail.
            BookingsConfirmationDialog dialog = BookingsConfirmationDialog.newInstance(
                    AppUtils.formatPrice(price.getPrice()), price.getTotalPrice(), null);
            dialog.setListener(this);
            // The platform fragment manager is used because the dialog is the platform
            // DialogFragment.
            dialog.show(getFragmentManager(), "");
        } else {
            // The screen returns a booking id under "booking_id", which onActivityResult reads.
            BookingConfirmationActivity.startForActivity(this, quote, paymentConfigs,
                    quote.getCarrierQuote().getTotalPrice(), REQUEST_BOOKING_CONFIRMATION);
        }
    }

    @Override
    public void onConfirmBooking(Dialog dialog) {
        // The request carries only the quote id as the shipment id and the signed-in user id.
        BookingRequest request = new BookingRequest();
        request.setShipmentId(quote.getId());
        request.setUserId(SessionPrefs.getInstance().getUserId());
        bookingPresenter.createBooking(request);
    }

    /**
     * Nothing is needed, because the dialog has already dismissed itself.
     */
    @Override
    public void onCancelBooking(Dialog dialog) {
    }

    @Override
    public void onBookingCreated(ApiDataResponse response) {
        // Only a response with data shows the message and navigates; otherwise the screen stays.
        if (response != null && response.getData() != null) {
            showMessage(response.getData().getMessage());
            openBookings(response.getData().getId());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing "booking_id" becomes 0.
        if (requestCode == REQUEST_BOOKING_CONFIRMATION && resultCode == RESULT_OK && data != null) {
            openBookings(data.getLongExtra("booking_id", 0));
        }
    }

    /** The booking is made: the home screen opens on the bookings tab. */
    private void openBookings(long bookingId) {
        // Opens tab position 2 with the new booking id, and finish drops this screen from the back
        // stack.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("selected_tab_position", 2);
        intent.putExtra("is_quote_booked", true);
        intent.putExtra("booking_id", bookingId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    void onNegotiateClickedClicked() {
        if (quote != null) {
            // Differs from onViewNegotioationClicked only in passing false as the last argument.
            QuoteNegotiateActivity.launch(this, quote, paymentConfigs, false);
        }
    }

    void onViewNegotioationClicked() {
        if (quote != null) {
            QuoteNegotiateActivity.launch(this, quote, paymentConfigs, true);
        }
    }

    void onViewNegotioationClickedClicked() {
        if (quote != null && quote.getParentInquiry() != null) {
            // Opens the post this quote answers, if the quote has one.
            PostDetailsActivity.start2(this, quote.getParentInquiry(), true);
        }
    }

    /**
     * Required by InquiryView and has no effect on this screen.
     */
    @Override
    public void showInquiryDetails(UidStatusResponse response) {
    }

    @Override
    public void showLookupResult(UidDataResponse response) {
    }

    /**
     * Collapses an expanded section or expands a collapsed one, both animated, and swaps the arrow
     * drawable to match.
     */
    private void toggle(ExpandableLayout layout, ImageView icon) {
        if (layout.isExpanded()) {
            layout.collapse(true);
            icon.setBackgroundResource(R.drawable.expand_more);
        } else {
            layout.expand(true);
            icon.setBackgroundResource(R.drawable.expand_more_expanded);
        }
    }

    void onExpansionClicked() {
        toggle(mNegotiationExpandableLayout, mNegotiateIV);
    }

    void onTripRouteClicked() {
        toggle(mTripRouteExpandableLayout, mTripRouteExpandIV);
    }

    void onTripCaptainClicked() {
        toggle(mTripCaptainExpandableLayout, mTripCaptainExpandIV);
    }

    void onCargoDetailsClicked() {
        toggle(mCargoDetailsExpandableLayout, mCargoDetailsExpandIV);
    }

    void onAdditionalDetailsClicked() {
        toggle(mAdditionalDetailsExpandableLayout, mAdditionalDetailsExpandIV);
    }
}
