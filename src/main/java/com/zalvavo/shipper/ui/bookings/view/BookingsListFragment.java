/*
 * Lists one type of bookings in a vertical RecyclerView and narrows or reorders them on request.
 * newInstance stores the type in the arguments and onCreate reads it. onCreateView binds the
 * views, builds the adapter and asks the presenter to load bookings. showStatus then fills two
 * lists: allBookings holds every booking received, and filteredBookings is the list handed to the
 * adapter. applyFilterParams turns a FilterParams into five predicates, ANDs them over allBookings
 * and may sort the result. It then either replaces filteredBookings or only reports the match
 * count to the parent BookingsFragment. Tapping a row opens BookingDetailsActivity.
 */
package com.zalvavo.shipper.ui.bookings.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.bookings.view.adapters.BookingListingAdapter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import base.BaseActivity2;
import base.BaseFragment;

import app.model.CargoCategory;
import app.model.CountryInfo;
import app.model.Booking;
import app.model.ListResponse2;

import data.FilterParams;

import booking.TripStatusPresenter;

import app.booking.api.NotificationApi;

import views.StatusView;

import config.AppConfig;

import app.util.AppUtils;

public class BookingsListFragment extends BaseFragment implements StatusView,
                                                                  BookingListingAdapter.OnBookingClickListener
{
    /**
     * Built in initialize as a TripStatusPresenter with this fragment as its view. loadBookings
     * sends its requests through it.
     */
    private NotificationApi presenter;

    @BindView(R.id.booking_list_rv)
    RecyclerView bookingListView;

    @BindView(R.id.list_empty_view)
    TextView mEmptyViewTV;

    /**
     * Read from the arguments in onCreate, which runs before onCreateView, so it is set before the
     * first load. It stays null if the fragment was created without arguments.
     */
    private String bookingType;
    private BookingListingAdapter adapter;

    /**
     * Every booking from the last showStatus. The filter methods read it but never change it, so a
     * new filter always starts from the full set.
     */
    private List<Booking> allBookings;
    /**
     * The list object handed to the adapter in setUpRecyclerView. It is only cleared and refilled,
     * never reassigned, so that same object keeps the current results.
     */
    private List<Booking> filteredBookings;

    /**
     * True only when the booking's cargo category and its code are both non-null and the code
     * equals the chosen category's code.
     */
    private static boolean matchesCustomerCode(CargoCategory cardData, Booking bookingData)
    {
        return bookingData.getCargo()
                          .getCargoCategory() != null && bookingData.getCargo()
                                                                    .getCargoCategory()
                                                                    .getCode() != null && bookingData.getCargo()
                                                                                                     .getCargoCategory()
                                                                                                     .getCode()
                                                                                                     .equals(cardData.getCode());
    }

    /**
     * Used when no cargo category is chosen, so this filter lets every booking through the AND
     * chain.
     */
    private static boolean acceptAllBookings(Booking bookingData)
    {
        return true;
    }

    /**
     * Inclusive on both ends: a pick-up exactly at fromDate or exactly at toDate passes.
     */
    private static boolean isWithinDateRange(Date fromDate, Date toDate, Booking bookingData)
    {
        return (bookingData.getPickUpDate()
                           .after(fromDate) || bookingData.getPickUpDate()
                                                          .equals(fromDate)) && (bookingData.getPickUpDate()
                                                                                            .before(toDate) || bookingData.getPickUpDate()
                                                                                                                          .equals(toDate));
    }

    /**
     * Used when only a start date is set. A pick-up equal to fromDate passes.
     */
    private static boolean isOnOrAfterDate(Date fromDate, Booking bookingData)
    {
        return bookingData.getPickUpDate()
                          .after(fromDate) || bookingData.getPickUpDate()
                                                         .equals(fromDate);
    }

    /**
     * Used when only an end date is set. The caller has already moved toDate to the last second of
     * that day.
     */
    private static boolean isOnOrBeforeDate(Date toDate, Booking bookingData)
    {
        return bookingData.getPickUpDate()
                          .before(toDate) || bookingData.getPickUpDate()
                                                        .equals(toDate);
    }

    private static boolean acceptAllBookingsByDate(Booking bookingData)
    {
        return true;
    }

    /**
     * ORs matchesPickUpLocation over the codes, feeding each result into the next call. Once one
     * code matches, the result stays true. For codes A and B and a booking picked up at B, the
     * steps are false, then true. An empty list would give false, but createPickUpLocationFilter
     * never passes one.
     */
    private boolean matchesPickUpLocations(List pickUpLocations, Booking destinationData)
    {
        boolean destinationCodeMatch = false;
        for (String name : (List<String>) pickUpLocations)
        {
            destinationCodeMatch = matchesPickUpLocation(destinationCodeMatch, destinationData, name);
        }
        return destinationCodeMatch;
    }

    private static boolean acceptAllForDestinations(Booking destinationData)
    {
        return true;
    }

    /**
     * Same OR loop as matchesPickUpLocations, but over the drop-off location code.
     */
    private boolean matchesDropOffLocations(List destinationCodes, Booking originData)
    {
        boolean originCodeMatch = false;
        for (String code : (List<String>) destinationCodes)
        {
            originCodeMatch = matchesDropOffLocation(originCodeMatch, originData, code);
        }
        return originCodeMatch;
    }

    private static boolean acceptAllForOrigins(Booking originData)
    {
        return true;
    }

    /**
     * Same OR loop over the booking's category code. A booking with no category, or a category
     * with no code, never matches.
     */
    private boolean matchesCategories(List loadingStatus, Booking loadingData)
    {
        boolean categoriesMatches = false;
        for (String category : (List<String>) loadingStatus)
        {
            categoriesMatches = matchesCategory(categoriesMatches, loadingData, category);
        }
        return categoriesMatches;
    }

    private static boolean acceptAllForStatuses(Booking loadingData)
    {
        return true;
    }

    /**
     * Keeps the type in the arguments Bundle under "bookingType" rather than in a field, so
     * readArguments can read it back when the fragment is recreated.
     */
    public static BookingsListFragment newInstance(String bookingType)
    {
        BookingsListFragment bookingsListFragment = new BookingsListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("bookingType", bookingType);
        bookingsListFragment.setArguments(arguments);
        return bookingsListFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView so that loadBookings sends the right type.
        readArguments();

    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            Bundle savedInstanceState
    )
    {
        View rootView = inflater.inflate(R.layout.fragment_bookings_list, container, false);

        if (AppConfig.DEBUG)
            AppUtils.log(BookingsListFragment.this.getClass()
                                                  .getName());

        // The binding must come before initialize, because setUpRecyclerView uses the bound
        // RecyclerView.
        ButterKnife.bind(this, rootView);
        initialize();
        return rootView;
    }

    /**
     * Picks one of four predicates by which date strings are non-null. Both strings are parsed
     * with the "dd/MM/yyyy" pattern, and an end date is pushed to the end of its day. If neither
     * string is given, every booking passes.
     */
    private Predicate<Booking> createDateRangeFilter(String fromDateStr, String toDateStr)
    {
        if (fromDateStr != null && toDateStr != null)
        {
            Date fromDate = AppUtils.parseDateWithPattern(fromDateStr, "dd/MM/yyyy");
            Date toDate = AppUtils.parseDateWithPattern(toDateStr, "dd/MM/yyyy");
            // last second of the selected day
            long endOfDay = toDate.getTime() + (24 * 60 * 60 * 1000) - 1000;
            // 24 * 60 * 60 * 1000 is 86,400,000 ms. Subtracting 1,000 gives 86,399,000 ms, so a
            // day parsed at 00:00:00 becomes 23:59:59 of that same day. Pick-ups later in the day
            // then still count.
            toDate = new Date(endOfDay);
            Date finalFromDate = fromDate;
            Date finalToDate = toDate;
            return bookingData -> isWithinDateRange(finalFromDate, finalToDate, bookingData);
        } else if (fromDateStr != null)
        {
            Date fromDate = AppUtils.parseDateWithPattern(fromDateStr, "dd/MM/yyyy");
            Date finalFromDate1 = fromDate;
            return bookingData -> isOnOrAfterDate(finalFromDate1, bookingData);
        } else if (toDateStr != null)
        {
            Date toDate = AppUtils.parseDateWithPattern(toDateStr, "dd/MM/yyyy");
            // last second of the selected day
            long endOfDay = toDate.getTime() + (24 * 60 * 60 * 1000) - 1000;
            // Same end-of-day shift as in the two-date case: 86,399,000 ms after the parsed start
            // of the day.
            toDate = new Date(endOfDay);
            Date finalToDate1 = toDate;
            return bookingData -> isOnOrBeforeDate(finalToDate1, bookingData);
        }
        // Neither date is set, so the date filter accepts every booking.
        return bookingData -> acceptAllBookingsByDate(bookingData);
    }

    /**
     * Shows the empty-state text instead of the list when the fragment is detached or nothing
     * matches. The string is set only while the fragment is attached. In the non-empty case it
     * also notifies the adapter that its whole list changed.
     */
    private void updateListVisibility()
    {
        if (!isAdded() || filteredBookings.isEmpty())
        {
            bookingListView.setVisibility(View.GONE);
            mEmptyViewTV.setVisibility(View.VISIBLE);
            if (isAdded())
                mEmptyViewTV.setText(R.string.empty_booking_list);
        } else
        {
            bookingListView.setVisibility(View.VISIBLE);
            mEmptyViewTV.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns false when the pick-up location or its code is null. Otherwise it returns true if an
     * earlier code already matched (status) or this code equals the pick-up code.
     */
    private boolean matchesPickUpLocation(boolean status, Booking bookingData, String code)
    {
        return bookingData.getRoute()
                          .getPickUpLocation() != null && bookingData.getRoute()
                                                                      .getPickUpLocation()
                                                                      .getCode() != null && (status || bookingData.getRoute()
                                                                                                                  .getPickUpLocation()
                                                                                                                  .getCode()
                                                                                                                  .equals(code));
    }

    private boolean matchesDropOffLocation(boolean status, Booking bookingData, String code)
    {
        return bookingData.getRoute()
                          .getDropOffLocation() != null && bookingData.getRoute()
                                                                      .getDropOffLocation()
                                                                      .getCode() != null && (status || bookingData.getRoute()
                                                                                                                  .getDropOffLocation()
                                                                                                                  .getCode()
                                                                                                                  .equals(code));
    }

    /**
     * Same rule as matchesPickUpLocation, applied to the booking's category code.
     */
    private boolean matchesCategory(boolean status, Booking bookingData, String code)
    {
        return bookingData.getCategory() != null && bookingData.getCategory()
                                                               .getCode() != null && (status || bookingData.getCategory()
                                                                                                           .getCode()
                                                                                                           .equals(code));
    }

    private void readArguments()
    {
        if (getArguments() != null)
        {
            bookingType = getArguments().getString("bookingType");
        }
    }

    /**
     * Returns null when the fragment has no activity, and that null is passed straight to
     * setLayoutManager.
     */
    private LinearLayoutManager createLayoutManager()
    {
        if (getActivity() != null)
        {
            return new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        }
        return null;
    }

    /**
     * The presenter must exist before loadBookings, and the adapter must be set up before results
     * arrive, because showStatus uses both lists and the adapter.
     */
    private void initialize()
    {
        presenter = new TripStatusPresenter(this);
        setUpRecyclerView();

        loadBookings();
    }

    private void setUpRecyclerView()
    {
        // Keeps lists that already exist when the view is rebuilt, so loaded bookings survive a
        // new onCreateView.
        allBookings = allBookings == null ? new ArrayList<>() : allBookings;
        filteredBookings = filteredBookings == null ? new ArrayList<>() : filteredBookings;
        adapter = new BookingListingAdapter(filteredBookings, getContext(), 568);
        bookingListView.setAdapter(adapter);
        adapter.setOnBookingClickListener(this);
        bookingListView.setLayoutManager(createLayoutManager());
    }


    /**
     * Needs the booking's cargo category and country info, and both of their codes, to be
     * non-null. Both codes must then equal the chosen ones.
     */
    private static boolean matchesCustomerAndShipment(
            CargoCategory cardData,
            CountryInfo countryData,
            Booking bookingData
    )
    {
        return (bookingData.getCargo()
                           .getCargoCategory() != null && bookingData.getCargo()
                                                                     .getCountryInfo() != null) && bookingData.getCargo()
                                                                                                              .getCargoCategory()
                                                                                                              .getCode() != null && bookingData.getCargo()
                                                                                                                                               .getCountryInfo()
                                                                                                                                               .getCode() != null && bookingData.getCargo()
                                                                                                                                                                                .getCargoCategory()
                                                                                                                                                                                .getCode()
                                                                                                                                                                                .equals(cardData.getCode()) && bookingData.getCargo()
                                                                                                                                                                                                                          .getCountryInfo()
                                                                                                                                                                                                                          .getCode()
                                                                                                                                                                                                                          .equals(countryData.getCode());
    }

    @Override
    public void onBookingClick(Booking booking)
    {
        // Opens the details screen by booking id only, not by the whole Booking object.
        BookingDetailsActivity.start(getActivity(), booking.getId());
    }

    /**
     * Both a category and a country give a check on both codes, and a category alone gives a check
     * on the category code.
     */
    public Predicate<Booking> createConsigneeFilter(CargoCategory cargoCategory, CountryInfo countryInfo)
    {
        if (cargoCategory != null && countryInfo != null)
        {
            return bookingData -> matchesCustomerAndShipment(cargoCategory, countryInfo, bookingData);
        } else if (cargoCategory != null)
        {
            return bookingData -> matchesCustomerCode(cargoCategory, bookingData);
        }
        // Reached when no category is chosen, even if a country is. The country alone does not
        // narrow the list.
        return BookingsListFragment::acceptAllBookings;
    }

    /**
     * A null or empty list means no pick-up filter, so every booking passes this predicate.
     */
    public Predicate<Booking> createPickUpLocationFilter(List<String> pickUpLocations)
    {

        if (pickUpLocations != null && !pickUpLocations.isEmpty())
        {
            return bookingData -> matchesPickUpLocations(pickUpLocations, bookingData);
        }
        return BookingsListFragment::acceptAllForDestinations;

    }

    /**
     * Does nothing until setUpRecyclerView has created the lists, and nothing for a null response.
     * An applied response rebuilds filteredBookings and refreshes the list. A response that is not
     * applied only computes how many bookings would match, for the parent's count.
     */
    public void applyFilterParams(FilterParams response)
    {
        if (allBookings == null)
            return;

        if (response != null)
        {
            if (response.isApplied())
            {
                filteredBookings.clear();
                // Sorting happens only when both the sort field and the order are set. Otherwise
                // the filtered list keeps the order of allBookings.
                if (response.getSortOrder() != null && response.getSortBy() != null)
                {
                    filteredBookings.addAll(sortAndFilterBookings(allBookings,
                                                                  createDateRangeFilter(response.getFromDate(), response.getToDate()),
                                                                  createDropOffLocationFilter(response.getDropOffLocations()),
                                                                  createPickUpLocationFilter(response.getPickUpLocations()),
                                                                  createConsigneeFilter(response.getCargoCategory(), response.getCountryInfo()),
                                                                  createCategoryFilter(response.getCategories()),
                                                                  response.getSortBy(),
                                                                  response.getSortOrder()));
                } else
                {
                    filteredBookings.addAll(filterBookings(allBookings,
                                                           createDateRangeFilter(response.getFromDate(), response.getToDate()),
                                                           createDropOffLocationFilter(response.getDropOffLocations()),
                                                           createPickUpLocationFilter(response.getPickUpLocations()),
                                                           createConsigneeFilter(response.getCargoCategory(), response.getCountryInfo()),
                                                           createCategoryFilter(response.getCategories())));
                }
                // The count is reported before the visibility update. Both read the freshly
                // rebuilt filteredBookings.
                updateParentCount(filteredBookings);
                updateListVisibility();
            } else
            {
                // This is a preview: a separate list is built just for its size, and the displayed
                // list and adapter are left untouched.
                List<Booking> filteredBookings1 = filterBookings(allBookings,
                                                                 createDateRangeFilter(response.getFromDate(), response.getToDate()),
                                                                 createDropOffLocationFilter(response.getDropOffLocations()),
                                                                 createPickUpLocationFilter(response.getPickUpLocations()),
                                                                 createConsigneeFilter(response.getCargoCategory(), response.getCountryInfo()),
                                                                 createCategoryFilter(response.getCategories()));
                updateParentCount(filteredBookings1);
            }
        }

    }

    /**
     * A null or empty list means no drop-off filter. All five predicates are ANDed, so it does not
     * matter which parameter position this one takes.
     */
    public Predicate<Booking> createDropOffLocationFilter(List<String> destinationCode)
    {

        if (destinationCode != null && !destinationCode.isEmpty())
        {
            return bookingData -> matchesDropOffLocations(destinationCode, bookingData);
        }
        return BookingsListFragment::acceptAllForOrigins;

    }

    /**
     * Passes the type from the arguments and true to the presenter. The results come back through
     * showStatus.
     */
    public void loadBookings()
    {
        presenter.setNotifications(bookingType, true);
    }

    /**
     * The server answered 1100: the session is renewed and the bookings load again, or the
     * session ends at sign-in.
     */
    @Override
    public void onErrorCode1100()
    {
        // Does nothing when the host is not a BaseActivity2. Otherwise loadBookings is handed over
        // to run again after renewal.
        if (getActivity() instanceof BaseActivity2)
            ((BaseActivity2) getActivity()).renewSession(this::loadBookings);
    }

    /**
     * Keeps a booking only if all five predicates accept it, and returns a new list, leaving the
     * input list unchanged.
     */
    public List<Booking> filterBookings(
            List<Booking> bookingDataList,
            Predicate<Booking> dateRangePredicate,
            Predicate<Booking> originPredicate,
            Predicate<Booking> destinationPredicate,
            Predicate<Booking> customerPredicate,
            Predicate<Booking> categoriesPredicate
    )
    {
        return Stream.of(bookingDataList)
                     .filter(
                             Predicate.Util
                                     .and(dateRangePredicate,
                                          Predicate.Util
                                                  .and(originPredicate,
                                                       Predicate.Util
                                                               .and(destinationPredicate,
                                                                    Predicate.Util
                                                                            .and(customerPredicate,
                                                                                 categoriesPredicate
                                                                            )
                                                               )
                                                  )
                                     )
                     )
                     .collect(Collectors.toList());
    }

    /**
     * getParentFragment is cast to BookingsFragment, so this fragment must be nested in one, or
     * have no parent. A null list counts as 0. The filter screen, if present, is shown the
     * parent's getFilterCount after addFilterCount has run.
     */
    public void updateParentCount(List<Booking> filteredBookings)
    {
        BookingsFragment bookingsFragment = (BookingsFragment) getParentFragment();
        int filterCount = filteredBookings != null ? filteredBookings.size() : 0;
        if (bookingsFragment != null)
        {
            bookingsFragment.addFilterCount(filterCount);
            BookingsFilterFragment bookingsFilterFragment = bookingsFragment.getFilterFragment();
            if (bookingsFilterFragment != null)
            {
                bookingsFilterFragment.showResultCount(bookingsFragment.getFilterCount());
            }
        }
    }

    /**
     * Builds a comparator for one of four known fields, then filters exactly as filterBookings
     * does and sorts what remains. Any order other than "asc" sorts descending. sortByField must
     * be non-null for the switch, and applyFilterParams checks this before calling.
     */
    public List<Booking> sortAndFilterBookings(
            List<Booking> bookings,
            Predicate<Booking> dateRangePredicate,
            Predicate<Booking> originPredicate,
            Predicate<Booking> destinationPredicate1,
            Predicate<Booking> customerPredicate,
            Predicate<Booking> loadingDataPredicate,
            String sortByField,
            String sortOrder
    )
    {

        Comparator<Booking> comparator = null;

        switch (sortByField)
        {
            case "total_price":
                // For the two price fields, nullsLast wraps both directions, so bookings without a
                // price go last either way. For prices 5, null, 3, ascending gives 3, 5, null and
                // descending gives 5, 3, null.
                if (sortOrder.equals("asc"))
                {
                    comparator = ComparatorCompat.comparing(Booking::getTotalPrice, ComparatorCompat.nullsLast(ComparatorCompat.naturalOrder()));
                } else
                {
                    comparator = ComparatorCompat.comparing(Booking::getTotalPrice, ComparatorCompat.nullsLast(ComparatorCompat.reverseOrder()));
                }
                break;

            case "price_per_ton":
                if (sortOrder.equals("asc"))
                {
                    comparator = ComparatorCompat.comparing(Booking::getPricePerTon, ComparatorCompat.nullsLast(ComparatorCompat.naturalOrder()));
                } else
                {
                    comparator = ComparatorCompat.comparing(Booking::getPricePerTon, ComparatorCompat.nullsLast(ComparatorCompat.reverseOrder()));
                }
                break;

            // The date comparators have no nullsLast wrapper, unlike the price ones.
            case "drop_off_date":
                if (sortOrder.equals("asc"))
                {
                    comparator = ComparatorCompat.comparing(Booking::getDropOffDate);
                } else
                {
                    comparator = ComparatorCompat.comparing(Booking::getDropOffDate, ComparatorCompat.reverseOrder());
                }
                break;

            case "pick_up_date":
                if (sortOrder.equals("asc"))
                {
                    comparator = ComparatorCompat.comparing(Booking::getPickUpDate);
                } else
                {
                    comparator = ComparatorCompat.comparing(Booking::getPickUpDate, ComparatorCompat.reverseOrder());
                }
                break;
        }

        // Sort the bookings based on the selected field and order
        return Stream.of(bookings)
                     .filter(
                             Predicate.Util
                                     .and(dateRangePredicate,
                                          Predicate.Util
                                                  .and(originPredicate,
                                                       Predicate.Util
                                                               .and(destinationPredicate1,
                                                                    Predicate.Util
                                                                            .and(customerPredicate,
                                                                                 loadingDataPredicate
                                                                            )
                                                               )
                                                  )
                                     )
                     )
                     .sorted(comparator)
                     .collect(Collectors.toList());
    }

    /**
     * Empties both lists and notifies the adapter before refilling, so rows from an earlier load
     * are not kept. filteredBookings is reset to the full unfiltered data, so any filter applied
     * earlier is no longer reflected. When getData() is null the lists stay empty and
     * updateListVisibility is not called.
     */
    @Override
    public void showStatus(ListResponse2 listResponse)
    {
        allBookings.clear();
        filteredBookings.clear();
        adapter.notifyDataSetChanged();
        if (listResponse.getData() != null)
        {
            allBookings.addAll(listResponse.getData()
                                           .getBookings());
            filteredBookings.addAll(listResponse.getData()
                                                .getBookings());
            updateListVisibility();
        }
    }

    /**
     * A null or empty list means no category filter, so every booking passes this predicate.
     */
    public Predicate<Booking> createCategoryFilter(List<String> loadingStatus)
    {
        if (loadingStatus != null && !loadingStatus.isEmpty())
        {
            return loadingData -> matchesCategories(loadingStatus, loadingData);
        }
        return BookingsListFragment::acceptAllForStatuses;
    }
}
