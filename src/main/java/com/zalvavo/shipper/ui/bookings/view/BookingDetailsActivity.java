package com.zalvavo.shipper.ui.bookings.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.rd.PageIndicatorView;
import com.solvavex.core.views.BookingsStatusView;
import com.solvavex.core.views.ColorRatingBar;
import com.solvavex.core.views.RobotoTextView;
import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.HomeActivity;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.InputStream;

import app.event.RefreshEvent;
import app.model.BookingCharges;
import app.model.Contact;
import app.model.Inquiry;
import app.model.OrderResponse2;
import app.model.PaymentModeResponse;
import app.model.Port;
import app.model.S3DocumentResponse;
import app.model.Shipment2;
import app.model.TripDetailResponse;
import app.model.VesselRating;
import app.util.AppUtils;
import base.BaseActivity2;
import booking.BookingInfoPresenter;
import config.AppConfig;
import events.BookingEvent;
import views.DataView;

/**
 * One booking: its id, price and status, the route, the cargo, the captain, the loading and
 * delivery codes and the rating. From here the shipper cancels the booking, rates the carrier,
 * shows a code as a QR image and downloads the contract.
 */
public class BookingDetailsActivity extends BaseActivity2 implements DataView {

    ConstraintLayout mMainContainerCL;
    ExpandableLayout mBookingExpandableLayout;
    ImageView mBookingExpandIV;
    ExpandableLayout mLoadingDeliveryCodeExpandableLayout;
    ImageView mLoadingDeliveryCodeExpandIV;
    ExpandableLayout mCaptainExpandableLayout;
    ImageView mCaptainExpandIV;
    ExpandableLayout mRouteExpandableLayout;
    ImageView mRouteExpandIV;
    ExpandableLayout mCargoDetailsExpandableLayout;
    ImageView mCargoDetailsExpandIV;
    ExpandableLayout mBookingStatusExpandableLayout;
    ImageView mBookingStatusExpandIV;
    ExpandableLayout mBookingCancelExpandableLayout;
    ImageView mBookingCancelExpandIV;
    ExpandableLayout mAdditionalDetailsExpandableLayout;
    ImageView mAditionalDetailsExpandIV;
    ExpandableLayout mRatingExpandableLayout;
    ImageView mRatingExpandIV;
    ImageView mTripDetailsCaptainIV;
    TextView mTripDetailsCaptainNameTV;
    ColorRatingBar mTripDetailsCaptainRB;
    TextView mTripDetailsCaptainMobileLabelTV;
    TextView mTripDetailsCaptainMobileTV;
    ImageView mTripDetailsCaptainMobileIV;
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
    ImageView shadowLayout;
    TextView mCargoNameTV;
    PageIndicatorView circlePageIndicator;
    ViewPager cargoPicsVp;
    ImageView emptyImageView;
    RelativeLayout packetContainer;
    RobotoTextView vesselCapacityTV;
    RelativeLayout containerInfo;
    RelativeLayout vesselCapacityContainer;
    RobotoTextView weightPerPacketTV;
    RobotoTextView packetDimensionTV;
    RobotoTextView packetsTV;
    RobotoTextView totalVolumeTV;
    RobotoTextView grossWeightValueTV;
    RobotoTextView weightPerPacketLabelTv;
    Group groupWeight;
    Group groupContainer;
    RobotoTextView containerTv;
    RobotoTextView grossWeight;
    RobotoTextView containerTitleTv;
    RobotoTextView containerNumbersTitleTv;
    RobotoTextView containerNumbersTv;
    ImageView mVesselIV;
    ViewPager mVesselVP;
    PageIndicatorView mPageIndicator;
    TextView mVesselNameTV;
    TextView mVesselCapacityTV;
    ColorRatingBar mVesselRB;
    RobotoTextView mPickUpDaysTV;
    TextView mBookingIdTV;
    TextView mBookedByTV;
    TextView mBookedOnTV;
    TextView mBookingPricePerTonTV;
    TextView mTotalPriceTV;
    ConstraintLayout mBookingCL;
    ConstraintLayout mLoadingCodeCL;
    ImageView mRateCaptainIV;
    ImageView mRateVesselIV;
    TextView mRatedByUserTV;
    TextView mRateVesselNameTV;
    ColorRatingBar mRateVesselRB;
    TextView mRateCaptainNameTV;
    ColorRatingBar mRateCaptainRB;
    Button mCancelBookingBT;
    BookingsStatusView mTripStatusView;
    ConstraintLayout mRateCarrierCL;
    ConstraintLayout mTripCancellationMessageContainer;
    RobotoTextView mTripCancelledOnDateTV;
    RobotoTextView mTripCancelledByNameTV;
    RobotoTextView mTripCancelledByTV;
    Button mLoadingBT;
    Button mDeliverBT;
    TextView mPickUpDateTV;
    TextView mDropOffDateTV;
    ConstraintLayout mRateDetailsCL;
    View portSeparator;
    View tripArrow;
    private BookingInfoPresenter presenter;
    private int bookingId;
    private boolean fromNotification;
    private Shipment2 booking;
    private BookingCharges paymentConfigs;

    public static void start(Activity activity, int bookingId) {
        Intent intent = new Intent(activity, BookingDetailsActivity.class);
        intent.putExtra("booking_id", bookingId);
        activity.startActivity(intent);
    }

    public static void startWithBookingId(Activity activity, int bookingId) {
        start(activity, bookingId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_details);
        if (AppConfig.DEBUG) AppUtils.log(getClass().getName());
        ButterKnife.bind(this);
        showBackButton(true);
        bookingId = getIntent().getIntExtra("booking_id", 0);
        fromNotification = getIntent().getBooleanExtra("is_notification", false);
        EventBus.getDefault().register(this);
        presenter = new BookingInfoPresenter(this);
        presenter.getBookingDetails(bookingId);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.booking_details_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.download_contract) {
            presenter.displayBooking(bookingId);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Opened from a notification, the screen has no home screen behind it.
        if (fromNotification) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("selected_tab_position", 2);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showUpdate(OrderResponse2 result) {
        if (result == null || result.getData() == null) return;
        booking = result.getData();
        paymentConfigs = result.getPaymentConfigs();

        mBookingIdTV.setText(String.valueOf(booking.getId()));
        if (booking.getBookedBy() != null) mBookedByTV.setText(booking.getBookedBy().getName());
        mBookedOnTV.setText(AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", null, booking.getCreatedDttm()));
        mBookingPricePerTonTV.setText(AppUtils.formatPrice(booking.getPrice()));
        mTotalPriceTV.setText(AppUtils.formatPrice(booking.getTotalPrice()));

        String status = booking.getOrderStatus() != null ? booking.getOrderStatus().getCode() : null;
        boolean cancelled = "CNCL".equals(status);
        // Only a booked cargo, not yet loaded (CLOD), under way (TRAN, DEST) or delivered (DLVD), can be cancelled.
        mCancelBookingBT.setVisibility("BOOK".equals(status) ? View.VISIBLE : View.GONE);
        mTripCancellationMessageContainer.setVisibility(cancelled ? View.VISIBLE : View.GONE);
        if (cancelled && booking.getCancelledByUser() != null) {
            mTripCancelledByNameTV.setText(booking.getCancelledByUser().getName());
            mTripCancelledOnDateTV.setText(AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", null, booking.getUpdatedDttm()));
        }
        mLoadingBT.setEnabled(booking.getLoadingQrCode() != null);
        mDeliverBT.setEnabled(booking.getDeliveryQrCode() != null);

        Inquiry inquiry = booking.getInquiryDetails();
        if (inquiry != null) {
            showPort(inquiry.getSourcePort(), mTrip_DetailsFromPortName, mTrip_DetailsFromPortCountry);
            showPort(inquiry.getDestinationPort(), mTrip_DetailsToPortName, mTrip_DetailsToPortCountry);
            mPickUpDateTV.setText(inquiry.getExpectedPickupDate());
            mDropOffDateTV.setText(inquiry.getExpectedDropOffDate());
            if (inquiry.getCargoDetailsValue() != null && inquiry.getCargoDetailsValue().getCargoCategory() != null) {
                mCargoNameTV.setText(inquiry.getCargoDetailsValue().getCargoCategory().getName());
            }
            if (inquiry.getTripDetails() != null && inquiry.getTripDetails().getCaptain() != null) {
                Contact captain = inquiry.getTripDetails().getCaptain();
                mTripDetailsCaptainNameTV.setText(captain.getName());
                mTripDetailsCaptainMobileTV.setText(captain.getPhoneNumber());
                mTripDetailsCaptainRB.setRating(captain.getRating());
            }
        }

        // A booking is rated once, after delivery; until then the rating row invites the shipper.
        VesselRating rating = booking.getCarrierRating();
        mRateDetailsCL.setVisibility(rating != null ? View.VISIBLE : View.GONE);
        mRateCarrierCL.setVisibility(rating == null && "DLVD".equals(status) ? View.VISIBLE : View.GONE);
        if (rating != null) {
            mRatedByUserTV.setText(rating.getFullName());
            mRateVesselRB.setRating(rating.getVesselRating());
            mRateCaptainRB.setRating(rating.getCaptainRating());
        }
    }

    private void showPort(Port port, TextView nameTV, TextView countryTV) {
        if (port == null) return;
        nameTV.setText(port.getName());
        if (port.getCountry() != null) countryTV.setText(port.getCountry().getName());
    }

    @Override
    public void showSummary(S3DocumentResponse result) {
        // The contract's link: the PDF screen downloads and shows it.
        if (result.getData() != null) {
            Intent intent = new Intent(this, PdfViewActivity.class);
            intent.putExtra("booking_id", bookingId);
            intent.putExtra("pdf_url", result.getData().getS3Url());
            startActivity(intent);
        }
    }

    @Override
    public void showItems(TripDetailResponse results) {
    }

    @Override
    public void showFile(InputStream result) {
    }

    @Override
    public void showDetail(PaymentModeResponse result) {
    }

    /** A rating or a cancellation changed the booking: it is loaded again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BookingEvent event) {
        presenter.getBookingDetails(bookingId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        presenter.getBookingDetails(bookingId);
    }

    void onBookingCancelClicked() {
        if (booking != null) {
            BookingCancellationActivity.start(this, booking, paymentConfigs);
        }
    }

    void onRateCarrierClicked() {
        RatingActivity.launch(this, bookingId);
    }

    void onLoadingCodeClicked() {
        if (booking != null && booking.getLoadingQrCode() != null) {
            QRCodeDialog.newInstance(booking.getLoadingQrCode()).show(getSupportFragmentManager(), "");
        }
    }

    void onDeleveryCodeClicked() {
        if (booking != null && booking.getDeliveryQrCode() != null) {
            QRCodeDialog.newInstance(booking.getDeliveryQrCode()).show(getSupportFragmentManager(), "");
        }
    }

    void onLandLineClicked() {
        String number = mTripDetailsCaptainMobileTV.getText().toString();
        if (!number.isEmpty()) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        }
    }

    private void toggle(ExpandableLayout layout, ImageView icon) {
        if (layout.isExpanded()) {
            layout.collapse(true);
            icon.setBackgroundResource(R.drawable.expand_more);
        } else {
            layout.expand(true);
            icon.setBackgroundResource(R.drawable.expand_more_expanded);
        }
    }

    void onBookingExpansionClicked() {
        toggle(mBookingExpandableLayout, mBookingExpandIV);
    }

    void onLoadingDeliveryExpansionClicked() {
        toggle(mLoadingDeliveryCodeExpandableLayout, mLoadingDeliveryCodeExpandIV);
    }

    void onCaptainExpansionClicked() {
        toggle(mCaptainExpandableLayout, mCaptainExpandIV);
    }

    void onRouteExpansionClicked() {
        toggle(mRouteExpandableLayout, mRouteExpandIV);
    }

    void onCargoDetailsExpansionClicked() {
        toggle(mCargoDetailsExpandableLayout, mCargoDetailsExpandIV);
    }

    void onBookingStatusExpansionClicked() {
        toggle(mBookingStatusExpandableLayout, mBookingStatusExpandIV);
    }

    void onBookingCancelExpansionClicked() {
        toggle(mBookingCancelExpandableLayout, mBookingCancelExpandIV);
    }

    void onAdditionalDetailsExpansionClicked() {
        toggle(mAdditionalDetailsExpandableLayout, mAditionalDetailsExpandIV);
    }

    void onRateExpansionClicked() {
        toggle(mRatingExpandableLayout, mRatingExpandIV);
    }
}
