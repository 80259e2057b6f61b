/*
 * Shows a booking's cargo, route, vessel and captain, and lets the shipper rate the carrier and
 * the captain and leave feedback. onCreate binds the views and reads the booking id from the
 * launching Intent. It then builds two presenters; booking details come back through showUpdate
 * and are spread over the bind helpers. Taps on the two rating bars are rounded up to whole stars
 * and kept in carrierRating and captainRating. The accept button packs those ratings and the
 * feedback text into a BookingFilter and sends it with the booking id. showRecord shows the
 * returned message, posts a BookingEvent when a subscriber exists, and closes the screen.
 */
package com.zalvavo.shipper.ui.bookings.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvavex.core.views.RobotoButton;
import com.solvavex.core.views.RobotoTextView;
import com.solvavex.core.views.TextInputRobotoEditText;

import java.io.InputStream;
import java.util.Date;
import java.util.Locale;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.greenrobot.eventbus.EventBus;

import app.model.CargoDetails;
import app.model.Contact;
import app.model.Inquiry;
import app.model.OrderResponse2;
import app.model.PaymentModeResponse;
import app.model.S3DocumentResponse;
import app.model.TripDetailResponse;
import app.model.Vessel3;
import app.model.BaseResponse2;

import app.util.AppUtils;

import booking.BookingInfoPresenter;
import booking.FareQueryPresenter;

import app.auth.request.BookingFilter;

import config.AppConfig;

import base.BaseActivity2;

import views.DataView;
import views.ExtendedDataView;

import events.BookingEvent;

public class RatingActivity extends BaseActivity2 implements DataView, ExtendedDataView {

    /**
     * Replaced in loadBookingId only when the launching Intent carries extras; otherwise this
     * starting value is the id used for both the details request and the rating request.
     */
    private int bookingId = 4;
    private BookingInfoPresenter bookingPresenter;
    private FirebaseAnalytics analytics;
    private FareQueryPresenter ratingPresenter;
    private BookingFilter ratingRequest;
    /**
     * Whole-star values set by the rating listeners; they stay 0 if the user never touches a bar
     * and are cast to int when the request is built.
     */
    private float carrierRating = 0;
    private float captainRating = 0;
    @BindView(R.id.cargo_image_iv)
    ImageView cargo_image_iv;
    @BindView(R.id.circle_cargo_image_iv)
    ImageView circle_cargo_image_iv;
    @BindView(R.id.cargo_name_tv)
    RobotoTextView cargo_name_tv;
    @BindView(R.id.price_per_ton_value_tv)
    RobotoTextView price_per_ton_value_tv;
    @BindView(R.id.weight_value_tv)
    RobotoTextView weight_value_tv;
    @BindView(R.id.source_port_value)
    RobotoTextView source_port_value;
    @BindView(R.id.pickup_date_value)
    RobotoTextView pickup_date_value;
    @BindView(R.id.destination_port_value)
    RobotoTextView destination_port_value;
    @BindView(R.id.drop_off_date_value)
    RobotoTextView drop_off_date_value;
    @BindView(R.id.rating_carrrier_IV)
    ImageView rating_carrrier_IV;
    @BindView(R.id.rating_carrrier_name_TV)
    RobotoTextView rating_carrrier_name_TV;
    @BindView(R.id.rating_carrier_RB)
    MaterialRatingBar rating_carrier_RB;
    @BindView(R.id.rating_captain_IV)
    ImageView rating_captain_IV;
    @BindView(R.id.rating_captain_name_TV)
    RobotoTextView rating_captain_name_TV;
    @BindView(R.id.rating_captain_type_TV)
    RobotoTextView rating_captain_type_TV;
    @BindView(R.id.rating_captain_RB)
    MaterialRatingBar rating_captain_RB;
    @BindView(R.id.rating_feedback_et)
    TextInputRobotoEditText rating_feedback_et;
    @BindView(R.id.cancel_bt)
    RobotoButton cancel_bt;
    @BindView(R.id.accept_bt)
    RobotoButton accept_bt;

    /**
     * Reads the id that launch writes under "booking_id". With extras present but that key absent,
     * getIntExtra falls back to 0, which replaces the field's starting value.
     */
    private void loadBookingId() {
        if (getIntent().getExtras() != null) {
            bookingId = getIntent().getIntExtra("booking_id", 0);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        bookingPresenter = new BookingInfoPresenter(this);
        bookingPresenter.getBookingDetails(bookingId);

        ratingPresenter = new FareQueryPresenter(this);

        // Swallow moves and horizontal drags of 20px or more so only taps change the rating
        rating_carrier_RB.setOnTouchListener(new View.OnTouchListener() {
            private float downX;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false on DOWN lets the bar still see the press, while every MOVE is
                // consumed, so the bar never follows a drag.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        downX = event.getX();
                        return false;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        // Takes the absolute horizontal distance between press and release. Down
                        // at 100 and up at 130 gives 30, which is consumed so the release changes
                        // nothing. Up at 110 gives 10, which passes to the bar as a tap.
                        float deltaX = event.getX();
                        if (deltaX < downX) {
                            deltaX = downX - deltaX;
                        } else if (deltaX > downX) {
                            deltaX = deltaX - downX;
                        } else
                            deltaX = 0;

                        if (deltaX < 20) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        // Each change logs one analytics event. onCreate sets analytics before initViews runs, so
        // it is ready by the time the user can touch the bar.
        rating_carrier_RB.setOnRatingChangeListener((ratingBar, rating) -> {

            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Rating Completed");
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Shipper rated the booking");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Rating");

            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

            // Rounds a fractional touch up to a whole star, so 2.3 becomes 3. The rounded value is
            // written back so the bar and carrierRating agree.
            rating_carrier_RB.setRating((float) Math.ceil(rating));
            carrierRating = (float) Math.ceil(rating);
        });


        // Same drag filter as the carrier bar, with its own downX so the two bars do not share
        // press positions.
        rating_captain_RB.setOnTouchListener(new View.OnTouchListener() {
            private float downX;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        downX = event.getX();
                        return false;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        float deltaX = event.getX();
                        if (deltaX < downX) {
                            deltaX = downX - deltaX;
                        } else if (deltaX > downX) {
                            deltaX = deltaX - downX;
                        } else
                            deltaX = 0;

                        if (deltaX < 20) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        // Mirrors the carrier listener for the captain bar; a touch at 4.1 stores 5 in
        // captainRating.
        rating_captain_RB.setOnRatingChangeListener((ratingBar, rating) -> {

            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Rating Completed");
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Shipper rated the booking");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Rating");

            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

            rating_captain_RB.setRating((float) Math.ceil(rating));
            captainRating = (float) Math.ceil(rating);
        });


    }


    /**
     * Passes the id under the key that loadBookingId reads. The screen slides up from the bottom,
     * matched by the bottom_down exit in onBackPressed.
     */
    public static void launch(Activity activity, int bookingId) {
        Intent intent = new Intent(activity, RatingActivity.class);
        intent.putExtra("booking_id", bookingId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.bottom_up, R.anim.no_animation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating);
        if (AppConfig.DEBUG) {
            AppUtils.log(getClass().getName());
        }
        // Views must be bound before initViews uses the rating bars, and the id must be loaded
        // before initViews sends the details request.
        ButterKnife.bind(this);
        loadBookingId();
        analytics = FirebaseAnalytics.getInstance(this);
        initViews();
        setupToolbar();
    }

    /**
     * Joins first and last name with the single_space string resource, and loads the captain
     * picture with profile_avatar as its placeholder.
     */
    private void bindCaptain(Contact captain) {
        AppUtils.loadImageWithPlaceholder(getApplicationContext(), rating_captain_IV, captain.getImage(), R.drawable.profile_avatar);
        rating_captain_name_TV.setText(String.format("%s%s%s", captain.getFirstName(), getString(R.string.single_space),
                captain.getLastName()));
    }

    /**
     * Fills cargo name, price, weight, ports and dates. The cargo name is set before the null
     * check on response data, so it shows even when the rest is skipped. Chartering bookings get a
     * fixed label; otherwise the cargo type name is used, or a dash when it is missing or empty.
     */
    private void bindBooking(OrderResponse2 response, Inquiry data, CargoDetails cargoDetails) {

        if (data.getChartering()) {
            cargo_name_tv.setText(getString(R.string.label_chartering));
        } else if (cargoDetails.getCargoType() != null
                && !TextUtils.isEmpty(cargoDetails.getCargoType().getName())) {
            cargo_name_tv.setText(cargoDetails.getCargoType().getName());
        } else {
            cargo_name_tv.setText("-");
        }

        if (response.getData() == null) {
            return;
        }

        // Locale.UK keeps a dot as the decimal separator, so a price of 12.5 is shown as "12.50"
        // followed by the currency label.
        price_per_ton_value_tv.setText(String.format(Locale.UK, "%.2f %s",
                response.getData().getPricePerTon(), AppUtils.getLabel(this, response.getData().getCurrency().getCode())));

        AppUtils.setPriceText(this, weight_value_tv, cargoDetails.getTotalWeightInKg());

        source_port_value.setText(data.getSourcePort().getName());

        // Planned dates from the inquiry are shown while the status code is BOOK or the order has
        // no actual pickup date. Otherwise the order's actual pickup and drop-off dates are shown.
        // A missing status or status code goes straight to the actual-date branch.
        if (response.getData().getBookingStatus() != null && response.getData().getBookingStatus().getCode() != null && (response.getData().getBookingStatus().getCode().equals("BOOK") || TextUtils.isEmpty(response.getData().getPickupDate()))) {
            if (!TextUtils.isEmpty(data.getExpectedPickupDate())) {
                // The expected pickup is parsed as a plain date, unlike the timestamp pattern used
                // for the other dates. If parsing yields null, the field keeps its current text.
                Date expectedPickupDate = AppUtils.parseDateInZone(data.getExpectedPickupDate(), "yyyy-MM-dd", null);
                if (expectedPickupDate != null) {
                    pickup_date_value.setText(String.format(Locale.UK, "%1$s", AppUtils.formatDate(
                            expectedPickupDate.getTime(),
                            "dd/MM/yyyy", null)));
                }
            }
            if (!TextUtils.isEmpty(data.getExpectedDropOffDate())) {
                drop_off_date_value.setText(AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'",
                        "dd/MM/yyyy", null, data.getExpectedDropOffDate()));
            }
        } else {
            // Actual dates are timestamps with a literal Z suffix and are reduced to
            // day/month/year for display.
            if (!TextUtils.isEmpty(response.getData().getPickupDate())) {
                Date expectedPickupDate = AppUtils.parseDateInZone(response.getData().getPickupDate(),
                        "yyyy-MM-dd'T'HH:mm:ss'Z'", null);
                if (expectedPickupDate != null) {
                    pickup_date_value.setText(String.format(Locale.UK, "%1$s", AppUtils.formatDate(
                            expectedPickupDate.getTime(),
                            "dd/MM/yyyy", null)));
                }
            }
            if (!TextUtils.isEmpty(response.getData().getDropOffDate())) {
                drop_off_date_value.setText(AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'",
                        "dd/MM/yyyy", null, response.getData().getDropOffDate()));
            }
        }

        destination_port_value.setText(data.getDestinationPort().getName());
    }

    /**
     * Uses the circular view when the media list has at least one non-video item, and the plain
     * view otherwise. The unused view is INVISIBLE, so the layout keeps its space. Both paths load
     * the same cargo image with the same placeholder.
     */
    private void bindCargoImage(CargoDetails cargoDetails) {
        if (cargoDetails.getCargoMedias() != null && AppUtils.hasNonVideoMedia(cargoDetails.getCargoMedias())) {
            cargo_image_iv.setVisibility(View.INVISIBLE);
            circle_cargo_image_iv.setVisibility(View.VISIBLE);
            AppUtils.loadImageWithPlaceholder(getApplicationContext(), circle_cargo_image_iv, cargoDetails.getCargoImage(),
                    R.drawable.carrier_icon_c_);
        } else {
            cargo_image_iv.setVisibility(View.VISIBLE);
            circle_cargo_image_iv.setVisibility(View.INVISIBLE);
            AppUtils.loadImageWithPlaceholder(getApplicationContext(), cargo_image_iv, cargoDetails.getCargoImage(),
                    R.drawable.carrier_icon_c_);
        }
    }


    /**
     * Loads the vessel picture with cargo_vessel_avtr as its placeholder and shows the vessel
     * name.
     */
    private void bindCarrier(Vessel3 vesselDetails) {
        AppUtils.loadImageWithPlaceholder(getApplicationContext(), rating_carrrier_IV, vesselDetails.getImage(),
                R.drawable.cargo_vessel_avtr);
        rating_carrrier_name_TV.setText(vesselDetails.getName());
    }


    @Override
    public void showItems(TripDetailResponse response) {

    }

    /**
     * Reads the inquiry, vessel and trip details without null checks, so each must be present in
     * the response. The cargo image is bound first, then the booking, the carrier and the captain.
     */
    @Override
    public void showUpdate(OrderResponse2 response) {
        Inquiry data = response.getData().getInquiry();
        CargoDetails cargoDetails = data.getCargoDetailsValue();
        Vessel3 vesselDetails = data.getVesselDetails();
        Contact captain = data.getTripDetails().getCaptain();


        bindCargoImage(cargoDetails);
        bindBooking(response, data, cargoDetails);
        bindCarrier(vesselDetails);
        bindCaptain(captain);
    }

    @Override
    public void showFile(InputStream response) {

    }

    /**
     * Posts BookingEvent(true, true) only when some subscriber is registered for that type, then
     * closes this screen whether or not it posted.
     */
    @Override
    public void showRecord(BaseResponse2 data) {
        showMessage(data.getData().getMessage());
        if(EventBus.getDefault().hasSubscriberForEvent(BookingEvent.class)) {
            EventBus.getDefault().post(new BookingEvent(true, true));
        }
        finish();
    }

    /**
     * Sends whatever the bars hold now, so a bar that was never rated sends 0. The feedback may be
     * empty text.
     */
    @OnClick(R.id.accept_bt)
    public void acceptButtonClickAction(View view) {
        ratingRequest = new BookingFilter();
        ratingRequest.setCarrierRating((int)carrierRating);
        ratingRequest.setCaptainRating((int)captainRating);
        ratingRequest.setFeedback(rating_feedback_et.getText().toString());
        ratingRequest.setRatingType("SHPR");


        // The booking id travels separately from the BookingFilter body.
        ratingPresenter.fetchBookingQuery(bookingId, ratingRequest);
    }

    /**
     * Goes through onBackPressed so that cancel gets the same slide-down exit as the back key.
     */
    @OnClick(R.id.cancel_bt)
    public void cancelButtonClickAction(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The transition is set after super so the closing screen slides down, mirroring bottom_up
        // in launch.
        super.onBackPressed();
        overridePendingTransition(0, R.anim.bottom_down);
    }

    @Override
    public void showSummary(S3DocumentResponse response) {

    }

    @Override
    public void showDetail(PaymentModeResponse record) {

    }


    /**
     * Uses close_btn as the up icon. If no action bar ends up set, only the title color is
     * applied.
     */
    public void setupToolbar () {
        Toolbar toolbar = findViewById(R.id.appbar_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.close_btn);
        }
        toolbar.setTitleTextColor(this.getResources().getColor(R.color.app_title_color));
    }
}
