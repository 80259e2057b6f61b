/*
 * Shows vessel trips for a search request, or for one trip opened from a link URI, and lets the
 * user filter, sort, multi-select and go on to negotiation or posting screens. handleIntent either
 * reads a serialized BookingDetails and calls init, which empties the four filter lists and asks
 * the presenter for a quote, or reads a trip id from the URI and asks the presenter for that trip.
 * The presenter callbacks copy the returned trips into allTrips, the unfiltered master list, and
 * pass them to refreshList, which rebuilds displayedTrips with a header row in front. The filter
 * fragment reports toggles through onFilterItemSelected, which only updates a live result count,
 * and onFilterApplied, which filters or sorts allTrips and shows the result. The fields signedOut,
 * hasFilters, badgeCount, filterReset and selectedTrips are shared between the menu, the filter
 * badge, the bottom panel and the click handlers.
 */
package com.zalvavo.shipper.ui.search.view;

import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.function.Predicate;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.auth.view.SignInActivity;
import com.zalvavo.shipper.ui.search.adapters.SearchListingAdapter;
import com.zalvavo.shipper.ui.trips.views.TripDetailsActivity;
import com.zalvavo.shipper.views.FilterFragment;
import com.solvavex.core.views.RobotoButton;

import config.AppConfig;

import contract.QuotePresenterContract;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import listener.ActionListener;
import view.QuoteView;

import app.model.BookingDetails;
import app.model.DataResponse2;
import app.model.QuoteResponse;
import app.model.SearchFilter;
import app.model.VesselTrip;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.service.impl.PaymentPresenter;
import app.service.impl.QuotePresenter;

import app.config.SessionPrefs;

import app.util.AppUtils;

public class SearchResultsActivity extends BaseActivity2 implements QuoteView, SearchListingAdapter.Listener, FilterFragment.FilterFragmentListener {

    /**
     * Revealed by a circular animation when a long press starts multi-selection. Hidden again when
     * the selection becomes empty or back is pressed.
     */
    @BindView(R.id.bottom_panel)
    ConstraintLayout bottomPanel;
    /**
     * Disabled and greyed by updateInterestedButton when the feature or verification rule fails.
     * No shown code enables it again.
     */
    @BindView(R.id.iam_interested_bt)
    RobotoButton interestedButton;

    /**
     * The visibility of this container tells the activity whether the filter screen is showing.
     * closeFilterOrExit and updateMenuItems branch on it.
     */
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    private QuotePresenterContract presenter;
    /**
     * Taken from the intent extra, or built from the trip in a quote result. refreshList,
     * showFilterFragment and onPostClicked dereference it, so it must be set before they run.
     */
    private BookingDetails searchRequest;
    /**
     * Unfiltered trips from the last presenter response. Every filter and sort starts from this
     * list, so removing a filter brings trips back.
     */
    private List<VesselTrip> allTrips;
    /**
     * The list instance handed to the adapter. refreshList clears and refills this same instance,
     * so notifyDataSetChanged sees the new rows. Index 0 is a header trip that carries
     * searchRequest, and a trailing null row is appended unless the screen came from a link.
     */
    private List<VesselTrip> displayedTrips;
    /**
     * Number of trips that passed the filters, shown on the filter menu badge. refreshList sets it
     * only while hasFilters is true, and a filter reset sets it to 0.
     */
    private int badgeCount;
    /**
     * True when any of the four filter lists was non-empty at the last apply. It controls the
     * badge, searchRequest.setEnabled, and whether the home button resets the filters.
     */
    private boolean hasFilters;
    /**
     * Cached inverse of SessionPrefs authorization. It is refreshed in onCreate, onResume and
     * refreshList, so a sign-in made on another screen is seen on return.
     */
    private boolean signedOut;

    @BindView(R.id.search_result_rv)
    RecyclerView searchListingView;
    private Toolbar toolbar;

    /**
     * Trips chosen in multi-select mode. A non-empty list means selection mode is active. The list
     * is created on the first long press, and onItemClick caps its size at maxSelection.
     */
    private List<VesselTrip> selectedTrips;
    private SearchListingAdapter adapter;
    private boolean fromDeepLink;
    //The maximum allowed trip selection
    private int maxSelection;
    /**
     * Set by onFiltersCleared and read by the next onFilterApplied, which then empties all four
     * lists. Any later toggle in onFilterItemSelected sets it back to false, so the lists are then
     * applied as they stand.
     */
    private boolean filterReset;

    /**
     * Rate and capacity entries are "start,end" integer strings, rating entries are integer
     * strings, and vessel type entries are type names. init creates all four lists, and
     * onFilterItemSelected uses them without null checks.
     */
    private List<String> rateFilters;
    private List<String> ratingFilters;
    private List<String> vesselTypeFilters;
    private List<String> capacityFilters;

    /**
     * Created in showFilterFragment and kept while the container is only hidden, so its selections
     * survive between visits. removeFilterFragment discards it when the screen is left.
     */
    private SearchFilterFragment filterFragment;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it lives as long as the activity.
     */
    private BroadcastReceiver signInReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView and ButterKnife.bind must come before setupToolbar and setupRecycler,
        // which use the inflated views. handleIntent runs last because it can start presenter
        // requests whose callbacks set the adapter on the recycler. The EventBus registration here
        // is paired with the unregister in onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_results);
        if (AppConfig.DEBUG) {
            AppUtils.log(getClass().getName());
        }
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setupToolbar();
        registerSignInReceiver();
        setupRecycler();
        signedOut = !SessionPrefs.getInstance().isAuthorized();
        updateInterestedButton(interestedButton);
        handleIntent();
    }

    /**
     * Example: if the feature is allowed and the user is signed in but not fully verified, the
     * inner condition is false, so the button is disabled.
     */
    private void updateInterestedButton(View interestedButton) {
        // Signed-out users keep the button enabled so that a tap can lead to sign-in. onCreate
        // reads signedOut before calling this, because onResume runs later.
        if(!(AppUtils.isAllowedFeature("inquiry_full", "inquiry_add") &&
                (signedOut || AppUtils.isFullyVerified()))) {
            interestedButton.setEnabled(false);
            interestedButton.setBackgroundColor(ContextCompat.getColor(this, R.color.disable_color));
        }
    }

    private void setupRecycler() {
        // The adapter is created later by refreshList. Here only the layout manager is attached.
        if (adapter == null) {
            searchListingView.setLayoutManager(createLayoutManager());
        }
    }

    /**
     * Builds a vertical list layout that starts at the first row.
     */
    private LinearLayoutManager createLayoutManager() {

        int orientation = LinearLayoutManager.VERTICAL;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(orientation);
        layoutManager.scrollToPosition(0);


        return layoutManager;

    }

    /**
     * The search_request extra takes priority over a data URI. This method also runs from
     * onNewIntent, so fromDeepLink is reset first. Example: a URI with query tripID=42 gives null
     * for "tripId", then "42" for "tripID", so loadTripDetail("42") runs. A URI with neither
     * parameter loads nothing and leaves the list empty.
     */
    public void handleIntent() {
        fromDeepLink = false;
        if (getIntent().getExtras() != null && getIntent().hasExtra("search_request")) {
            searchRequest = (BookingDetails) getIntent().getSerializableExtra("search_request");
            init();
        } else {
            Uri data = getIntent().getData();
            if (data != null) {
                fromDeepLink = true;
                // URIs without a query string skip the parameter lookup.
                if(data.getQuery() != null && !data.getQuery().isEmpty()) {
                    String tripIdParam = data.getQueryParameter("tripId");
                    if (tripIdParam != null) {
                        loadTripDetail(tripIdParam);
                    } else {
                        tripIdParam = data.getQueryParameter("tripID");
                        if (tripIdParam != null) {
                            loadTripDetail(tripIdParam);
                        }
                    }
                }

            }
        }
    }


    private void registerSignInReceiver() {
        IntentFilter it = new IntentFilter("android.intent.action.SIGN_IN_SUCCESS");
        // On the sign-in broadcast, the adapter is dropped so that refreshList builds a new one.
        // The adapter only receives signedOut when it is constructed.
        signInReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                adapter = null;
                // init also resets every filter list and sends a new quote request. If
                // searchRequest is null, nothing is loaded.
                init();
            }
        };
        // Apps targeting API 34 or higher must pass an export flag when registering a receiver at
        // runtime on such devices. Older targets use the overload without flags.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(signInReceiver, it,Context.RECEIVER_EXPORTED);

        }else {

            registerReceiver(signInReceiver, it);

        }
    }

    /**
     * Integer.parseInt throws NumberFormatException for an id that is not a number, such as "abc".
     */
    private void loadTripDetail(String tripIdParam) {
        presenter = new QuotePresenter(this);
        presenter.getTripDetail(Integer.parseInt(tripIdParam));
    }

    @Override
    public void showQuoteDetails(DataResponse2 response) {
        if (response.getData() != null) {
            maxSelection = response.getData().getMaxNumberOfSelection();
            refreshList(response.getData().getTrips(), false);
            if (allTrips == null) {
                allTrips = new ArrayList<>();
            } else {
                allTrips.clear();
            }
            allTrips.addAll(response.getData().getTrips());
        }
    }

    @Override
    public void showQuoteResult(QuoteResponse response) {
        if (response.getData() != null) {
            List<VesselTrip> tripList = new ArrayList<>();
            VesselTrip quoteDetails = response.getData();
            tripList.add(quoteDetails);
            searchRequest = PaymentPresenter.buildPaymentRequest(quoteDetails);
            searchRequest.setCancelled(true);
            refreshList(tripList, true);
            if (allTrips == null) {
                allTrips = new ArrayList<>();
            } else {
                allTrips.clear();
            }
            allTrips.addAll(tripList);
        }
    }

    @Override
    public void onFilterItemSelected(SearchFilter filterItem, String filterType) {

        String filterValue = filterItem.getSearchText();
        boolean isSelected = filterItem.isChartering();
        List<VesselTrip> filteredActivities = null;

        //Add or remove the filter value in the list for its filter type
        switch (filterType) {
            case "rate":
                if (isSelected) {
                    rateFilters.add(filterValue);
                } else {
                    if (rateFilters.contains(filterValue)) {
                        rateFilters.remove(filterValue);
                    }
                }
                break;
            case "rating":
                if (isSelected) {
                    ratingFilters.add(filterValue);
                } else {
                    if (ratingFilters.contains(filterValue)) {
                        ratingFilters.remove(filterValue);
                    }
                }
                break;
            case "vessel_type":
                if (isSelected) {
                    vesselTypeFilters.add(filterValue);
                } else {
                    if (vesselTypeFilters.contains(filterValue)) {
                        vesselTypeFilters.remove(filterValue);
                    }
                }
                break;
            case "capacity_range":
                if (isSelected) {
                    capacityFilters.add(filterValue);
                } else {
                    if (capacityFilters.contains(filterValue)) {
                        capacityFilters.remove(filterValue);
                    }
                }
                break;
        }

        filterReset = false;

        Predicate<VesselTrip> rateFilter = buildRateFilter(rateFilters);
        Predicate<VesselTrip> ratingFilter = buildRatingFilter(ratingFilters);
        Predicate<VesselTrip> vesselTypeFilter = buildVesselTypeFilter(vesselTypeFilters);
        Predicate<VesselTrip> capacityFilter =
                buildCapacityFilter(capacityFilters);

        //Here we do not include sort filters
        filteredActivities = filterTrips(allTrips, rateFilter, ratingFilter, vesselTypeFilter, capacityFilter);

        updateFilterCount(filteredActivities);
    }

    @Override
    public void onFilterApplied(String direction, String sortField) {
        List<VesselTrip> filteredActivities = null;

        if (filterReset) {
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
            badgeCount = 0;
        }

        if (rateFilters == null) {
            rateFilters = new ArrayList<>();
        }
        if (ratingFilters == null) {
            ratingFilters = new ArrayList<>();
        }
        if (vesselTypeFilters == null) {
            vesselTypeFilters = new ArrayList<>();
        }
        if (capacityFilters == null) {
            capacityFilters = new ArrayList<>();
        }
        hasFilters = !rateFilters.isEmpty() || !ratingFilters.isEmpty() || !vesselTypeFilters.isEmpty() || !capacityFilters.isEmpty();

        Predicate<VesselTrip> rateFilter = buildRateFilter(rateFilters);
        Predicate<VesselTrip> ratingFilter = buildRatingFilter(ratingFilters);
        Predicate<VesselTrip> vesselTypeFilter = buildVesselTypeFilter(vesselTypeFilters);
        Predicate<VesselTrip> capacityFilter = buildCapacityFilter(capacityFilters);

        if (sortField != null && direction != null) {
            filteredActivities = sortTrips(allTrips, rateFilter, ratingFilter, vesselTypeFilter, capacityFilter, sortField, direction);
        } else {
            filteredActivities = filterTrips(allTrips, rateFilter, ratingFilter, vesselTypeFilter, capacityFilter);
        }
        refreshList(filteredActivities, false);
        // The filter screen is normally visible when apply is tapped, so this call usually just
        // hides it. If the container is already hidden, it leaves the activity.
        closeFilterOrExit();
    }

    @Override
    public void onFiltersCleared() {
        filterReset = true;
    }

    /**
     * An empty or null list gives an accept-all predicate, so an unused category excludes nothing.
     * The lambda keeps a reference to the passed list, so later changes to that list change what
     * the predicate accepts. The other three builders follow the same rule.
     */
    public Predicate<VesselTrip> buildRateFilter(final List<String> rateFilters) {
        if (rateFilters != null && !rateFilters.isEmpty()) {
            return trip -> matchesRateRanges(rateFilters, trip);
        } else {
            return SearchResultsActivity::acceptAllRate;
        }
    }

    public Predicate<VesselTrip> buildRatingFilter(final List<String> ratingFilters) {
        if (ratingFilters != null && !ratingFilters.isEmpty()) {
            return trip -> matchesRatingValues(ratingFilters, trip);
        } else {
            return SearchResultsActivity::acceptAllRating;
        }
    }

    public Predicate<VesselTrip> buildVesselTypeFilter(final List<String> vesselTypeFilters) {
        if (vesselTypeFilters != null && !vesselTypeFilters.isEmpty()) {
            return trip -> matchesVesselTypes(vesselTypeFilters, trip);
        } else {
            return SearchResultsActivity::acceptAllVessel;
        }
    }

    public Predicate<VesselTrip> buildCapacityFilter(final List<String> capacityFilters) {
        if (capacityFilters != null && !capacityFilters.isEmpty()) {
            return trip -> matchesCapacityRanges(capacityFilters, trip);
        } else {
            return SearchResultsActivity::acceptAllCapacity;
        }
    }

    /**
     * Applies the four filters, then sorts the result. Any direction other than "asc" sorts
     * descending. nullsLast keeps trips with a missing sort key at the end in both directions.
     */
    public List<VesselTrip> sortTrips(List<VesselTrip> tripList, Predicate<VesselTrip> rateFilter, Predicate<VesselTrip> ratingFilter, Predicate<VesselTrip> vesselTypeFilter,
                                      Predicate<VesselTrip> capacityFilter, String sortField, String sortDirection) {

        ComparatorCompat<VesselTrip> comparator = null;

        switch (sortField) {
            case "rate":
                if (sortDirection.equals("asc")) {
                    comparator = ComparatorCompat.comparing(VesselTrip::getFirstSegmentCount, ComparatorCompat.nullsLast(ComparatorCompat.naturalOrder()));
                } else {
                    comparator = ComparatorCompat.comparing(VesselTrip::getFirstSegmentNumber, ComparatorCompat.nullsLast(ComparatorCompat.reverseOrder()));
                }
                break;
            case "departure_from_source":
                if (sortDirection.equals("asc")) {
                    comparator = ComparatorCompat.comparing(VesselTrip::getEndDate, ComparatorCompat.nullsLast(ComparatorCompat.naturalOrder()));
                } else {
                    comparator = ComparatorCompat.comparing(VesselTrip::getEndDate, ComparatorCompat.nullsLast(ComparatorCompat.reverseOrder()));
                }
                break;
            case "arrival_at_destination":
                if (sortDirection.equals("asc")) {
                    comparator = ComparatorCompat.comparing(VesselTrip::getStartDate, ComparatorCompat.nullsLast(ComparatorCompat.naturalOrder()));
                } else {
                    comparator = ComparatorCompat.comparing(VesselTrip::getStartDate, ComparatorCompat.nullsLast(ComparatorCompat.reverseOrder()));
                }
                break;
            case "capacity":
                if (sortDirection.equals("asc")) {
                    comparator = ComparatorCompat.comparing(VesselTrip::getVesselCapacity, ComparatorCompat.nullsLast(ComparatorCompat.naturalOrder()));
                } else {
                    comparator = ComparatorCompat.comparing(VesselTrip::getVesselCapacity, ComparatorCompat.nullsLast(ComparatorCompat.reverseOrder()));
                }
                break;
            case "available_date":
                if (sortDirection.equals("asc")) {
                    comparator = ComparatorCompat.comparing(VesselTrip::getDepartureDate, ComparatorCompat.nullsLast(ComparatorCompat.naturalOrder()));
                } else {
                    comparator = ComparatorCompat.comparing(VesselTrip::getDepartureDate, ComparatorCompat.nullsLast(ComparatorCompat.reverseOrder()));
                }
                break;
            case "vessel_name":
                if (sortDirection.equals("asc")) {
                    comparator = ComparatorCompat.comparing(VesselTrip::getVesselName, ComparatorCompat.nullsLast(ComparatorCompat.naturalOrder()));
                } else {
                    comparator = ComparatorCompat.comparing(VesselTrip::getVesselName, ComparatorCompat.nullsLast(ComparatorCompat.reverseOrder()));
                }
        }

        return Stream.of(tripList)
                .filter(Predicate.Util.and(rateFilter,
                        Predicate.Util.and(ratingFilter, Predicate.Util.and(vesselTypeFilter, capacityFilter))))
                .sorted(comparator)
                .collect(Collectors.toList());
    }

    /**
     * Joins the four predicates with AND and keeps the input order. It returns a new list and
     * leaves allTrips unchanged.
     */
    public List<VesselTrip> filterTrips(List<VesselTrip> tripList, Predicate<VesselTrip> rateFilter, Predicate<VesselTrip> ratingFilter,
                                        Predicate<VesselTrip> vesselTypeFilter, Predicate<VesselTrip> capacityFilter) {
        return Stream.of(tripList)
                .filter(Predicate.Util.and(rateFilter,
                        Predicate.Util.and(ratingFilter, Predicate.Util.and(vesselTypeFilter, capacityFilter))))
                .collect(Collectors.toList());
    }

    /**
     * Accept-all predicates are used when a filter category has no entries. The builders refer to
     * them as method references.
     */
    private static boolean acceptAllCapacity(VesselTrip trip) {
        return true;
    }

    private static boolean acceptAllVessel(VesselTrip trip) {
        return true;
    }

    private static boolean acceptAllRating(VesselTrip trip) {
        return true;
    }

    private static boolean acceptAllRate(VesselTrip trip) {
        return true;
    }

    private void closeFilterOrExit() {
        // Invalidating the menu first makes onCreateOptionsMenu run again and read the new
        // container visibility. The exit branch clears the SearchSession singleton and calls
        // super.onBackPressed, which skips this class's onBackPressed override.
        invalidateOptionsMenu();
        if (fragmentContainer.getVisibility() == View.VISIBLE) {
            fragmentContainer.setVisibility(View.GONE);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(getString(R.string.search_results));
            }
        } else {
            //Remove the filter fragment before leaving so it can be added again later
            if (filterFragment != null) {
                removeFilterFragment();
            }
            SearchSession.getInstance().clear();
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_results_menu, menu);
        MenuItem filterItem = menu.findItem(R.id.filter);
        View actionView = filterItem.getActionView();
        actionView.setOnClickListener(this::onFilterClicked);
        TextView cartBadge = actionView.findViewById(R.id.cart_badge);
        updateBadge(badgeCount, cartBadge);
        updateMenuItems(menu);
        return true;
    }

    private void onFilterClicked(View v) {
        showFilterFragment();
    }

    /**
     * A null list counts as 0. Nothing happens while no fragment exists.
     */
    private void updateFilterCount(List<VesselTrip> filteredActivities) {
        if (filterFragment != null) {
            int filteredCount = filteredActivities == null ? 0 : filteredActivities.size();
            filterFragment.showResultCount(filteredCount);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemID = item.getItemId();
        switch (itemID) {
            case android.R.id.home:
                if (!hasFilters) {
                    if (filterFragment != null) {
                        filterFragment.onResetButtonClicked();
                    }
                    onFiltersCleared();
                }
                closeFilterOrExit();
                return true;
            case R.id.filter:
                showFilterFragment();
                return true;
            case R.id.post_to_nau:
                onPostClicked();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // Re-reading the session here catches a sign-in or sign-out made on another screen.
        signedOut = !(SessionPrefs.getInstance().isAuthorized());
        super.onResume();
    }

    private void updateBadge(int count, TextView cartBadge) {

        // Example: count 3 with hasFilters true shows "3". Count 3 with hasFilters false hides the
        // badge. Visibility is changed only when it differs from the current state.
        if (cartBadge != null) {
            // Hide the badge when there is no count or no active filter
            if (count == 0 || !hasFilters) {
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

    private void showFilterFragment() {
        // An existing fragment is reused, so it keeps its selections. A new one is created with
        // searchRequest.isActive(). The menu is invalidated so it switches to the filter-mode
        // items.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.filter));
        }
        fragmentContainer.setVisibility(View.VISIBLE);
        if (filterFragment == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            this.filterFragment = SearchFilterFragment.newInstance(searchRequest.isActive());
            ft.replace(R.id.fragment_container, filterFragment,
                    SearchFilterFragment.class.getSimpleName());
            ft.commit();
        }
        invalidateOptionsMenu();
    }

    private void removeFilterFragment() {
        // Setting the field to null makes the next showFilterFragment create a new fragment with
        // empty selections.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(filterFragment);
        transaction.commit();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        filterFragment = null;
        fragmentContainer.setVisibility(View.GONE);
    }

    /**
     * The ranges are joined with OR, and the first match sticks. Entries without a comma are
     * skipped, and non-integer bounds make parseInt throw. Example: with ["0,100","200,300"] and a
     * trip priced 150–250, the first range fails and the second matches because 250 lies in
     * 200–300.
     */
    private boolean matchesRateRanges(List<String> rateFilters, VesselTrip vesselTrip) {
        boolean rateInRange = false;
        for (String rateRange : rateFilters) {

            String[] rateRangeVals = rateRange.split(",");
            if (rateRangeVals.length > 1) {
                int startRateRange = Integer.parseInt(rateRangeVals[0]);
                int endRateRange = Integer.parseInt(rateRangeVals[1]);
                rateInRange = inRateRange(rateInRange, vesselTrip, startRateRange, endRateRange);
            }
        }
        return rateInRange;
    }

    /**
     * The rating values are joined with OR. Each value N matches a rating in the half-open range
     * from N up to, but not including, N+1.
     */
    private boolean matchesRatingValues(List<String> ratingFilters, VesselTrip vesselTrip) {
        boolean hasRatingVal = false;
        for (String ratingVal : ratingFilters) {
            hasRatingVal = hasRating(hasRatingVal, vesselTrip, Integer.parseInt(ratingVal));
        }
        return hasRatingVal;
    }

    /**
     * Type names are compared with case-sensitive equals, and any single match is enough.
     */
    private boolean matchesVesselTypes(List<String> vesselTypeFilters, VesselTrip vesselTrip) {
        boolean hasVesselType = false;
        for (String vesselTypeVal : vesselTypeFilters) {
            hasVesselType = isVesselType(hasVesselType, vesselTrip, vesselTypeVal);
        }
        return hasVesselType;
    }

    /**
     * Works like matchesRateRanges, but checks the vessel's capacity against inclusive "start,end"
     * bounds.
     */
    private boolean matchesCapacityRanges(List<String> capacityFilters, VesselTrip vesselTrip) {
        boolean capacityInRange = false;
        for (String capacityRange : capacityFilters) {

            String[] capacityRangeVals = capacityRange.split(",");
            if (capacityRangeVals.length > 1) {
                int startCapacityRange = Integer.parseInt(capacityRangeVals[0]);
                int endCapacityRange = Integer.parseInt(capacityRangeVals[1]);
                capacityInRange = inCapacityRange(capacityInRange, vesselTrip, startCapacityRange, endCapacityRange);
            }
        }
        return capacityInRange;
    }

    /**
     * Reads only the first trip segment, so the trip must have at least one segment. A null min or
     * max rate counts as 0.0. The trip matches if its max lies in the range, its min lies in the
     * range, or its rates span the whole range. Example: a trip at 50–600 and a filter of 100–500
     * has neither end inside, but 50<100 and 600>500, so it matches.
     */
    private boolean inRateRange(boolean rateInRange, VesselTrip vesselTrip,
                                int startRateRange, int endRateRange) {
        double startStamp = vesselTrip.getTripSegments().get(0).getMinRatePerTon() != null ?
                vesselTrip.getTripSegments().get(0).getMinRatePerTon() : 0.0;
        double endStamp = vesselTrip.getTripSegments().get(0).getMaxRatePerTon() != null ?
                vesselTrip.getTripSegments().get(0).getMaxRatePerTon() : 0.0;
        if (!rateInRange) {
            if ((endStamp <= endRateRange && endStamp >= startRateRange) ||
                    (startStamp <= endRateRange && startStamp >= startRateRange)
                    || (startStamp < startRateRange && endStamp > endRateRange)) {
                rateInRange = true;
            }
        }
        return rateInRange;
    }

    /**
     * A trip without a vessel returns false even when an earlier value had matched.
     */
    private boolean hasRating(boolean ratingValFound, VesselTrip vesselTrip,
                              int ratingVal) {
        return vesselTrip.getVessel() != null && (ratingValFound || (vesselTrip.getVessel().getRating() >= ratingVal
                && vesselTrip.getVessel().getRating() < ratingVal + 1));
    }

    /**
     * A null type name returns false.
     */
    private boolean isVesselType(boolean foundType, VesselTrip vesselTrip, String type) {
        return vesselTrip.getVessel().getVesselType().getName() != null
                && (foundType || vesselTrip.getVessel().getVesselType().getName().equals(type));
    }

    /**
     * Both bounds are inclusive: with 100 and 500, capacities 100 and 500 both match.
     */
    private boolean inCapacityRange(boolean capacityFound, VesselTrip vesselTrip, int minCapacity,
                                    int maxCapacity) {
        return capacityFound || (vesselTrip.getVessel().getCapacity() >= minCapacity && vesselTrip.getVessel().getCapacity() <= maxCapacity);
    }

    @Override
    public void onItemClick(VesselTrip vesselTrip) {

        if (this.selectedTrips == null || selectedTrips.isEmpty()) {
            if (!signedOut) {
                TripDetailsActivity.startWithTrip(this, vesselTrip, searchRequest);
            } else {
                navigateToSignIn();
            }
        } else {
            if (vesselTrip.isSelected()) {
                this.selectedTrips.remove(vesselTrip);
                vesselTrip.setSelected(!vesselTrip.isSelected());
                adapter.notifyDataSetChanged();
                updateTitle();
            } else if (this.selectedTrips.size() < maxSelection) {
                this.selectedTrips.add(vesselTrip);
                vesselTrip.setSelected(!vesselTrip.isSelected());
                adapter.notifyDataSetChanged();
                updateTitle();
            }
            if (selectedTrips.isEmpty()) {
                hideBottomPanel();
            }
        }
    }

    @Override
    public void onItemLongClick(VesselTrip vesselTrip) {
        if (selectedTrips == null) {
            selectedTrips = new ArrayList<>();
        }
        if (selectedTrips.isEmpty()) {
            selectedTrips.add(vesselTrip);
            vesselTrip.setSelected(true);
            revealBottomPanel();
            adapter.notifyDataSetChanged();
            updateTitle();
        }
    }

    @Override
    public void onEmptyTripClick() {
        onPostClicked();
    }

    /**
     * A charter request that was already posted shows a warning instead of posting again.
     * Otherwise the request is marked loaded, then isActive chooses between the chartering post
     * screen and the negotiate screen.
     */
    private void onPostClicked() {
        if (signedOut) {
            navigateToSignIn();
        } else {
            if (searchRequest.isCharter() && searchRequest.isLoaded()) {
                showPostWarningDialog();
            } else {
                searchRequest.setLoaded(true);
                if (searchRequest != null && searchRequest.isActive()) {
                    PostToNauCharteringActivity.openActivity(this, searchRequest);
                } else {
                    NegotiateActivity.launch(this, searchRequest, null);
                }
            }
        }
    }

    private void navigateToSignIn() {
        Intent in = new Intent(this, SignInActivity.class);
        in.putExtra("selected_tab_position", -1);
        startActivity(in);
    }

    /**
     * The early returns only skip the home icon change. The visibility of each item is already set
     * by then.
     */
    private void updateMenuItems(Menu menu) {
        MenuItem filterItem = menu.findItem(R.id.filter);
        MenuItem postToNauItem = menu.findItem(R.id.post_to_nau);
        MenuItem sortItem = menu.findItem(R.id.sort_item);

        //Hide filter by default; it is shown again for the results list
        //unless the screen was opened via a deep link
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
            if (sortItem != null) {
                sortItem.setVisible(true);
            }
            if (getSupportActionBar() == null) {
                return;
            }
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_btn);
        } else {
            if (filterItem != null && !fromDeepLink) {
                filterItem.setVisible(true);
            }
            // Uses the same rule as updateInterestedButton, so the post item and the interested
            // button agree.
            boolean isVerified = AppUtils.isAllowedFeature("inquiry_full", "inquiry_add") &&
                    (signedOut || AppUtils.isFullyVerified());
            if (postToNauItem != null) {
                if (!isVerified || fromDeepLink) {
                    postToNauItem.setVisible(false);
                } else {
                    postToNauItem.setVisible(true);
                }
            }

            if (sortItem != null) {
                sortItem.setVisible(false);
            }
            if (getSupportActionBar() == null) {
                return;
            }
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }

    }

    private void showPostWarningDialog() {
        // OK uses the same routing as onPostClicked but leaves the loaded flag unchanged. Cancel
        // does nothing.
        AppOkCancelDialogFragment dialogFragment = (AppOkCancelDialogFragment)
                AppOkCancelDialogFragment.newInstance(getString(R.string.text_ok),
                        getString(R.string.label_cancel), getString(R.string.warning),
                        getString(R.string.warning_same_post), false);
        dialogFragment.setListener(new ActionListener() {
            @Override
            public void onOkClicked() {
                if (searchRequest != null && searchRequest.isActive()) {
                    PostToNauCharteringActivity.openActivity(SearchResultsActivity.this, searchRequest);
                } else {
                    NegotiateActivity.launch(SearchResultsActivity.this, searchRequest, null);
                }
            }

            @Override
            public void onCancelClicked() {

            }
        });
        dialogFragment.show(getSupportFragmentManager(), AppOkCancelDialogFragment.class.getSimpleName());
    }

    @OnClick
    public void interestedClick() {
        if (signedOut) {
            navigateToSignIn();
        } else {
            if( !(AppUtils.isAllowedFeature("inquiry_full", "inquiry_add") && AppUtils.isFullyVerified())) {
                return;
            }
            String tenancy = SessionPrefs.getInstance().getTenancy();
            boolean sameTenancy = true;
            for (VesselTrip trip : selectedTrips) {
                if (trip.getTenancy() == null || !trip.getTenancy().equals(tenancy)) {
                    sameTenancy = false;
                    break;
                }
            }
            String currency = SessionPrefs.getInstance().getAccountCurrency();
            boolean sameCurrency = true;
            for (VesselTrip trip : selectedTrips) {
                if (trip.getCurrency() == null || trip.getCurrency().getCode() == null
                        || !trip.getCurrency().getCode().equals(currency)) {
                    sameCurrency = false;
                    break;
                }
            }
            if (sameTenancy && sameCurrency) {
                searchRequest.setLoaded(false);
                if(searchRequest != null && searchRequest.isActive()) {
                    NegotiateCharteringActivity.start(this, searchRequest, (ArrayList<VesselTrip>) selectedTrips);
                }else {
                    NegotiateActivity.launch(this, searchRequest, (ArrayList<VesselTrip>) selectedTrips);
                }
            } else {
                AppOkCancelDialogFragment dialogFragment = (AppOkCancelDialogFragment) AppOkCancelDialogFragment
                        .newInstance(getString(R.string.text_ok),
                                getString(R.string.label_cancel), getString(R.string.warning),
                                getString(R.string.warning_tenancy), true);
                dialogFragment.show(getSupportFragmentManager(), AppOkCancelDialogFragment.class.getSimpleName());

            }
        }
    }

    @Override
    public void onInterestedClick(BookingDetails request, List<VesselTrip> trips) {
        if (signedOut) {
            navigateToSignIn();
        } else {
            if( !(AppUtils.isAllowedFeature("inquiry_full", "inquiry_edit") && AppUtils.isFullyVerified())) {
                return;
            }
            String tenancy = SessionPrefs.getInstance().getTenancy();
            boolean sameTenancy = true;
            for (VesselTrip trip : trips) {
                if (trip.getTenancy() == null || !trip.getTenancy().equals(tenancy)) {
                    sameTenancy = false;
                    break;
                }
            }
            String currency = SessionPrefs.getInstance().getAccountCurrency();
            boolean sameCurrency = true;
            for (VesselTrip trip : trips) {
                if (trip.getCurrency() == null || trip.getCurrency().getCode() == null
                        || !trip.getCurrency().getCode().equals(currency)) {
                    sameCurrency = false;
                    break;
                }
            }
            if (sameTenancy && sameCurrency) {
                request.setLoaded(false);
                if (request.isActive()) {
                    NegotiateCharteringActivity.start(this, request, (ArrayList<VesselTrip>) trips);
                } else {
                    NegotiateActivity.launch(this, request, (ArrayList<VesselTrip>) trips);
                }
            } else {
                AppOkCancelDialogFragment dialogFragment = (AppOkCancelDialogFragment) AppOkCancelDialogFragment
                        .newInstance(getString(R.string.text_ok),
                                getString(R.string.label_cancel), getString(R.string.warning),
                                getString(R.string.warning_tenancy), true);
                dialogFragment.show(getSupportFragmentManager(), AppOkCancelDialogFragment.class.getSimpleName());

            }
        }
    }

    /**
     * Example: with two selected trips, the title is the text_selected string followed by " (2)".
     * With no selection, it goes back to the results title.
     */
    private void updateTitle() {
        String title = "";
        if (selectedTrips != null && selectedTrips.size() > 0) {
            title = String.format("%s (%s)", getString(R.string.text_selected),
                    selectedTrips.size());
            toolbar.setTitle(title);
        } else {
            title = getString(R.string.search_results);
            toolbar.setTitle(title);
        }
    }

    /**
     * The header trip at index 0 carries searchRequest, whose enabled flag mirrors hasFilters. The
     * badge counts only real trips. Example: five filtered trips, not from a link, give seven rows
     * (header, five trips and the null row), but a badge of 5. An existing adapter is only
     * notified and never rebuilt, so values it received at construction stay as they were.
     */
    private void refreshList(List<VesselTrip> tripList, boolean isQuote) {
        signedOut = !SessionPrefs.getInstance().isAuthorized();
        if (displayedTrips == null) {
            displayedTrips = new ArrayList<>();
        } else {
            displayedTrips.clear();
        }
        if (tripList != null && !tripList.isEmpty()) {
            displayedTrips.addAll(tripList);
            searchRequest.setDestinationPort(String.valueOf(displayedTrips.size()));
        }
        VesselTrip searchTrip = new VesselTrip();
        searchRequest.setEnabled(hasFilters);
        searchTrip.setTripInfo(searchRequest);
        displayedTrips.add(0, searchTrip);

        if (!fromDeepLink) {
            displayedTrips.add(null);
        }
        Date date = Calendar.getInstance().getTime();
        if (adapter == null) {
            adapter = new SearchListingAdapter(this, displayedTrips, this, searchRequest.isCharter(), date, signedOut, isQuote);
            searchListingView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        if (hasFilters && tripList != null) {
            badgeCount = tripList.size();
        }
    }

    /**
     * Creates new, empty filter lists, so a reload through the sign-in receiver also drops any
     * applied filters.
     */
    private void init() {
        rateFilters = new ArrayList<>();
        ratingFilters = new ArrayList<>();
        vesselTypeFilters = new ArrayList<>();
        capacityFilters = new ArrayList<>();
        presenter = new QuotePresenter(this);
        if (searchRequest != null) {
            loadResults();
        }
    }

    private void loadResults() {
        presenter.requestQuote(searchRequest);
    }

    /**
     * The circle shrinks from full size to 0 around the panel's center. The panel is set to GONE
     * only when the animation ends, so the shrinking stays visible. Example: a 400×100 panel has
     * its center at (200,50) and a radius of about 206.2. The selection is cleared at once, so
     * callers must have a non-null selectedTrips.
     */
    private void hideBottomPanel() {
        int viewWidth = bottomPanel.getWidth();
        int viewHeight = bottomPanel.getHeight();

        int cX = viewWidth / 2;
        int cY = viewHeight / 2;
        float radius = (float) Math.hypot(cX, cY);

        Animator revealAnimator = ViewAnimationUtils.createCircularReveal(bottomPanel,
                cX, cY, radius, 0);

        revealAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                bottomPanel.setVisibility(View.GONE);
            }
        });
        revealAnimator.start();
        // clear selections
        for (VesselTrip vTrip : selectedTrips) {
            vTrip.setSelected(false);
        }
        selectedTrips.clear();
        adapter.notifyDataSetChanged();
        updateTitle();
    }

    public void setupToolbar() {
        // setSupportActionBar must run before the action bar calls that follow it.
        toolbar = findViewById(R.id.appbar_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        toolbar.setTitleTextColor(getResources().getColor(R.color.app_text_color));
    }

    @Override
    public void onBackPressed() {
        if (searchRequest != null) {
            searchRequest.setCharter(false);
            if (selectedTrips != null && !selectedTrips.isEmpty()) {
                hideBottomPanel();
            } else {
                closeFilterOrExit();
            }
        } else {
            super.onBackPressed();
        }
    }

    private void revealBottomPanel() {
        int viewWidth = bottomPanel.getWidth();
// get the height of the view to reveal
        int viewHeight = bottomPanel.getHeight();

// get the center for the clipping circle
        int cX = viewWidth / 2;
        int cY = viewHeight / 2;

        // The radius is the distance from the center to a corner, so the final circle covers the
        // whole panel.
        float radius = (float) Math.hypot(cX, cY);

        Animator revealAnimator = ViewAnimationUtils.createCircularReveal(bottomPanel, cX, cY, 0, radius);
        // The panel is made visible before the animation starts, so the growing circle is drawn.
        bottomPanel.setVisibility(View.VISIBLE);
        revealAnimator.start();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(signInReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VesselTrip vesselTrip) {
        for (VesselTrip trip : allTrips) {
            if (trip.getId().equals(vesselTrip.getId())) {
                trip.getVessel().setStatus(vesselTrip.getVessel().getStatus());
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent();
    }

    @Override
    public void onUnauthorized() {
        onSessionExpired();
    }
}
