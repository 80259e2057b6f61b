/*
 * Shows the user's quotes in a RecyclerView and lets them filter, sort, remove and book them. When
 * the view is created, the fragment registers with EventBus, binds its views and asks the
 * presenter for the "quote" search; the answer arrives in showInquiryDetails, which keeps the full
 * list in quotes and copies it into displayedQuotes, the list the adapter shows. Filter toggles
 * arrive in onFilterChanged and only recount results; applySearchFilters rebuilds displayedQuotes
 * from quotes through chained predicates. Booking runs from onBook to getPaymentMode to
 * showPaymentMode, then through either a confirmation dialog or BookingConfirmationActivity, and
 * ends by removing the row and opening HomeActivity.
 */
package com.zalvavo.shipper.ui.posts.view;

import com.annimon.stream.Collectors;
import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Stream;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity2;

import app.auth.request.BookingRequest;
import app.booking.InquiryPresenter;
import app.config.SessionPrefs;
import app.model.ApiDataResponse;
import app.model.BookingCharges;
import app.model.CargoCategory;
import app.model.CountryInfo;
import app.model.Inquiry;
import app.model.NotificationItem;
import app.model.PaymentModeResponse;
import app.model.SearchFilter;
import app.model.UidDataResponse;
import app.model.UidStatusResponse;
import app.util.AppUtils;

import com.annimon.stream.function.Predicate;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.HomeActivity;
import com.zalvavo.shipper.ui.bookings.view.BookingConfirmationActivity;
import com.zalvavo.shipper.ui.notifications.view.NotificationsHolder;
import com.zalvavo.shipper.ui.posts.view.adapters.QuotesListingAdapter;
import com.zalvavo.shipper.ui.search.view.AppOkCancelDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import e3.CapacityUpdateEvent;
import e3.DateUpdateEvent;
import e3.QuoteAcceptedEvent;
import e3.QuoteChangedEvent;
import e3.QuoteExpiredEvent;
import e3.QuoteExpiredEvent2;

import contract.PostsPresenter;

import ui.PostsResultCallback;
import callbacks.PostsResultListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import base.BaseFragment;


import listener.ActionListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import config.AppConfig;

/**
 * Lists the user's quotes with filtering, sorting, removal and booking.
 */
public class QuotesFragment extends BaseFragment implements PostsResultCallback, View.OnKeyListener,
        QuotesListingAdapter.QuoteActionListener, ActionListener, BookingsConfirmationDialog.ConfirmationListener {

    /**
     * List of displayedQuotes; hidden and replaced by mEmptyViewTV whenever there is nothing to
     * show.
     */
    @BindView(R.id.mRincgs)
    RecyclerView mQuotesRV;
    /**
     * Shown with the quotes_list_empty text in place of the list when a search or filter yields no
     * quotes or a booking empties the list.
     */
    @BindView(R.id.mEmptyViewTV)
    TextView mEmptyViewTV;

    /**
     * Host activity, cast in onAttach; told when the filter panel opens and closes.
     */
    public PostsResultListener listener;

    /**
     * Created in setupPresenter during onCreateView; every network call goes through it, and its
     * results come back through the PostsResultCallback methods of this class.
     */
    public PostsPresenter presenter;
    /**
     * Created by the first non-empty showQuotes and kept afterwards, so later refreshes refill
     * displayedQuotes and notify it instead of building a new adapter.
     */
    public QuotesListingAdapter adapter;

    /**
     * Unfiltered list from the last successful search; every filter pass starts from this list and
     * builds a new list, leaving this one unchanged.
     */
    public List<Inquiry> quotes;
    /**
     * Backing list of the adapter; showQuotes clears and refills this same instance so the adapter
     * keeps seeing it, and the event handlers look up rows and their indexes here.
     */
    public List<Inquiry> displayedQuotes;

    /**
     * Meta block of the last search response, handed to the negotiation and booking screens; null
     * until a search returns data.
     */
    private BookingCharges listMeta;
    private FirebaseAnalytics analytics;
    /**
     * Set by applySearchFilters when at least one criterion is in effect; decides whether
     * showQuotes reports a result count and whether handleBackPress resets the filter screen.
     */
    public boolean hasActiveFilters;
    /**
     * When true, the next applySearchFilters empties every criterion list and clears the dates and
     * location first; onFilterChanged sets it back to false as soon as a filter is toggled.
     */
    public boolean pendingFilterReset;
    /**
     * Criterion lists below are filled and emptied by onFilterChanged; an empty list means that
     * criterion lets every quote through.
     */
    public List<String> destinations;
    public List<String> cargoWeights;
    public List<String> sources;
    public List<String> statuses;
    public List<String> tags;
    public List<Integer> createdByIds;
    /**
     * Each entry is a "min,max" string parsed by createCapacityFilter.
     */
    public List<String> capacityRanges;
    /**
     * Set together by the "category" case of onFilterChanged and compared by code in
     * createLocationCategoryFilter; category only filters when location is also set.
     */
    public CargoCategory location;
    public CountryInfo category;
    /**
     * Pickup date bounds as dd/MM/yyyy strings, parsed again each time createDateFilter runs.
     */
    public String dateFrom;
    public String dateTo;
    /**
     * Parent tab fragment, captured in onCreateOptionsMenu; until the menu has been built it is
     * null and back handling, result counts and filter removal skip the parent.
     */
    QuotesAndPostFragment parentTabFragment;
    /**
     * Parent's container for the filter screen; its visibility decides which menu items, Up button
     * and title are shown.
     */
    private FrameLayout filterLayout;
    /**
     * Quote picked in onBook or onDetails; read again when the payment mode reply or the dialog
     * confirmation arrives.
     */
    private Inquiry selectedQuote;
    /**
     * Set through onSelectionModeChanged; chooses the multi-select menu and the "selected (n)"
     * title.
     */
    private boolean inSelectionMode;
    /**
     * Adapter position of the quote being booked; the row at this position is removed once booking
     * succeeds, so it must still match the adapter then.
     */
    private int selectedPosition;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // PostsResultListener.
        listener = (PostsResultListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true);
        // Lists are created once per fragment instance, so chosen criteria survive a recreated
        // view.
        initLists();
    }

    /**
     * Returns null when not attached; setupRecyclerView passes that value to the RecyclerView
     * unchanged.
     */
    private LinearLayoutManager createLayoutManager() {
        if (getActivity() != null) {
            return new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        } else {
            return null;
        }
    }

    private void initLists() {
        destinations = new ArrayList<>();
        cargoWeights = new ArrayList<>();
        sources = new ArrayList<>();
        capacityRanges = new ArrayList<>();
        createdByIds = new ArrayList<>();
        tags = new ArrayList<>();
        statuses = new ArrayList<>();
    }

    /**
     * Order matters: the layout manager is set before any data arrives, and the presenter must
     * exist before loadQuotes calls it.
     */
    private void setupPresenter() {
        setupRecyclerView();
        presenter = new InquiryPresenter(this);
        loadQuotes();
    }

    /**
     * Answer goes to showInquiryDetails; also used as the retry after session renewal and by the
     * refresh events below.
     */
    private void loadQuotes() {
        presenter.searchInquiry("quote");
    }

    /**
     * Shows the badge only while the parent reports applied filters; the count text is written 100
     * ms later through updateCountView, and hidden badges keep their old text.
     */
    private void updateCartBadge(final TextView textView) {
        QuotesAndPostFragment quotesAndPostFragment = (QuotesAndPostFragment) getParentFragment();
        if (textView == null || quotesAndPostFragment == null) return;
        if (quotesAndPostFragment.getFiltersApplied()) {
            new Handler().postDelayed(() -> updateCountView(quotesAndPostFragment, textView), 100);
            if (textView.getVisibility() != View.VISIBLE) {
                textView.setVisibility(View.VISIBLE);
            }
        } else {
            if (textView.getVisibility() != View.GONE) {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Guarded by isAdded because it runs from a delayed Handler and the fragment may be detached
     * by then.
     */
    private void updateCountView(QuotesAndPostFragment quotesAndPostFragment, TextView textView) {
        if (isAdded()) {
            textView.setText(String.valueOf(quotesAndPostFragment.getFilterCount()));
        }
    }

    /**
     * Click on the filter item's custom action view, which does not reach onOptionsItemSelected on
     * its own.
     */
    private void onFilterButtonClick(View view) {
        onFilterClicked();
    }

    /**
     * Asks the parent to show the filter panel; only when the parent reports success does it
     * notify the host, set the title to the filter label and rebuild the menu. Without a parent
     * nothing happens.
     */
    private void onFilterClicked() {
        boolean showFilters = false;
        QuotesAndPostFragment quotesAndPostFragment = (QuotesAndPostFragment) getParentFragment();
        if (quotesAndPostFragment != null) {
            showFilters = quotesAndPostFragment.showFilters();
        }
        if (showFilters) {
            listener.onFiltersOpened();
            if (isAdded() && getActivity() != null) {
                quotesAndPostFragment.setTitle(getActivity().getString(R.string.filter), false);
            }
            refreshOptionsMenu();
        }
    }

    /**
     * invalidateOptionsMenu makes onCreateOptionsMenu run again, which re-reads inSelectionMode
     * and the filter container visibility.
     */
    private void refreshOptionsMenu() {
        if (isAdded() && getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Drops the parent's filter fragment; used by handleBackPress after the filters have been
     * reset.
     */
    private void refreshParent() {
        if (parentTabFragment != null) {
            parentTabFragment.removeFilterFragment();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Selection mode replaces the whole list menu, so the badge, the parent reference and the
        // item visibility are only set up outside it.
        if (inSelectionMode) {
            //menu for view when multiple items are selected
            inflater.inflate(R.menu.quotes_multi_select_menu, menu);
        } else {
            inflater.inflate(R.menu.quotes_list_menu, menu);
            // The filter item uses a custom action view, so it needs its own click listener.
            View filterActionView = menu.findItem(R.id.filter).getActionView();
            filterActionView.setOnClickListener((View view) -> onFilterButtonClick(view));

            TextView filterCounTV = filterActionView.findViewById(R.id.cart_badge);
            updateCartBadge(filterCounTV);
            // Hidden right after setup; updateMenuItems shows it again when the filter container
            // is not visible.
            menu.findItem(R.id.filter).setVisible(false);
            // Captured here; back handling, result counts and filter removal depend on this
            // reference being set.
            parentTabFragment = ((QuotesAndPostFragment) getParentFragment());
            updateMenuItems(menu);
        }
        // Runs in both branches so the title follows the selection count or the filter state.
        updateTitle();
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Switches between the list state (filter item shown, sort hidden, no Up button) and the
     * filter state (filter hidden, sort shown, close icon as Up), based on the parent container's
     * visibility. Search is hidden in both.
     */
    private void updateMenuItems(Menu menu) {
        MenuItem filterItem = menu.findItem(R.id.filter);
        MenuItem searchItem = menu.findItem(R.id.search);
        if (searchItem != null) {
            searchItem.setVisible(false);
        }

        if (parentTabFragment != null) {
            filterLayout = parentTabFragment.getFragmentContainer();
            if (filterLayout.getVisibility() == View.VISIBLE) {
                if (filterItem != null) {
                    filterItem.setVisible(false);
                }
                MenuItem menuItem = menu.findItem(R.id.sort_item);
                if (menuItem != null) {
                    menuItem.setVisible(true);
                }
                if (isAdded() && getActivity() != null) {
                    ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                    // requireNonNull throws NullPointerException if the activity has no support
                    // action bar.
                    Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
                    actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                    // The close icon replaces the Up arrow; tapping it arrives as
                    // android.R.id.home and goes to handleBackPress.
                    Objects.requireNonNull(actionBar).setHomeAsUpIndicator(R.drawable.ic_close_btn);
                }
            } else {
                if (filterItem != null) {
                    filterItem.setVisible(true);
                }
                MenuItem menuItem = menu.findItem(R.id.sort_item);
                if (menuItem != null) {
                    menuItem.setVisible(false);
                }
                if (isAdded() && getActivity() != null) {
                    ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                    Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(false);
                }
            }
        }
    }

    private void updateTitle() {
        // Example: in selection mode with 3 rows selected the title becomes the text_selected
        // string followed by " (3)". With no displayed quotes it falls back to the filter or list
        // title.
        if (inSelectionMode && adapter != null && adapter.getSelectedItems() != null && displayedQuotes.size() > 0) {
            String selectedText = getString(R.string.text_selected);
            String title = String.format("%s (%s)", selectedText, adapter.getSelectedItems().size());
            ((BaseActivity2) getActivity()).getSupportActionBar().setTitle(title);
        } else {
            //view when not selection mode
            if (filterLayout.getVisibility() == View.VISIBLE) {
                ((BaseActivity2) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.filter));
            } else {
                ((BaseActivity2) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.quotes_posts));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragments_quotes, container, false);
        if (AppConfig.DEBUG) {
            // Logs the class name only in debug builds.
            AppUtils.log(getClass().getName());
        }
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        // requireNonNull throws if the fragment has no activity at this point.
        analytics = FirebaseAnalytics.getInstance(Objects.requireNonNull(getActivity()));
        // Runs after ButterKnife.bind because setupRecyclerView uses mQuotesRV.
        setupPresenter();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Routes key events of the root view to onKey.
        view.setOnKeyListener(this);
    }

    @Override
    public void onDestroyView() {
        // Matches the register call in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Port-code predicate for sources (isDestination false) or destinations (true). Each code is
     * tested in turn with the running result passed into matchesLocation, so a quote passes if any
     * code matches; e.g. codes [A, B] with a destination code B give false, then true. A null or
     * empty list accepts every quote.
     */
    public Predicate<Inquiry> createLocationFilter(List<String> location, boolean isDestination) {
        if (location != null && !location.isEmpty()) {
            return qoute -> {
                boolean hasMatch = false;
                for (String locationCode : location) {
                    hasMatch = matchesLocation(hasMatch, qoute, locationCode, isDestination);
                }
                return hasMatch;
            };
        }
        return qoute -> noLocationFilter(qoute);
    }

    @Override
    public void onOkClicked() {
        // Confirmation from the clear-all dialog. Gson turns the adapter's selection into a JSON
        // array and the replace drops every double quote, so string elements end up unquoted
        // inside the brackets; with nothing selected an empty string is sent.
        boolean quotesOnly = false;
        String uidS = "";
        if (!adapter.getSelectedItems().isEmpty()) {
            Gson gson = new Gson();
            uidS = gson.toJson(adapter.getSelectedItems());
            uidS = uidS.replaceAll("\"", "");
        }
        // Result arrives in showLookupResult.
        presenter.lookup(uidS, quotesOnly);
    }


    @Override
    public void onCancelClicked() {

    }


    /**
     * The bundle is not read; this simply runs the search again.
     */
    public void reloadQuotes(Bundle filters) {
        //Helper method to reload Quotes Items
        loadQuotes();
    }

    /**
     * Non-empty input is copied into displayedQuotes and shown, the adapter being created on first
     * use. Empty input hides the list and shows the empty text, leaving displayedQuotes and the
     * adapter as they were. In both cases the count goes to the parent while filters are active.
     */
    private void showQuotes(List<Inquiry> quotes) {
        if (!quotes.isEmpty()) {
            mQuotesRV.setVisibility(View.VISIBLE);
            mEmptyViewTV.setVisibility(View.GONE);
            // Cleared and refilled rather than replaced, because the adapter holds this exact list
            // object.
            if (displayedQuotes == null) {
                displayedQuotes = new ArrayList<>();
            } else {
                displayedQuotes.clear();
            }
            displayedQuotes.addAll(quotes);
            if (getActivity() != null) {
                if (adapter == null) {
                    // Taken once when the adapter is built; later refreshes reuse the adapter and
                    // thus this date.
                    Date currentDate = Calendar.getInstance().getTime();
                    adapter = new QuotesListingAdapter(displayedQuotes, getActivity(), currentDate);
                    adapter.setListener(this);
                    mQuotesRV.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            mQuotesRV.setVisibility(View.GONE);
            mEmptyViewTV.setVisibility(View.VISIBLE);
            if (isAdded())
                mEmptyViewTV.setText(getString(R.string.quotes_list_empty));
        }
        // Runs for empty results too, so a filter that matches nothing reports 0.
        if (hasActiveFilters) {
            updateResultCount(quotes);
        }
    }

    /**
     * Search result: keeps the meta and the full list, then shows that list unfiltered; criteria
     * already chosen are applied again only by a later applySearchFilters.
     */
    @Override
    public void showInquiryDetails(UidStatusResponse response) {
        if (response.getData() != null) {
            listMeta = response.getData().getMeta();
            quotes = response.getData().getQuotes();
            showQuotes(quotes);
        } else {
            // No data: the list is hidden and the empty text shown, while quotes keeps its
            // previous value.
            mQuotesRV.setVisibility(View.GONE);
            mEmptyViewTV.setVisibility(View.VISIBLE);
            if (isAdded()) {
                mEmptyViewTV.setText(getString(R.string.quotes_list_empty));
            }
        }
    }

    /**
     * Removal done: leaves selection mode, logs an analytics event, then searches again so the
     * list no longer contains the removed quotes.
     */
    @Override
    public void showLookupResult(UidDataResponse result) {
        resetSelectionMode();
        if (analytics != null) {
            Bundle bundle1 = new Bundle();
            bundle1.putString(FirebaseAnalytics.Param.ITEM_ID, "Quote Deleted");
            bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME, "Quote removed from quote listing");
            bundle1.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Quote");
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle1);
        }
        //Reload quotes
        presenter.searchInquiry("quote");
    }

    @Override
    public void onBook(int position, Inquiry model) {
        //when user select to book a quote
        selectedPosition = position;
        // Position and quote are kept for showPaymentMode, onConfirmBooking and the booking
        // results.
        selectedQuote = model;
        //sending request for getting payment type
        presenter.getPaymentMode();

    }

    @Override
    public void onRemove(final Inquiry model) {
        // when user removes a single quote
        AppOkCancelDialogFragment appOkCancelDialogFragment = (AppOkCancelDialogFragment) AppOkCancelDialogFragment
                .newInstance(getString(R.string.text_yes), getString(R.string.text_no), getString(R.string.confirmation),
                        getString(R.string.remove_single_quote_text), false);
        // Single removal uses its own listener, so it bypasses onOkClicked, which sends the
        // adapter's selection instead. The id is sent as a bracket list, e.g. id 42 becomes
        // "[42]", the same shape as the multi-row removal.
        appOkCancelDialogFragment.setListener(new ActionListener() {
            @Override
            public void onOkClicked() {
                presenter.lookup(wrapInBrackets(model.getId()), false);
            }

            @Override
            public void onCancelClicked() {

            }
        });
        // Dialog shown with an empty tag.
        appOkCancelDialogFragment.show(getFragmentManager(), "");
    }

    @Override
    public void onNegotiate(Inquiry model) {
        // when user clicks negotiate button
        QuoteNegotiateActivity.launch(getActivity(), model, listMeta, false);
    }

    @Override
    public void onDetails(final Inquiry model) {
        // when user clicks on a quotes
        this.selectedQuote = model;
        // The flag passed is true only when the quote is not expired.
        QuoteDetailsActivity.launch(getActivity(), model.getId(), !selectedQuote.isExpired());
    }

    private void showClearAllConfirmation() {
        // Plural message only when more than one row is selected; the answer comes back to
        // onOkClicked.
        String message = getString(R.string.remove_single_quote_text);
        if (adapter.getSelectedItems() != null && adapter.getSelectedItems().size() > 1) {
            message = getString(R.string.remove_multiple_quotes_text);
        }
        AppOkCancelDialogFragment appOkCancelDialogFragment = (AppOkCancelDialogFragment) AppOkCancelDialogFragment
                .newInstance(getString(R.string.text_yes), getString(R.string.text_no), getString(R.string.confirmation), message, false);
        appOkCancelDialogFragment.setListener(this);
        appOkCancelDialogFragment.show(getFragmentManager(), "");
    }

    // Navigates to booked quotes
    private void navigateToBookedQuotes(long bookingId) {
        // Opens HomeActivity on tab index 2 with the booking id; CLEAR_TOP together with
        // SINGLE_TOP reuses a HomeActivity already in the task, which then receives the intent in
        // onNewIntent instead of a new instance being stacked.
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        intent.putExtra("selected_tab_position", 2);
        intent.putExtra("is_quote_booked", true);
        intent.putExtra("booking_id", bookingId);
        // A custom action lets the receiving activity tell this intent apart from others.
        intent.setAction("android.intent.action.QUOTE_LIST_UPDATE");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }


    @Override
    public void onBookingCreated(ApiDataResponse response) {
        // Result of the dialog booking path; a response without data changes nothing.
        if (response == null || response.getData() == null) {
            return;
        }
        //removing quotes from the list
        adapter.removeItem(this.selectedPosition);
        // displayedQuotes is checked after the removal to decide whether to show the empty state.
        if ((displayedQuotes == null || displayedQuotes.isEmpty())) {
            mQuotesRV.setVisibility(View.GONE);
            mEmptyViewTV.setVisibility(View.VISIBLE);
            if (isAdded())
                mEmptyViewTV.setText(getString(R.string.quotes_list_empty));
        }
        showMessage(response.getData().getMessage());
        // Passes the booking id from the response to HomeActivity.
        navigateToBookedQuotes(response.getData().getBookingId());
    }

    @Override
    public void onSelectionModeChanged(boolean active) {
        // Rebuilding the menu swaps between the list menu and the multi-select menu.
        inSelectionMode = active;
        refreshOptionsMenu();
    }

    @Override
    public void onSelectionChanged() {
        // Keeps the "selected (n)" title in step with the selection count.
        updateTitle();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Clear-all shows its dialog and then falls through to super; Up/Home and filter consume
        // the event.
        switch (item.getItemId()) {
            case R.id.action_clear_all:
                showClearAllConfirmation();
                break;
            case android.R.id.home:// Respond to the action bar's Up/Home button
                handleBackPress();
                return true;
            case R.id.filter:
                // show filters
                onFilterClicked();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void markFiltersForReset() {
        // Criteria are not cleared here; the next applySearchFilters does it.
        pendingFilterReset = true;//on exiting from filter or if no filters applied reset all
    }

    /**
     * Returns true when back may go on to the host and false when this fragment handled it. With a
     * parent it shows tabs, reports filters closed and resets the filter screen if no filters are
     * active, then either closes a visible filter container, or drops the filter fragment and
     * shows all quotes, or leaves selection mode. Without a parent only selection mode is handled.
     */
    public boolean handleBackPress() {
        if (parentTabFragment != null) {
            parentTabFragment.showTabs();
            QuotesFilterFragment quotesFilterFragment = parentTabFragment.getFilterFragment();
            listener.onFiltersClosed();
            // No filters in effect: the filter screen is reset and all criteria flagged for
            // clearing on the next applySearchFilters.
            if (!hasActiveFilters) {
                if (quotesFilterFragment != null) {
                    //on exiting from filter or if no filters applied reset all
                    quotesFilterFragment.onResetButtonClicked();
                }
                markFiltersForReset();
            }
            refreshOptionsMenu();
            FrameLayout fragmentContainer = parentTabFragment.getFragmentContainer();
            // A visible filter container is closed first and the list is left as it is; this
            // counts as handled.
            if (fragmentContainer.getVisibility() == View.VISIBLE) {
                fragmentContainer.setVisibility(View.GONE);
                if (isAdded() && getActivity() != null) {
                    parentTabFragment.setTitle(getActivity().getString(R.string.quotes_posts), true);
                }
                return false;
            }
            // Filter fragment still attached: its criteria are reset, the full unfiltered list is
            // shown again and the fragment removed; returns false only if selection mode also had
            // to be left.
            if (quotesFilterFragment != null) {
                quotesFilterFragment.onResetButtonClicked();
                markFiltersForReset();
                showQuotes(quotes);
                hasActiveFilters = false;
                refreshParent();
                if (inSelectionMode) {
                    resetSelectionMode();
                    return false;
                }
                return true;
            }
            if (inSelectionMode) {
                resetSelectionMode();
                return false;
            }
            return true;
        } else {
            if (inSelectionMode) {
                resetSelectionMode();
                return false;
            }
            return true;
        }
    }

    /**
     * Also called after a removal completes; clears the adapter's selection only when the adapter
     * exists.
     */
    public void resetSelectionMode() {
        inSelectionMode = false;
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
        if (adapter != null)
            adapter.clearSelection();
    }


    @Override
    public void onSessionExpired() {
        // Renews the session through the host and then runs the search again; hosts that are not
        // BaseActivity2 are ignored.
        if (getActivity() instanceof BaseActivity2)
            ((BaseActivity2) getActivity()).renewSession(this::loadQuotes);
    }

    /**
     * Each entry is "min,max", e.g. "100,500" accepts vessel capacities from 100 to 500 inclusive.
     * Entries without a comma are skipped; non-numeric parts make parseInt throw
     * NumberFormatException when the predicate runs. A quote passes if any range matches; a null
     * or empty list accepts every quote.
     */
    public Predicate<Inquiry> createCapacityFilter(List<String> capacity_ranges) {
        if (capacity_ranges != null && !capacity_ranges.isEmpty()) {
            return quote -> {
                boolean hasMatch = false;
                for (String capacity_range : capacity_ranges) {
                    String[] splitCapacityRangeString = capacity_range.split(",");
                    if (splitCapacityRangeString.length > 1) {
                        int minCapacity = Integer.parseInt(splitCapacityRangeString[0]);
                        int maxCapacity = Integer.parseInt(splitCapacityRangeString[1]);
                        hasMatch = isInCapacityRange(hasMatch, quote, minCapacity, maxCapacity);

                    }
                }
                return hasMatch;
            };
        }
        return quote -> noCapacityFilter(quote);
    }

    /**
     * Accept-all predicate used when no capacity range is chosen.
     */
    private static boolean noCapacityFilter(Inquiry quote) {
        return true;
    }

    private boolean isInCapacityRange(boolean hasMatch, Inquiry quote, int minCapacity, int maxCapacity) {
        // Once hasMatch is true the remaining ranges are not checked; a null capacity never
        // matches, and the vessel details are dereferenced without a null check.
        return hasMatch || (quote.getVesselDetails().getCapacity() != null && quote.getVesselDetails().getCapacity() >= minCapacity
                && quote.getVesselDetails().getCapacity() != null && quote.getVesselDetails().getCapacity() <= maxCapacity);
    }

    /**
     * Null counts as 0. The parent stores the count and the filter screen shows the parent's
     * stored value.
     */
    public void updateResultCount(List<Inquiry> filteredQuotes) {
        int resultsSize = filteredQuotes != null ? filteredQuotes.size() : 0;

        if (parentTabFragment != null) {
            parentTabFragment.addFilterCount(resultsSize);
            QuotesFilterFragment quotesFilterFragment = parentTabFragment.getFilterFragment();
            if (quotesFilterFragment != null) {
                quotesFilterFragment.showResultCount(parentTabFragment.getFilterCount());
            }
        }
    }

    // Wraps a single id as a JSON array
    private String wrapInBrackets(Integer uid) {
        // E.g. 42 gives "[42]", the same bracket-list shape that onOkClicked sends.
        return "[" + uid + "]";
    }

    /**
     * Accepts quotes whose status code equals any listed code; a null or empty list accepts every
     * quote.
     */
    public Predicate<Inquiry> createStatusFilter(List<String> status) {
        if(status != null && !status.isEmpty() ) {
            return quote -> {
                boolean hasMatch = false;
                for (String statusS : status) {
                    hasMatch = matchesStatus(hasMatch, quote, statusS);
                }
                return hasMatch;
            };
        }
        return quote -> noStatusFilter(quote);
    }

    private static boolean noStatusFilter(Inquiry quote) {
        return true;
    }

    private boolean matchesStatus(boolean hasMatch, Inquiry quote, String statusS) {
        // The null checks come before hasMatch, so a quote without a status or status code is
        // rejected even after an earlier code matched.
        return quote.getStatus() != null && quote.getStatus().getCode() != null
                && (hasMatch || quote.getStatus().getCode().equals(statusS));
    }

    /**
     * Accepts quotes whose shipper tag equals any listed tag, following matchesTag; a null or
     * empty list accepts every quote.
     */
    public Predicate<Inquiry> createTagFilter(List<String> tags) {
        if( tags != null && !tags.isEmpty() ) {
            return quote -> {
                boolean hasMatch = false;
                for (String tag: tags ) {
                    hasMatch = matchesTag(hasMatch, quote, tag);
                }
                return hasMatch;
            };
        }
        return quote -> noTagFilter(quote);
    }

    private static boolean noTagFilter(Inquiry quote) {
        return true;
    }

    private boolean matchesTag(boolean hasMatch, Inquiry quote, String tag) {
        // True when both the quote's tag and the given tag are null; otherwise it needs a non-null
        // shipper tag together with an earlier match or an equal tag.
        return ( (quote.getShipperTag() == null && tag == null) || (quote.getShipperTag() != null && (hasMatch || quote.getShipperTag().equals(tag) ) ) );
    }

    /**
     * Each entry is "min,max" and both bounds are multiplied by 1000 before comparing with the
     * cargo weight; e.g. "5,10" accepts weights from 5000 to 10000 inclusive. Entries without a
     * comma are skipped, non-numeric parts throw NumberFormatException, and a null or empty list
     * accepts every quote.
     */
    public Predicate<Inquiry> createCargoWeightFilter(List<String> cargo_weights) {

        if(cargo_weights != null && !cargo_weights.isEmpty() ) {
            return quote -> {
                boolean hasMatch = false;
                for (String cargo_weight : cargo_weights) {
                    String[] splitCargoWeightString = cargo_weight.split(",");
                    if(splitCargoWeightString.length > 1) {
                        int minWeight = Integer.parseInt(splitCargoWeightString[0]);
                        int maxWeight = Integer.parseInt(splitCargoWeightString[1]);

                        hasMatch = isInCargoWeightRange(hasMatch, quote, minWeight, maxWeight);
                    }
                }
                return hasMatch;
            };
        }
        return quote -> noCargoWeightFilter(quote);
    }

    private static boolean noCargoWeightFilter(Inquiry quote) {
        return true;
    }

    private boolean isInCargoWeightRange(boolean hasMatch, Inquiry quote, int minWeight, int maxWeight) {
        // The lower bound is computed as an int, the upper as a double; a null weight never
        // matches, and the cargo details are dereferenced without a null check.
        return hasMatch
                || (quote.getCargoDetails().getWeight() != null
                && quote.getCargoDetails().getWeight() >= (minWeight * 1000)
                && quote.getCargoDetails().getWeight() != null && quote.getCargoDetails().getWeight() <= (maxWeight * 1000.0));
    }

    /**
     * Accepts quotes whose creator id equals any listed id; a null or empty list accepts every
     * quote.
     */
    public Predicate<Inquiry> createCreatedByFilter(List<Integer> created_by) {

        if( created_by != null && !created_by.isEmpty() ) {
            return quote -> {
                boolean hasMatch = false;
                for (Integer uid: created_by) {
                     hasMatch = matchesCreatedBy(hasMatch, quote, uid);
                }
                return hasMatch;
            };
        }
        return quote -> noCreatedByFilter(quote);
    }

    private static boolean noCreatedByFilter(Inquiry quote) {
        return true;
    }

    private boolean matchesCreatedBy(boolean hasMatch, Inquiry quote, Integer value) {
        // A quote without a creator or creator id passes only if an earlier id already matched.
        return (hasMatch || (quote.getCreatedByUserValue() != null && quote.getCreatedByUserValue().getId() != null
                && quote.getCreatedByUserValue().getId().equals(value)));
    }

    /**
     * With both values set, the cargo category code and cargo type code must both match. With only
     * location set, only the category code is compared. With location null, category on its own is
     * ignored and every quote is accepted.
     */
    public Predicate<Inquiry> createLocationCategoryFilter(CargoCategory location, CountryInfo category) {
        if(location != null && category != null) {
            return quote -> matchesLocationAndCategory(location, category, quote);
        }
        if(location != null) {
            return quote -> matchesSingleLocation(location, quote);
        }
        return quote -> noCategoryFilter(quote);
    }

    /**
     * location's code is compared with the cargo category code and category's code with the cargo
     * type code; the cargo details are dereferenced without a null check.
     */
    private static boolean matchesLocationAndCategory(CargoCategory location, CountryInfo category, Inquiry quote) {
        return (quote.getCargoDetails().getCategory() != null && quote.getCargoDetails().getType() != null)
                && quote.getCargoDetails().getCategory().getCode() != null && quote.getCargoDetails().getType().getCode() != null
                && quote.getCargoDetails().getCategory().getCode().equals(location.getCode())
                && quote.getCargoDetails().getType().getCode().equals(category.getCode());
    }

    private static boolean matchesSingleLocation(CargoCategory location, Inquiry quote) {
        return quote.getCargoDetails().getCategory() != null && quote.getCargoDetails().getCategory().getCode() != null
                && quote.getCargoDetails().getCategory().getCode().equals(location.getCode());
    }

    private static boolean noCategoryFilter(Inquiry quote) {
        return true;
    }

    private boolean matchesLocation(boolean hasMatch, Inquiry quoteInfo, String location, boolean isDestination) {
        // A missing port or port code rejects the quote even after an earlier match, because the
        // null checks come before hasMatch.
        if (isDestination) {
            return (quoteInfo.getDestinationPort() != null
                    && quoteInfo.getDestinationPort().getCode() != null
                    && (hasMatch || quoteInfo.getDestinationPort().getCode().equals(location)));
        } else {
            return (quoteInfo.getSourcePort() != null
                    && quoteInfo.getSourcePort().getCode() != null
                    && (hasMatch || quoteInfo.getSourcePort().getCode().equals(location)));
        }
    }

    private static boolean isOnOrAfter(Date fromDate, Inquiry quote) {
        // Inclusive start: a pickup at exactly fromDate passes.
        return quote.getPickupDateTime().after(fromDate) || quote.getPickupDateTime().equals(fromDate);
    }

    private static boolean isOnOrBefore(Date toDate, Inquiry quote) {
        // Adds one day, 24 × 60 × 60 × 1000 = 86 400 000 ms, to toDate and requires the pickup
        // strictly before that, so the whole to-day counts when toDate is the start of that day.
        return quote.getPickupDateTime().before(new Date(toDate.getTime() + 24 * 60 * 60 * 1000));
    }

    private static boolean isBetweenDates(Date fromDate, Date toDate, Inquiry quote) {
        // Both bounds apply; used when from and to dates are both set.
        return isOnOrAfter(fromDate, quote) && isOnOrBefore(toDate, quote);
    }

    private static boolean noDateFilter(Inquiry quote) {
        return true;
    }


    private static boolean noLocationFilter(Inquiry quoteInfo) {
        return true;
    }


    /**
     * Called for each toggle on the filter screen. isChartering acts as the selected flag: true
     * adds searchText to the criterion's list, false removes it. Afterwards the full filter runs
     * only to count results for the parent; the displayed list is not changed here. Does nothing
     * until quotes have loaded.
     */
    public void onFilterChanged(SearchFilter searchFilter, String filterName) {
        if (quotes == null) {
            return;
        }
        pendingFilterReset = false;// filters changed
        String searchText = searchFilter.getSearchText();

        switch (filterName) {
            case "status":
                if (searchFilter.isChartering()) {
                    // Adding does not check for duplicates, and remove drops only the first
                    // occurrence.
                    this.statuses.add(searchText);
                } else if (this.statuses.contains(searchText)) {
                    this.statuses.remove(searchText);
                }
                break;
            case "source":
                if (searchFilter.isChartering()) {
                    this.sources.add(searchText);
                } else if (this.sources.contains(searchText)) {
                    this.sources.remove(searchText);
                }
                break;
            case "destination":
                if (searchFilter.isChartering()) {
                    this.destinations.add(searchText);
                } else if (this.destinations.contains(searchText)) {
                    this.destinations.remove(searchText);
                }
                break;
            // The from date comes from getSortOrder and the to date from getDepartureDate.
            // Deselecting clears both, and selecting without a departure date clears dateTo.
            case "pick_up_date":
                String departureDate = null;
                if (searchFilter.isChartering()) {
                    if (searchFilter.getSortOrder() != null) {
                        this.dateFrom = searchFilter.getSortOrder();
                    }
                    else {
                        this.dateFrom = null;
                    }
                    if (searchFilter.getDepartureDate() != null) {
                        departureDate = searchFilter.getDepartureDate();
                    }
                }
                else {
                    this.dateFrom = null;
                }
                this.dateTo = departureDate;
                break;
            case "cargo_weight":
                if (searchFilter.isChartering()) {
                    this.cargoWeights.add(searchText);
                } else if (this.cargoWeights.contains(searchText)) {
                    this.cargoWeights.remove(searchText);
                }
                break;
            case "capacity_range":
                if (searchFilter.isChartering()) {
                    this.capacityRanges.add(searchText);
                } else if (this.capacityRanges.contains(searchText)) {
                    this.capacityRanges.remove(searchText);
                }
                break;
            case "category":
                // Both values are replaced outright rather than toggled; a null value clears that
                // part.
                CountryInfo cargoCategory = null;
                CargoCategory cargoLocation = null;
                if (searchFilter.getCargoType() != null) {
                    cargoCategory = searchFilter.getCargoType();
                }
                if (searchFilter.getCargoCategory() != null) {
                    cargoLocation = searchFilter.getCargoCategory();
                }
                this.category = cargoCategory;
                this.location = cargoLocation;
                break;
            case "created_by":
                // Non-numeric text throws NumberFormatException. Because id is boxed,
                // remove(Object) removes by value, not by index.
                Integer id = Integer.valueOf(searchText);
                if (searchFilter.isChartering()) {
                    this.createdByIds.add(id);
                } else if( this.createdByIds.contains(id) ){
                    this.createdByIds.remove(id);
                }
                break;
            case "tag":
                if (searchFilter.isChartering()) {
                    this.tags.add(searchText);
                } else if (this.tags.contains(searchText)) {
                    this.tags.remove(searchText);
                }
                break;
        }

        // Predicate order matches the parameter order of applyFilters.
        List<Inquiry> filteredQuotes = applyFilters(quotes, createDateFilter(dateFrom, dateTo),
                createLocationFilter(sources, false), createLocationFilter(destinations, true),
                createCargoWeightFilter(cargoWeights), createCapacityFilter(capacityRanges),
                createLocationCategoryFilter(location, category),
                createTagFilter(tags), createStatusFilter(statuses),
                createCreatedByFilter(createdByIds));

        updateResultCount(filteredQuotes);
    }

    /**
     * Builds the pickup-date predicate from whichever bounds are set; with both null every quote
     * is accepted.
     */
    private Predicate<Inquiry> createDateFilter(String dateFrom, String dateTo) {
        if (dateFrom != null && dateTo != null) {
            Date fromDate = AppUtils.parseDateWithPattern(dateFrom, "dd/MM/yyyy");
            Date toDate = AppUtils.parseDateWithPattern(dateTo, "dd/MM/yyyy");
            return quote -> isBetweenDates(fromDate, toDate, quote);
        } else if (dateFrom != null) {
            Date fromDate = AppUtils.parseDateWithPattern(dateFrom, "dd/MM/yyyy");
            return quote -> isOnOrAfter(fromDate, quote);
        } else if (dateTo != null) {
            Date toDate = AppUtils.parseDateWithPattern(dateTo, "dd/MM/yyyy");
            return quote -> isOnOrBefore(toDate, quote);
        } else {
            return quote -> noDateFilter(quote);
        }
    }

    /**
     * All nine predicates are ANDed, so a quote must pass every one; the result is a new list and
     * the input list is left unchanged.
     */
    public List<Inquiry> applyFilters(List<Inquiry> quotes, Predicate<Inquiry> datePredicate,
                                      Predicate<Inquiry> sourcePredicate, Predicate<Inquiry> destinationPredicate,
                                      Predicate<Inquiry> cargoWeightPredicate, Predicate<Inquiry> capacityPredicate,
                                      Predicate<Inquiry> locationCategoryPredicate,
                                      Predicate<Inquiry> tagPredicate, Predicate<Inquiry> statusPredicate,
                                      Predicate<Inquiry> createdByPredicate) {
        return Stream
                .of(quotes)
                .filter(Predicate.Util.and(datePredicate,
                        Predicate.Util.and(sourcePredicate,
                                Predicate.Util.and(destinationPredicate,
                                        Predicate.Util.and(cargoWeightPredicate,
                                                Predicate.Util.and(capacityPredicate,
                                                        Predicate.Util.and(locationCategoryPredicate,
                                                                Predicate.Util.and( tagPredicate,
                                                                        Predicate.Util.and( statusPredicate, createdByPredicate ) ))))))))
                .collect(Collectors.toList());
    }

    /**
     * Filters like applyFilters, then sorts by the chosen attribute, putting nulls last in both
     * directions. vessel_capacity sorts ascending by minimum capacity and descending by maximum
     * capacity.
     */
    public List<Inquiry> applyFiltersSorted(List<Inquiry> quotes, Predicate<Inquiry> datePredicate,
                                      Predicate<Inquiry> sourcePredicate, Predicate<Inquiry> destinationPredicate,
                                      Predicate<Inquiry> cargoWeightPredicate, Predicate<Inquiry> capacityPredicate,
                                      Predicate<Inquiry> locationCategoryPredicate,
                                      Predicate<Inquiry> tagPredicate, Predicate<Inquiry> statusPredicate,
                                      Predicate<Inquiry> createdByPredicate,
                                      String sortByAttribute, String sortDirection) {
        ComparatorCompat<Inquiry> sortingComparator = null;

        switch (sortByAttribute) {
            case "drop_off_date":
                if (sortDirection.equals("asc")) {
                    sortingComparator = ComparatorCompat
                            .comparing(Inquiry::getDropOffDateTime, ComparatorCompat.nullsLast(ComparatorCompat.naturalOrder()));
                } else {
                    sortingComparator = ComparatorCompat
                            .comparing(Inquiry::getDropOffDateTime, ComparatorCompat.nullsLast(ComparatorCompat.reverseOrder()));
                }
                break;
            case "quote_sent":
                if (sortDirection.equals("asc")) {
                    sortingComparator = ComparatorCompat
                            .comparing(Inquiry::getShipperQuoteDate, ComparatorCompat.nullsLast(ComparatorCompat.naturalOrder()));
                } else {
                    sortingComparator = ComparatorCompat
                            .comparing(Inquiry::getShipperQuoteDate, ComparatorCompat.nullsLast(ComparatorCompat.reverseOrder()));
                }
                break;
            case "quote_received":
                if (sortDirection.equals("asc")) {
                    sortingComparator = ComparatorCompat
                            .comparing(Inquiry::getCarrierQuoteDate, ComparatorCompat.nullsLast(ComparatorCompat.naturalOrder()));
                } else {
                    sortingComparator = ComparatorCompat
                            .comparing(Inquiry::getCarrierQuoteDate, ComparatorCompat.nullsLast(ComparatorCompat.reverseOrder()));
                }
                break;
            case "cargo_weight":
                if (sortDirection.equals("asc")) {
                    sortingComparator = ComparatorCompat
                            .comparing(Inquiry::getCargoWeight, ComparatorCompat.nullsLast(ComparatorCompat.naturalOrder()));
                } else {
                    sortingComparator = ComparatorCompat
                            .comparing(Inquiry::getCargoWeight, ComparatorCompat.nullsLast(ComparatorCompat.reverseOrder()));
                }
                break;
            case "vessel_capacity":
                if (sortDirection.equals("asc")) {
                    sortingComparator = ComparatorCompat
                            .comparing(Inquiry::getVesselMinCapacity, ComparatorCompat.nullsLast(ComparatorCompat.naturalOrder()));
                } else {
                    sortingComparator = ComparatorCompat
                            .comparing(Inquiry::getVesselMaxCapacity, ComparatorCompat.nullsLast(ComparatorCompat.reverseOrder()));
                }
                break;
            case "pick_up_date":
                if (sortDirection.equals("asc")) {
                    sortingComparator = ComparatorCompat
                            .comparing(Inquiry::getPickupDateTime, ComparatorCompat.nullsLast(ComparatorCompat.naturalOrder()));
                } else {
                    sortingComparator = ComparatorCompat
                            .comparing(Inquiry::getPickupDateTime, ComparatorCompat.nullsLast(ComparatorCompat.reverseOrder()));
                }
                break;
            default:
                // An unknown attribute leaves sortingComparator null.
                break;
        }
        return Stream
                .of(quotes)
                .filter(Predicate.Util.and(datePredicate,
                        Predicate.Util.and(sourcePredicate,
                                Predicate.Util.and(destinationPredicate,
                                        Predicate.Util.and(cargoWeightPredicate,
                                                Predicate.Util.and(capacityPredicate,
                                                        Predicate.Util.and(locationCategoryPredicate,
                                                                Predicate.Util.and( tagPredicate,
                                                                        Predicate.Util.and( statusPredicate, createdByPredicate ) ))))))))
                .sorted(sortingComparator)
                .collect(Collectors.toList());
    }

    /**
     * Applies the current criteria to the full list and shows the result. A pending reset clears
     * the criterion lists, dates and location first. Whether any criterion remains is stored in
     * hasActiveFilters and passed to the parent. When pagerPos is the quotes tab, handleBackPress
     * then closes the filter view. Returns hasActiveFilters.
     */
    public boolean applySearchFilters(String sortOrder, String sortBy,
                                      int pagerPos) {
        // search filters
        if( cargoWeights == null ) {
            // Guards against a null list before the reset and the emptiness checks below.
            cargoWeights = new ArrayList<>();
        }

        if( pendingFilterReset ) {//reset all the filters
            cargoWeights.clear();
            location = null;
            dateFrom = null;
            dateTo = null;
            sources.clear();
            destinations.clear();
            capacityRanges.clear();
            createdByIds.clear();
            tags.clear();
            statuses.clear();
        }
        // Any non-empty list or any set date or location counts as an active filter.
        hasActiveFilters = !cargoWeights.isEmpty() || location != null || dateFrom != null || dateTo != null ||
                !sources.isEmpty() || !destinations.isEmpty() || !capacityRanges.isEmpty() || !createdByIds.isEmpty()
                || !tags.isEmpty() || !statuses.isEmpty();

        QuotesAndPostFragment quotesAndPostFragment = (QuotesAndPostFragment) getParentFragment();
        if (quotesAndPostFragment != null) {
            quotesAndPostFragment.setFiltersApplied(hasActiveFilters);
        }
        // Sorting is used only when both the order and the attribute are given.
        if (sortOrder == null || sortBy == null ) {
            showQuotes(applyFilters(quotes, createDateFilter(dateFrom, dateTo), createLocationFilter(sources, false),
                    createLocationFilter(destinations, true), createCargoWeightFilter(cargoWeights),
                    createCapacityFilter(capacityRanges), createLocationCategoryFilter(location, category),
                    createTagFilter(tags), createStatusFilter(statuses), createCreatedByFilter(createdByIds)));
        }
        else {
            showQuotes(applyFiltersSorted(quotes, createDateFilter(dateFrom, dateTo), createLocationFilter(sources, false),
                    createLocationFilter(destinations, true), createCargoWeightFilter(cargoWeights),
                    createCapacityFilter(capacityRanges), createLocationCategoryFilter(location, category),
                    createTagFilter(tags), createStatusFilter(statuses), createCreatedByFilter(createdByIds),
                    sortBy, sortOrder));
        }
        if(pagerPos == QuotesAndPostFragment.QUOTES_TAB) {
            handleBackPress();
        }
        return hasActiveFilters;
    }

    public List<Inquiry> getQuotes(){
        // Returns the stored list itself, not a copy.
        return quotes;
    }
    public void setupRecyclerView(){
        //set layout manager, and reattach an existing adapter to a recreated view
        mQuotesRV.setLayoutManager(createLayoutManager());
        // When the view is recreated, the existing adapter is attached to the new RecyclerView.
        if(adapter != null) {
            mQuotesRV.setAdapter(adapter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 23 is the request code given to BookingConfirmationActivity.startForFragment in
        // showPaymentMode; only an OK result finishes the booking here.
        if (requestCode == 23) {
            if (resultCode == Activity.RESULT_OK) {
                handleBookingResult(data);
            }
        }


    }

    /**
     * Booking finished in BookingConfirmationActivity: removes the booked row, shows the returned
     * message and opens HomeActivity. The booking id stays 0 unless the result carries a non-empty
     * message.
     */
    void handleBookingResult(Intent data) {
        adapter.removeItem(selectedPosition);
        if ((displayedQuotes == null || displayedQuotes.isEmpty())) {
            mQuotesRV.setVisibility(View.GONE);
            mEmptyViewTV.setVisibility(View.VISIBLE);
            if (isAdded())
                mEmptyViewTV.setText(getString(R.string.quotes_list_empty));
        }

        long bookingId = 0;
        if (data != null && data.getExtras() != null
                && !TextUtils.isEmpty(data.getStringExtra("message"))) {
            showMessage(data.getStringExtra("message"));
            bookingId = data.getLongExtra("booking_id", 0);
        }
        navigateToBookedQuotes(bookingId);
    }

    @Override
    public void onConfirmBooking(Dialog dialog) {
        // The answer comes back to onBookingCreated.
        bookQuote(selectedQuote.getId());
    }

    /**
     * User type and user id are read from the SessionPrefs singleton.
     */
    private void bookQuote(Integer quoteId) {
        BookingRequest bookingReq = new BookingRequest();
        bookingReq.setQuoteId(quoteId);
        bookingReq.setUserType(SessionPrefs.getInstance().getApplicationType());
        bookingReq.setUserId(SessionPrefs.getInstance().getUserId());
        presenter.createBooking(bookingReq);
    }

    @Override
    public void onCancelBooking(Dialog dialog) {
        //do nothing
    }

    /**
     * Logs the booking event first, using analytics set in onCreateView. For payment mode code
     * "NOTA" a confirmation dialog is shown and booking continues in onConfirmBooking; any other
     * or missing mode opens BookingConfirmationActivity with request code 23, whose result comes
     * to onActivityResult.
     */
    @Override
    public void showPaymentMode(PaymentModeResponse modeResponse) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Book Quote (Booking)");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Booking");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Quote has been booked");
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        if (modeResponse.getPaymentMode() != null && modeResponse.getPaymentMode().getCode() != null
                && modeResponse.getPaymentMode().getCode().equals("NOTA")) {
            if (selectedQuote != null) {
                String email = AppUtils.getContactValue(selectedQuote);
                BookingsConfirmationDialog confirmationDialog = BookingsConfirmationDialog.newInstance(
                                                                AppUtils.getQuoteTitle(selectedQuote),
                                                                AppUtils.getPrimaryAmount(selectedQuote),
                                                                email);
                confirmationDialog.setListener(this);
                if (isAdded())
                    confirmationDialog.show(getActivity().getFragmentManager(), "");
            }
            // The dialog path stops here so the activity below is not opened as well.
            return;
        }
        if (selectedQuote != null) {
            if (isAdded()) {
                BookingConfirmationActivity.startForFragment(this,
                        selectedQuote,
                        listMeta, AppUtils.getPrimaryAmount(selectedQuote), 23);
            }
        }
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only the release of the back key is handled and consumed; the press passes through, and
        // handleBackPress's return value is ignored.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }
        return false;
    }

    /**
     * Refresh events re-run the search. EventBus delivers them on the main thread, so
     * runOnUiThread runs the Runnable right away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final NotificationsHolder event) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadQuotes();
                }
            });
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final QuoteExpiredEvent2 event) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadQuotes();
                }
            });
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final CapacityUpdateEvent event) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadQuotes();
                }
            });
        }

    }

    /**
     * Updates one row's pickup and drop-off dates in place instead of searching again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DateUpdateEvent event) {if (this.isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                        applyQuoteUpdateEvent(event.payload);
                }
            });
        }

    }

    /**
     * Updates one row's quote prices in place instead of searching again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final QuoteAcceptedEvent event) {
        if (this.isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    applyPartyUpdateEvent(event.payload);
                }
            });
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final QuoteChangedEvent event) {
        if (this.isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    applyPartyUpdateEvent(event.payload);
                }
            });
        }

    }

    /**
     * Finds the row by quote id, copies the final flag, price, currency, total and update time
     * into the party quote picked by the role code, then redraws that row. Nothing is done when
     * the role, the event's quote or the row's carrier quote is missing, whatever the role; an
     * unknown role changes nothing but still redraws the row.
     */
    private void applyPartyUpdateEvent(NotificationItem event) {
        if (event == null) {
            return;
        }
        if (event.getAdditionalInfo() == null || event.getAdditionalInfo().getQuoteId() == null) {
            return;
        }
        Inquiry inquiry = findQuoteById(event.getAdditionalInfo().getQuoteId());
        if (inquiry != null) {
            int index = displayedQuotes.indexOf(inquiry);
            if (event.getAdditionalInfo().getRole() != null
                    && event.getAdditionalInfo().getQuote() != null
                    && inquiry.getCarrierQuote() != null) {
                switch (event.getAdditionalInfo().getRole()) {
                    case "CARR":
                        inquiry.getCarrierQuote().setFinal(event.getAdditionalInfo().getQuote().getIsFinal());
                        inquiry.getCarrierQuote().setPrice(event.getAdditionalInfo().getQuote().getPrice());
                        inquiry.getCarrierQuote().setCurrencyDetails(event.getAdditionalInfo().getQuote().getCurrencyDetails());
                        inquiry.getCarrierQuote().setTotalPrice(event.getAdditionalInfo().getQuote().getTotalPrice());
                        inquiry.getCarrierQuote().setUpdatedTime(event.getAdditionalInfo().getQuote().getUpdatedTime());
                        break;
                    case "PFOP":
                        inquiry.getAdminQuote().setFinal(event.getAdditionalInfo().getQuote().getIsFinal());
                        inquiry.getAdminQuote().setPrice(event.getAdditionalInfo().getQuote().getPrice());
                        inquiry.getAdminQuote().setCurrencyDetails(event.getAdditionalInfo().getQuote().getCurrencyDetails());
                        inquiry.getAdminQuote().setTotalPrice(event.getAdditionalInfo().getQuote().getTotalPrice());
                        inquiry.getAdminQuote().setUpdatedTime(event.getAdditionalInfo().getQuote().getUpdatedTime());
                        break;
                    case "SHPR":
                        inquiry.getShipperQuote().setFinal(event.getAdditionalInfo().getQuote().getIsFinal());
                        inquiry.getShipperQuote().setPrice(event.getAdditionalInfo().getQuote().getPrice());
                        inquiry.getShipperQuote().setCurrencyDetails(event.getAdditionalInfo().getQuote().getCurrencyDetails());
                        inquiry.getShipperQuote().setTotalPrice(event.getAdditionalInfo().getQuote().getTotalPrice());
                        inquiry.getShipperQuote().setUpdatedTime(event.getAdditionalInfo().getQuote().getUpdatedTime());
                        break;
                }
                adapter.notifyItemChanged(index);
            }
        }
    }

    /**
     * Finds the row by quote id, copies the expected pickup and drop-off dates, then redraws that
     * row; events without info or quote id are ignored.
     */
    private void applyQuoteUpdateEvent(NotificationItem event) {
        if (event == null) {
            return;
        }
        if (event.getAdditionalInfo() == null || event.getAdditionalInfo().getQuoteId() == null) {
            return;
        }
        Inquiry inquiry = findQuoteById(event.getAdditionalInfo().getQuoteId());
        if (inquiry != null) {
            int index = displayedQuotes.indexOf(inquiry);
            inquiry.setExpectedPickupDate(event.getAdditionalInfo().getExpectedPickupDate());
            inquiry.setExpectedDropOffDate(event.getAdditionalInfo().getExpectedDropOffDate());
            adapter.notifyItemChanged(index);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final QuoteExpiredEvent event) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadQuotes();
                }
            });
        }

    }

    /**
     * Linear scan of displayedQuotes, so quotes hidden by a filter are not found and their events
     * are dropped. The Long id is narrowed with intValue to compare with the quote's Integer id;
     * e.g. 42L matches id 42.
     */
    private Inquiry findQuoteById(Long id) {
        if (id == null || displayedQuotes == null) {
            return null;
        }
        for (Inquiry inquiry : displayedQuotes) {
            if (inquiry != null && inquiry.getId().equals(id.intValue())) {
                return inquiry;
            }
        }
        return null;
    }

}
