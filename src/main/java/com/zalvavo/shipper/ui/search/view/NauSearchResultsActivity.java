/*
 * Shows the vessel trips returned by a search, either as a grid of tappable items in five
 * horizontal rows with a map and a details panel, or as a RecyclerView list, and filters and sorts
 * them on the device. A search starts from an intent carrying a BookingDetails request or from a
 * deep link carrying a trip id. Results from the presenter land in allTrips, and the filter lists
 * and date bounds turn them into filteredTrips through a chain of predicates. The filter fragment
 * reports choices through onFilterItemSelected, onFiltersCleared and onFilterApplied, and only the
 * last of these re-renders. guestMode, refreshed from SessionPrefs at several points, decides
 * whether taps open content or the sign-in screen, and a sign-in broadcast runs the search again.
 */
package com.zalvavo.shipper.ui.search.view;

import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.function.Predicate;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import base.BaseActivity2;

import presenter.SearchPresenterImpl;
import app.service.impl.PaymentPresenter;

import contract.SearchPresenter;

import listener.ActionListener;
import callback.SearchResultsView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.model.SearchFilter;
import model.TripDTO;
import app.model.CargoMedia;
import app.model.TripSegment;
import app.model.BookingDetails;
import model.VesselSearchResult;
import model.TripDetailResult;
import app.model.VesselDetail;

import config.AppConfig;

import app.config.SessionPrefs;

import app.util.AppUtils;
import app.util.StatusHelper;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.auth.view.SignInActivity;
import com.zalvavo.shipper.ui.search.adapters.NauSearchListingAdapter;
import com.zalvavo.shipper.ui.trips.views.TripDetailsActivity;
import com.zalvavo.shipper.views.FilterFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvavex.core.views.ColorRatingBar;
import com.solvavex.core.views.RobotoTextView;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NauSearchResultsActivity extends BaseActivity2 implements SearchResultsView, NauSearchListingAdapter.SearchActionListener, FilterFragment.FilterFragmentListener, OnMapReadyCallback {

    /**
     * Date filter bounds as dd/MM/yyyy text, set by the dates filter and cleared when filters are
     * reset; null leaves that side of the range open.
     */
    public String pickUpFrom;
    public String pickUpTo;
    public String dropOffFrom;
    public String dropOffTo;
    @BindView(R.id.horizontal_scroll_view)
    HorizontalScrollView horizontalScrollView;
    /**
     * The five grid rows, filled middle-first by layoutRows; each holds at most its matching
     * rowNCount items.
     */
    @BindView(R.id.ll_1)
    ViewGroup row1LL;
    @BindView(R.id.ll_2)
    ViewGroup row2LL;
    @BindView(R.id.ll_3)
    ViewGroup row3LL;
    @BindView(R.id.ll_4)
    ViewGroup row4LL;
    @BindView(R.id.ll_5)
    ViewGroup row5LL;
    @BindView(R.id.search_results_list_view_cl)
    ConstraintLayout searchResultsListViewCL;
    @BindView(R.id.search_results_grid_view_cl)
    ConstraintLayout searchResultsGridViewCL;
    @BindView(R.id.search_results_list_empty_view_cl)
    ConstraintLayout searchResultsListEmptyView;
    @BindView(R.id.search_results_details_initial_view_cl)
    ConstraintLayout searchResultDetailsInitialView;
    @BindView(R.id.search_results_details_values_view_cl)
    ConstraintLayout searchResultDetailsView;
    @BindView(R.id.search_results_details_empty_view_cl)
    ConstraintLayout searchResultDetailsEmptyView;
    @BindView(R.id.search_results_details_vessel_status_tv)
    RobotoTextView vesselStatus;
    @BindView(R.id.search_results_details_vessel_rate_tv)
    RobotoTextView vesselRateTV;
    @BindView(R.id.iam_interested_btn)
    Button iamInterestedBT;
    @BindView(R.id.vessel_iv)
    ImageView vesselIV;
    @BindView(R.id.search_results_vessel_name_tv)
    RobotoTextView vesselNameTV;
    @BindView(R.id.search_results_details_vessel_capacity_tv)
    RobotoTextView vesselCapacity;
    @BindView(R.id.vessel_filled_capacity_tv)
    RobotoTextView vesselFilledCapacity;
    @BindView(R.id.vessel_rating_bar)
    ColorRatingBar vesselRatingBar;
    @BindView(R.id.search_results_details_creation_time_tv)
    RobotoTextView datesTV;
    @BindView(R.id.dateTime_source_tv)
    RobotoTextView sourcePortTV;
    @BindView(R.id.dateTime_destination_tv)
    RobotoTextView destinationPortTV;
    @BindView(R.id.text_view_chartering)
    RobotoTextView charteringTV;
    @BindView(R.id.blur_view)
    ImageView blurView;
    @BindView(R.id.page_indicator_view)
    PageIndicatorView dotsIndicator;
    @BindView(R.id.trip_route)
    RobotoTextView tripRouteTV;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.scrollview_child_ll)
    LinearLayout scrollview_child_ll;
    @BindView(R.id.button_create_trip_in_list)
    RobotoTextView createTripButtonList;
    @BindView(R.id.create_trip_in_grid)
    RobotoTextView createTripButtonGrid;
    @BindView(R.id.recycler_search_results)
    RecyclerView searchResultsRV;
    private MenuItem listViewItem;
    private MenuItem postToNauItem;
    private Toolbar toolbar;
    private boolean guestMode;
    private FirebaseAnalytics analytics;
    /**
     * Size of filteredTrips, held as a float because computeRowCounts divides it; addRowItems
     * compares the int shownCount against it.
     */
    private float resultCount = 0f;
    private LayoutInflater inflater;
    private int row1Count;
    private int row2Count;
    private int row3Count;
    private int row4Count;
    private int row5Count;
    /**
     * Number of trips placed into grid rows during a layout; after a filtered setResults it holds
     * the filtered count instead, which onCreateOptionsMenu shows on the filter badge.
     */
    private int shownCount = 0;
    private GoogleMap map;
    private BookingDetails searchRequest;
    /**
     * The tapped grid item and its trip; selectedTrip survives a re-layout so bindTripItem can
     * re-highlight the matching new item, while selectedHolder points at a view from the last
     * layout.
     */
    private SearchItemViewHolder selectedHolder;
    private TripDTO selectedTrip;
    private BroadcastReceiver signInReceiver;
    private SearchPresenter presenter;
    /**
     * allTrips holds the last full result set from the presenter; filteredTrips is what the grid
     * and list show after filtering.
     */
    private List<TripDTO> filteredTrips;
    private List<TripDTO> allTrips;
    /**
     * Selected values per filter category, taken from the filter items' search text; an empty list
     * lets that category accept every trip.
     */
    private List<String> rateFilters;
    private List<String> ratingFilters;
    private List<String> vesselTypeFilters;
    private List<String> capacityFilters;
    private List<String> tripStatusFilters;
    private List<String> tripTypeFilters;
    private Date searchDate;
    private NauSearchListingAdapter listingAdapter;

    /**
     * Sorting is applied only when both are non-null, as received from onFilterApplied.
     */
    private String sortBy;
    private String sortOrder;
    private SearchFilterFragment filterFragment;
    /**
     * Set by onFiltersCleared and reset by onFilterItemSelected; when still true at
     * onFilterApplied, every filter is wiped before results are rebuilt.
     */
    private boolean filterChanged;
    private boolean fromDeepLink;
    /**
     * True when any filter list or date bound is set; it decides whether new results pass through
     * applyFilters and whether the badge is shown.
     */
    private boolean filtersApplied;

    /**
     * Logs a Firebase SELECT_CONTENT event; analytics is assigned in onCreate before handleIntent,
     * so searches started from there can already log.
     */
    private void logSelectContent(String itemId, String itemName, String contentType) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * Picks one of four predicates by which pickup bounds are set, parsing the dates once here
     * rather than per trip. With only pickUpFrom set, the predicate is isDepartureOnOrAfter
     * against midnight of that day; with neither set, every trip passes.
     */
    private Predicate<TripDTO> createDepartureDateFilter(String pickUpFrom, String pickUpTo) {
        if (pickUpFrom != null && pickUpTo != null) {
            final Date from = AppUtils.parseDateWithPattern(pickUpFrom, "dd/MM/yyyy");
            final Date to = AppUtils.parseDateWithPattern(pickUpTo, "dd/MM/yyyy");
            return trip -> isDepartureBetween(from, to, trip);
        } else if (pickUpFrom != null) {
            final Date from = AppUtils.parseDateWithPattern(pickUpFrom, "dd/MM/yyyy");
            return trip -> isDepartureOnOrAfter(from, trip);
        } else if (pickUpTo != null) {
            final Date to = AppUtils.parseDateWithPattern(pickUpTo, "dd/MM/yyyy");
            return trip -> isDepartureOnOrBefore(to, trip);
        } else {
            return trip -> acceptAnyDeparture(trip);
        }
    }

    /**
     * Fills rows middle-first in the order 3, 2, 4, 1, 5 from filteredTrips in list order,
     * restarting shownCount at 0, then centres the scroll view on the content.
     */
    private void layoutRows() {
        shownCount = 0;
        addRowItems(row3Count, row3LL);
        addRowItems(row2Count, row2LL);
        addRowItems(row4Count, row4LL);
        addRowItems(row1Count, row1LL);
        addRowItems(row5Count, row5LL);
        centerHorizontalScroll();
    }

    // The middle row holds the most items, rows further from it hold fewer.
    private void computeRowCounts() {
        // Example: 10 results give ceil(16 / 5) = 4, so row 3 holds 4, rows 2 and 4 hold 3 and
        // rows 1 and 5 hold 2, 14 slots in all; filling 3, 2, 4 uses all 10 and leaves rows 1 and
        // 5 empty. The +6 keeps the 5k - 4 slots at least two above the result count.
        int rowItemsCount = (int) Math.ceil((resultCount + 1 + 5) / 5);
        row1Count = row5Count = row2Count = row4Count = rowItemsCount - 1;
        row3Count = rowItemsCount;
        row1Count--;
        row5Count--;
        layoutRows();
    }

    private void openImagePreview(TripDTO trip) {
        Intent intent = new Intent(this, ImagePreviewActivity.class);
        // The cast requires the vessel's media list to be an ArrayList so it can go into the
        // bundle as a Serializable.
        ArrayList<CargoMedia> imageList = (ArrayList<CargoMedia>) trip.getVessel().getVesselMedias();
        Bundle bundle = new Bundle();
        bundle.putSerializable("media", imageList);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void hideFilterFragment() {
        FragmentTransaction filterT = getSupportFragmentManager().beginTransaction();
        filterT.remove(filterFragment);
        filterT.commit();
        filterT.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        // Nulling the field makes the next showFilterFragment create a fresh fragment.
        filterFragment = null;
        fragmentContainer.setVisibility(View.GONE);
    }

    /**
     * Asks the presenter for results and logs the search, with different item ids for guests and
     * signed-in users.
     */
    private void searchVessels() {
        presenter.searchVessels(searchRequest);
        boolean loggedIn = SessionPrefs.getInstance().isAuthorized();
        if (!loggedIn) {
            logSelectContent("Skip and explore (Search)", String.format("Skip and explore (Search %s)", "vessel"), "Search Vessel");
        } else {
            logSelectContent("Search Vessel", String.format("Search %s by logged in user", "vessel"), "Search Vessel");
        }
    }

    private void centerHorizontalScroll() {
        // The row container is made at least one screen wide so short rows still fill the view;
        // the scroll runs in a posted task so it uses sizes measured in the next layout pass.
        // Example: content 1800 px wide on a 1080 px screen scrolls to x = 900 - 540 = 360.
        final DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        scrollview_child_ll.setMinimumWidth(metrics.widthPixels);
        scrollview_child_ll.post(new Runnable() {
            @Override
            public void run() {
                int scwd = scrollview_child_ll.getMeasuredWidth();
                int hsvh = scrollview_child_ll.getMeasuredHeight();
                horizontalScrollView.scrollTo((scwd / 2) - (metrics.widthPixels / 2), hsvh / 2);
            }
        });
    }

    /**
     * Guests go to sign-in. For a charter request already marked loaded, a warning dialog asks
     * before posting again; otherwise the request is marked loaded and the negotiation screen
     * opens with no trip.
     */
    private void startPostNau() {
        if (guestMode) {
            openSignIn();
        } else {
            if (searchRequest.isCharter()) {
                if (searchRequest.isLoaded())
                    showSameTripWarning();
                else {
                    searchRequest.setLoaded(true);
                    SingleStepNegotiateActivity.start(this, searchRequest, null);
                }
            } else {
                searchRequest.setLoaded(true);
                SingleStepNegotiateActivity.start(this, searchRequest, null);
            }
        }
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.appbar_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        actionBar.setHomeAsUpIndicator(R.drawable.back_arrow);
    }

    /**
     * Drives the list mode: with results the adapter is created once over filteredTrips and later
     * calls only notify it, while setResults refills that same filteredTrips object; with no
     * results the empty view shows and its create button may be disabled.
     */
    private void updateResultsView() {
        if (resultCount > 0) {
            searchResultsListEmptyView.setVisibility(View.GONE);
            searchResultsRV.setVisibility(View.VISIBLE);
            if (listingAdapter == null) {
                searchResultsRV.setLayoutManager(new LinearLayoutManager(this));
                listingAdapter = new NauSearchListingAdapter(this, filteredTrips, guestMode, this);
                searchResultsRV.setAdapter(listingAdapter);
            } else
                listingAdapter.notifyDataSetChanged();
        } else {
            searchResultsListEmptyView.setVisibility(View.VISIBLE);
            searchResultsRV.setVisibility(View.GONE);
            disableIfNotAllowed(createTripButtonList);
        }
    }

    private void clearRows() {
        row1LL.removeAllViews();
        row2LL.removeAllViews();
        row3LL.removeAllViews();
        row4LL.removeAllViews();
        row5LL.removeAllViews();
    }

    /**
     * Pushes the live match count to an open filter fragment, 0 for a null list; nothing happens
     * while the fragment is closed.
     */
    private void updateFilterResultCount(List<TripDTO> filteredTrips) {
        if (filterFragment != null) {
            int count = 0;
            if (filteredTrips != null)
                count = filteredTrips.size();
            filterFragment.showResultCount(count);
        }
    }

    /**
     * Replaces the shown results: refreshes guestMode, refills filteredTrips, re-lays the grid
     * through updateDetailsVisibility and refreshes the list. A null or empty list leaves
     * filteredTrips empty and brings up the empty views.
     */
    private void setResults(List<TripDTO> trips, boolean addMore) {
        guestMode = !SessionPrefs.getInstance().isAuthorized();
        if (filteredTrips == null) {
            filteredTrips = new ArrayList<>();
        } else {
            filteredTrips.clear();
        }
        if (trips != null && !trips.isEmpty()) {
            filteredTrips.addAll(trips);
            searchRequest.setDestinationPort(String.valueOf(filteredTrips.size()));
        }
        resultCount = filteredTrips.size();
        updateDetailsVisibility();
        updateResultsView();
        // Runs after the grid layout, so when filters are on it replaces the placed-item count
        // with the number of filtered trips for the badge.
        if (filtersApplied)
            if (trips != null)
                shownCount = trips.size();
    }

    /**
     * Guests count as able to post, so the item stays enabled and startPostNau can send them to
     * sign-in; signed-in users need the inquiry feature and full verification. A deep-link launch
     * always disables the item.
     */
    private void updatePostNauMenu() {
        boolean loggedIn = SessionPrefs.getInstance().isAuthorized();
        guestMode = !loggedIn;
        boolean canAdd = guestMode || (AppUtils.isAllowedFeature("inquiry_full", "inquiry_add") && AppUtils.isFullyVerified());
        if (postToNauItem != null) {
            postToNauItem.setIcon(canAdd && !fromDeepLink
                    ? R.drawable.post_nau_enable
                    : R.drawable.post_nau_disable);
            postToNauItem.setEnabled(canAdd && !fromDeepLink);
        }
    }

    /**
     * Same four-way choice as createDepartureDateFilter, applied to the trip's getStartDate
     * through the isArrival helpers.
     */
    private Predicate<TripDTO> createArrivalDateFilter(String dropOffFrom, String dropOffTo) {
        if (dropOffFrom != null && dropOffTo != null) {
            final Date from = AppUtils.parseDateWithPattern(dropOffFrom, "dd/MM/yyyy");
            final Date to = AppUtils.parseDateWithPattern(dropOffTo, "dd/MM/yyyy");
            return trip -> isArrivalBetween(from, to, trip);
        } else if (dropOffFrom != null) {
            final Date from = AppUtils.parseDateWithPattern(dropOffFrom, "dd/MM/yyyy");
            return trip -> isArrivalOnOrAfter(from, trip);
        } else if (dropOffTo != null) {
            final Date to = AppUtils.parseDateWithPattern(dropOffTo, "dd/MM/yyyy");
            return trip -> isArrivalOnOrBefore(to, trip);
        } else {
            return trip -> acceptAnyArrival(trip);
        }
    }

    /**
     * Fills one inflated grid item. The two rate values swap order when the text_direction string
     * is not ltr, mirroring the pair for right-to-left text. The capacity bar reads the first trip
     * segment, so each trip needs at least one segment here.
     */
    private void bindTripItem(View view, TripDTO trip) {
        SearchItemViewHolder holder = new SearchItemViewHolder(view);

        if (getString(R.string.text_direction).equals("ltr")) {
            holder.tripRateTV.setText(String.format(Locale.UK, "%s - %s %s", AppUtils.formatInt(trip.getFirstSegmentCount()), AppUtils.formatInt(trip.getFirstSegmentNumber()), getString(R.string.label_aed)));
        } else {
            holder.tripRateTV.setText(String.format(Locale.UK, "%s - %s %s", AppUtils.formatInt(trip.getFirstSegmentNumber()), AppUtils.formatInt(trip.getFirstSegmentCount()), getString(R.string.label_aed)));
        }
        holder.vesselCapacityTV.setText(String.format("%s T", AppUtils.formatInt(trip.getVesselCapacity().intValue())));
        holder.vesselCapacityPB.setProgress(trip.getTripSegments().get(0).getCapacity().intValue());
        holder.vesselRatingBar.setRating(trip.getVessel().getRating());
        // After a re-layout the previously chosen trip is found again by equals and re-highlighted
        // with its details; highlightSelectedItem runs before selectedHolder is replaced so the
        // old holder is restored first.
        if (selectedTrip != null && selectedTrip.equals(trip)) {
            highlightSelectedItem(holder);
            selectedHolder = holder;
            showTripDetails(trip);
            disableIfNotAllowed(iamInterestedBT);
        }

        holder.searchMapItem.setOnClickListener(v -> {
            onItemClicked(holder, trip, v);
        });
    }

    /**
     * Fills the details panel for one trip; the first call swaps the initial placeholder for the
     * values view. Guests see a blur over the image and no vessel name.
     */
    private void showTripDetails(TripDTO trip) {
        if (searchResultDetailsInitialView.getVisibility() == View.VISIBLE) {
            searchResultDetailsInitialView.setVisibility(View.GONE);
            searchResultDetailsView.setVisibility(View.VISIBLE);
        }

        VesselDetail vesselDTO = trip.getVessel();
        TripSegment tripSegment = null;
        if (trip.getTripSegments() != null && trip.getTripSegments().size() > 0)
            tripSegment = trip.getTripSegments().get(0);

        if (guestMode) {
            blurView.setVisibility(View.VISIBLE);
            vesselNameTV.setVisibility(View.INVISIBLE);
            dotsIndicator.setVisibility(View.GONE);
        } else {
            blurView.setVisibility(View.GONE);
            vesselNameTV.setVisibility(View.VISIBLE);
            if (vesselDTO != null && vesselDTO.getVesselMedias() != null && vesselDTO.getVesselMedias().size() > 1) {
                dotsIndicator.setVisibility(View.VISIBLE);
                // At most four page dots: six media show 4 and two show 2, while fewer than two
                // hide the indicator in the else branch.
                dotsIndicator.setCount(vesselDTO.getVesselMedias().size() > 4 ? 4 : vesselDTO.getVesselMedias().size());
            } else {
                dotsIndicator.setVisibility(View.GONE);
            }
        }

        if (vesselDTO != null) {
            vesselNameTV.setText(vesselDTO.getVesselName());
            vesselCapacity.setText(String.format(Locale.UK, "%s %s", AppUtils.formatInt(vesselDTO.getCapacity()), getString(R.string.ton)));
            vesselRatingBar.setRating(vesselDTO.getRating());
            AppUtils.loadImageWithPlaceholder(getApplicationContext(), vesselIV, vesselDTO.getVesselImage(), R.drawable.vessel_avatar_listing);
        }

        if (tripSegment != null) {
            vesselFilledCapacity.setText(String.format(Locale.UK, "%d%s", tripSegment.getCapacity().intValue(), getString(R.string.per_filled)));
            sourcePortTV.setText(tripSegment.getFromPort().getName());
            if (tripSegment.getToPort() != null) {
                destinationPortTV.setText(tripSegment.getToPort().getName());
            } else {
                destinationPortTV.setText("");
            }
            // Trips with status NTPT or SRPT get a countdown measured against searchDate; any
            // other status gets a booking message and a status background.
            if (trip.getStatus() != null && trip.getStatus().getCode() != null && (trip.getStatus().getCode().equals("NTPT") || trip.getStatus().getCode().equals("SRPT"))) {
                StatusHelper.updateCountdownView(trip, tripSegment, vesselStatus, this, searchDate);
            } else {
                vesselStatus.setText(StatusHelper.getBookingMessage(this, trip));
                vesselStatus.setBackground(StatusHelper.getStatusBackground(this, trip.getStatus().getCode()));
            }
            datesTV.setText(String.format("%s : %s - %s", getString(R.string.label_dates), AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", null, tripSegment.getPlannedSourceAvailableDttm()),
                    AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", null, tripSegment.getPlannedDestinationArrivalDttm())));
        }
        if (getString(R.string.text_direction).equals("ltr")) {
            vesselRateTV.setText(String.format(Locale.UK, "%s - %s %s", AppUtils.formatInt(trip.getFirstSegmentCount()), AppUtils.formatInt(trip.getFirstSegmentNumber()), getString(R.string.label_aed)));
        } else {
            vesselRateTV.setText(String.format(Locale.UK, "%s - %s %s", AppUtils.formatInt(trip.getFirstSegmentNumber()), AppUtils.formatInt(trip.getFirstSegmentCount()), getString(R.string.label_aed)));
        }
        // A null chartering flag counts as not chartering; INVISIBLE keeps the label's space in
        // the layout.
        charteringTV.setVisibility(trip.isChartering() == null || !trip.isChartering() ? View.INVISIBLE : View.VISIBLE);

        // Listeners are set on every call and replace the previous ones, so the panel always acts
        // on the trip shown last.
        iamInterestedBT.setOnClickListener(v -> {
            onInterestedClicked(trip, v);
        });

        // The interest button is hidden for trips whose status is TRAN, DEST, CMPL or CNCL.
        if (trip.getStatus() != null && trip.getStatus().getCode() != null && (trip.getStatus().getCode().equals("TRAN") || trip.getStatus().getCode().equals("DEST") || trip.getStatus().getCode().equals("CMPL") || trip.getStatus().getCode().equals("CNCL"))) {
            iamInterestedBT.setVisibility(View.GONE);
        } else {
            iamInterestedBT.setVisibility(View.VISIBLE);
        }

        searchResultDetailsView.setOnClickListener(v -> {
            onDetailsClicked(trip, v);
        });

        vesselIV.setOnClickListener(v -> {
            onImageClicked(trip, v);
        });

        dotsIndicator.setOnClickListener(v -> {
            onDotsClicked(trip, v);
        });
    }

    /**
     * Runs every filter over allTrips and shows the result, sorting only when both sortBy and
     * sortOrder are set. Each call rebuilds the predicates from the current filter fields.
     */
    private void applyFilters() {
        List<TripDTO> filteredList;
        if (sortBy != null && sortOrder != null) {
            filteredList = filterAndSortTrips(allTrips, buildRateFilter(rateFilters), buildRatingFilter(ratingFilters),
                    buildVesselTypeFilter(vesselTypeFilters), buildCapacityFilter(capacityFilters), buildTripTypeFilter(tripTypeFilters),
                    buildTripStatusFilter(tripStatusFilters), createDepartureDateFilter(pickUpFrom, pickUpTo), createArrivalDateFilter(dropOffFrom, dropOffTo), sortOrder, sortBy);
        } else {
            filteredList = filterTrips(allTrips, buildRateFilter(rateFilters), buildRatingFilter(ratingFilters),
                    buildVesselTypeFilter(vesselTypeFilters), buildCapacityFilter(capacityFilters), buildTripTypeFilter(tripTypeFilters),
                    buildTripStatusFilter(tripStatusFilters), createDepartureDateFilter(pickUpFrom, pickUpTo), createArrivalDateFilter(dropOffFrom, dropOffTo));
        }
        setResults(filteredList, false);
    }

    /**
     * Marks the new holder with the selected background and text colour, then restores the default
     * look of the previous selectedHolder, so callers must update selectedHolder only afterwards.
     * Passing the current selectedHolder would undo its own highlight, which onItemClicked avoids.
     */
    private void highlightSelectedItem(SearchItemViewHolder holder) {
        holder.tripRateTV.setTextColor(getResources().getColor(R.color.app_text_color));
        holder.vesselCapacityTV.setTextColor(getResources().getColor(R.color.app_text_color));
        holder.searchMapItem.setBackground(getResources().getDrawable(R.drawable.nau_search_item_selected_bg));

        if (selectedHolder != null) {
            selectedHolder.searchMapItem.setBackgroundColor(getResources().getColor(R.color.app_dark_background));
            selectedHolder.tripRateTV.setTextColor(getResources().getColor(R.color.colorPrimary));
            selectedHolder.vesselCapacityTV.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Places up to the given count of trips into the row, taking them from filteredTrips starting
     * at shownCount; it stops once every result is placed, leaving later rows short or empty.
     */
    private void addRowItems(int row1Count, ViewGroup row) {
        for (int i = 0; i < row1Count; i++) {
            View vg = inflater.inflate(R.layout.item_new_search_result, null);
            if (shownCount == resultCount)
                break;
            TripDTO trip = filteredTrips.get(shownCount);
            bindTripItem(vg, trip);
            row.addView(vg);
            shownCount++;
        }
    }

    /**
     * True if an earlier range already matched, or if the first segment's min-max rate per ton
     * overlaps [from, to]: either end inside the range, or the range inside the trip's span.
     * Example: range 100,200 matches trips of 150-300 and 50-300 but not 250-300. A missing rate
     * counts as 0.
     */
    private boolean matchesRateRange(boolean b, TripDTO trip, int from, int to) {
        double minRatePerTon = trip.getTripSegments().get(0).getMinRatePerTon() != null ? trip.getTripSegments().get(0).getMinRatePerTon() : 0.00f;
        double maxRatePerTon = trip.getTripSegments().get(0).getMaxRatePerTon() != null ? trip.getTripSegments().get(0).getMaxRatePerTon() : 0.00f;
        return b || ((maxRatePerTon <= to && maxRatePerTon >= from)
                || (minRatePerTon <= to && minRatePerTon >= from)
                || (minRatePerTon < from && maxRatePerTon > to));
    }

    /**
     * Always clears the grid first. With results it resets the details panel to its initial view
     * and re-lays the rows; with none it shows the details empty view and may disable the grid's
     * create button.
     */
    private void updateDetailsVisibility() {
        clearRows();
        if (resultCount > 0) {
            searchResultDetailsInitialView.setVisibility(View.VISIBLE);
            searchResultDetailsEmptyView.setVisibility(View.GONE);
            searchResultDetailsView.setVisibility(View.GONE);
            computeRowCounts();
        } else {
            searchResultDetailsEmptyView.setVisibility(View.VISIBLE);
            searchResultDetailsInitialView.setVisibility(View.GONE);
            searchResultDetailsView.setVisibility(View.GONE);
            disableIfNotAllowed(createTripButtonGrid);
        }
    }

    /**
     * A rating value r matches vessel ratings in [r, r + 1): "3" matches 3.0 and 3.5 but not 4.0.
     * A trip without a vessel never matches.
     */
    private boolean matchesRating(boolean b, TripDTO trip, int rating) {
        return trip.getVessel() != null && (b || (trip.getVessel().getRating() >= rating && trip.getVessel().getRating() < rating + 1));
    }

    /**
     * Shows the count on the filter icon's badge only while filters are applied and hides it
     * otherwise, changing visibility only when it differs.
     */
    private void updateCartBadge(int count, TextView cartBadge) {
        if (cartBadge != null) {
            if (!filtersApplied) {
                if (cartBadge.getVisibility() != View.GONE) {
                    cartBadge.setVisibility(View.GONE);
                }
            } else {
                cartBadge.setText(String.valueOf(count));
                if (cartBadge.getVisibility() != View.VISIBLE) {
                    cartBadge.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * A trip with no status code never matches, even after an earlier status matched.
     */
    private boolean matchesTripStatus(boolean b, TripDTO trip, String status) {
        return trip.getStatus() != null && trip.getStatus().getCode() != null && (b || trip.getStatus().getCode().equals(status));
    }

    /**
     * Shows the filter container and creates the fragment only when none exists, so reopening
     * keeps its selections; invalidateOptionsMenu lets updateMenuItems switch the menu to filter
     * mode.
     */
    private void showFilterFragment() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.filter));
        }
        fragmentContainer.setVisibility(View.VISIBLE);
        if (filterFragment == null) {
            FragmentTransaction filterT = getSupportFragmentManager().beginTransaction();
            filterFragment = SearchFilterFragment.newInstance(searchRequest.isActive());
            filterT.replace(R.id.fragment_container, filterFragment, "SearchFilterFragment");
            filterT.commit();
        }
        invalidateOptionsMenu();
    }

    /**
     * Maps the chartering flag to "chartering" or "cargo" and compares it with the selected value;
     * a null flag never matches.
     */
    private boolean matchesTripType(boolean b, TripDTO trip, String status) {
        if (trip.isChartering() == null)
            return false;
        String tripType = trip.isChartering() ? "chartering" : "cargo";
        return b || tripType.equals(status);
    }

    /**
     * Swaps the grid and list containers; the menu icon shows the mode the next tap switches to,
     * and the list is refreshed when it is entered.
     */
    private void toggleListGridView() {
        if (searchResultsGridViewCL.getVisibility() == View.VISIBLE) {
            searchResultsGridViewCL.setVisibility(View.GONE);
            searchResultsListViewCL.setVisibility(View.VISIBLE);
            listViewItem.setIcon(R.drawable.map_view_icn);
            updateResultsView();
        } else {
            searchResultsGridViewCL.setVisibility(View.VISIBLE);
            searchResultsListViewCL.setVisibility(View.GONE);
            listViewItem.setIcon(R.drawable.list_view_icn);
        }
    }

    /**
     * Compares the vessel type code with the selected value; a null code never matches, and the
     * trip needs a vessel with a vessel type.
     */
    private boolean matchesVesselType(boolean b, TripDTO trip, String status) {
        return trip.getVessel().getVesselType().getCode() != null && (b || trip.getVessel().getVesselType().getCode().equals(status));
    }

    private void openSignIn() {
        Intent intent = new Intent(this, SignInActivity.class);
        intent.putExtra("selected_tab_position", -1);
        startActivity(intent);
    }

    /**
     * Inclusive at both ends: range 0,5000 matches capacities 0 and 5000.
     */
    private boolean matchesCapacityRange(boolean b, TripDTO trip, int from, int to) {
        return b || (trip.getVessel().getCapacity() >= from && trip.getVessel().getCapacity() <= to);
    }

    /**
     * Two menu modes, chosen by fragmentContainer visibility. With the filter open only sort is
     * shown, and only while the grid is hidden, and home becomes a close icon. Otherwise filter
     * (unless launched from a deep link), post and list are shown and home is a back arrow.
     */
    private void updateMenuItems(Menu menu) {
        MenuItem filterItem = menu.findItem(R.id.filter);
        postToNauItem = menu.findItem(R.id.post_to_nau);
        MenuItem sortItem = menu.findItem(R.id.sort_item);
        MenuItem listItem = menu.findItem(R.id.list_view);

        if (filterItem != null) {
            filterItem.setVisible(false);
        }

        if (fragmentContainer.getVisibility() == View.VISIBLE) {
            if (filterItem != null) {
                filterItem.setVisible(false);
            }
            if (postToNauItem != null) {
                postToNauItem.setVisible(false);
            }
            if (listItem != null) {
                listItem.setVisible(false);
            }
            if (sortItem != null) {
                sortItem.setVisible(true);
            }
            if (searchResultsGridViewCL != null && searchResultsGridViewCL.getVisibility() == View.VISIBLE && sortItem != null) {
                sortItem.setVisible(false);
            } else {
                if (sortItem != null) {
                    sortItem.setVisible(true);
                }
            }
            if (getSupportActionBar() == null) return;
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_btn);
        } else {
            if (filterItem != null && !fromDeepLink) {
                filterItem.setVisible(true);
            }
            updatePostNauMenu();
            if (sortItem != null) {
                sortItem.setVisible(false);
            }
            if (listItem != null) {
                listItem.setVisible(true);
            }
            if (getSupportActionBar() == null) return;
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }
    }

    /**
     * A search_request extra starts a normal search through init. Without it, a deep link's tripId
     * query parameter, or tripID when that is absent, loads a single trip; fromDeepLink then hides
     * the filter item and disables posting.
     */
    private void handleIntent() {
        if (getIntent().getExtras() != null && getIntent().hasExtra("search_request")) {
            searchRequest = (BookingDetails) getIntent().getSerializableExtra("search_request");
            getIntent().getIntExtra("trip_count", 0);
            init();
        } else {
            Uri deepLink = getIntent().getData();
            if (deepLink != null) {
                fromDeepLink = true;
                if (deepLink.getQuery() != null && !deepLink.getQuery().isEmpty()) {
                    String tripId = deepLink.getQueryParameter("tripId");
                    if (tripId != null)
                        openTripDetail(tripId);
                    else {
                        tripId = deepLink.getQueryParameter("tripID");
                        if (tripId != null)
                            openTripDetail(tripId);
                    }
                }
            }
        }
    }

    /**
     * Confirms posting again for a charter request already marked loaded; OK does what
     * startPostNau does in its fresh case, and cancel does nothing.
     */
    private void showSameTripWarning() {
        AppOkCancelDialogFragment dialog = (AppOkCancelDialogFragment) AppOkCancelDialogFragment.newInstance(getString(R.string.text_ok), getString(R.string.label_cancel), getString(R.string.warning), getString(R.string.warning_same_post), false);
        dialog.setListener(new ActionListener() {
            @Override
            public void onOkClicked() {
                searchRequest.setLoaded(true);
                SingleStepNegotiateActivity.start(NauSearchResultsActivity.this, searchRequest, null);
            }

            @Override
            public void onCancelClicked() {

            }
        });
        dialog.show(getSupportFragmentManager(), "AppOkCancelDialogFragment");
    }

    /**
     * With the filter container visible, back only hides it and clears the title, keeping the
     * fragment; otherwise it removes any fragment, clears SearchSession and leaves the screen. The
     * menu is invalidated so it is rebuilt for the new state.
     */
    private void handleBack() {
        invalidateOptionsMenu();
        if (fragmentContainer.getVisibility() == View.VISIBLE) {
            fragmentContainer.setVisibility(View.GONE);
            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle("");
        } else {
            if (filterFragment != null)
                hideFilterFragment();
            SearchSession.getInstance().clear();
            super.onBackPressed();
        }
    }

    /**
     * Opens this screen with a deep-link URI as intent data, which handleIntent reads when no
     * search_request extra is present.
     */
    public static void launch(Activity activity, Uri uri) {
        Intent intent = new Intent(activity, NauSearchResultsActivity.class);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    /**
     * Runs before handleIntent because the search needs the presenter and the filters need
     * non-null lists; it also requests the map and fixes searchDate, the reference time for
     * countdowns.
     */
    private void initFields() {
        fromDeepLink = false;
        presenter = new SearchPresenterImpl(this);
        inflater = (LayoutInflater) getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rateFilters = new ArrayList<>();
        ratingFilters = new ArrayList<>();
        vesselTypeFilters = new ArrayList<>();
        capacityFilters = new ArrayList<>();
        tripStatusFilters = new ArrayList<>();
        tripTypeFilters = new ArrayList<>();
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        searchDate = Calendar.getInstance().getTime();

    }

    /**
     * Greys out and disables the view when the inquiry feature is not allowed, or when a signed-in
     * user is not fully verified; guests only need the feature. There is no path here that enables
     * the view again.
     */
    private void disableIfNotAllowed(View view) {
        boolean canAdd = AppUtils.isAllowedFeature("inquiry_full", "inquiry_add");

        if (!canAdd || (!guestMode && !AppUtils.isFullyVerified())) {
            view.setEnabled(false);
            view.setBackgroundColor(ContextCompat.getColor(this, R.color.disable_color));
        }
    }

    /**
     * On sign-in the adapter is dropped so the list is rebuilt with the new guestMode, the search
     * runs again and the post item is re-evaluated. From API 34, for apps targeting 34 or higher,
     * Android requires an export flag on receivers registered at run time.
     */
    private void registerSignInReceiver() {
        IntentFilter filter = new IntentFilter("android.intent.action.SIGN_IN_SUCCESS");
        signInReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                listingAdapter = null;
                init();
                updatePostNauMenu();
            }
        };

        if (Build.VERSION.SDK_INT >= 34 && getApplicationInfo().targetSdkVersion >= 34)
            registerReceiver(signInReceiver, filter, RECEIVER_EXPORTED);
        else
            registerReceiver(signInReceiver, filter);
    }

    private void openTripDetail(String tripId) {
        // A non-numeric id is ignored.
        try {
            presenter.getTripDetail(Integer.parseInt(tripId));
        } catch (NumberFormatException e) {
            Log.e("NauSearchResults", "Invalid trip id", e);
        }
    }

    /**
     * Each entry is "from,to" in whole numbers, and entries without a comma are skipped. The flag
     * is passed into each check, so one matching range makes the result true.
     */
    private boolean matchesCapacityRanges(List<String> capacities, TripDTO trip) {
        boolean matches = false;
        for (String capacity : capacities) {
            String[] bounds = capacity.split(",");
            if (bounds.length > 1) {
                matches = matchesCapacityRange(matches, trip, Integer.parseInt(bounds[0]), Integer.parseInt(bounds[1]));
            }
        }
        return matches;
    }

    /**
     * Used when no capacity range is selected, so this category passes every trip in the AND
     * chain.
     */
    private static boolean acceptAnyCapacity(TripDTO trip) {
        return true;
    }

    /**
     * From is inclusive, and the to day is extended by 86,400,000 ms so all of it counts. Example:
     * with to parsed as midnight of day D, any start time before midnight of day D + 1 passes.
     */
    private static boolean isArrivalBetween(Date from, Date to, TripDTO trip) {
        return trip.getStartDate() != null && (trip.getStartDate().after(from) || trip.getStartDate().equals(from))
                && trip.getStartDate().before(new Date(to.getTime() + 24 * 60 * 60 * 1000));
    }

    private static boolean isArrivalOnOrAfter(Date from, TripDTO trip) {
        return trip.getStartDate() != null && (trip.getStartDate().after(from) || trip.getStartDate().equals(from));
    }

    private static boolean isArrivalOnOrBefore(Date to, TripDTO trip) {
        return trip.getStartDate() != null && trip.getStartDate().before(new Date(to.getTime() + 24 * 60 * 60 * 1000));
    }

    private static boolean acceptAnyArrival(TripDTO trip) {
        return true;
    }

    private void onFilterClicked(View view) {
        showFilterFragment();
    }

    /**
     * Same bounds as isArrivalBetween, applied to the pickup date; a trip with no pickup date
     * never passes.
     */
    private static boolean isDepartureBetween(Date from, Date to, TripDTO trip) {
        return trip.getPickUpDate() != null && (trip.getPickUpDate().after(from) || trip.getPickUpDate().equals(from))
                && trip.getPickUpDate().before(new Date(to.getTime() + 24 * 60 * 60 * 1000));
    }

    private static boolean isDepartureOnOrAfter(Date from, TripDTO trip) {
        return trip.getPickUpDate() != null && (trip.getPickUpDate().after(from) || trip.getPickUpDate().equals(from));
    }

    /**
     * Shows the route line only when both request parts are present, joined by the label_to text,
     * then searches; with no request nothing happens.
     */
    private void init() {
        if (searchRequest != null) {
            if (searchRequest.getDescription() != null && searchRequest.getImageUrl() != null) {
                tripRouteTV.setVisibility(View.VISIBLE);
                tripRouteTV.setText(String.format("%s %s %s", searchRequest.getDescription(),
                        getString(R.string.label_to), searchRequest.getImageUrl()));
            } else {
                tripRouteTV.setVisibility(View.GONE);
            }
            searchVessels();
        }
    }

    private static boolean isDepartureOnOrBefore(Date to, TripDTO trip) {
        return trip.getPickUpDate() != null && trip.getPickUpDate().before(new Date(to.getTime() + 24 * 60 * 60 * 1000));
    }

    private static boolean acceptAnyDeparture(TripDTO trip) {
        return true;
    }

    /**
     * Same "from,to" format as capacity ranges; a non-numeric bound makes parseInt throw
     * NumberFormatException.
     */
    private boolean matchesRateRanges(List<String> rates, TripDTO trip) {
        boolean matches = false;
        for (String rate : rates) {
            String[] bounds = rate.split(",");
            if (bounds.length > 1) {
                matches = matchesRateRange(matches, trip, Integer.parseInt(bounds[0]), Integer.parseInt(bounds[1]));
            }
        }
        return matches;
    }

    private static boolean acceptAnyRate(TripDTO trip) {
        return true;
    }

    /**
     * Each entry is a whole-number rating, and any one matching bucket is enough.
     */
    private boolean matchesRatings(List<String> ratings, TripDTO trip) {
        boolean matches = false;
        for (String rating : ratings) {
            matches = matchesRating(matches, trip, Integer.parseInt(rating));
        }
        return matches;
    }

    private static boolean acceptAnyRating(TripDTO trip) {
        return true;
    }

    /**
     * Tapping the already selected item does nothing; otherwise the item is highlighted, details
     * are shown, and the selection is recorded only after highlighting.
     */
    private void onItemClicked(SearchItemViewHolder holder, TripDTO trip, View view) {
        if (holder != selectedHolder) {
            logSelectContent("Search Vessel & Trip Details", "Trip details from search vessel", "Search Vessel");
            highlightSelectedItem(holder);
            showTripDetails(trip);
            disableIfNotAllowed(iamInterestedBT);
            selectedHolder = holder;
            selectedTrip = trip;
        }
    }

    private void onInterestedClicked(TripDTO trip, View view) {
        logSelectContent("I'm interested (submit quote)", "Negotiate chartering trip", "Shipper Negotiate");
        onInterestedClick(trip);
    }

    private void onDetailsClicked(TripDTO trip, View view) {
        onDetailsClick(trip);
    }

    /**
     * Guests tapping the image are sent to sign-in, whereas onDotsClicked ignores guest taps.
     */
    private void onImageClicked(TripDTO trip, View view) {
        if (!guestMode) {
            openImagePreview(trip);
        } else {
            openSignIn();
        }
    }

    private void onDotsClicked(TripDTO trip, View view) {
        if (!guestMode) {
            openImagePreview(trip);
        }
    }

    /**
     * Any single matching status is enough; an empty list yields false, but buildTripStatusFilter
     * never calls this with one.
     */
    private boolean matchesTripStatuses(List<String> statuses, TripDTO trip) {
        boolean matches = false;
        for (String status : statuses) {
            matches = matchesTripStatus(matches, trip, status);
        }
        return matches;
    }

    private static boolean acceptAnyTripStatus(TripDTO trip) {
        return true;
    }

    private boolean matchesTripTypes(List<String> tripTypes, TripDTO trip) {
        boolean matches = false;
        for (String tripType : tripTypes) {
            matches = matchesTripType(matches, trip, tripType);
        }
        return matches;
    }

    private static boolean acceptAnyTripType(TripDTO trip) {
        return true;
    }

    private boolean matchesVesselTypes(List<String> vesselTypes, TripDTO trip) {
        boolean matches = false;
        for (String vesselType : vesselTypes) {
            matches = matchesVesselType(matches, trip, vesselType);
        }
        return matches;
    }

    private static boolean acceptAnyVesselType(TripDTO trip) {
        return true;
    }

    /**
     * A null data block is ignored. allTrips keeps its object and is refilled, and the search is
     * logged as with or without results. With filters active the new trips are filtered before
     * display; otherwise they are shown as received.
     */
    @Override
    public void onVesselsLoaded(VesselSearchResult vesselsSearchResult) {
        if (vesselsSearchResult.getData() != null) {
            if (allTrips == null) {
                allTrips = new ArrayList<>();
            } else {
                allTrips.clear();
            }
            allTrips.addAll(vesselsSearchResult.getData().getTrips());
            String itemId, itemName;
            if (allTrips.size() > 0) {
                itemId = "Search Vessel (Results)";
                itemName = "Search vessel with results";
            } else {
                itemId = "Search Vessel (No results)";
                itemName = "Search vessel with no results";
            }
            logSelectContent(itemId, itemName, "Search Vessel");
            if (filtersApplied)
                applyFilters();
            else
                setResults(vesselsSearchResult.getData().getTrips(), false);
        }
    }

    /**
     * A null or empty selection gives a predicate that accepts every trip; otherwise a trip must
     * fall in at least one selected range. The other build methods follow the same pattern.
     */
    public Predicate<TripDTO> buildRateFilter(List<String> selectedRatesList) {
        if (selectedRatesList != null && !selectedRatesList.isEmpty()) {
            return trip -> matchesRateRanges(selectedRatesList, trip);
        } else {
            return trip -> acceptAnyRate(trip);
        }
    }

    public Predicate<TripDTO> buildRatingFilter(List<String> ratingsList) {
        if (ratingsList != null && !ratingsList.isEmpty()) {
            return trip -> matchesRatings(ratingsList, trip);
        } else {
            return trip -> acceptAnyRating(trip);
        }
    }

    /**
     * Records one filter toggle from the fragment and reports the new match count without changing
     * what the screen shows; results change only in onFilterApplied. An item whose isChartering()
     * is true adds its search text to the category list, otherwise one copy is removed, so adding
     * a value already present stores it twice.
     */
    @Override
    public void onFilterItemSelected(SearchFilter selectedFilterItem, String filterName) {
        String selectedName = selectedFilterItem.getSearchText();
        switch (filterName) {
            case "rating":
                if (selectedFilterItem.isChartering())
                    ratingFilters.add(selectedName);
                else
                    ratingFilters.remove(selectedName);
                break;
            case "rate":
                if (selectedFilterItem.isChartering())
                    rateFilters.add(selectedName);
                else
                    rateFilters.remove(selectedName);
                break;
            case "vessel_type":
                if (selectedFilterItem.isChartering())
                    vesselTypeFilters.add(selectedName);
                else
                    vesselTypeFilters.remove(selectedName);
                break;
            case "capacity_range":
                if (selectedFilterItem.isChartering())
                    capacityFilters.add(selectedName);
                else
                    capacityFilters.remove(selectedName);
                break;
            case "trip_type":
                if (selectedFilterItem.isChartering())
                    tripTypeFilters.add(selectedName);
                else
                    tripTypeFilters.remove(selectedName);
                break;
            case "trip_status":
                if (selectedFilterItem.isChartering())
                    tripStatusFilters.add(selectedName);
                else
                    tripStatusFilters.remove(selectedName);
                break;
            case "dates":
                // For dates, getDropOffLocation names the range to set; getSortOrder gives the
                // from bound and getDepartureDate the to bound, and an item with isChartering()
                // false clears both.
                if (selectedFilterItem.getDropOffLocation() != null) {
                    switch (selectedFilterItem.getDropOffLocation()) {
                        case "drop_off_date":
                            if (selectedFilterItem.isChartering()) {
                                if (selectedFilterItem.getSortOrder() != null)
                                    dropOffFrom = selectedFilterItem.getSortOrder();
                                else
                                    dropOffFrom = null;

                                if (selectedFilterItem.getDepartureDate() != null)
                                    dropOffTo = selectedFilterItem.getDepartureDate();
                                else
                                    dropOffTo = null;
                            } else {
                                dropOffFrom = null;
                                dropOffTo = null;
                            }
                            break;
                        case "pick_up_date":
                            if (selectedFilterItem.isChartering()) {
                                if (selectedFilterItem.getSortOrder() != null)
                                    pickUpFrom = selectedFilterItem.getSortOrder();
                                else
                                    pickUpFrom = null;

                                if (selectedFilterItem.getDepartureDate() != null)
                                    pickUpTo = selectedFilterItem.getDepartureDate();
                                else
                                    pickUpTo = null;
                            } else {
                                pickUpFrom = null;
                                pickUpTo = null;
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
        }
        // A new selection cancels a pending clear from onFiltersCleared. The count is taken
        // without sorting, since only its size is used.
        filterChanged = false;
        List<TripDTO> filteredList;
        filteredList = filterTrips(allTrips, buildRateFilter(rateFilters), buildRatingFilter(ratingFilters),
                buildVesselTypeFilter(vesselTypeFilters), buildCapacityFilter(capacityFilters), buildTripTypeFilter(tripTypeFilters),
                buildTripStatusFilter(tripStatusFilters), createDepartureDateFilter(pickUpFrom, pickUpTo), createArrivalDateFilter(dropOffFrom, dropOffTo));
        updateFilterResultCount(filteredList);
    }

    public Predicate<TripDTO> buildCapacityFilter(List<String> selectedCapacitiesList) {
        if (selectedCapacitiesList != null && !selectedCapacitiesList.isEmpty()) {
            return trip -> matchesCapacityRanges(selectedCapacitiesList, trip);
        } else {
            return trip -> acceptAnyCapacity(trip);
        }
    }

    /**
     * ANDs the eight predicates; because unset categories accept every trip, no filters at all
     * return every trip in allTrips order.
     */
    public List<TripDTO> filterTrips(List<TripDTO> all,
                                 Predicate<TripDTO> rateP,
                                 Predicate<TripDTO> ratingP,
                                 Predicate<TripDTO> vesselTypeP,
                                 Predicate<TripDTO> vesselCapacityP,
                                 Predicate<TripDTO> tripTypeP,
                                 Predicate<TripDTO> tripStatusP,
                                 Predicate<TripDTO> pickupP,
                                 Predicate<TripDTO> dropOffP) {
        Predicate<TripDTO> combined = Predicate.Util.and(rateP,
                Predicate.Util.and(ratingP,
                        Predicate.Util.and(vesselTypeP,
                                Predicate.Util.and(vesselCapacityP,
                                        Predicate.Util.and(tripTypeP,
                                                Predicate.Util.and(tripStatusP, Predicate.Util.and(pickupP, dropOffP))))))
        );

        return Stream.of(all).filter(combined).collect(Collectors.toList());
    }

    /**
     * List-mode counterpart of onImageClicked: guests go to sign-in, others open the image
     * preview.
     */
    @Override
    public void onVesselImageClick(TripDTO trip) {
        if (guestMode) {
            openSignIn();
        } else {
            Intent intent = new Intent(this, ImagePreviewActivity.class);
            ArrayList<CargoMedia> imageList = (ArrayList<CargoMedia>) trip.getVessel().getVesselMedias();
            Bundle bundle = new Bundle();
            bundle.putSerializable("media", imageList);
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }

    /**
     * Resets the request's loaded flag first, also for guests. A signed-in user with the inquiry
     * feature and full verification negotiates only when the trip's tenancy equals the session
     * tenancy and its currency code is AED; otherwise a warning dialog appears. Without the
     * feature nothing happens.
     */
    @Override
    public void onInterestedClick(TripDTO trip) {
        searchRequest.setLoaded(false);
        if (guestMode) {
            openSignIn();
        } else {
            if (AppUtils.isAllowedFeature("inquiry_full", "inquiry_add") && AppUtils.isFullyVerified()) {
                String tenancy = SessionPrefs.getInstance().getTenancy();
                boolean valid = ((trip.getTenancy() != null && trip.getTenancy().equals(tenancy)));
                boolean aedPricing = ((trip.getCurrency() != null && trip.getCurrency().getCode() != null && trip.getCurrency().getCode().equals("AED")));
                if (valid  && aedPricing) {
                    SingleStepNegotiateActivity.start(this, searchRequest, trip);
                } else {
                    AppOkCancelDialogFragment dialog = (AppOkCancelDialogFragment) AppOkCancelDialogFragment.newInstance(getString(R.string.text_ok), getString(R.string.label_cancel), getString(R.string.warning), getString(R.string.warning_tenancy), true);
                    dialog.show(getSupportFragmentManager(), "AppOkCancelDialogFragment");
                }
            }
        }
    }

    /**
     * Filters like filterTrips, then sorts with the comparator chosen by sortBy, where sortOrder
     * "asc" means ascending and any other value descending. For rate, ascending compares
     * getFirstSegmentCount and descending getFirstSegmentNumber; every key puts nulls last.
     */
    public List<TripDTO> filterAndSortTrips(List<TripDTO> all,
                                        Predicate<TripDTO> rateP,
                                        Predicate<TripDTO> ratingP,
                                        Predicate<TripDTO> vesselTypeP,
                                        Predicate<TripDTO> vesselCapacityP,
                                        Predicate<TripDTO> tripTypeP,
                                        Predicate<TripDTO> tripStatusP,
                                        Predicate<TripDTO> pickupP,
                                        Predicate<TripDTO> dropOffP,
                                        String sortBy,
                                        String sortOrder) {

        ComparatorCompat<TripDTO> chosen = null;

        switch (sortBy) {
            case "rate":
                chosen = sortOrder.equals("asc")
                        ? ComparatorCompat.comparing(TripDTO::getFirstSegmentCount, ComparatorCompat.nullsLast(ComparatorCompat.naturalOrder()))
                        : ComparatorCompat.comparing(TripDTO::getFirstSegmentNumber, ComparatorCompat.nullsLast(ComparatorCompat.reverseOrder()));
                break;

            case "vessel_name":
                chosen = sortOrder.equals("asc")
                        ? ComparatorCompat.comparing(TripDTO::getVesselName, ComparatorCompat.nullsLast(ComparatorCompat.naturalOrder()))
                        : ComparatorCompat.comparing(TripDTO::getVesselName, ComparatorCompat.nullsLast(ComparatorCompat.reverseOrder()));
                break;

            case "capacity":
                chosen = sortOrder.equals("asc")
                        ? ComparatorCompat.comparing(TripDTO::getVesselCapacity, ComparatorCompat.nullsLast(ComparatorCompat.naturalOrder()))
                        : ComparatorCompat.comparing(TripDTO::getVesselCapacity, ComparatorCompat.nullsLast(ComparatorCompat.reverseOrder()));
                break;

            case "arrival_at_destination":
                chosen = sortOrder.equals("asc")
                        ? ComparatorCompat.comparing(TripDTO::getStartDate, ComparatorCompat.nullsLast(ComparatorCompat.naturalOrder()))
                        : ComparatorCompat.comparing(TripDTO::getStartDate, ComparatorCompat.nullsLast(ComparatorCompat.reverseOrder()));
                break;

            case "departure_from_source":
                chosen = sortOrder.equals("asc")
                        ? ComparatorCompat.comparing(TripDTO::getArrivalDate, ComparatorCompat.nullsLast(ComparatorCompat.naturalOrder()))
                        : ComparatorCompat.comparing(TripDTO::getArrivalDate, ComparatorCompat.nullsLast(ComparatorCompat.reverseOrder()));
                break;
        }

        Predicate<TripDTO> combined = Predicate.Util.and(rateP,
                Predicate.Util.and(ratingP,
                        Predicate.Util.and(vesselTypeP,
                                Predicate.Util.and(vesselCapacityP,
                                        Predicate.Util.and(tripTypeP,
                                                Predicate.Util.and(tripStatusP, Predicate.Util.and(pickupP, dropOffP)))))));

        return Stream.of(all)
                .filter(combined)
                .sorted(chosen)
                .collect(Collectors.toList());
    }


    /**
     * Handles one trip loaded by id: rebuilds searchRequest from it, marks it cancelled, and makes
     * that trip the whole result set, filtered when filters are active.
     */
    @Override
    public void onQuoteLoaded(TripDetailResult quoteResult) {
        if (quoteResult.getData() != null) {
            List<TripDTO> tripList = new ArrayList<>();
            TripDTO tripDTO = quoteResult.getData();
            tripList.add(tripDTO);
            searchRequest = PaymentPresenter.buildPaymentRequest(tripDTO);
            searchRequest.setCancelled(true);
            if (allTrips == null) {
                allTrips = new ArrayList<>();
            } else {
                allTrips.clear();
            }
            allTrips.addAll(tripList);
            if (filtersApplied)
                applyFilters();
            else
                setResults(tripList, false);
        }
    }

    /**
     * Same posting flow as startPostNau, without the guest check.
     */
    @Override
    public void onCreateTripClick() {
        if (searchRequest.isCharter()) {
            if (searchRequest.isLoaded())
                showSameTripWarning();
            else {
                searchRequest.setLoaded(true);
                SingleStepNegotiateActivity.start(this, searchRequest, null);
            }
        } else {
            searchRequest.setLoaded(true);
            SingleStepNegotiateActivity.start(this, searchRequest, null);
        }
    }

    public Predicate<TripDTO> buildTripStatusFilter(List<String> selectedTripStatusesList) {
        if (selectedTripStatusesList != null && !selectedTripStatusesList.isEmpty()) {
            return trip -> matchesTripStatuses(selectedTripStatusesList, trip);
        } else {
            return trip -> acceptAnyTripStatus(trip);
        }
    }

    public Predicate<TripDTO> buildTripTypeFilter(List<String> selectedTripTypesList) {
        if (selectedTripTypesList != null && !selectedTripTypesList.isEmpty()) {
            return trip -> matchesTripTypes(selectedTripTypesList, trip);
        } else {
            return trip -> acceptAnyTripType(trip);
        }
    }

    public Predicate<TripDTO> buildVesselTypeFilter(List<String> selectedVesselTypesList) {
        if (selectedVesselTypesList != null && !selectedVesselTypesList.isEmpty()) {
            return trip -> matchesVesselTypes(selectedVesselTypesList, trip);
        } else {
            return trip -> acceptAnyVesselType(trip);
        }
    }

    /**
     * Only marks the reset; the filters are wiped at the next onFilterApplied unless another
     * selection arrives first.
     */
    @Override
    public void onFiltersCleared() {
        filterChanged = true;
    }

    @Override
    public void onDetailsClick(TripDTO trip) {
        if (!guestMode)
            TripDetailsActivity.startWithTrip(this, trip, searchRequest);
        else
            openSignIn();
    }

    /**
     * Order matters: views are bound before handleIntent fills tripRouteTV, analytics exists
     * before the search logs, and initFields creates the presenter and filter lists that
     * handleIntent uses. The EventBus registration and the sign-in receiver are released in
     * onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nau_search_results);
        if (AppConfig.DEBUG) {
            AppUtils.log(getClass().getName());
        }
        ButterKnife.bind(this);
        analytics = FirebaseAnalytics.getInstance(this);

        EventBus.getDefault().register(this);

        initFields();
        handleIntent();

        logSelectContent("I'm interested (incomplete)", String.format("%s trip started", "Negotiate"), "Shipper Negotiate");
        setupToolbar();
        registerSignInReceiver();
    }

    /**
     * The filter item uses a custom action view, so its click is wired here rather than in
     * onOptionsItemSelected; its badge shows shownCount while filters are applied.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.nau_search_results_menu, menu);
        View filterView = menu.findItem(R.id.filter).getActionView();
        filterView.setOnClickListener(v -> {
            onFilterClicked(v);
        });
        TextView cartBadge;
        cartBadge = filterView.findViewById(R.id.cart_badge);
        updateCartBadge(shownCount, cartBadge);
        listViewItem = menu.findItem(R.id.list_view);
        listViewItem.setIcon(R.drawable.list_view_icn);
        updateMenuItems(menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(signInReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Copies the favourite flag from an EventBus trip onto entries with the same id in allTrips,
     * in place, so later filtering keeps it. It runs on the main thread and expects allTrips to be
     * loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TripDTO trip) {
        for (TripDTO tripDTO : allTrips) {
            if (tripDTO.getId().equals(trip.getId())) {
                tripDTO.getVessel().setFavourite(trip.getVessel().isFavourite());
            }
        }
    }

    /**
     * The map is static, with zoom controls and all gestures off. The camera moves to zoom 10 at a
     * point built from the request's getMinRate and getMaxRate values, and only when both are set.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setAllGesturesEnabled(false);
        if (searchRequest != null && searchRequest.getMinRate() != null && searchRequest.getMaxRate() != null) {
            LatLng location = new LatLng(searchRequest.getMinRate(), searchRequest.getMaxRate());
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 10));
        }
    }

    /**
     * setIntent is needed because handleIntent reads getIntent(); the selection is cleared since
     * it belongs to the old results.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Log.e("on new intent", "on new intent");
        selectedTrip = null;
        selectedHolder = null;
        handleIntent();
        updatePostNauMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.filter:
                showFilterFragment();
                return true;
            case R.id.list_view:
                toggleListGridView();
                return true;
            case R.id.post_to_nau:
                startPostNau();
                return true;
            case android.R.id.home:
                // Leaving without applied filters resets the fragment's selections and marks a
                // clear, so the next apply starts from nothing.
                if (!filtersApplied) {
                    if (filterFragment != null)
                        filterFragment.onResetButtonClicked();
                    onFiltersCleared();
                }
                handleBack();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.button_create_trip_in_list})
    public void onPostNauClick(View view) {
        startPostNau();
    }

    /**
     * Refreshes guestMode each time the screen returns, for example after the sign-in screen.
     */
    @Override
    protected void onResume() {
        guestMode = !SessionPrefs.getInstance().isAuthorized();
        super.onResume();
    }

    /**
     * Stores the sort choice, wipes every filter when a clear is pending, recomputes
     * filtersApplied, shows the filtered results and closes the filter view.
     */
    @Override
    public void onFilterApplied(String sortBy, String sortOrder) {
        this.sortBy = sortBy;
        this.sortOrder = sortOrder;
        if (filterChanged) {
            if (rateFilters != null) {
                rateFilters.clear();
            }
            if (ratingFilters != null) {
                ratingFilters.clear();
            }
            if (vesselTypeFilters != null) {
                vesselTypeFilters.clear();
            }
            if (capacityFilters != null) {
                capacityFilters.clear();
            }
            if (tripStatusFilters != null) {
                tripStatusFilters.clear();
            }
            if (tripTypeFilters != null) {
                tripTypeFilters.clear();
            }
            pickUpFrom = null;
            pickUpTo = null;
            dropOffFrom = null;
            dropOffTo = null;
            shownCount = 0;
        }
        if (rateFilters == null)
            rateFilters = new ArrayList<>();
        if (ratingFilters == null)
            ratingFilters = new ArrayList<>();
        if (vesselTypeFilters == null)
            vesselTypeFilters = new ArrayList<>();
        if (capacityFilters == null)
            capacityFilters = new ArrayList<>();
        filtersApplied = !rateFilters.isEmpty() || !ratingFilters.isEmpty() || !vesselTypeFilters.isEmpty() || !capacityFilters.isEmpty()
                    || pickUpFrom != null || pickUpTo != null || dropOffFrom != null || dropOffTo != null
                    || !tripStatusFilters.isEmpty() || !tripTypeFilters.isEmpty();
        applyFilters();
        handleBack();
    }

    @Override
    public void onVesselLongClick(TripDTO trip) {

    }

    /**
     * Views of one grid item, bound by ButterKnife in the constructor; bindTripItem creates a new
     * holder for each inflated item view.
     */
    class SearchItemViewHolder {
        @BindView(R.id.search_map_item_view)
        ConstraintLayout searchMapItem;
        @BindView(R.id.tv_trip_rate_value)
        TextView tripRateTV;
        @BindView(R.id.vessel_capacity_progress_bar)
        ProgressBar vesselCapacityPB;
        @BindView(R.id.vessel_rate_rating_bar)
        RatingBar vesselRatingBar;
        @BindView(R.id.tv_vessel_capacity_value)
        TextView vesselCapacityTV;

        SearchItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
