/*
 * Hosts two tabbed port lists, source at position 0 and destination at position 1, and returns the
 * chosen ports to the caller as result extras. Callers start it through launchFromActivity or
 * launchFromFragment, passing the starting tab and any ids already chosen. onCreate reads these
 * extras, builds the pager and selects that tab. Text typed in the toolbar SearchView is kept in
 * query, applied to the visible fragment, and applied again whenever the page changes.
 * finishWithPorts records the chosen ports and moves to the destination tab while only a source is
 * known; otherwise it returns RESULT_OK.
 */
package com.zalvavo.shipper.ui.search.view;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.search.adapters.PortsPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import base.BaseActivity2;
import config.AppConfig;
import app.model.Port2;
import contract.IntentContract;
import app.service.impl.IntentHolder;
import app.util.AppUtils;

public class PortsTabActivity extends BaseActivity2 implements SearchView.OnQueryTextListener, ViewPager.OnPageChangeListener {
    /**
     * Latest search text. It is empty until the user types and is passed to fragments when they
     * are created.
     */
    private String query = "";
    private int selectedTab = 0;
    /**
     * Port ids where 0 means none chosen, which is also the default when an extra is missing.
     */
    private int sourceId;
    private int destinationId;
    private IntentContract portsPresenter;
    /**
     * Built on the first finishWithPorts call and reused by onBackPressed.
     */
    private Intent resultIntent;

    @BindView(R.id.ports_vp)
    ViewPager mViewPager;
    @BindView(R.id.ports_tl)
    TabLayout mTabLayout;

    private PortsListingFragment sourceFragment;
    private PortsListingFragment destinationFragment;

    private MenuItem searchMenuItem;
    private PortsPagerAdapter pagerAdapter;

    /**
     * Collapses the search field; does nothing before the options menu exists.
     */
    private void clearSearchFocus() {
        if (searchMenuItem != null) {
            SearchView searchView = (SearchView) searchMenuItem.getActionView();
            searchView.clearFocus();
            searchView.setIconified(true);
        }
    }

    private void readExtras() {
        if (getIntent().getExtras() != null) {
            selectedTab = getIntent().getIntExtra("selected_tab_position", 0);
            sourceId = getIntent().getIntExtra("selected_source_id", 0);
            destinationId = getIntent().getIntExtra("selected_destination_id", 0);
        }
    }

    /**
     * Only positions 0 and 1 have fragments; any other position returns without filtering.
     */
    private void filterCurrentFragment(String query) {
        int currentPosition = mViewPager.getCurrentItem();
        PortsListingFragment fragment = null;
        switch (currentPosition) {
            case 0:
                fragment = sourceFragment;
                break;
            case 1:
                fragment = destinationFragment;
                break;
            default:
                return;
        }
        fragment.applyFilter(query);
    }

    private void setupTabs() {
        mViewPager.addOnPageChangeListener(this);
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.app_color_primary));
        mTabLayout.setTabTextColors(getResources().getColor(R.color.app_text_label_color), getResources().getColor(R.color.app_color_primary));
        setupViewPager();
    }


    /**
     * Launches only while the fragment is attached, since the intent needs its activity; otherwise
     * the call does nothing. The result is delivered to the fragment with intentCode.
     */
    public static void launchFromFragment(int selectedTab, int sourceId, Integer destinationId, int intentCode, Fragment fragment) {
        if (fragment != null && fragment.isAdded()) {
            Intent intent = new Intent(fragment.getActivity(), PortsTabActivity.class);
            intent.putExtra("selected_tab_position", selectedTab);
            intent.putExtra("selected_source_id", sourceId);
            intent.putExtra("selected_destination_id", destinationId);
            fragment.startActivityForResult(intent, intentCode);
        }
    }

    public static void launchFromActivity(int selectedTab, int sourceId, Integer destinationId, Activity activity, int intentCode) {
        Intent intent = new Intent(activity, PortsTabActivity.class);
        intent.putExtra("selected_tab_position", selectedTab);
        intent.putExtra("selected_source_id", sourceId);
        intent.putExtra("selected_destination_id", destinationId);
        activity.startActivityForResult(intent, intentCode);
    }


    private void setupViewPager() {
        if (pagerAdapter == null) {
            pagerAdapter = new PortsPagerAdapter(this, getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
            // With two pages, a limit of 2 keeps both attached while either is shown.
            mViewPager.setOffscreenPageLimit(2);
            mTabLayout.setupWithViewPager(mViewPager);
        }
        // This runs on every call, even when the adapter already existed, so the tab from the
        // extras is always selected.
        mViewPager.setCurrentItem(selectedTab);
        AppUtils.setupTabFonts(this, mTabLayout, selectedTab);

        // Any tab change collapses the search field. The stored query is not reset here.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                clearSearchFocus();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                clearSearchFocus();
            }
        });
    }

    private void init() {
        portsPresenter = new IntentHolder();
        setupTabs();
    }


    @Override
    public void onPageScrollStateChanged(int position) {

    }

    /**
     * Creates and remembers the destination fragment, so filtering and page callbacks can reach
     * it. It gets type 2 and the two ids in the opposite order from createSourceFragment.
     */
    public PortsListingFragment createDestinationFragment() {
        destinationFragment = PortsListingFragment.newInstance(2, destinationId, sourceId, query);
        return destinationFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    public Fragment createSourceFragment() {
        sourceFragment = PortsListingFragment.newInstance(1, sourceId, destinationId, query);
        return sourceFragment;
    }

    @Override
    public void onPageSelected(int position) {
        PortsListingFragment listingFragment = null;
        switch (position) {
            case 0:
                listingFragment = sourceFragment;
                break;
            case 1:
                listingFragment = destinationFragment;
                break;
        }
        if (listingFragment != null) {
            listingFragment.filterByText(query);
        }
    }

    /**
     * Example: opened with both ids 0, picking source 7 sets sourceId to 7; destinationId is still
     * 0, so the pager moves to tab 1 instead of closing. Picking destination 12 then sets
     * destinationId to 12 and the activity finishes with RESULT_OK. Country extras are added only
     * when the port has a country.
     */
    public void finishWithPorts(Port2 sourcePort, Port2 destinationPort) {
        resultIntent = portsPresenter.getIntent();
        if (null != sourcePort) {
            resultIntent.putExtra("source_port_name", sourcePort.getName());
            resultIntent.putExtra("source_port_id", sourcePort.getPortId());
            sourceId = sourcePort.getPortId();
            if (null != sourcePort.getCountry()) {
                resultIntent.putExtra("source_port_country", sourcePort.getCountry().getName());
                resultIntent.putExtra("source_port_url", sourcePort.getCountry().getFlag());
            }
        }
        if (null != destinationPort) {
            resultIntent.putExtra("destination_port_name", destinationPort.getName());
            resultIntent.putExtra("destination_port_id", destinationPort.getPortId());
            destinationId = destinationPort.getPortId();
            if (null != destinationPort.getCountry()) {
                resultIntent.putExtra("destination_port_country", destinationPort.getCountry().getName());
                resultIntent.putExtra("destination_port_url", destinationPort.getCountry().getFlag());
            }
        }


        if (sourceId > 0 && destinationId <= 0) {
            selectedTab = 1;
            mViewPager.setCurrentItem(1);
            // Tells the pager adapter to refresh its pages for the new selection.
            pagerAdapter.notifyDataSetChanged();
        } else {
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        View view = this.getCurrentFocus();
        AppUtils.hideKeyboardFor(view, this);
        // If either id is positive, whether from the launch extras or a selection, the result is
        // set to RESULT_OK with resultIntent before finishing.
        if (sourceId > 0 || destinationId > 0) {
            setResult(RESULT_OK, resultIntent);
            finish();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ports_tab);
        if (AppConfig.DEBUG) {
            AppUtils.log(getClass().getName());
        }
        ButterKnife.bind(this);
        readExtras();
        showBackButton(true);
        init();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.options_menu, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchMenuItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        // Finds the platform SearchView's search button by its framework id name so the app's
        // search icon can replace it.
        ImageView imageView = (ImageView) searchView.findViewById(getResources().getIdentifier("android:id/search_button", null, null));
        imageView.setImageResource(R.drawable.search);
        // The searchable configuration is attached only when the search service is available.
        if (searchManager != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView's default behaviour.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filtering runs on every keystroke, and the text is stored so page changes can apply it
        // again.
        query = newText;
        filterCurrentFragment(newText);
        return false;
    }
}
