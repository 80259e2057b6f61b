/*
 * Shows quotes and posts on a two-page ViewPager (quotes at index 0, posts at 1) under a custom
 * toolbar, and can swap a filter panel into a FrameLayout. onCreateView binds the views, then sets
 * up the toolbar, reads the starting tab, builds the pager and adds the tab listener, in that
 * order. Filter, search and reset calls go out to both child fragments, which report back through
 * filterCount and filtersApplied. The pager adapter's instantiateItem rewrites the quotesFragment
 * and postsFragment fields so they point at the fragments the pager really holds. The methods at
 * the end only delegate under other names.
 */
package com.zalvavo.shipper.ui.posts.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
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

import java.util.LinkedHashMap;
import java.util.List;

import base.BaseFragment;

import app.model.Inquiry;
import app.model.NamedImage;
import app.model.SearchFilter;
import app.model.TripInquiry;

import app.util.AppUtils;
import app.util.TypefaceCache;

public class QuotesAndPostFragment extends BaseFragment {

    /**
     * Page indexes used by the adapter; the pager has TAB_COUNT pages.
     */
    public static int QUOTES_TAB = 0;
    public static int POSTS_TAB = 1;
    public static int TAB_COUNT = 2;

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
     * Set only in onAttach when the host is a HomeActivity; toolbar, typeface and drawer code
     * dereference it.
     */
    private HomeActivity activity;
    private PagerAdapter pagerAdapter;
    private int initialTab;
    /**
     * Running total set to 0 by applyFilter and search, then raised by addFilterCount as the
     * children report results.
     */
    int filterCount;
    private boolean filtersApplied;
    public QuotesFilterFragment filterFragment;

    private QuotesFragment quotesFragment;
    private PostsFragment postsFragment;

    /**
     * Read the tab position from arguments if any
     */
    private void readTabPosition() {
        if (getArguments() != null) {
            // Falls back to 0, the quotes tab, when the key is absent; newInstance stores the int
            // as a boxed Integer, which getInt reads back.
            initialTab = getArguments().getInt("tab_position", 0);
        }
    }

    /**
     * Create the quotes/posts fragment that selects the tab corresponding to tabPosition
     */
    public static QuotesAndPostFragment newInstance(int tabPosition) {
        QuotesAndPostFragment fragment = new QuotesAndPostFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tab_position", tabPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Change style of selected/unselected tabs
     */
    private void setupTabListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab is drawn in medium weight and the unselected one in regular;
                // reselecting changes nothing.
                Typeface typeface = TypefaceCache.getTypeface(activity.getString(R.string.roboto_medium), activity);
                AppUtils.setTabTypeface(tabLayout, tab.getPosition(), typeface);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Typeface typeface = TypefaceCache.getTypeface(activity.getString(R.string.roboto_regular), activity);
                AppUtils.setTabTypeface(tabLayout, tab.getPosition(), typeface);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Setup the tabs
     */
    private void setupViewPager() {
        Typeface selected = TypefaceCache.getTypeface(activity.getString(R.string.roboto_medium), activity);
        Typeface unselected = TypefaceCache.getTypeface(activity.getString(R.string.roboto_regular), activity);
        //first tab gets the selected style, the others the unselected one
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Only index 0 starts in the selected style, even when initialTab is the posts tab.
            Typeface tf = i == 0 ? selected : unselected;
            AppUtils.setTabTypeface(tabLayout, i, tf);
        }
        // Fresh instances on each onCreateView; if the child FragmentManager already holds
        // restored pages, instantiateItem replaces these references with those.
        quotesFragment = new QuotesFragment();
        postsFragment = new PostsFragment();
        // Uses the child manager so the pages belong to this fragment rather than to the activity.
        pagerAdapter = new QuotesPostsPagerAdapter(getChildFragmentManager());

        mPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(mPager);
        // Runs after setupWithViewPager so the tab strip follows the pager's chosen page.
        selectTab(initialTab);
    }

    /**
     * Preselect tab based on a tabPosition
     */
    private void selectTab(int position) {
        mPager.setCurrentItem(position);
    }

    /**
     * Get the count of filters applied to the list
     */
    public int getFilterCount() {
        return filterCount;
    }

    /**
     * Container of the search filters
     */
    public FrameLayout getFragmentContainer() {
        return fragmentContainer;
    }

    /**
     * Get the Filters screen
     */
    public QuotesFilterFragment getFilterFragment() {
        return filterFragment;
    }

    /**
     * Get the Quote Fragment
     */
    public QuotesFragment getQuotesFragment() {
        return quotesFragment;
    }

    /**
     * Collect the creators of all posts and quotes, keyed by their id
     */
    public LinkedHashMap<Integer, NamedImage> getItemsById() {
        // Insertion order keeps post creators first, then quote creators; an id seen again
        // replaces the value but keeps its first position. For example, posts by ids 7 and 3 and a
        // quote by 7 give keys 7, 3, with 7 holding the quote's creator.
        LinkedHashMap<Integer, NamedImage> companiesList = new LinkedHashMap<>();
        if (postsFragment != null) {
            for (TripInquiry item : postsFragment.getPosts()) {
                NamedImage comp = item.getCreatedByUser();
                // An item with a null creator throws NullPointerException at getId.
                companiesList.put(comp.getId(), item.getCreatedByUser());
            }
        }
        //quotes
        if (quotesFragment != null) {
            for (Inquiry item : quotesFragment.getQuotes()) {
                NamedImage comp = item.getCreatedByUserValue();
                companiesList.put(comp.getId(), item.getCreatedByUserValue());
            }
        }
        return companiesList;
    }

    /**
     * Whether the quotes and posts tabs have nothing to show
     */
    public boolean isContentEmpty() {
        // True while either child is not yet created; otherwise both the quotes fragment's
        // handleBackPress and the posts fragment's isEmpty must return true.
        return quotesFragment == null ||
                postsFragment == null ||
                (quotesFragment.handleBackPress() && postsFragment.isEmpty());
    }

    /**
     * Whether any filters have been applied
     */
    public boolean getFiltersApplied() {
        return filtersApplied;
    }

    /**
     * Apply these filters to the quotes and posts lists
     */
    public void applyFilter(String sortOrder, String sortBy) {
        // Cleared before the children run, since they may add to it through addFilterCount while
        // applying.
        filterCount = 0;
        int currentTab = mPager.getCurrentItem();
        // Both children are always called, each told which tab is visible, because the two results
        // are stored separately before being combined.
        boolean quotesFiltersApplied = quotesFragment.applySearchFilters(sortOrder, sortBy, currentTab);
        boolean postFiltersApplied = postsFragment.applyPostFilters(sortOrder, sortBy, currentTab);
        filtersApplied = quotesFiltersApplied || postFiltersApplied;
    }

    /**
     * Remove filters from all tabs
     */
    public void resetLists() {
        // Leaves filterCount and filtersApplied as they were.
        quotesFragment.markFiltersForReset();
        postsFragment.clearFilters();
    }

    /**
     * Search lists
     */
    public void search(SearchFilter filter, String searchText) {
        filterCount = 0;
        postsFragment.onFilterChanged(filter, searchText);
        quotesFragment.onFilterChanged(filter, searchText);
    }

    /**
     * Reload the quotes if the quotes tab is showing
     */
    public void updateQuotes(Bundle bundle) {
        int currentTab = mPager.getCurrentItem();
        // 0 is QUOTES_TAB; on the posts tab nothing reloads.
        if (currentTab == 0) {
            quotesFragment.reloadQuotes(bundle);
        }
    }

    /**
     * Remove the filter fragment from its container
     */
    public void removeFilterFragment() {
        FragmentTransaction trx = getChildFragmentManager().beginTransaction();
        trx.remove(filterFragment);
        trx.commit();
        // Clearing the reference makes the next showFilters build and commit a new panel.
        filterFragment = null;
        fragmentContainer.setVisibility(View.GONE);
    }

    /**
     * Setup toolbar
     */
    public void setupToolbar() {
        // The bound toolbar becomes the action bar; home and up stay hidden because the menu icon
        // opens the drawer instead.
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayShowHomeEnabled(false);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        setTitle(getString(R.string.quotes_posts), true);
        toolbar.setTitleTextColor(getResources().getColor(R.color.app_text_color));
    }

    /**
     * Set a new toolbar title and whether the menu icon is shown
     */
    public void setTitle(final String title, boolean showDrawer) {
        // Children may call this while this fragment is detached or its views are unbound; the
        // update is skipped then.
        if (isAdded() && pageTitle != null) {
            pageTitle.setText(title);
            menuIcon.setVisibility(showDrawer ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Increase the number of filters found in the post list
     */
    public void addFilterCount(int postsFound) {
        // Accumulates across calls until applyFilter or search resets it.
        filterCount += postsFound;
    }

    /**
     * Set whether filters have been applied
     */
    public void setFiltersApplied(boolean filtersApplied) {
        this.filtersApplied = filtersApplied;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With any other host, activity stays null.
        if (context instanceof HomeActivity) {
            activity = (HomeActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quotes_posts, container, false);
        ButterKnife.bind(this, view);
        setupToolbar();
        // Must run before setupViewPager, which selects initialTab.
        readTabPosition();
        setupViewPager();
        setupTabListener();
        return view;
    }

    /**
     * Open navigation drawer
     */
    @OnClick(R.id.menu_icon)
    void onMenuIconClicked() {
        activity.getDrawerLayout().openDrawer(Gravity.START);
    }

    /**
     * Show the filter screen instead of the tabs; returns whether any posts or quotes are loaded
     */
    public boolean showFilters() {
        List<TripInquiry> posts;
        // hasPosts ends true if either list is non-empty; posts empty and two quotes loaded still
        // return true.
        boolean hasPosts = postsFragment != null && ((posts = postsFragment.getPosts()) != null && !posts.isEmpty());
        List<Inquiry> quotes;
        if (quotesFragment != null && ((quotes = quotesFragment.getQuotes()) != null && !quotes.isEmpty())) {
            hasPosts = true;
        }
        // Only the tab strip is hidden here; showTabs brings it back.
        tabLayout.setVisibility(View.GONE);
        fragmentContainer.setVisibility(View.VISIBLE);
        // An existing panel is reused; a new one is committed only on the first call or after
        // removeFilterFragment.
        if (filterFragment == null) {
            FragmentTransaction trx = getChildFragmentManager().beginTransaction();
            filterFragment = QuotesFilterFragment.newInstance();
            trx.replace(R.id.fragment_container, filterFragment, "QuotesFilterFragment");
            trx.commit();
        }
        return hasPosts;
    }

    /**
     * Show tabs again
     */
    public void showTabs() {
        tabLayout.setVisibility(View.VISIBLE);
    }

    /**
     * FragmentPagerAdapter keeps visited pages in the child manager and calls getItem only when it
     * finds no fragment already stored for a position.
     */
    private class QuotesPostsPagerAdapter extends FragmentPagerAdapter {

        QuotesPostsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions past 1 fall back to the quotes title.
            return position == 0 ? getString(R.string.quotes) : position == 1 ? getString(R.string.posts) : getString(R.string.quotes);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Keeps the fields pointing at the fragments the pager actually shows, including
            // restored ones.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Any position other than POSTS_TAB is treated as the quotes page.
            if (position == POSTS_TAB) {
                postsFragment = (PostsFragment) fragment;
            } else {
                quotesFragment = (QuotesFragment) fragment;
            }
            return fragment;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in setupViewPager instead of creating new ones.
            switch (position) {
                case 0:
                    return quotesFragment;
                case 1:
                    return postsFragment;
                default:
                    return quotesFragment;
            }
        }
    }

    // PostsFragment reaches the same panel and toolbar under these names.
    public QuotesFilterFragment getQuotesFilterFragment() {
        return getFilterFragment();
    }

    public FrameLayout getFilterContainer() {
        return getFragmentContainer();
    }

    public int getTotalFilterCount() {
        return getFilterCount();
    }

    public boolean hasAppliedFilters() {
        return getFiltersApplied();
    }

    public void setFiltersActive(boolean filtersActive) {
        setFiltersApplied(filtersActive);
    }

    public boolean openFilters() {
        return showFilters();
    }

    public void updateToolbar(String title, boolean showDrawer) {
        setTitle(title, showDrawer);
    }

    public void setPostsResultCount(int postsFound) {
        addFilterCount(postsFound);
    }

    public void onChildBackPressed() {
        showTabs();
    }

    // The home screen asks on back press whether this tab is done.
    public boolean handleBackPress() {
        return isContentEmpty();
    }
}
