/*
 * Hosts three booking lists (active, scheduled and past) in a tabbed pager, plus a filter panel
 * that is shown in a child container above them. Filter choices arrive through applyFilterChange,
 * which edits the public filter fields. applyFilters then copies those fields into one shared
 * FilterParams and pushes it to all three list fragments. showFilterPanel opens the panel and
 * handleBackPress closes it, clearing the fields when no filter is applied. applySearch closes the
 * panel and runs the filters as a search. onCreateView must run setupViewPager and initFilterLists
 * before any filter call, because they create the list fragments, the FilterParams and the filter
 * lists.
 */
package com.zalvavo.shipper.ui.bookings.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.HomeActivity;
import com.google.android.material.tabs.TabLayout;
import com.solvavex.core.views.RobotoTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.model.CargoCategory;
import app.model.CountryInfo;
import app.model.SearchFilter;
import app.util.AppUtils;
import app.util.TypefaceCache;

import base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callbacks.PostsResultListener;

import config.AppConfig;

import data.FilterParams;
import app.event.RefreshEvent;

/**
 * Shows the active, scheduled and past bookings in tabs and hosts the bookings filter panel.
 */
public class BookingsFragment extends BaseFragment {

    /**
     * Number of pages the adapter reports; positions 0, 1 and 2 map to active, scheduled and past.
     */
    public static int pageCount = 3;
    /**
     * Keys handed to BookingsListFragment.newInstance, one per page.
     */
    public static String activeTabKey = "active";
    public static String pastTabKey = "past";
    public static String scheduledTabKey = "scheduled";
    /**
     * Set by applySearch when any filter field is non-null or non-empty; decides whether
     * handleBackPress keeps or clears the filters and whether the menu badge shows.
     */
    public boolean filtersApplied;
    /**
     * Set from SearchFilter.getCargoType in the "category" case; null means no category filter.
     */
    public CountryInfo categoryFilter;
    /**
     * Set in the "pick_up_date" case from getDepartureDate and getSortOrder; both go back to null
     * when that filter is switched off.
     */
    public String pickUpTo;
    public String pickUpFrom;
    /**
     * Created empty by initFilterLists and edited in place. A value added twice is kept twice, and
     * each removal drops only one copy.
     */
    public List<String> destinations;
    public List<String> statuses;
    public List<String> sources;
    /**
     * Child fragment in fragment_container; null until showFilterPanel first adds it and again
     * after hideFilterFragment.
     */
    public BookingsFilterFragment filterFragment;
    /**
     * Host context cast in onAttach; told when the panel opens and when it closes.
     */
    public PostsResultListener callbacks;
    public CargoCategory sortFilter;

    /**
     * Reset to zero by applyFilterChange and applySearch, increased by addFilterCount, and shown
     * as the badge text.
     */
    int filterCount;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.search_appbar_toolbar)
    Toolbar toolbar;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.page_title)
    RobotoTextView pageTitle;
    @BindView(R.id.menu_icon)
    ImageView menuIcon;

    /**
     * Page opened first; comes from the tab_position argument or from setTabPosition, and defaults
     * to 0.
     */
    private int tabPosition;
    private String sortBy;
    private String keyword;
    /**
     * One object reused for every apply, so all three lists receive the same instance.
     */
    private FilterParams filterParams;
    /**
     * Created in setupViewPager; instantiateItem later swaps in the instances the pager actually
     * holds.
     */
    private BookingsListFragment activeList;
    private BookingsListFragment scheduledList;
    private BookingsListFragment pastList;
    private PagerAdapter pagerAdapter;
    private HomeActivity homeActivity;

    /**
     * Swaps toolbar actions by panel state. With the container visible, the filter action hides,
     * sort_item shows and the up button becomes a close icon. Otherwise the filter action shows,
     * sort_item hides and up is disabled. The search item is hidden in both cases.
     */
    private void updateMenuItems(Menu menu) {
        MenuItem filter = menu.findItem(R.id.filter);
        MenuItem search = menu.findItem(R.id.search);
        if (search != null) {
            search.setVisible(false);
        }

        if (fragmentContainer.getVisibility() == View.VISIBLE) {
            if (filter != null) {
                filter.setVisible(false);
            }
            MenuItem apply = menu.findItem(R.id.sort_item);
            if (apply != null) {
                apply.setVisible(true);
            }

            if (isAdded() && getActivity() != null) {
                // requireNonNull throws if the host activity has no support action bar.
                Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar())
                        .setDisplayHomeAsUpEnabled(true);
                Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_close_btn);
            }
        } else {
            if (filter != null) {
                filter.setVisible(true);
            }
            MenuItem apply = menu.findItem(R.id.sort_item);
            if (apply != null) {
                apply.setVisible(false);
            }

            if (isAdded() && getActivity() != null) {
                Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar())
                        .setDisplayHomeAsUpEnabled(false);

            }
        }

    }

    /**
     * Copies every filter field plus the given keyword, sort and search flag into filterParams,
     * then hands that object to each of the three lists.
     */
    private void applyFilters(boolean isSearch, String keyword, String sortBy) {
        filterParams.setPickUpFrom(pickUpFrom);
        filterParams.setPickUpTo(pickUpTo);
        filterParams.setSources(sources);
        filterParams.setStatuses(statuses);
        filterParams.setDestinations(destinations);
        filterParams.setSortFilter(sortFilter);
        filterParams.setCategoryFilter(categoryFilter);
        filterParams.setSortBy(sortBy);
        filterParams.setKeyword(keyword);
        filterParams.setSearch(isSearch);
        activeList.applyFilterParams(filterParams);
        this.scheduledList.applyFilterParams(filterParams);
        this.pastList.applyFilterParams(filterParams);
    }

    /**
     * Leaves tabPosition unchanged when no arguments exist, so a value from setTabPosition
     * survives.
     */
    private void readArguments() {
        if (getArguments() != null) {
            this.tabPosition = getArguments().getInt("tab_position", 0);
        }
    }

    /**
     * Must run before applySearch, clearFilters or applyFilterChange, which all call methods on
     * these lists.
     */
    private void initFilterLists() {
        sources = new ArrayList<>();
        destinations = new ArrayList<>();
        statuses = new ArrayList<>();
    }


    /**
     * Makes the activity rebuild its menu, so onCreateOptionsMenu runs again and updateMenuItems
     * and the badge reflect the current panel state.
     */
    private void invalidateMenu() {
        if (isAdded() && getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    private void onFilterActionClicked(View view) {
        showFilterPanel();
    }

    /**
     * Text is the current filterCount; skipped once the fragment is detached.
     */
    private void updateCartBadge(TextView textView) {
        if (isAdded()) {
            textView.setText("" + getFilterCount());
        }
    }

    /**
     * Callers check that filterFragment is non-null first. Clearing the reference makes the next
     * showFilterPanel build a fresh panel.
     */
    private void hideFilterFragment() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.remove(filterFragment);
        ft.commit();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        filterFragment = null;
        fragmentContainer.setVisibility(View.GONE);
    }

    private void showPage(int tabPosition) {
        mPager.setCurrentItem(tabPosition);
    }

    /**
     * Selected tab labels use the medium typeface and unselected ones the regular typeface,
     * matching the initial styling from setupViewPager.
     */
    private void setupTabListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Typeface typeface = TypefaceCache.getTypeface(homeActivity.getString(R.string.roboto_medium), homeActivity);
                AppUtils.setTabTypeface(tabLayout, tab.getPosition(), typeface);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Typeface typeface = TypefaceCache.getTypeface(homeActivity.getString(R.string.roboto_regular), homeActivity);
                AppUtils.setTabTypeface(tabLayout, tab.getPosition(), typeface);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * With no filters applied the badge is hidden. Otherwise it is shown at once, and its count is
     * filled in 100 ms later through a handler on the calling thread.
     */
    private void updateBadgeVisibility(TextView badgeTextView) {
        if (badgeTextView != null) {
            if (!filtersApplied) {
                if (badgeTextView.getVisibility() != View.GONE) {
                    badgeTextView.setVisibility(View.GONE);
                }
            } else {
                Handler handler = new Handler();
                handler.postDelayed(() -> updateCartBadge(badgeTextView), 100);

                if (badgeTextView.getVisibility() != View.VISIBLE) {
                    badgeTextView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Styles tab 0 medium and the rest regular, creates the three list fragments and the shared
     * FilterParams, then wires the adapter and tabs and moves to tabPosition. readArguments must
     * run first for the starting page to take effect.
     */
    private void setupViewPager() {
        Typeface boldTypeFace = TypefaceCache.getTypeface(homeActivity.getString(R.string.roboto_medium), homeActivity);
        Typeface regularTypeFace = TypefaceCache.getTypeface(homeActivity.getString(R.string.roboto_regular), homeActivity);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            Typeface typeface;
            if (i == 0) {
                typeface = boldTypeFace;
            } else {
                typeface = regularTypeFace;
            }
            AppUtils.setTabTypeface(tabLayout, i, typeface);
        }
        activeList = BookingsListFragment.newInstance(BookingsFragment.activeTabKey);
        scheduledList = BookingsListFragment.newInstance(BookingsFragment.scheduledTabKey);
        pastList = BookingsListFragment.newInstance(BookingsFragment.pastTabKey);
        filterParams = new FilterParams();

        pagerAdapter = new BookingsPagerAdapter(getChildFragmentManager());
        // With three pages, a limit of 2 keeps every page's fragment alive, whichever page is
        // current.
        mPager.setOffscreenPageLimit(2);
        mPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(mPager);
        showPage(tabPosition);
    }

    /**
     * Hides the tabs, shows the container, notifies callbacks and switches the title to the filter
     * text without the menu icon. The panel fragment is added only when none exists, so reopening
     * reuses the existing one.
     */
    public void showFilterPanel() {
        tabLayout.setVisibility(View.GONE);
        fragmentContainer.setVisibility(View.VISIBLE);
        callbacks.onFiltersOpened();

        if (isAdded() && getActivity() != null) {
            setPageTitle(getString(R.string.filter), false);

        }

        if (filterFragment == null) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            filterFragment = BookingsFilterFragment.newInstance();
            fragmentTransaction.replace(R.id.fragment_container, filterFragment, "BookingsFilterFragment");
            fragmentTransaction.commit();
        }

        // Make sure that action bar gets invalidated so that
        // nav up indicator is displayed correctly.
        invalidateMenu();
    }

    public void showTabs() {
        if (tabLayout != null) {
            tabLayout.setVisibility(View.VISIBLE);
        }
    }

    public int getFilterCount() {
        return filterCount;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    public BookingsFilterFragment getFilterFragment() {
        return filterFragment;
    }

    public FrameLayout getFragmentContainer() {
        return fragmentContainer;
    }

    /**
     * Returns false when it hid a visible filter container, and true otherwise, including when
     * callbacks is null. Example: the panel is open and no filters are applied. The panel's reset
     * runs, all fields clear, the container hides, the title returns to bookings, and the method
     * returns false.
     */
    public boolean handleBackPress() {
        if (callbacks != null) {
            showTabs();

            BookingsFilterFragment filterFragment = getFilterFragment();
            callbacks.onFiltersClosed();
            // Without applied filters, leaving the panel discards the pending choices and resets
            // the panel.
            if (!filtersApplied) {
                if (filterFragment != null) {
                    filterFragment.onResetButtonClicked();
                }
                clearFilters();
            }

            // Make sure that action bar gets invalidated so that
            // nav up indicator is displayed correctly.
            invalidateMenu();

            FrameLayout fragmentContainer = getFragmentContainer();
            if (fragmentContainer.getVisibility() == View.VISIBLE) {
                fragmentContainer.setVisibility(View.GONE);

                if (isAdded() && getActivity() != null &&
                        ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {

                    setPageTitle(getString(R.string.bookings), true);
                }
                return false;
            } else {
                // Container already hidden: a leftover panel fragment is removed and
                // filtersApplied is reset.
                if (filterFragment != null) {
                    filtersApplied = false;
                    hideFilterFragment();
                }
            }
        }

        return true;
    }

    /**
     * filtersApplied is computed before handleBackPress runs, so existing choices are kept.
     * Example: with only statuses ["x"] set, filtersApplied is true and the fields survive. With
     * nothing set, clearFilters nulls the stored keyword and sort, but the arguments still go to
     * applyFilters as a search.
     */
    public void applySearch(String keyword, String sortBy) {
        filterCount = 0;
        this.keyword = keyword;
        this.sortBy = sortBy;

        filtersApplied = sortFilter != null ||
                categoryFilter != null ||
                pickUpFrom != null ||
                pickUpTo != null ||
                !sources.isEmpty() ||
                !destinations.isEmpty() ||
                !statuses.isEmpty();

        handleBackPress();
        applyFilters(true, keyword, sortBy);
    }

    /**
     * Empties the lists in place rather than replacing them, and also drops the stored keyword and
     * sort.
     */
    public void clearFilters() {
        sortFilter = null;
        categoryFilter = null;
        pickUpFrom = null;
        pickUpTo = null;
        destinations.clear();
        sources.clear();
        statuses.clear();
        keyword = null;
        sortBy = null;
    }

    /**
     * For destination, source and status, isChartering true adds the text and false removes one
     * copy if present. For category, both fields follow the filter's values, null included. For
     * pick_up_date, a false flag clears both dates. An unknown type changes nothing, but the
     * filters are still reapplied as a non-search with the stored keyword and sort.
     */
    public void applyFilterChange(SearchFilter filter, String filterType) {
        filterCount = 0;
        String searchText = filter.getSearchText();
        switch (filterType) {
            case "destination":
                if (filter.isChartering()) {
                    destinations.add(searchText);
                } else {
                    if (destinations.contains(searchText)) {
                        destinations.remove(searchText);
                    }
                }
                break;
            case "source":
                if (filter.isChartering()) {
                    sources.add(searchText);
                } else {
                    if (sources.contains(searchText)) {
                        sources.remove(searchText);
                    }
                }
                break;
            case "status":
                if (filter.isChartering()) {
                    statuses.add(searchText);
                } else {
                    if (statuses.contains(searchText)) {
                        statuses.remove(searchText);
                    }
                }
                break;
            case "category":
                if (filter.getCargoType() != null) {
                    categoryFilter = filter.getCargoType();
                } else {
                    categoryFilter = null;
                }
                if (filter.getCargoCategory() != null) {
                    sortFilter = filter.getCargoCategory();
                } else {
                    sortFilter = null;
                }
                break;
            case "pick_up_date":
                if (filter.isChartering()) {
                    if (filter.getSortOrder() != null) {
                        pickUpFrom = filter.getSortOrder();
                    } else {
                        pickUpFrom = null;
                    }
                    if (filter.getDepartureDate() != null) {
                        pickUpTo = filter.getDepartureDate();
                    } else {
                        pickUpTo = null;
                    }
                } else {
                    pickUpFrom = null;
                    pickUpTo = null;
                }
                break;
        }

        applyFilters(false, keyword, sortBy);
    }

    /**
     * Installs this fragment's toolbar as the activity's action bar with title and up hidden. The
     * visible title is the pageTitle view instead. Requires homeActivity to be set.
     */
    public void setupToolbar() {
        homeActivity.setSupportActionBar(toolbar);
        if (homeActivity.getSupportActionBar() != null) {
            homeActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            homeActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        setPageTitle(getString(R.string.bookings), true);

        toolbar.setTitleTextColor(getResources().getColor(R.color.app_text_color));
    }

    /**
     * Adds to the running total; since applyFilterChange and applySearch reset it to zero, calls
     * made after them build the badge count from scratch.
     */
    public void addFilterCount(int filterCount) {
        this.filterCount = this.filterCount + filterCount;
    }

    /**
     * homeActivity stays null unless the host is a HomeActivity. The host must implement
     * PostsResultListener, or the cast throws ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HomeActivity) {
            homeActivity = (HomeActivity) context;
        }
        this.callbacks = (PostsResultListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
    }

    /**
     * A custom action view does not route clicks to onOptionsItemSelected, so a click listener is
     * set directly to open the panel. The item is hidden, and then updateMenuItems sets the final
     * visibility from the container state.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.bookings_list_menu, menu);
        MenuItem item = menu.findItem(R.id.filter);
        View actionView = item.getActionView();
        actionView.setOnClickListener(view -> onFilterActionClicked(view));
        TextView badgeTextView = actionView.findViewById(R.id.cart_badge);
        updateBadgeVisibility(badgeTextView);
        item = menu.findItem(R.id.filter);
        item.setVisible(false);
        updateMenuItems(menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Order matters here. Views are bound first, readArguments runs before setupViewPager so the
     * starting tab is known, and the filter lists are created last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quotes_posts, container, false);
        if (AppConfig.DEBUG) {
            AppUtils.log(getClass().getName());
        }

        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so events arrive only while the view exists.
        EventBus.getDefault().register(this);
        setupToolbar();
        readArguments();
        setupViewPager();
        setupTabListener();
        initFilterLists();

        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Only a refresh event that arrives while the scheduled page (index 1) is current reloads that
     * list; any other event or page is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final RefreshEvent event) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if ((event != null) && event.refresh && mPager.getCurrentItem() == 1) {
                        if (scheduledList != null) {
                            scheduledList.loadBookings();
                        }
                    }
                }
            });
        }
    }

    /**
     * Opens the host's navigation drawer; needs homeActivity to have been set in onAttach.
     */
    @OnClick(R.id.menu_icon)
    void onMenuIconClicked() {
        homeActivity.getDrawerLayout().openDrawer(Gravity.START);
    }

    /**
     * Ignored before views are bound or after the fragment detaches; the menu icon is shown or
     * hidden alongside the title text.
     */
    public void setPageTitle(String pageTitleText, boolean showMenuIcon) {
        if (isAdded() && pageTitle != null) {
            pageTitle.setText(pageTitleText);
            menuIcon.setVisibility(showMenuIcon ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Fixed three-page adapter backed by the list fragments held in the outer fields.
     */
    private class BookingsPagerAdapter extends FragmentStatePagerAdapter {

        BookingsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return BookingsFragment.pageCount;
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping the
         * existing ones.
         */
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            switch (position) {
                case 0:
                    return getString(R.string.active);
                case 1:
                    return getString(R.string.scheduled);
                default:
                    return getString(R.string.past);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Keeps the fields pointing at the fragments the pager actually shows, including
            // restored ones.
            BookingsListFragment fragment = (BookingsListFragment) super.instantiateItem(container, position);
            switch (position) {
                case 0:
                    activeList = fragment;
                    break;
                case 1:
                    scheduledList = fragment;
                    break;
                default:
                    pastList = fragment;
                    break;
            }
            return fragment;
        }

        /**
         * The state adapter calls this only when it has no fragment for a position; it returns the
         * instances created in setupViewPager.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return activeList;
                case 1:
                    return scheduledList;
                default:
                    return pastList;
            }
        }
    }
}
