/*
 * Shows one vessel trip in full: vessel figures, route ports and dates, captain, rate, pictures
 * and the last shared location. The activity is started with either a serialized trip in a nested
 * Bundle under "trip" or a bare id under "trip_id". In both cases a nonzero id is sent to
 * TripDetailPresenter, and onTripDetailLoaded replaces the trip field and rebinds the views
 * through a Handler post. The favourite menu item sends a request through FavouritePresenterImpl,
 * and the local flag changes only when onFavouriteUpdated reports success, which also posts the
 * trip on EventBus and redraws the menu. Most click handlers return early while trip is null, and
 * the interest action opens negotiation only when the trip's tenancy and currency match the
 * session.
 */
package com.zalvavo.shipper.ui.trips.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.HomeActivity;
import com.zalvavo.shipper.ui.search.view.AppOkCancelDialogFragment;
import com.zalvavo.shipper.ui.search.view.SingleStepNegotiateActivity;
import com.solvavex.core.views.ColorRatingBar;
import com.solvavex.core.views.ConstraintLayoutWithCustomShadow;
import com.solvavex.core.views.RobotoButton;
import com.solvavex.core.views.RobotoTextView;
import com.rd.PageIndicatorView;

import com.zalvavo.shipper.ui.search.adapters.MediaPagerAdapter;

import base.BaseActivity2;

import config.AppConfig;

import com.bumptech.glide.request.RequestOptions;

import presenter.FavouritePresenterImpl;

import app.service.api.PaymentCallback;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import listener.FavouriteUpdateListener;

import app.model.AccountProfile;
import app.model.BookingDetails;
import app.model.CargoMedia;
import app.model.DetailResponse;
import app.model.PriceRange;
import app.model.QuoteResponse;
import app.model.TripSegment;
import app.model.VesselDetail;
import app.model.VesselTrip;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.greenrobot.eventbus.EventBus;

import app.service.impl.PaymentPresenter;

import app.auth.request.AddFavouriteRequest;

import app.config.SessionPrefs;

import trip.TripDetailPresenter;

import app.trip.api.TripDetailPresenterContract;

import app.trip.views.TripDetailView;

import app.util.AppUtils;
import app.util.StatusHelper;

public class TripDetailsActivity extends BaseActivity2 implements FavouriteUpdateListener, TripDetailView {

    /**
     * The fields below are filled by ButterKnife.bind in onCreate, which runs after
     * setContentView. They are null before that, so no method that touches a view may run earlier.
     */
    @BindView(R.id.rating_bar)
    ColorRatingBar rating_bar;
    @BindView(R.id.captain_rating_bar)
    ColorRatingBar captain_rating_bar;
    @BindView(R.id.empty_image_view)
    ImageView empty_image_view;
    @BindView(R.id.trip_status_progress_bar)
    ProgressBar trip_status_progress_bar;
    @BindView(R.id.vessel_name)
    RobotoTextView vessel_name;
    @BindView(R.id.capacity)
    RobotoTextView capacity;
    @BindView(R.id.completedTrips)
    RobotoTextView completedTrips;
    @BindView(R.id.ordersValue)
    RobotoTextView ordersValue;
    @BindView(R.id.pick_up_days)
    RobotoTextView pick_up_days;
    @BindView(R.id.transported)
    RobotoTextView transported;
    @BindView(R.id.current_negotiate_label_tv)
    RobotoTextView current_negotiate_label_tv;
    @BindView(R.id.trip_list_from_port_name)
    RobotoTextView trip_list_from_port_name;
    @BindView(R.id.trip_list_from_port_date)
    RobotoTextView trip_list_from_port_date;
    @BindView(R.id.trip_list_to_port_name)
    RobotoTextView trip_list_to_port_name;
    @BindView(R.id.trip_list_to_port_date)
    RobotoTextView trip_list_to_port_date;
    @BindView(R.id.trip_status_filled_tv)
    RobotoTextView trip_status_filled_tv;
    @BindView(R.id.trip_list_filled_value)
    RobotoTextView trip_list_filled_value;
    @BindView(R.id.trip_list_from_port_country)
    RobotoTextView trip_list_from_port_country;
    @BindView(R.id.trip_list_from_port_date_status)
    RobotoTextView trip_list_from_port_date_status;
    @BindView(R.id.trip_list_from_port_departure_date_status)
    RobotoTextView trip_list_from_port_departure_date_status;
    @BindView(R.id.trip_list_from_port_departure_date)
    RobotoTextView trip_list_from_port_departure_date;
    @BindView(R.id.trip_list_to_port_country)
    RobotoTextView trip_list_to_port_country;
    @BindView(R.id.trip_list_to_port_date_status)
    RobotoTextView trip_list_to_port_date_status;
    @BindView(R.id.trip_list_from_port_iv)
    ImageView trip_list_from_port_iv;
    @BindView(R.id.trip_arrow)
    ImageView trip_arrow;
    @BindView(R.id.port_separator)
    View port_separator;
    @BindView(R.id.trip_details_captain_iv)
    ImageView trip_details_captain_iv;
    @BindView(R.id.trip_details_captain_name_tv)
    RobotoTextView trip_details_captain_name_tv;
    @BindView(R.id.trip_list_to_port_iv)
    ImageView trip_list_to_port_iv;
    @BindView(R.id.chartering_label)
    RobotoTextView chartering_label;
    @BindView(R.id.vessel_type_tv)
    RobotoTextView vessel_type_tv;
    @BindView(R.id.trip_id_tv)
    RobotoTextView trip_id_tv;
    @BindView(R.id.vessel_pics_vp)
    ViewPager vessel_pics_vp;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.capacity_tv)
    RobotoTextView capacity_tv;
    @BindView(R.id.rate_value)
    RobotoTextView rate_value;
    @BindView(R.id.no_of_decks_tv)
    RobotoTextView no_of_decks_tv;
    @BindView(R.id.dimension_tv)
    RobotoTextView dimension_tv;
    @BindView(R.id.vessel_id_tv)
    RobotoTextView vessel_id_tv;
    @BindView(R.id.expandable_layout_trip_route)
    ExpandableLayout expandable_layout_trip_route;
    @BindView(R.id.expandable_layout_cancellation)
    ExpandableLayout expandable_layout_trip_cancellation;
    @BindView(R.id.expandable_layout_captain)
    ExpandableLayout expandable_layout_trip_captain;
    @BindView(R.id.expandable_layout_trip_additional_details)
    ExpandableLayout expandable_layout_trip_additional_details;
    @BindView(R.id.expandable_layout_cargo_rate)
    ExpandableLayout expandable_layout_cargo_rate;
    @BindView(R.id.trip_details_rate_container)
    ConstraintLayoutWithCustomShadow trip_details_rate_container;
    @BindView(R.id.trip_route_expand_iv)
    ImageView trip_route_expand_iv;
    @BindView(R.id.trip_cancellation_expand_iv)
    ImageView trip_cancellation_expand_iv;
    @BindView(R.id.trip_additional_details_expand_iv)
    ImageView trip_additional_details_expand_iv;
    @BindView(R.id.cargo_rate_expand_iv)
    ImageView cargo_rate_expand_iv;
    @BindView(R.id.trip_captain_expand_iv)
    ImageView trip_captain_expand_iv;
    @BindView(R.id.im_interested_trip_btn)
    RobotoButton im_interested_trip_btn;
    @BindView(R.id.created_by_tv)
    RobotoTextView created_by_tv;
    @BindView(R.id.created_on_tv)
    RobotoTextView created_on_tv;
    @BindView(R.id.location_tv)
    RobotoTextView locationTv;
    @BindView(R.id.view_vessel_cl)
    ConstraintLayout viewVesselCl;
    @BindView(R.id.bottom_view)
    ConstraintLayout bottom_view;
    @BindView(R.id.tripDurationTv)
    RobotoTextView tripDurationTv;
    @BindView(R.id.tripDurationCl)
    ConstraintLayout tripDurationCl;

    /**
     * The trip on screen. It starts as the Bundle copy from the intent, or null on the id path,
     * and each onTripDetailLoaded replaces it, possibly with null. That is why the click handlers
     * check it first.
     */
    private VesselTrip trip;
    /**
     * Comes only from the Bundle launch. When it is still null, onIamInterestedClicked builds one
     * from the trip.
     */
    private BookingDetails searchRequest;
    /**
     * Built with this activity, which implements FavouriteUpdateListener, so replies are expected
     * through onFavouriteUpdated.
     */
    private PaymentCallback favouritePresenter;
    private TripDetailPresenterContract tripPresenter;
    /**
     * Set only on the id launch path and stays 0 for Bundle launches. bindTripDetails tests tripId
     * <= 0 to decide whether to write the booked/negotiating label.
     */
    private int tripId = 0;
    /**
     * Read only on the id launch path from the "is_notification" extra. When true, back (including
     * the home arrow) opens HomeActivity instead of simply closing.
     */
    private boolean fromNotification = false;
    /**
     * The favourite value last asked for by toggleFavourite.
     */
    private boolean requestedFavourite;

    /**
     * Sends only the id and no "is_notification" extra, so back closes normally. An id of 0 starts
     * no load and leaves the details unbound.
     */
    public static void startWithTripId(Activity activity, int tripId) {
        Intent intent = new Intent(activity, TripDetailsActivity.class);
        intent.putExtra("trip_id", tripId);
        activity.startActivity(intent);
    }

    /**
     * Both objects go into a nested Bundle stored under the key "trip", because loadTripFromIntent
     * reads them with getBundleExtra("trip"). Putting them straight on the Intent would make that
     * call return null, and the id path would be taken instead.
     */
    public static void startWithTrip(Activity activity, VesselTrip trip, BookingDetails searchRequest) {
        Intent intent = new Intent(activity, TripDetailsActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("trip", trip);
        extras.putSerializable("search_request", searchRequest);
        intent.putExtra("trip", extras);
        activity.startActivity(intent);
    }

    @Override
    public void onFavouriteUpdated(DetailResponse detailResponse) {
        // The favourite flag is set locally to the requested value only when the server reports
        // SUCCESS (any case) with data. toggleFavourite only asks for the change and never sets it
        // itself.
        if (detailResponse.getData() != null && detailResponse.getStatus().equalsIgnoreCase("SUCCESS")) {
            trip.getVessel().setFavourite(requestedFavourite);
            // Posts the whole trip on the default EventBus so subscribers elsewhere can pick up
            // the new favourite flag. invalidateOptionsMenu then reruns onCreateOptionsMenu, which
            // swaps the icon. A reply that is not a success changes nothing and shows no message.
            EventBus.getDefault().post(trip);
            invalidateOptionsMenu();
            showMessage(detailResponse.getData().getMessage());
        }
    }

    @Override
    public void onTripDetailLoaded(QuoteResponse quoteResponse) {
        // Replaces the trip unconditionally. If the response has no data, trip becomes null,
        // refreshTripDetails returns without touching the views, and later taps are ignored by the
        // null checks.
        trip = quoteResponse.getData();
        // The refresh is posted to a Handler on the calling thread's Looper, so the view binding
        // runs after this callback returns rather than inside it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                refreshTripDetails();
            }
        });
    }

    private void initPresenters() {
        // This must run after ButterKnife.bind, because it may call showVesselPictures on the
        // Bundle path. The favourite presenter is created afterwards and is needed only when the
        // menu item is tapped.
        loadTripFromIntent();
        favouritePresenter = new FavouritePresenterImpl(this);
    }

    /**
     * Guards the vessel because bindTripDetails and showVesselPictures both dereference it. The
     * menu is also invalidated so the favourite icon reflects the freshly loaded flag.
     */
    private void refreshTripDetails() {
        if (trip == null || trip.getVessel() == null)
            return;
        bindTripDetails();
        invalidateOptionsMenu();
        showVesselPictures(trip.getVessel().getVesselMedias());
    }

    private void toggleFavourite() {
        // Asks for the opposite of the current flag. Repeated taps before a reply all send the
        // same value, because the flag only changes in onFavouriteUpdated.
        if (trip == null) {
            return;
        }
        boolean isFav = trip.getVessel().isFavourite();
        requestedFavourite = !isFav;
        AddFavouriteRequest addFavouriteRequest = new AddFavouriteRequest();
        addFavouriteRequest.setFavourite(requestedFavourite);
        addFavouriteRequest.setVesselId(trip.getVessel().getId());
        addFavouriteRequest.setSource("SHPR");
        favouritePresenter.updateFavourite(addFavouriteRequest);
    }

    /**
     * Runs once from onCreate, before any trip data arrives. The button's state comes entirely
     * from AppUtils.disableColoredButton with the two given string keys, not from the trip.
     */
    private void initInterestedButton() {
        AppUtils.disableColoredButton(this, im_interested_trip_btn, "inquiry_full", "inquiry_add");
    }

    /**
     * Has three outcomes. A null or empty list hides the pager and indicator and shows the vessel
     * avatar circle-cropped. One picture shows the pager without the indicator. Two or more show
     * the pager and an indicator with that many dots, for example 3 pictures give setCount(3).
     */
    private void showVesselPictures(List<CargoMedia> vesselPictures) {
        if (vesselPictures != null) {
            if (vesselPictures.size() > 0) {
                vessel_pics_vp.setVisibility(View.VISIBLE);
                empty_image_view.setVisibility(View.GONE);
                // A tap ignores the url and mime type it is given and opens the picture at the
                // indicator's current selection, which the page listener below keeps in step with
                // the pager.
                vessel_pics_vp.setAdapter(new MediaPagerAdapter(getSupportFragmentManager(), vesselPictures, new MediaPagerAdapter.MediaSelectListener() {
                    @Override
                    public void onMediaSelected(String url, String mimeType) {
                        showPictureDetail(pageIndicatorView.getSelection());
                    }
                }));
                if (vesselPictures.size() > 1) {
                    pageIndicatorView.setVisibility(View.VISIBLE);
                    pageIndicatorView.setCount(vesselPictures.size());
                } else {
                    pageIndicatorView.setVisibility(View.GONE);
                }
                // Keeps the indicator's selected dot equal to the pager position.
                // showPictureDetail reads that position to pick the media item.
                vessel_pics_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        pageIndicatorView.setSelection(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            } else {
                vessel_pics_vp.setVisibility(View.GONE);
                empty_image_view.setVisibility(View.VISIBLE);
                pageIndicatorView.setVisibility(View.GONE);
                Glide.with(getApplicationContext()).load(R.drawable.ic_vessel_avatar2).apply(new RequestOptions().circleCrop()).into(empty_image_view);

            }
        } else {
            vessel_pics_vp.setVisibility(View.GONE);
            empty_image_view.setVisibility(View.VISIBLE);
            pageIndicatorView.setVisibility(View.GONE);
            Glide.with(getApplicationContext()).load(R.drawable.ic_vessel_avatar2).apply(new RequestOptions().circleCrop()).into(empty_image_view);
        }
    }

    /**
     * Takes one of two launch paths. On the Bundle path, the trip is used straight away for
     * pictures and a fresh copy is requested only if its id is nonzero; with id 0 the remaining
     * details are never bound. On the id path, trip stays null until the presenter replies, and a
     * zero id requests nothing.
     */
    private void loadTripFromIntent() {
        tripPresenter = new TripDetailPresenter(this);
        Bundle extras = getIntent().getBundleExtra("trip");
        if (extras != null) {
            trip = (VesselTrip) extras.getSerializable("trip");
            searchRequest = (BookingDetails) extras.getSerializable("search_request");
            if (trip != null && trip.getVessel() != null) {
                if (trip.getId() != 0) {
                    tripPresenter.getTripDetail(trip.getId());
                }
                showVesselPictures(trip.getVessel().getVesselMedias());
            }
        } else {
            tripId = getIntent().getIntExtra("trip_id", 0);
            if (tripId != 0) {
                tripPresenter.getTripDetail(tripId);
            }
            fromNotification = getIntent().getBooleanExtra("is_notification", false);
        }
    }

    /**
     * Binds from the first trip segment only and assumes the segments list has at least one entry.
     * The bottom bar is shown only while the trip status code is "NTPT" or "SRPT"; any other code
     * hides it.
     */
    @SuppressLint("DefaultLocale")
    private void bindTripDetails() {
        VesselDetail vessel = trip.getVessel();
        TripSegment tripSegment = trip.getTripSegments().get(0);
        bindCaptain(trip.getCaptain());
        bindFromPort(tripSegment);
        if (trip.getStatus().getCode().equals("NTPT") || trip.getStatus().getCode().equals("SRPT"))
            bottom_view.setVisibility(View.VISIBLE);
        else
            bottom_view.setVisibility(View.GONE);
        completedTrips.setText(String.valueOf(vessel.getCompletedTrips()));
        ordersValue.setText(String.valueOf(vessel.getOrdersDelivered()));
        transported.setText(String.format(Locale.UK, "%s", AppUtils.formatPrice(vessel.getTonsShipped())));
        vessel_name.setText(vessel.getVesselName());
        capacity.setText(String.format(Locale.UK, "%s %s",
                AppUtils.formatInt(vessel.getCapacity()),
                getResources().getString(R.string.label_tons)));
        rating_bar.setRating(vessel.getRating());
        // The same two codes, checked on the segment's own status, choose a live countdown
        // measured against the current time. Any other segment status gets a static booking
        // message plus a background picked by that status code.
        if (tripSegment.getStatus().getCode().equals("NTPT") || tripSegment.getStatus().getCode().equals("SRPT")) {
            StatusHelper.updateCountdownView(trip, trip.getTripSegments().get(0), pick_up_days, this, Calendar.getInstance().getTime());
        } else {
            pick_up_days.setText(StatusHelper.getBookingMessage(this, trip));
            pick_up_days.setBackground(StatusHelper.getStatusBackground(this, tripSegment.getStatus().getCode()));
        }
        // The location row is shown whenever a latitude is present. The date part is converted to
        // dd/MM/yyyy, and the time is converted separately from UTC and printed as HH:mm. Any
        // exception is logged, and the row stays visible with its previous text.
        if (trip.getLastSharedLat() != null) {
            viewVesselCl.setVisibility(View.VISIBLE);
            try {
                String dateConverted = AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", null, trip.getLastLocationSharedTime());
                Date date = AppUtils.convertDateWithZones(trip.getLastLocationSharedTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'", "UTC", "HH:mm", null);
                SimpleDateFormat outputDateFormat = new SimpleDateFormat("HH:mm", Locale.UK);
                String sharedTime = outputDateFormat.format(date);
                locationTv.setText(String.format(getString(R.string.last_shared_on) + " %s | %s - %s", dateConverted, sharedTime, trip.getLocationName()));
            } catch (Exception e) {
                AppUtils.logError(e);
                e.printStackTrace();
            }
        } else {
            viewVesselCl.setVisibility(View.GONE);
        }

        // A chartering trip hides the rate box and the fill indicators and shows only the
        // chartering label. The else branch shows them and fills them in.
        if (trip.isChartering()) {
            chartering_label.setVisibility(View.VISIBLE);
            trip_details_rate_container.setVisibility(View.GONE);
            trip_status_progress_bar.setVisibility(View.GONE);
            trip_list_filled_value.setVisibility(View.GONE);
            trip_status_filled_tv.setVisibility(View.GONE);
        } else {
            chartering_label.setVisibility(View.GONE);
            trip_details_rate_container.setVisibility(View.VISIBLE);
            trip_status_progress_bar.setVisibility(View.VISIBLE);
            trip_list_filled_value.setVisibility(View.VISIBLE);
            trip_status_filled_tv.setVisibility(View.VISIBLE);
            // The fill percentage is truncated by intValue. For example, a segment capacity of
            // 72.6 gives progress 72 and text "72" followed by label_percent.
            int percentFilled = tripSegment.getCapacity().intValue();
            trip_status_progress_bar.setProgress(percentFilled);
            trip_list_filled_value.setText(String.format("%s%s",
                    String.valueOf(percentFilled),
                    getResources().getString(R.string.label_percent)));
            // Both branches print the rate range in the same pattern but swap its ends. With a
            // minimum of 40 and a maximum of 55, a "ltr" text direction gives "40 - 55" and any
            // other direction gives "55 - 40", each followed by label_aed.
            if (getString(R.string.text_direction).equals("ltr"))
                rate_value.setText(String.format(Locale.UK, "%s - %s %s", AppUtils.formatPrice(tripSegment.getMinRatePerTon()), AppUtils.formatPrice(tripSegment.getMaxRatePerTon()), getString(R.string.label_aed)));
            else
                rate_value.setText(String.format(Locale.UK, "%s - %s %s", AppUtils.formatPrice(tripSegment.getMaxRatePerTon()), AppUtils.formatPrice(tripSegment.getMinRatePerTon()), getString(R.string.label_aed)));
        }
        vessel_id_tv.setText(String.valueOf(vessel.getId()));
        vessel_type_tv.setText(vessel.getVesselType().getName());
        capacity_tv.setText(String.format(Locale.UK, "%s %s",
                AppUtils.formatInt(vessel.getCapacity()),
                getResources().getString(R.string.label_tons)));
        no_of_decks_tv.setText(vessel.getNoOfDecks());
        // Dimensions are written only when all three values are non-empty, for example "40x10x4".
        // Otherwise the view keeps whatever text it already had.
        if (!TextUtils.isEmpty(vessel.getLengthOverall()) && !TextUtils.isEmpty(vessel.getMouldedBreadth()) && !TextUtils.isEmpty(vessel.getMouldedDepth()))
            dimension_tv.setText(String.format("%sx%sx%s", vessel.getLengthOverall(), vessel.getMouldedBreadth(), vessel.getMouldedDepth()));

        trip_id_tv.setText(String.valueOf(trip.getId()));
        created_by_tv.setText(trip.getCreatedBy());
        String createdOn = getResources().getString(R.string.single_space) + AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", null, trip.getCreatedDttm());
        created_on_tv.setText(createdOn);
        // Runs only for Bundle launches (tripId <= 0). With 2 booked and 3 negotiating, the label
        // is the booked text, then " | ", then the negotiating text. With only negotiators, it is
        // the negotiating text alone. With neither, an empty string clears the view.
        if (tripId <= 0 && trip != null && trip.getTripSegments() != null && !trip.getTripSegments().isEmpty()) {
            Integer numberUserNegotiating = trip.getTripSegments().get(0).getNumberUserNegotiating();
            Integer numberUserBooked = trip.getTripSegments().get(0).getNumberUserBooked();
            String currentBookingLabel = "";
            if (numberUserBooked != null && numberUserBooked > 0) {
                currentBookingLabel = String.format(Locale.UK, getString(R.string.label_shippers_booked), numberUserBooked);
            }
            if (numberUserNegotiating != null && numberUserNegotiating > 0) {
                if (currentBookingLabel.equals("")) {
                    currentBookingLabel = String.format(Locale.UK, getString(R.string.label_shippers_negotiating), numberUserNegotiating);
                } else {
                    currentBookingLabel = currentBookingLabel + " | " + String.format(Locale.UK, getString(R.string.label_shippers_negotiating), numberUserNegotiating);
                }
            }
            current_negotiate_label_tv.setText(currentBookingLabel);
        }
    }

    /**
     * A null captain returns at once, leaving the captain views as the layout defines them.
     */
    private void bindCaptain(AccountProfile captain) {
        if (captain == null) {
            return;
        }
        AppUtils.loadImageWithPlaceholder(getApplicationContext(), trip_details_captain_iv, captain.getImage(), R.drawable.profile_avatar);
        trip_details_captain_name_tv.setText(captain.getName());
        captain_rating_bar.setRating(captain.getRating());
    }

    /**
     * Fills both ends of the route, not just the departure port. The destination has three cases.
     * With a to-port, its flag, country and name are shown. Without one but with a planned arrival
     * time, the views stay visible with only a placeholder flag. Without either, all destination
     * views are hidden.
     */
    private void bindFromPort(TripSegment segment) {
        AppUtils.loadImageWithPlaceholder(getApplicationContext(), trip_list_from_port_iv, segment.getFromPort().getFlagUrl(), R.drawable.flag_avatar);
        tripDurationCl.setVisibility(View.GONE);

        trip_list_from_port_country.setText(segment.getFromPort().getCountry().getName());
        trip_list_from_port_name.setText(segment.getFromPort().getPortName());
        trip_list_from_port_date_status.setText(StatusHelper.getJourneyMessage(this, trip.getStatus().getCode(), segment));
        trip_list_from_port_departure_date_status.setText(StatusHelper.getJourneyStatusText(this, trip.getStatus().getCode(), segment));
        trip_list_to_port_date_status.setText(StatusHelper.getJourneyHint(this, trip.getStatus().getCode(), segment));
        if (segment.getToPort() != null) {
            AppUtils.loadImageWithPlaceholder(getApplicationContext(), trip_list_to_port_iv, segment.getToPort().getFlagUrl(), R.drawable.flag_avatar);
            trip_list_to_port_country.setText(segment.getToPort().getCountry().getName());
            trip_list_to_port_name.setText(segment.getToPort().getPortName());
            trip_arrow.setVisibility(View.VISIBLE);
            port_separator.setVisibility(View.VISIBLE);
            trip_list_to_port_iv.setVisibility(View.VISIBLE);
            trip_list_to_port_name.setVisibility(View.VISIBLE);
            trip_list_to_port_country.setVisibility(View.VISIBLE);
            trip_list_to_port_date_status.setVisibility(View.VISIBLE);
            trip_list_to_port_date.setVisibility(View.VISIBLE);

        } else {
            Glide.with(getApplicationContext()).load(R.drawable.flag_avatar).apply(new RequestOptions().placeholder(R.drawable.flag_avatar).circleCrop()).into(trip_list_to_port_iv);
            if (segment.getPlannedDestinationArrivalDttm() == null) {
                trip_list_to_port_country.setVisibility(View.GONE);
                trip_list_to_port_name.setVisibility(View.GONE);
                port_separator.setVisibility(View.GONE);
                trip_arrow.setVisibility(View.GONE);
                trip_list_to_port_iv.setVisibility(View.GONE);
                trip_list_to_port_country.setVisibility(View.GONE);
                trip_list_to_port_date.setVisibility(View.GONE);
                trip_list_to_port_date_status.setVisibility(View.GONE);
            } else {
                trip_list_to_port_country.setVisibility(View.VISIBLE);
                trip_list_to_port_name.setVisibility(View.VISIBLE);
                port_separator.setVisibility(View.VISIBLE);
                trip_arrow.setVisibility(View.VISIBLE);
                trip_list_to_port_iv.setVisibility(View.VISIBLE);
                trip_list_to_port_country.setVisibility(View.VISIBLE);
                trip_list_to_port_date.setVisibility(View.VISIBLE);
                trip_list_to_port_date_status.setVisibility(View.VISIBLE);
            }
        }
        // Both dates come from StatusHelper, which picks a date string for the trip status and
        // segment, and are reformatted to dd/MM/yyyy behind a single_space prefix.
        String departureText = getResources().getString(R.string.single_space) + AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", null, StatusHelper.getJourneySubtitle(trip.getStatus().getCode(), segment));
        trip_list_from_port_date.setText(departureText);
        String arrivalText = getResources().getString(R.string.single_space) + AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", null, StatusHelper.getReturnSubtitle(trip.getStatus().getCode(), segment));
        trip_list_to_port_date.setText(arrivalText);
        // A non-empty journey title shows the label and the formatted departure date. When it is
        // empty, the date is hidden. The label is hidden too for a chartering trip with no to-port
        // and kept otherwise. Both early returns skip the final line, so the date view is made
        // visible only in the first case.
        String departure_date_status = StatusHelper.getJourneyTitle(trip.getStatus().getCode(), segment);
        if (departure_date_status != null && !departure_date_status.isEmpty()) {
            trip_list_from_port_departure_date_status.setVisibility(View.VISIBLE);
            trip_list_from_port_departure_date.setText(String.format(" %s", AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", null, departure_date_status)));
        } else {
            trip_list_from_port_departure_date.setVisibility(View.GONE);
            if (trip.isChartering() && segment.getToPort() == null) {
                trip_list_from_port_departure_date_status.setVisibility(View.GONE);
                trip_list_from_port_departure_date.setVisibility(View.GONE);
                return;
            } else {
                trip_list_from_port_departure_date_status.setVisibility(View.VISIBLE);
                return;
            }
        }
        trip_list_from_port_departure_date.setVisibility(View.VISIBLE);
    }

    /**
     * The index comes from the indicator selection and is used directly with get, so it must lie
     * within the media list.
     */
    private void showPictureDetail(int selectedPage) {
        if (trip.getVessel() != null && trip.getVessel().getVesselMedias() != null && !trip.getVessel().getVesselMedias().isEmpty()) {
            CargoMedia selectedCargoMedia = trip.getVessel().getVesselMedias().get(selectedPage);
            if (selectedCargoMedia != null)
                MediaPlaybackFragment.newInstance(selectedCargoMedia.getUrl(),
                        selectedCargoMedia.getMimeType()).show(getFragmentManager(), "");
        }
    }

    @Override
    public void onBackPressed() {

        // A notification launch has no screen of this app to return to, so back opens HomeActivity
        // on tab 0. CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity in the task and
        // removes the activities above it, and this activity then finishes.
        if (fromNotification) {
            Intent homeIntent = new Intent(this, HomeActivity.class);
            homeIntent.putExtra("selected_tab_position", 0);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(homeIntent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window format is set before setContentView inflates the layout.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_trip_details);
        if (AppConfig.DEBUG) {
            AppUtils.log(this.getClass().getName());
        }
        // Binding must follow setContentView, because the views are looked up in that layout. It
        // must also precede initPresenters, whose Bundle path calls showVesselPictures on the
        // bound views.
        ButterKnife.bind(this);
        showBackButton(true);
        initPresenters();
        initInterestedButton();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_unfavourite, menu);
        // The icon is filled when the vessel is a favourite and outlined otherwise. While trip is
        // null, the icon from the menu resource stays. invalidateOptionsMenu in refreshTripDetails
        // and onFavouriteUpdated makes this run again.
        MenuItem favYouriteMenu = menu.findItem(R.id.action_unfavourite);
        if (trip != null) {
            favYouriteMenu.setIcon(trip.getVessel().isFavourite() ? R.drawable.ic_myfav_filled : R.drawable.ic_fav_icon);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Negotiation opens only when the trip's tenancy equals the session tenancy and the trip's
     * currency code equals the account currency. A null on the trip side counts as a mismatch and
     * shows the warning dialog instead.
     */
    @OnClick
    void onIamInterestedClicked() {
        if (trip == null) {
            return;
        }
        String sessionTenancy = SessionPrefs.getInstance().getTenancy();
        boolean isTenancyMatch = trip.getTenancy() != null && trip.getTenancy().equals(sessionTenancy);
        String sessionCurrency = SessionPrefs.getInstance().getAccountCurrency();
        boolean isCurrencyMatch = trip.getCurrency() != null && trip.getCurrency().getCode() != null && trip.getCurrency().getCode().equals(sessionCurrency);
        if (isTenancyMatch && isCurrencyMatch) {
            if (searchRequest == null) {
                // Reached on the id launch path, or when no search request was passed. The request
                // is built from the trip and marked cancelled before it is used. setLoaded(false)
                // is applied on every tap, whatever the request's source.
                searchRequest = PaymentPresenter.buildPaymentRequest(trip);
                searchRequest.setCancelled(true);
            }
            searchRequest.setLoaded(false);
            SingleStepNegotiateActivity.start(this, searchRequest, trip);
        } else {
            AppOkCancelDialogFragment.newInstance(getString(R.string.text_ok),
                    getString(R.string.label_cancel),
                    getString(R.string.warning),
                    getString(R.string.warning_tenancy),
                    true).show(getSupportFragmentManager(), "AppOkCancelDialogFragment");
            return;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow goes through onBackPressed, so notification launches return to
        // HomeActivity from the arrow as well. Both cases still fall through to the superclass,
        // whose result is returned.
        switch (item.getItemId()) {
            case R.id.action_unfavourite:
                toggleFavourite();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Like the route, cancellation and rate handlers, this toggles one section with expand(false)
     * or collapse(false) and swaps the arrow drawable to match. Nothing happens until a trip is
     * present.
     */
    @OnClick
    void onTripAdditionalDetailsClicked() {
        if (trip == null) {
            return;
        }
        if (expandable_layout_trip_additional_details.isExpanded()) {
            expandable_layout_trip_additional_details.collapse(false);
            trip_additional_details_expand_iv.setBackgroundResource(R.drawable.expand_more);
        } else {
            expandable_layout_trip_additional_details.expand(false);
            trip_additional_details_expand_iv.setBackgroundResource(R.drawable.expand_more_expanded);
        }
    }

    @OnClick
    void onTripCancellationClicked() {
        if (trip == null) {
            return;
        }
        if (expandable_layout_trip_cancellation.isExpanded()) {
            expandable_layout_trip_cancellation.collapse(false);
            trip_cancellation_expand_iv.setBackgroundResource(R.drawable.expand_more);
        } else {
            expandable_layout_trip_cancellation.expand(false);
            trip_cancellation_expand_iv.setBackgroundResource(R.drawable.expand_more_expanded);
        }
    }

    @OnClick
    void onTripCaptainClicked() {
        if (trip == null) {
            return;
        }
        // Only a captain with a positive id can be expanded. A missing captain, a null id or an id
        // of 0 or less shows a message and leaves the section as it is.
        if (trip.getCaptain() == null || trip.getCaptain().getId() == null || trip.getCaptain().getId() <= 0) {
            showMessage(getString(R.string.no_captain_assigned));
            return;
        }
        if (expandable_layout_trip_captain.isExpanded()) {
            expandable_layout_trip_captain.collapse(false);
            trip_captain_expand_iv.setBackgroundResource(R.drawable.expand_more);
        } else {
            expandable_layout_trip_captain.expand(false);
            trip_captain_expand_iv.setBackgroundResource(R.drawable.expand_more_expanded);
        }
    }

    @OnClick
    void onTripRateClicked() {
        if (trip == null) {
            return;
        }
        if (expandable_layout_cargo_rate.isExpanded()) {
            expandable_layout_cargo_rate.collapse(false);
            cargo_rate_expand_iv.setBackgroundResource(R.drawable.expand_more);
        } else {
            expandable_layout_cargo_rate.expand(false);
            cargo_rate_expand_iv.setBackgroundResource(R.drawable.expand_more_expanded);
        }
    }

    @OnClick
    void onTripRouteClicked() {
        if (trip == null) {
            return;
        }
        if (expandable_layout_trip_route.isExpanded()) {
            expandable_layout_trip_route.collapse(false);
            trip_route_expand_iv.setBackgroundResource(R.drawable.expand_more);
        } else {
            expandable_layout_trip_route.expand(false);
            trip_route_expand_iv.setBackgroundResource(R.drawable.expand_more_expanded);
        }
    }

    /**
     * The last location is packed into a PriceRange for ViewLocationActivity. Latitude goes in the
     * minimum price and longitude in the maximum price, both through Double.valueOf. The address,
     * location name and shared time go in the label, remarks and description. The object is sent
     * under the "location_extras" key.
     */
    @OnClick
    void onViewLocationClick() {
        if (trip == null) {
            return;
        }
        PriceRange range = new PriceRange();
        range.setMinimumPrice(Double.valueOf(trip.getLastSharedLat()));
        range.setMaximumPrice(Double.valueOf(trip.getLastSharedLong()));
        range.setLabel(trip.getAddress());
        range.setRemarks(trip.getLocationName());
        range.setDescription(trip.getLastLocationSharedTime());
        Intent intent = new Intent(this, ViewLocationActivity.class);
        intent.putExtra("location_extras", range);
        startActivity(intent);
    }

}
