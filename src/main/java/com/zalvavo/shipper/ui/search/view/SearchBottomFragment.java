/*
 * Fills a search-screen sheet with two horizontal lists: suggested trips, which arrive in
 * showBooking, and upcoming bookings, which arrive in showStatus. Both loads start in
 * initPresenters, after onCreateView has bound the views and built the adapters. Bookings are kept
 * only if their order status matches a BOOK code read from the bookings_filter array. After each
 * result, updateHeaderVisibility sets the title of a NauSearchFragment parent according to which
 * lists have content.
 */
package com.zalvavo.shipper.ui.search.view;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.function.Predicate;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.HomeActivity;
import com.zalvavo.shipper.ui.bookings.view.BookingDetailsActivity;
import com.zalvavo.shipper.ui.bookings.view.BookingsFragment;
import com.zalvavo.shipper.ui.bookings.view.adapters.BookingListingAdapter;
import com.zalvavo.shipper.ui.search.adapters.TripsSearchAdapter;
import com.zalvavo.shipper.ui.trips.views.TripDetailsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.booking.api.NotificationApi;
import booking.TripStatusPresenter;
import base.BaseActivity2;
import base.BaseFragment;
import app.model.Booking;
import app.model.DataResponse2;
import app.model.ListResponse2;
import app.model.TripListPage;
import app.model.VesselTrip;
import contract.PaymentContract;
import app.service.impl.PaymentPresenter;
import views.StatusView;
import view.PaymentView;

public class SearchBottomFragment extends BaseFragment implements PaymentView, TripsSearchAdapter.TripActionListener, StatusView, BookingListingAdapter.OnBookingClickListener {

    @BindView(R.id.upcoming_trips_container)
    ConstraintLayout mUpcomingTripsCL;
    @BindView(R.id.suggest_cargo_container)
    ConstraintLayout mSuggestedTripsCL;
    @BindView(R.id.upcoming_bookings_rv)
    RecyclerView mUpcomingTripsRV;
    @BindView(R.id.suggested_trips_rv)
    RecyclerView mSuggestedTripsRV;
    @BindView(R.id.view_all_upcoming_bookings)
    View viewAllUpcomingBookings;
    @BindView(R.id.view_all_suggested_trips)
    View viewAllSuggestedTrips;
    @BindView(R.id.close_button)
    View closeButton;

    private TripsSearchAdapter tripsAdapter;
    private BookingListingAdapter bookingsAdapter;

    /**
     * Both presenters are created in initPresenters, called from onCreateView, and released in
     * onDestroy.
     */
    private NotificationApi tripsPresenter;
    private PaymentContract bookingsPresenter;

    /**
     * The adapter is handed this empty list first; showBooking replaces the field and hands the
     * new list to the adapter.
     */
    private List<VesselTrip> suggestedTrips = new ArrayList<>();

    /**
     * Filled by loadFilterStatuses each time initPresenters runs, so a recreated view appends the
     * codes again. Duplicates do not change matching, which is an any-of test.
     */
    private List<String> tripStatusFilters = new ArrayList<>();
    private List<String> bookingStatusFilters = new ArrayList<>();
    /**
     * Stays null until a filtered, non-empty booking list arrives; readers treat null and empty
     * alike.
     */
    private List<Booking> upcomingBookings;
    /**
     * Loads the upcoming bookings again once the session is renewed; both of their calls ask for
     * this one reload.
     */
    private final Runnable reloadUpcomingBookings = () -> {
        tripsPresenter.setNotifications(BookingsFragment.activeTabKey, false);
        tripsPresenter.setNotifications(BookingsFragment.scheduledTabKey, false);
    };

    public List<Booking> filterTrips(List<Booking> trips, Predicate<Booking> filter) {
        // Returns a new list of the elements that pass filter; the input list is not changed.
        return Stream.of(trips).filter(filter).collect(Collectors.toList());
    }

    private void loadFilterStatuses() {
        // Only the text before the first colon counts. An entry starting BOOK: goes to the booking
        // filters, and one starting CLOD:, TRAN: or DEST: goes to the trip filters. Any other code
        // is dropped, and an entry without a colon is compared whole.
        String[] filters = getResources().getStringArray(R.array.bookings_filter);
        for (String filter : filters) {
            String[] filterComponents = filter.split(":");
            if (filterComponents.length > 0 && filterComponents[0] != null) {
                if (filterComponents[0].equals("BOOK")) {
                    bookingStatusFilters.add(filterComponents[0]);
                } else if (filterComponents[0].equals("CLOD") || filterComponents[0].equals("TRAN") || filterComponents[0].equals("DEST")) {
                    tripStatusFilters.add(filterComponents[0]);
                }
            }
        }
    }

    private void applyFilters(List<Booking> bookings) {
        Predicate<Booking> activeFilter = createFilter(tripStatusFilters);
        filterTrips(bookings, activeFilter);

        // Only the booked-status subset is kept. When it is empty, the previous upcomingBookings
        // and adapter rows stay.
        Predicate<Booking> bookedFilter = createFilter(bookingStatusFilters);
        List<Booking> filteredBookings = filterTrips(bookings, bookedFilter);
        if (filteredBookings != null && !filteredBookings.isEmpty()) {
            this.upcomingBookings = filteredBookings;
            bookingsAdapter.setBookings(filteredBookings);
        }
    }

    private boolean matchesStatus(boolean matched, Booking b, String code) {
        // Once matched is true it stays true, unless the booking has no status or no status code,
        // which makes every step false.
        return b.getOrderStatus() != null && b.getOrderStatus().getCode() != null && (matched || b.getOrderStatus().getCode().equals(code));
    }

    /**
     * Any-of test: for statuses [CLOD, TRAN] and a booking coded TRAN, the first step gives false
     * and the second gives true, so the booking passes.
     */
    private boolean matchesAnyStatus(List<String> statuses, Booking b) {
        boolean matched = false;
        for (String code : statuses) {
            matched = matchesStatus(matched, b, code);
        }
        return matched;
    }

    public Predicate<Booking> createFilter(List<String> statuses) {
        Predicate<Booking> filter;
        // A null or empty code list yields a filter that keeps every booking.
        if (statuses != null && !statuses.isEmpty()) {
            filter = b -> matchesAnyStatus(statuses, b);

        } else {
            filter = SearchBottomFragment::acceptAll;
        }
        return filter;
    }

    private static boolean acceptAll(Booking b) {
        return true;
    }

    private LinearLayoutManager createHorizontalLayoutManager() {
        LinearLayoutManager sublocationLayoutManager = new LinearLayoutManager(getActivity());
        sublocationLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return sublocationLayoutManager;
    }

    @Override
    public void showBooking(DataResponse2 response) {
        // The suggested block is hidden unless a non-empty trip list arrives. A null response,
        // data or trip list also leaves the old rows in the adapter.
        int visibility = View.GONE;
        if (response != null) {
            TripListPage data = response.getData();
            if (data != null && data.getTrips() != null) {
                suggestedTrips = data.getTrips();
                tripsAdapter.setTrips(suggestedTrips);
                visibility = suggestedTrips.isEmpty() ? View.GONE : View.VISIBLE;
            }
        }
        mSuggestedTripsCL.setVisibility(visibility);
        updateHeaderVisibility();
    }

    @Override
    public void showEditBooking(DataResponse2 response) {

    }

    @Override
    public void onTripSelected(VesselTrip trip) {
        // Trip info comes from bookingsPresenter before the details screen opens.
        trip.setTripInfo(bookingsPresenter.getBookingDetails(trip));
        TripDetailsActivity.startWithTrip(getActivity(), trip, null);
    }

    @Override
    public void onInterestClicked(VesselTrip trip) {

    }

    @OnClick(R.id.view_all_suggested_trips)
    void onViewAllSuggestedClicked() {
        SuggestedTripsActivity.start(getActivity(), 0);
    }

    @OnClick(R.id.view_all_upcoming_bookings)
    void onViewAllUpcomingClicked() {
        // Throws if the fragment is detached, and the cast fails if the host is not HomeActivity.
        // After switching tab, the bookings fragment, when it is the current one, is set to its
        // tab 1.
        FragmentActivity fragmentActivity = getActivity();
        Objects.requireNonNull(fragmentActivity);
        HomeActivity activity = (HomeActivity) fragmentActivity;
        activity.selectTab(2);
        if (activity.getCurrentFragment() instanceof BookingsFragment) {
            ((BookingsFragment) activity.getCurrentFragment()).setTabPosition(1);
        }
    }

    @OnClick(R.id.close_button)
    void onCloseClicked() {
        // Only a NauSearchFragment parent has the container; any other, null or detached parent
        // makes the close button do nothing.
        NauSearchFragment searchFragment = nauSearchParent();
        if (searchFragment != null && searchFragment.isAdded()) {
            searchFragment.hideContainer();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before the adapters are built and the presenters start, so the result
        // callbacks find the adapters in place.
        View view = inflater.inflate(R.layout.fragment_search_bottom, container, false);
        ButterKnife.bind(this, view);
        setupRecyclerViews();
        initPresenters();
        return view;
    }

    private void setupRecyclerViews() {
        mSuggestedTripsRV.setLayoutManager(createHorizontalLayoutManager());
        tripsAdapter = new TripsSearchAdapter(getActivity(), suggestedTrips, this, 508);
        mSuggestedTripsRV.setAdapter(tripsAdapter);

        // upcomingBookings is still null here; applyFilters later gives the adapter its rows
        // through setBookings.
        bookingsAdapter = new BookingListingAdapter(upcomingBookings, getContext(), 569);
        bookingsAdapter.setOnBookingClickListener(this);
        mUpcomingTripsRV.setAdapter(bookingsAdapter);
        mUpcomingTripsRV.setLayoutManager(createHorizontalLayoutManager());

    }

    public void initPresenters() {
        bookingsPresenter = new PaymentPresenter(this);
        bookingsPresenter.loadPorts(false);

        tripsPresenter = new TripStatusPresenter(this);
        // Filters are loaded before the booking requests start, since applyFilters reads them.
        loadFilterStatuses();
        tripsPresenter.setNotifications(BookingsFragment.activeTabKey, false);
        tripsPresenter.setNotifications(BookingsFragment.scheduledTabKey, false);
    }

    @Override
    public void onDestroy() {
        // Presenters are released before the base class tears down the fragment.
        tripsPresenter.onDestroy();
        bookingsPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBookingClick(Booking booking) {
        BookingDetailsActivity.startWithBookingId(getActivity(), booking.getId());
    }

    /** The map screen that hosts this sheet; null inside the search form (SearchFragment). */
    private NauSearchFragment nauSearchParent() {
        return getParentFragment() instanceof NauSearchFragment ? (NauSearchFragment) getParentFragment() : null;
    }

    private void updateHeaderVisibility() {
        // Runs only with an added NauSearchFragment parent and an attached activity. If neither
        // list has content the title is hidden. Bookings present, with or without trips, set the
        // upcoming title, and trips alone set the suggested title.
        NauSearchFragment searchFragment = nauSearchParent();
        if (searchFragment != null && searchFragment.isAdded() && getActivity() != null) {
            int visibility = View.VISIBLE;
            if (suggestedTrips == null || suggestedTrips.isEmpty()) {
                if (upcomingBookings == null || upcomingBookings.isEmpty()) {
                    visibility = View.GONE;
                } else {
                    searchFragment.setTitleText(getString(R.string.label_upcoming_bookings));
                }

            } else if (upcomingBookings != null && !upcomingBookings.isEmpty()) {
                searchFragment.setTitleText(getString(R.string.label_upcoming_bookings));
            } else if (suggestedTrips != null && !suggestedTrips.isEmpty()) {
                searchFragment.setTitleText(getString(R.string.label_suggested_trips));
            }
            searchFragment.setTitleVisibility(visibility);
        }
    }

    public void setViewAllVisibility(int visibility) {
        // Shows or hides both view-all links and the close button together. It does nothing until
        // the views are bound, or while the fragment is not added.
        if (viewAllUpcomingBookings != null && viewAllSuggestedTrips != null && isAdded()) {
            viewAllUpcomingBookings.setVisibility(visibility);
            viewAllSuggestedTrips.setVisibility(visibility);
            closeButton.setVisibility(visibility);
        }
    }

    @Override
    public void showStatus(ListResponse2 response) {
        // A null or empty booking list hides the upcoming block and returns before the header
        // update; null data skips straight to the header update.
        if (response.getData() != null) {
            if (response.getData().getBookings() == null || response.getData().getBookings().isEmpty()) {
                mUpcomingTripsCL.setVisibility(View.GONE);
                return;
            }
            applyFilters(response.getData().getBookings());
            // applyFilters may keep the earlier list when nothing passes, so visibility follows
            // upcomingBookings rather than the response.
            mUpcomingTripsCL.setVisibility(upcomingBookings == null || upcomingBookings.isEmpty() ? View.GONE : View.VISIBLE);

        }
        updateHeaderVisibility();
    }

    /**
     * The server answered 1100: the session is renewed and the suggested trips load again, or the
     * session ends at sign-in.
     */
    @Override
    public void onSessionExpired() {
        if (getActivity() instanceof BaseActivity2) {
            ((BaseActivity2) getActivity()).renewSession(() -> bookingsPresenter.loadPorts(false));
        }
    }

    /** The same for the upcoming bookings. */
    @Override
    public void onErrorCode1100() {
        if (getActivity() instanceof BaseActivity2) {
            ((BaseActivity2) getActivity()).renewSession(reloadUpcomingBookings);
        }
    }
}
