/*
 * Shows one cargo inquiry fetched by its id and lets the user open its media, quotes and bookings,
 * edit it or share it. onCreate binds the views and registers on the event bus, then initData
 * reads the intent extras and asks InquiryPresenter for the inquiry. The presenter answers through
 * showInquiry, which stores the inquiry and posts bindInquiry to fill the vessel, posted-by,
 * route, expiry, quote and booking sections. The expiry check may start a countdown whose finish
 * sets viewPost to false and rebuilds the options menu, which hides the edit item. PostEvent and
 * refreshing UpdateEvent messages fetch the inquiry again, so the whole binding pass repeats on
 * the same views.
 */
package com.zalvavo.shipper.ui.posts.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.HomeActivity;
import com.zalvavo.shipper.ui.bookings.view.BookingDetailsActivity;
import com.zalvavo.shipper.ui.posts.view.adapters.BookingListAdapter;
import com.zalvavo.shipper.ui.posts.view.adapters.QuoteListAdapter;
import com.zalvavo.shipper.ui.search.view.NegotiateActivity;
import com.zalvavo.shipper.ui.search.view.PostToNauCharteringActivity;
import com.zalvavo.shipper.ui.search.view.SingleStepNegotiateActivity;
import com.zalvavo.shipper.ui.search.view.SearchSession;
import com.zalvavo.shipper.ui.trips.views.MediaPlaybackFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.solvavex.core.views.ConstraintLayoutWithCustomShadow;
import com.solvavex.core.views.ContentMapper;
import com.solvavex.core.views.RobotoTextView;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.service.impl.InquiryPresenter;

import net.cachapa.expandablelayout.ExpandableLayout;

import listener.ActionListener;
import view.InquiryView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.model.NamedImage;
import app.model.VesselOffer;
import app.model.PaymentConfigResponse;
import app.model.CargoDetails;
import app.model.CargoMedia;
import app.model.Inquiry;
import app.model.CountryInfo;
import app.model.CurrencyInfo;
import app.model.Port;
import app.model.BookingDetails;
import app.model.BookingSummary;
import app.model.Booking;

import app.util.AppUtils;

import config.AppConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import base.BaseActivity2;
import events.PostEvent;
import updateevents.UpdateEvent;
import com.zalvavo.shipper.ui.search.adapters.MediaPagerAdapter;

public class PostDetailsActivity extends BaseActivity2
        implements InquiryView, MediaPagerAdapter.MediaActionListener, ActionListener {



    /**
     * Created in initData and reused for the first fetch and for every refetch triggered by bus
     * events.
     */
    private InquiryPresenter inquiryPresenter;
    /**
     * Read from the "cargoId" extra, 0 when the extra is absent, and sent to the presenter on
     * create and on refreshing UpdateEvents.
     */
    private int cargoId;
    /**
     * Null until the first showInquiry call; quote clicks, menu actions and onOkClicked
     * dereference it, so they rely on a response having arrived.
     */
    private Inquiry inquiry;

    /**
     * Set only when the cargo has at least one media item; showMediaAt indexes into it using the
     * pager indicator position.
     */
    private List<CargoMedia> vesselPics;
    /**
     * Starts as an empty list and is then replaced by the inquiry's quote list, which may be null;
     * onQuotesClicked ignores taps while it is null or empty.
     */
    private List<VesselOffer> quotes;
    /**
     * Comes from the "view_post" extra, default true; it is one of the three conditions for
     * showing the edit menu item, and showExpired turns it off.
     */
    private boolean viewPost;
    /**
     * Set to true when the expiry countdown reaches zero.
     */
    private boolean isExpired;
    /**
     * Taken from the "is_notification" extra; when true, back navigation rebuilds the home screen
     * instead of returning to the previous activity.
     */
    private boolean fromNotification = false;

    @BindView(R.id.trip_list_from_port_departure_date)
    TextView cargoFromPortDepartureDate;
    @BindView(R.id.rate_container)
    ConstraintLayoutWithCustomShadow rateContainer;
    @BindView(R.id.trip_list_from_port_departure_date_status)
    TextView cargoFromPortDepartureDateStatus;
    @BindView(R.id.weight_per_packet_label)
    RobotoTextView weightPerPacketLabelTv;
    @BindView(R.id.vessel_capacity_container)
    RelativeLayout capacityContainer;
    @BindView(R.id.shadow_layout)
    ConstraintLayout shadowLayout;
    @BindView(R.id.total_volume_value)
    RobotoTextView totalVolumeTV;
    @BindView(R.id.packet_dimensions_value)
    RobotoTextView packetDimensionTV;
    @BindView(R.id.expandable_layout_trip_route)
    ExpandableLayout cargoRouteEL;
    @BindView(R.id.expandable_layout_cargo_rate)
    ExpandableLayout cargoRateEL;
    @BindView(R.id.expandable_layout_cargo_additional)
    ExpandableLayout cargoAdditionalEL;
    @BindView(R.id.trip_route_expand_iv)
    ImageView cargoRouteIV;
    @BindView(R.id.cargo_rate_expand_iv)
    ImageView cargoRateIV;
    @BindView(R.id.cargo_additional_details_expand_iv)
    ImageView cargoAdditionalIV;
    @BindView(R.id.port_separator)
    View portSeparator;
    @BindView(R.id.trip_arrow)
    View tripArrow;
    @BindView(R.id.cargo_details_container)
    ScrollView cargoDetailsSV;
    @BindView(R.id.posted_by_value)
    RobotoTextView postedByTV;
    @BindView(R.id.post_id_value)
    RobotoTextView postIdTV;
    @BindView(R.id.total_weight_value)
    RobotoTextView totalWeightValue;
    @BindView(R.id.earnings_value_tv)
    RobotoTextView earningsValue;
    @BindView(R.id.trip_list_from_port_date_status)
    RobotoTextView cargoDetailsFromPortDateStatus;
    @BindView(R.id.is_hazadous_iv)
    ImageView mHazardousIV;
    @BindView(R.id.trip_list_to_port_date_status)
    RobotoTextView cargoDetailsToPortDateStatus;
    @BindView(R.id.posted_on_value)
    RobotoTextView postedOnTV;
    @BindView(R.id.expand_linear)
    LinearLayout expandLinear;
    @BindView(R.id.expires_tv)
    TextView mExpiredTV;
    @BindView(R.id.rate_value)
    RobotoTextView rateValueTV;
    @BindView(R.id.quotes_list)
    LinearLayout quotesContainer;
    @BindView(R.id.trip_quotes_tv)
    RobotoTextView quotesTitle;
    @BindView(R.id.booking_list)
    LinearLayout bookingContainer;
    @BindView(R.id.booking_expand_linear)
    LinearLayout bookingsExpandLinear;
    @BindView(R.id.trip_bookings_tv)
    RobotoTextView bookingsTitle;
    @BindView(R.id.bookings_expand_iv)
    ImageView mBookingExpandIV;
    @BindView(R.id.cargo_company_expand_iv)
    ImageView mQuotesExpandIV;
    @BindView(R.id.trip_list_from_port_country)
    RobotoTextView cargoDetailsFromPortCountry;
    @BindView(R.id.trip_list_to_port_country)
    RobotoTextView cargoDetailsToPortCountry;
    @BindView(R.id.trip_list_to_port_name)
    RobotoTextView cargoDetailsToPortName;
    @BindView(R.id.trip_list_from_port_name)
    RobotoTextView cargoDetailsFromPortName;
    @BindView(R.id.trip_list_from_port_date)
    RobotoTextView cargoDetailsFromPortDate;
    @BindView(R.id.trip_list_to_port_date)
    RobotoTextView cargoDetailsToPortDate;
    @BindView(R.id.chartering_label)
    RobotoTextView charteringLabelTV;
    @BindView(R.id.trip_list_from_port_iv)
    ImageView cargoDetailsFromPortIV;
    @BindView(R.id.trip_list_to_port_iv)
    ImageView cargoDetailsToPortIV;
    @BindView(R.id.blue_bg_ll)
    LinearLayout blue_bg_ll;
    @BindView(R.id.cargo_pics_vp)
    ViewPager vesselPicsVp;
    @BindView(R.id.page_indicator_view)
    PageIndicatorView circlePageIndicator;
    @BindView(R.id.empty_image_view)
    ImageView emptyImageView;
    @BindView(R.id.cargo_details_cargo_name)
    RobotoTextView vesselName;
    @BindView(R.id.vessel_capacity)
    RobotoTextView vesselCapacityTV;
    @BindView(R.id.no_of_container_value)
    RobotoTextView noOfContainerValue;

    @BindView(R.id.container_size_value)
    RobotoTextView containerSizeValue;

    /**
     * Despite the view id, bindPickUpDays writes the pick-up day count into this view.
     */
    @BindView(R.id.quotes_count)
    RobotoTextView pickUpDays;

    @BindView(R.id.dimens_container)
    LinearLayout dimensionContainer;

    @BindView(R.id.container_info)
    RelativeLayout containerInfo;
    @BindView(R.id.weight_per_packet_value)
    RobotoTextView weightPerPacketTV;
    @BindView(R.id.packets_value)
    RobotoTextView packetsTV;
    @BindView(R.id.gross_weight_value_tv)
    RobotoTextView grossWeightValue;
    @BindView(R.id.gross_weight_value)
    RobotoTextView grossWeightValueTV;
    @BindView(R.id.packet_dimensions)
    RelativeLayout packetContainer;
    /**
     * Replaced by the booking summary's list in bindBookings; each row's tag is read from it by
     * index, and onBookingsClicked ignores taps while it is null or empty.
     */
    private List<Booking> bookings;

    /**
     * At most one countdown is kept here; it is cancelled before a new one starts and in
     * onDestroy, so a refetch does not leave an older timer updating the expiry text.
     */
    CountDownTimer expiryTimer;

    /**
     * Chooses one of three states from the cargo media. A non-empty list feeds the pager. An empty
     * list hides the pager and loads the cargo's own image URL into the fallback image. A null
     * list loads a fixed vessel avatar drawable instead.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showVesselPictures(CargoDetails e) {
        List<CargoMedia> vesselMedia = e.getMedia();
        if(vesselMedia != null) {
            if (vesselMedia.size() > 0) {
                vesselPics = vesselMedia;
                vesselPicsVp.setVisibility(View.VISIBLE);
                emptyImageView.setVisibility(View.GONE);
                blue_bg_ll.setVisibility(View.GONE);

                // The adapter gets this activity as its MediaActionListener, so a tap on a page
                // arrives in onMediaSelected.
                vesselPicsVp.setAdapter(new MediaPagerAdapter(getSupportFragmentManager(), vesselMedia, this));

                // The dots appear only when paging is possible: one item hides the indicator,
                // while three items show it with a count of 3.
                if (vesselMedia.size() > 1) {
                    circlePageIndicator.setVisibility(View.VISIBLE);
                    circlePageIndicator.setCount(vesselMedia.size());
                } else  {
                    circlePageIndicator.setVisibility(View.GONE);
                }

                // Keeps the indicator's selection equal to the pager's current page;
                // onMediaSelected relies on that selection to pick which media item to open.
                vesselPicsVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        circlePageIndicator.setSelection(i);
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });

            } else {
                // no pics
                vesselPicsVp.setVisibility(View.GONE);
                emptyImageView.setVisibility(View.VISIBLE);
                blue_bg_ll.setVisibility(View.VISIBLE);

                circlePageIndicator.setVisibility(View.GONE);



                // A failed image request is logged and printed, and the fallback image view keeps
                // whatever it showed before.
                try {
                    Glide.with(getApplicationContext())
                            .load(e.getImageUrl())
                            .into(emptyImageView);
                } catch (Exception ex) {
                    AppUtils.logError(ex);
                    ex.printStackTrace();
                }
            }
        } else {
            // no pics
            vesselPicsVp.setVisibility(View.GONE);
            // In the null-media branch the blue background layout is left in whatever visibility
            // an earlier bind gave it.
            emptyImageView.setVisibility(View.VISIBLE);
            circlePageIndicator.setVisibility(View.GONE);
            Glide.with(getApplicationContext())
                    .load(R.drawable.ic_vessel_avatar2)
                    .into(emptyImageView);
        }
    }


    /**
     * The lists are created first so the toggle handlers never see null before the first response
     * arrives. Extras are read before the presenter is built so that cargoId is set when the fetch
     * starts. The result comes back later through showInquiry.
     */
    private void initData() {
        bookings = new ArrayList<>();
        quotes = new ArrayList<>();
        this.setupToolbar();
        this.readIntentExtras();
        inquiryPresenter = new InquiryPresenter(this);
        inquiryPresenter.getInquiryDetails(cargoId);
    }

    /**
     * Packs the cargo id and the view_post flag into the intent; "is_notification" is not set
     * here, so screens opened this way use normal back navigation.
     */
    public static void start2(Activity activity, int cargoId, boolean viewPost) {

        Intent intent = new Intent(activity, PostDetailsActivity.class);
        intent.putExtra("cargoId", cargoId);
        intent.putExtra("view_post", viewPost);
        activity.startActivity(intent);
    }

    /**
     * Each row's tag holds its booking id, set in bindBookings; untagged views are ignored, and
     * the tag must be an Integer or the cast throws.
     */
    private View.OnClickListener createBookingClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag() != null) {
                    BookingDetailsActivity.start(PostDetailsActivity.this, (Integer) view.getTag());
                }
            }
        };
    }

    /**
     * The quote id comes from the row tag, and the third argument is true only while the inquiry
     * has not expired. inquiry is non-null here because rows exist only after bindInquiry has run.
     */
    private View.OnClickListener createQuoteClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag() != null) {
                    QuoteDetailsActivity.start(PostDetailsActivity.this, (Integer) view.getTag(), !inquiry.isExpired());
                }
            }
        };
    }

    /**
     * Needs the content view to be set already, because the app bar is looked up by id. initData
     * runs only after setContentView in onCreate.
     */
    private void setupToolbar() {
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        Toolbar toolbar = appBarLayout.findViewById(R.id.appbar_toolbar);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }

        toolbar.setTitleTextColor(getResources().getColor(R.color.app_text_color));
    }



    /**
     * The created date is converted from the ISO UTC pattern to day/month/year. The hazardous flag
     * is a nullable Boolean, and null is treated as not hazardous, so the icon stays hidden.
     */
    private void bindPostedInfo(Inquiry inquiry) {
        NamedImage createdBy = inquiry.getCreatedBy();
        postedByTV.setText(createdBy.getName());

        String formattedDate = AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy",
                null, inquiry.getCreatedDate());

        postedOnTV.setText(formattedDate);

        postIdTV.setText(String.valueOf(inquiry.getId()));

        mHazardousIV.setVisibility(
            (inquiry.getCargoDetails().getHazardous() != null && inquiry.getCargoDetails().getHazardous()) ? View.VISIBLE : View.GONE
        );
    }

    /**
     * The origin port and its country are assumed present. The destination is optional: when it or
     * its country is missing, its name, country and date label are hidden and the flag falls back
     * to the placeholder drawable. The departure status and chartering label are always hidden
     * here.
     */
    private void bindRouteInfo(Inquiry inquiry) {
        Port origin = inquiry.getFromPort();
        Port destination = inquiry.getToPort();

        Glide.with(getApplicationContext())
                .load(origin.getCountry().getFlagUrl())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.flag_avatar)
                        .centerCrop()
                )
                .into(cargoDetailsFromPortIV);

        cargoDetailsFromPortCountry.setText(origin.getCountry().getName());
        cargoDetailsFromPortName.setText(origin.getName());
        cargoDetailsFromPortDateStatus.setText(String.format("%s:", getString(R.string.pickup_date)));
        cargoFromPortDepartureDateStatus.setVisibility(View.GONE);
        cargoDetailsToPortDateStatus.setText(String.format("%s:", getString(R.string.drop_off_date)));

        charteringLabelTV.setVisibility(View.GONE);

        // Every destination view is made visible again in this branch, because a previous bind of
        // an inquiry without a destination may have hidden some of them.
        if (destination != null && destination.getCountry() != null) {
            Glide.with(getApplicationContext())
                    .load(destination.getCountry().getFlagUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.flag_avatar)
                            .centerCrop()
                    )
                    .into(cargoDetailsToPortIV);

            cargoDetailsToPortCountry.setText(destination.getCountry().getName());
            cargoDetailsToPortName.setText(destination.getName());
            tripArrow.setVisibility(View.VISIBLE);
            portSeparator.setVisibility(View.VISIBLE);

            cargoDetailsToPortIV.setVisibility(View.VISIBLE);
            cargoDetailsToPortName.setVisibility(View.VISIBLE);
            cargoDetailsToPortCountry.setVisibility(View.VISIBLE);
            cargoDetailsToPortDateStatus.setVisibility(View.VISIBLE);
            cargoDetailsToPortDate.setVisibility(View.VISIBLE);

        } else {
            cargoDetailsToPortCountry.setVisibility(View.GONE);
            cargoDetailsToPortName.setVisibility(View.GONE);
            cargoDetailsToPortDateStatus.setVisibility(View.GONE);
            Glide.with(getApplicationContext())
                    .load(R.drawable.flag_avatar)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.flag_avatar)
                            .centerCrop()
                    )
                    .into(cargoDetailsToPortIV);
        }

        // The single_space resource is placed before the converted date so the value sits apart
        // from its label text.
        String loadingDate = getResources().getString(R.string.single_space) +
                AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy",
                        null, inquiry.getLoadingDate());
        cargoDetailsFromPortDate.setText(loadingDate);

        String dischargeDate = getResources().getString(R.string.single_space) +
                AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy",
                        null, inquiry.getDischargeDate());
        cargoDetailsToPortDate.setText(dischargeDate);
    }

    /**
     * Runs only once an inquiry is present. The booking section is skipped when the summary is
     * null, which leaves earlier booking rows and totals untouched. The details scroll view is
     * made visible only after every section has been bound.
     */
    private void bindInquiry() {
        if(inquiry != null){
            bindVesselInfo(inquiry);
            bindPostedInfo(inquiry);
            bindRouteInfo(inquiry);
            startExpiryCountdown(inquiry);
            bindQuotes(inquiry.getQuotes());
            if (inquiry.getBookingSummary() != null) {
                bindBookings(inquiry.getBookingSummary());
            }

            cargoDetailsSV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parses the expiry as UTC and measures the milliseconds from now to that time. Zero or less
     * marks the inquiry expired at once. A remaining time that AppUtils.isWithinHour accepts
     * starts a live countdown. Anything longer is formatted once and not refreshed until the next
     * bind.
     */
    private void startExpiryCountdown(final Inquiry inquiry) {
        // A refetch calls this again, so the running timer has to stop before a new one replaces
        // it.
        if (expiryTimer != null) {
            expiryTimer.cancel();
        }

        java.util.Date expiryDate = AppUtils.convertDateWithZones(inquiry.getExpiryDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'",
                "UTC", "yyyy-MM-dd'T'HH:mm:ss", null);

        Date currentDate = Calendar.getInstance().getTime();

        long millisToExpire = AppUtils.millisBetween(currentDate, expiryDate);

        if (millisToExpire <= 0) {
            // expired

            showExpired(inquiry);
        } else if (AppUtils.isWithinHour(millisToExpire)) {
            // Ticks once per second, for example 1,800,000 ms left gives about 1800 updates of the
            // expiry text before onFinish.
            expiryTimer = new CountDownTimer(millisToExpire, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mExpiredTV.setText(
                            AppUtils.formatDuration(PostDetailsActivity.this, millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // Both steps run on finish, so the flag is set and the edit item is hidden
                    // without waiting for another fetch.
                    isExpired = true;
                    showExpired(inquiry);
                }
            };

            expiryTimer.start();

        } else {
            mExpiredTV.setText(
                    AppUtils.formatDuration(PostDetailsActivity.this, millisToExpire)
            );
        }
    }

    /**
     * viewPost is cleared before invalidateOptionsMenu, because the menu rebuild reads it and must
     * then hide the edit item.
     */
    private void showExpired(Inquiry inquiry) {
        viewPost = false;
        invalidateOptionsMenu();

        mExpiredTV.setText(String.format(Locale.UK, getString(R.string.text_expired)));
    }

    /**
     * The loading date only decides whether anything is shown: it must be present and parse as
     * UTC. The count itself comes from getDaysToPickUp. Zero or negative hides the view; 1 uses
     * the singular format string; 3 uses the plural one with 3.
     */
    private void bindPickUpDays(Inquiry inquiry) {

        if(!TextUtils.isEmpty(inquiry.getLoadingDate())) {

            java.util.Date expiryDate = AppUtils.parseDateInZone(inquiry.getLoadingDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'", "UTC");
            if(expiryDate != null) {

                int daysToPickUp = inquiry.getDaysToPickUp();
                if (daysToPickUp <= 0) {
                    pickUpDays.setVisibility(View.GONE);
                } else {
                    pickUpDays.setVisibility(View.VISIBLE);
                    pickUpDays.setText(daysToPickUp == 1 ?
                            String.format(Locale.UK, getString(R.string.quote_received), daysToPickUp)
                            : String.format(Locale.UK, getString(R.string.quotes_received), daysToPickUp));
                }
                pickUpDays.setBackgroundResource(R.drawable.trip_status_at_source_port_background);
            }
        }
    }

    /**
     * Builds plain text from a fixed web address followed by the inquiry id as a query value, then
     * lets the user pick the receiving app from a chooser.
     */
    private void shareLink() {
        String shareLink = "https://app.example/carrier?postID=" + inquiry.getId();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareLink);
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_link)));
    }

    /**
     * position must be a valid index into vesselPics. This is reached only through the pager
     * adapter, which exists only when vesselPics holds media.
     */
    private void showMediaAt(int position) {
        CargoMedia media = vesselPics.get(position);
        if (media != null) {

            MediaPlaybackFragment fragment = MediaPlaybackFragment.newInstance(media.getUrl(), media.getType());
            // Shown through the platform fragment manager, with an empty tag.
            fragment.show(getFragmentManager(), "");
        }
    }

    /**
     * The mime type and URL passed in are not used; the item is chosen by the indicator's
     * selection, which the page listener keeps in step with the pager.
     */
    @Override
    public void onMediaSelected(String mimeType, String url) {
        int position = circlePageIndicator.getSelection();
        showMediaAt(position);
    }

    /**
     * A chartering inquiry is mapped to booking details and handed to the chartering posting
     * activity. Otherwise the cargo's search request and cargo type are stored in the shared
     * SearchSession before NegotiateActivity is launched with the mapped inquiry.
     */
    @Override
    public void onOkClicked() {

        if (inquiry.isChartering()) {
            PostToNauCharteringActivity.start(PostDetailsActivity.this, ContentMapper.map(inquiry));
        } else {
            SearchSession.getInstance().setSearchRequest(inquiry.getCargoDetails().getSearchRequest());
            SearchSession.getInstance().setFilter(inquiry.getCargoDetails().getCargoType());
            NegotiateActivity.launch(PostDetailsActivity.this, ContentMapper.map(inquiry), null);
        }
    }

    /**
     * Stores the inquiry at once, then posts bindInquiry to this thread's looper, so binding runs
     * after the current callback returns. new Handler() needs the calling thread to have a looper.
     */
    @Override
    public void showInquiry(PaymentConfigResponse inquiryResponse) {
        inquiry = inquiryResponse.getData();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                bindInquiry();
            }
        });
    }

    /**
     * Counts only bookings that have a status code other than "CNCL"; null entries and entries
     * without a status are skipped. For example, three bookings where one is CNCL and one has no
     * status give a title ending in "(1)". Weight and earnings are written only when present, so
     * null values keep the previous text.
     */
    private void bindBookings(BookingSummary bookingSummary) {
        bookings = bookingSummary.getBookings();

        int totalBookings = 0;

        if (bookings != null && !bookings.isEmpty()) {
            for (Booking b : bookings) {
                if (b != null) {
                    if (b.getStatus() != null && b.getStatus().getCode() != null
                            && !b.getStatus().getCode().equals("CNCL")) {
                            totalBookings = totalBookings + 1;
                    }
                }
            }
        }

        bookingsTitle.setText(String.format(Locale.UK, "%s (%d)",
                getString(R.string.bookings), totalBookings));

        if (bookingSummary.getTotalWeight() != null) {
            totalWeightValue.setText(String.format("%s %s",
                    AppUtils.formatPrice(bookingSummary.getTotalWeight()),
                    getString(R.string.text_ton)));
        }

        if (bookingSummary.getTotalEarnings() != null) {
            earningsValue.setText(String.format(Locale.UK, "%s %s",
                    AppUtils.formatPrice(bookingSummary.getTotalEarnings()),
                    getString(R.string.label_aed)));
        }

        BookingListAdapter bookingListAdapter
                = new BookingListAdapter(this,bookings);
        int bookingCount = bookingListAdapter.getCount();

        // Rows are cleared first so a refetch replaces the list instead of appending duplicates.
        bookingContainer.removeAllViews();

        for (int i = 0; i < bookingCount; i++) {
            View bookingItem = bookingListAdapter.getView(i, null, null);
            // Tags by the same index the adapter used, which assumes the adapter count equals the
            // list size.
            if (bookings != null) {
                bookingItem.setTag(bookings.get(i).getId());
            }
            bookingContainer.addView(bookingItem);
            bookingItem.setOnClickListener(createBookingClickListener());
        }
    }

    /**
     * The unit depends on the raw gross weight: below 1000 shows the kg label, and 1000 or more
     * shows the ton label. The shown number is passed through scaleToThousands and then
     * formatPrice. Container size and count are written only when present.
     */
    private void bindContainerInfo(CargoDetails cargoDetails) {
        String weightUnit = cargoDetails.getGrossWeight() < 1000 ? getString(R.string.text_kg) : getString(R.string.text_ton);
        String grossWeight = String.format("%s %s", AppUtils.formatPrice(
                AppUtils.scaleToThousands(cargoDetails.getGrossWeight()))
                , weightUnit);
        grossWeightValue.setText(grossWeight);

        if (cargoDetails.getContainerSize() != null) {
            if (cargoDetails.getContainerSize().getName() != null) {
                containerSizeValue.setText(cargoDetails.getContainerSize().getName());
            }
        }

        if (cargoDetails.getContainerCount() != null) {
            noOfContainerValue.setText(String.valueOf(cargoDetails.getContainerCount()));
        }
    }

    /**
     * Any dimension that is zero or negative replaces both dimension and volume with "-".
     * Otherwise the three sizes and the unit name are joined with "x". The total volume comes from
     * AppUtils.calculateRoundedTotal with the packet count, and the unit is rendered as HTML with
     * a superscript 3.
     */
    private void bindPacketInfo(CargoDetails cargoDetails) {

        if (cargoDetails.getLength() <= 0 || cargoDetails.getWidth() <= 0 || cargoDetails.getHeight() <= 0) {
            packetDimensionTV.setText("-");
            totalVolumeTV.setText("-");
        } else {
            String dimensionUnit = "";
            if (cargoDetails.getDimensionUnit() != null) {
                if (cargoDetails.getDimensionUnit().getName() != null) {
                    dimensionUnit = cargoDetails.getDimensionUnit().getName();
                }
            }
            String pacDimen = String.format("%s x %s x %s %s",
                    cargoDetails.getLength(),
                    cargoDetails.getWidth(),
                    cargoDetails.getHeight(),
                    dimensionUnit);
            packetDimensionTV.setText(pacDimen);

            // Without packets there is no volume to compute, so a dash is shown even when the
            // dimensions are valid.
            if (cargoDetails.getPacketCount() > 0) {
                String newDimStr = String.format("%s<sup><small>3</small></sup>", dimensionUnit);
                String totalVol = String.format("%s %s", AppUtils.calculateRoundedTotal(
                        cargoDetails.getLength(),
                        cargoDetails.getWidth(),
                        cargoDetails.getHeight(),
                        cargoDetails.getPacketCount()), newDimStr);
                totalVolumeTV.setText(Html.fromHtml(totalVol));
            } else {
                totalVolumeTV.setText("-");
            }
        }

        // The shape is dereferenced without a null check. bindVesselInfo calls this only after it
        // has found a non-null shape whose code is "PCKG".
        CurrencyInfo cargoShape = cargoDetails.getCargoShape();
        String weightUnit = cargoDetails.getGrossWeight() < 1000 ? getString(R.string.text_kg) : getString(R.string.text_ton);
        String grossWeight = String.format("%s %s", AppUtils.formatPrice(
                AppUtils.scaleToThousands(cargoDetails.getGrossWeight())), weightUnit);

        if (cargoShape.getCode() != null && cargoShape.getCode().equals("PCKG")) {
            grossWeightValueTV.setText(grossWeight);
            weightPerPacketLabelTv.setText(getString(R.string.weight_per_packet));

            // A missing per-packet weight shows "-" but leaves the view's visibility unchanged.
            if (cargoDetails.getWeightPerPacket() != null) {
                weightPerPacketTV.setVisibility(View.VISIBLE);
                String wPerP = String.format("%s %s", AppUtils.formatPrice(cargoDetails.getWeightPerPacket()), getString(R.string.text_kg));
                weightPerPacketTV.setText(wPerP);
            } else {
                weightPerPacketTV.setText("-");
            }
        } else {
            weightPerPacketLabelTv.setText(getString(R.string.container));
            if (cargoDetails.getContainerSize() != null) {
                if (cargoDetails.getContainerSize().getName() != null) {
                    weightPerPacketTV.setVisibility(View.VISIBLE);
                    weightPerPacketTV.setText(cargoDetails.getContainerSize().getName());
                } else {
                    weightPerPacketTV.setText("-");
                }
            } else {
                weightPerPacketTV.setText("-");
            }
            grossWeightValueTV.setText(grossWeight);
        }
        // The packet count is shown as it is, including 0.
        packetsTV.setText(String.valueOf(cargoDetails.getPacketCount()));
    }

    /**
     * The title shows the quote count, with 0 when the list is null or empty. Rows are rebuilt
     * from QuoteListAdapter after clearing the container. Each row is tagged with its quote id for
     * createQuoteClickListener.
     */
    private void bindQuotes(List<VesselOffer> quotes) {
        String title;
        if (quotes != null && !quotes.isEmpty()) {
             title = String.format("%s (%s)",
                    getString(R.string.quotes_small),
                    quotes.size());
        }
        else {
             title = String.format("%s (%s)",
                    getString(R.string.quotes_small),
                    0);
        }
        quotesTitle.setText(title);

        // Stored so onQuotesClicked can ignore taps when there is nothing to expand.
        this.quotes = quotes;

        QuoteListAdapter quoteAdapter = new QuoteListAdapter(this, quotes);
        int count = quoteAdapter.getCount();

        quotesContainer.removeAllViews();

        for (int i = 0; i < count; i++) {
            View view = quoteAdapter.getView(i, null, null);
            if (quotes != null) view.setTag(quotes.get(i).getId());
            quotesContainer.addView(view);
            view.setOnClickListener(createQuoteClickListener());
        }

    }

    /**
     * Chartering inquiries get a fixed image and a capacity line; for example a gross weight of
     * 2500 takes the ton label and 800 takes the kg label, both after scaleToThousands. Other
     * inquiries show the media pager, and the cargo shape code picks the layout: "PCKG" gives the
     * packet section, and any other code gives the container section. The rate section is always
     * shown, with a dash when the rate is null or not positive.
     */
    private void bindVesselInfo(Inquiry inquiry) {
        if (inquiry.isChartering()) {
            vesselName.setText(getString(R.string.label_chartering));
            emptyImageView.setVisibility(View.VISIBLE);
            vesselPicsVp.setVisibility(View.GONE);
            Glide.with(getApplicationContext())
                    .load(R.drawable.chartering_img)
                    .apply(new RequestOptions().placeholder(R.drawable.profile_avatar)
                            .centerCrop())
                    .into(emptyImageView);

            capacityContainer.setVisibility(View.VISIBLE);

            packetContainer.setVisibility(View.GONE);

            circlePageIndicator.setVisibility(View.GONE);

            shadowLayout.setBackgroundResource(R.color.transparent);

            CargoDetails cargoDetail = inquiry.getCargoDetails();

            String weightLabel = getString(R.string.gross_weight);

            double grossWeight = cargoDetail.getGrossWeight();
            String grossWeightText;
            if (grossWeight >= 1000) {
                grossWeightText = String.format("%s: %s %s",
                        weightLabel,
                        AppUtils.formatPrice(AppUtils.scaleToThousands(grossWeight)),
                        getString(R.string.label_ton));
            } else {
                grossWeightText = String.format("%s: %s %s",
                        weightLabel,
                        AppUtils.formatPrice(AppUtils.scaleToThousands(grossWeight)),
                        getString(R.string.label_kg));
            }

            vesselCapacityTV.setText(grossWeightText);

        } else {

            shadowLayout.setBackgroundResource(R.drawable.trip_details_image_drop_shadow);
            emptyImageView.setVisibility(View.GONE);
            vesselPicsVp.setVisibility(View.VISIBLE);
            capacityContainer.setVisibility(View.GONE);
            circlePageIndicator.setVisibility(View.VISIBLE);

            // Reads the field rather than the parameter; bindInquiry passes the field, so both
            // refer to the same object.
            CargoDetails cargoDetails = this.inquiry.getCargoDetails();

            if (cargoDetails.getMedia() != null) {
                showVesselPictures(cargoDetails);
            }

            CountryInfo cargoType = inquiry.getCargoDetails().getCargoType();
            if (cargoType != null) {
                if (cargoType.getName() != null) {
                    vesselName.setText(cargoType.getName());
                }
            }

            // A missing shape or shape code binds neither the packet nor the container section, so
            // those views keep their previous state.
            if (cargoDetails.getCargoShape() != null) {
                CurrencyInfo cargoShape = cargoDetails.getCargoShape();
                if (cargoShape != null) {
                    if (cargoShape.getCode() != null) {
                        if (cargoShape.getCode().equals("PCKG")) {
                            containerInfo.setVisibility(View.GONE);
                            packetContainer.setVisibility(View.VISIBLE);
                            bindPacketInfo(cargoDetails);
                        } else {
                            packetContainer.setVisibility(View.GONE);
                            containerInfo.setVisibility(View.VISIBLE);
                            bindContainerInfo(cargoDetails);
                        }
                    }
                }
            }
        }

        // The cast requires packetContainer's parent to be a LinearLayout; any other parent makes
        // it throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) packetContainer.getLayoutParams();

        if (inquiry.getRate() != null && inquiry.getRate() > 0) {
            rateContainer.setVisibility(View.VISIBLE);
            rateValueTV.setText(String.format("%s %s",
                    AppUtils.formatPrice(inquiry.getRate()),
                    getString(R.string.label_aed)));
            params.bottomMargin = 0;
        } else {
            rateValueTV.setText("-");
            params.bottomMargin = 0;
            rateContainer.setVisibility(View.VISIBLE);
        }

        packetContainer.setLayoutParams(params);

        // Pick-up days and the dimension container are handled after both branches, so chartering
        // and cargo inquiries both get them.
        bindPickUpDays(inquiry);
        dimensionContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Cancelling needs no action on this screen.
     */
    @Override
    public void onCancelClicked() {

    }

    /**
     * Collapsing and expanding run without animation, and the arrow icon is swapped to match the
     * new state.
     */
    @OnClick
    void onAdditionalDetailsClicked() {
        if (cargoAdditionalEL.isExpanded()) {
            cargoAdditionalEL.collapse(false);
            cargoAdditionalIV.setBackgroundResource(R.drawable.expand_more);
        } else {
            cargoAdditionalEL.expand(false);
            cargoAdditionalIV.setBackgroundResource(R.drawable.expand_more_expanded);
        }
    }

    /**
     * When opened from a notification, back starts the home activity with a tab position and post
     * marker; CLEAR_TOP with SINGLE_TOP reuses an existing home instance above which this screen
     * is finished.
     */
    @Override
    public void onBackPressed() {

        if (fromNotification) {
            Intent intent = new Intent(PostDetailsActivity.this, HomeActivity.class);
            intent.putExtra("selected_tab_position", 1);
            intent.putExtra("is_post", 2);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else
            super.onBackPressed();
    }

    /**
     * Does nothing while there are no bookings, so an empty section never opens.
     */
    @OnClick
    void onBookingsClicked() {
        if (bookings == null || bookings.isEmpty()) return;

        if (bookingsExpandLinear.getVisibility() == View.VISIBLE) {
            bookingsExpandLinear.setVisibility(View.GONE);
            mBookingExpandIV.setBackgroundResource(R.drawable.expand_more);
        } else {
            bookingsExpandLinear.setVisibility(View.VISIBLE);
            mBookingExpandIV.setBackgroundResource(R.drawable.expand_more_expanded);
        }
    }

    /**
     * The content view must be set before ButterKnife.bind, and both must run before initData,
     * because setupToolbar and the later binding use those views. Registering here pairs with
     * unregistering in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a translucent pixel format on the window.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_post_details);
        if (AppConfig.DEBUG) AppUtils.log(getClass().getName());

        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        initData();
    }

    /**
     * The timer is cancelled first so no tick writes into views of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (expiryTimer != null) {
            expiryTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Called again after each invalidateOptionsMenu. The edit item appears only when the inquiry
     * features are allowed, the user is fully verified and viewPost is still true.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.post_details_options_menu, menu);

        MenuItem editOption = menu.findItem(R.id.edit);
        editOption.setVisible(AppUtils.isAllowedFeature("inquiry_full", "inquiry_add", "inquiry_edit")
                && AppUtils.isFullyVerified() && viewPost);

        return true;
    }

    /**
     * Refetches using the cargo id carried by the event, not the stored cargoId, so the screen can
     * switch to the inquiry named in the event; events without an id are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (inquiryPresenter != null && event.cargoId != null) {
                    inquiryPresenter.getInquiryDetails(event.cargoId);
                }
            }
        });
    }

    /**
     * Only events with the refresh flag set trigger a refetch, and that refetch uses the cargoId
     * read from the intent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateEvent updateAppEvent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (updateAppEvent != null) {
                    if (updateAppEvent.refresh) {

                        inquiryPresenter.getInquiryDetails(cargoId);
                    }
                }
            }
        });
    }

    /**
     * Defaults: cargo id 0, viewPost true, and not from a notification.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        cargoId = intent.getIntExtra("cargoId", 0);
        viewPost = intent.getBooleanExtra("view_post", true);
        fromNotification = getIntent().getBooleanExtra("is_notification", false);
    }

    /**
     * The toolbar home button goes through onBackPressed, so it follows the same notification path
     * as the system back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.edit:
                openNegotiate();
                return true;

            case R.id.share:
                shareLink();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps the inquiry into booking details, stores the search request and cargo type in
     * SearchSession, marks the details as loaded, then opens the single-step negotiate screen.
     */
    private void openNegotiate() {
        BookingDetails bookingRequest = ContentMapper.map(this.inquiry);

        SearchSession.getInstance().setSearchRequest(inquiry.getCargoDetails().getSearchRequest());
        SearchSession.getInstance().setFilter(inquiry.getCargoDetails().getCargoType());

        bookingRequest.setLoaded(true);

        SingleStepNegotiateActivity.start(this, bookingRequest,
                null);

    }

    /**
     * Ignored while there are no quotes; otherwise it toggles the quote list and swaps the arrow
     * icon.
     */
    @OnClick
    void onQuotesClicked() {
        if (quotes == null || quotes.isEmpty()) return;

        if (expandLinear.getVisibility() == View.VISIBLE) {
            expandLinear.setVisibility(View.GONE);
            mQuotesExpandIV.setBackgroundResource(R.drawable.expand_more);
        } else {
            expandLinear.setVisibility(View.VISIBLE);
            mQuotesExpandIV.setBackgroundResource(R.drawable.expand_more_expanded);
        }
    }

    /**
     * Toggles the rate section without animation and updates its arrow icon.
     */
    @OnClick
    void onRateClicked() {
        if (cargoRateEL.isExpanded()) {
            cargoRateEL.collapse(false);
            cargoRateIV.setBackgroundResource(R.drawable.expand_more);
        } else {
            cargoRateEL.expand(false);
            cargoRateIV.setBackgroundResource(R.drawable.expand_more_expanded);
        }
    }

    /**
     * Toggles the route section without animation and updates its arrow icon.
     */
    @OnClick
    void onRouteClicked() {
        if (cargoRouteEL.isExpanded()) {
            cargoRouteEL.collapse(false);
            cargoRouteIV.setBackgroundResource(R.drawable.expand_more);
        } else {
            cargoRouteEL.expand(false);
            cargoRouteIV.setBackgroundResource(R.drawable.expand_more_expanded);
        }
    }

}
