/*
 * Presents a two-tab calendar for choosing a pickup date and then a drop-off date, and returns
 * both to the caller. The intent supplies the CalendarDate list and the starting tab. Each tab
 * shows a CustomCalenderFragment that edits one entry: tab 0 the first and tab 1 the second.
 * Changes come back through onDateChanged, where a pickup date moves the user to the drop-off tab
 * and a drop-off date finishes the activity with all dates as extras. The summary row is rebuilt
 * from the list after setup and after each change.
 */
package com.zalvavo.shipper.views;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseActivity2;

import butterknife.BindView;
import butterknife.ButterKnife;

import calendar.CalendarDate;

import callback.DateChangeListener;
import common.MessageHost;

import com.zalvavo.shipper.R;
import com.google.android.material.tabs.TabLayout;

import config.AppConfig;

import java.util.ArrayList;
import java.util.Date;

import app.util.AppUtils;

import app.util.TypefaceCache;

public class CustomCalenderTabActivity extends BaseActivity2 implements DateChangeListener, MessageHost {

    @BindView(R.id.calander_tl)
    TabLayout mTabLayout;
    @BindView(R.id.source_available_date_label_tv)
    TextView mAvailableDateLabelTV;
    @BindView(R.id.source_available_date_range_tv)
    TextView mAvailableRangeTV;
    @BindView(R.id.source_departure_date_label_tv)
    TextView mDepartureDateLabelTV;
    @BindView(R.id.source_departure_date_range_tv)
    TextView mDepartureRangeTV;
    @BindView(R.id.source_available_date_value_tv)
    TextView mAvailableDateTV;
    @BindView(R.id.source_departure_date_value_tv)
    TextView mDepartureDateTV;
    @BindView(R.id.destination_arrival_date_value_tv)
    TextView mArrivalDateTV;
    @BindView(R.id.available_date_cb)
    ImageView mAvailableDateCB;
    @BindView(R.id.departure_date_cb)
    ImageView mDepartureDateCB;
    @BindView(R.id.arrival_date_cb)
    ImageView mArrivalDateCB;
    @BindView(R.id.departure_date_path_iv)
    ImageView mArrivalPathIV;
    @BindView(R.id.arrival_cl)
    LinearLayout mArrivalLL;

    /**
     * Passed to every fragment this activity creates; updateTabContent needs at least two entries.
     */
    private ArrayList<CalendarDate> dates;
    /**
     * Tab index 0 or 1; it defaults to 0.
     */
    private int selectedTab;

    private void readIntentExtras() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            dates = (ArrayList<CalendarDate>) getIntent().getSerializableExtra("dates");
            selectedTab = getIntent().getIntExtra("selected_tab", 0);

        }
    }

    private void setupTabLayoutColors() {
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.app_color_primary));
        mTabLayout.setTabTextColors(getResources().getColor(R.color.app_text_label_color), getResources().getColor(R.color.app_color_primary));
    }

    /**
     * Reads entries 0 and 1 and shows them as dd/MM/yyyy. It hides the third date row, its path
     * image and the second range text, since this screen handles only two dates. The range text
     * shows the day count between pickup and drop-off, with the singular label for exactly 1.
     */
    private void updateTabContent() {
        mDepartureDateCB.setBackgroundResource(R.drawable.calender_arrival_checkbox_selector);
        mAvailableDateCB.setBackgroundResource(R.drawable.calender_departure_checkbox_selector);
        mAvailableDateLabelTV.setText(getString(R.string.pickup_date));
        mDepartureDateLabelTV.setText(getString(R.string.drop_off_date));
        Date mSourceArrivalDate = dates.get(0).date;
        Date mSourceDepartureDate = dates.get(1).date;
        if (mSourceArrivalDate != null) {
            mAvailableDateTV.setVisibility(View.VISIBLE);
            mAvailableDateTV.setText(AppUtils.formatDate(mSourceArrivalDate.getTime(), "dd/MM/yyyy", null));
            mAvailableDateCB.setSelected(true);
        } else {
            mAvailableDateTV.setVisibility(View.GONE);
        }

        if (mSourceDepartureDate != null) {
            mDepartureDateTV.setVisibility(View.VISIBLE);
            mDepartureDateTV.setText(AppUtils.formatDate(mSourceDepartureDate.getTime(), "dd/MM/yyyy", null));
            mDepartureDateCB.setSelected(true);
        } else {
            mDepartureDateTV.setVisibility(View.GONE);
        }

        mArrivalPathIV.setVisibility(View.GONE);
        mArrivalLL.setVisibility(View.GONE);
        mArrivalDateCB.setVisibility(View.GONE);
        mDepartureRangeTV.setVisibility(View.GONE);

        if (mSourceArrivalDate != null && mSourceDepartureDate != null) {
            final int daysBetween = AppUtils.daysBetween(mSourceArrivalDate, mSourceDepartureDate);
            mAvailableRangeTV.setTextColor(getResources().getColor(R.color.app_color_primary));

            if (daysBetween == 1) {
                mAvailableRangeTV.setText(daysBetween + getString(R.string.label_day));
            } else {
                mAvailableRangeTV.setText(daysBetween + getString(R.string.label_days));
            }
        }
    }

    private void setupTabs() {
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.pickup_date));
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.drop_off_date));
        // Selected before the listener is added, so this selection does not reach onTabSelected;
        // the matching fragment is placed directly instead. selectedTab 0 gives a one-date page
        // and 1 gives a two-date page.
        mTabLayout.getTabAt(selectedTab).select();
        replaceFragment(createFragmentForTab(selectedTab + 1), R.id.calender_fl);

        Typeface mediumFont = TypefaceCache.getTypeface(getString(R.string.roboto_medium), this);
        Typeface regularFont = TypefaceCache.getTypeface(getString(R.string.roboto_regular), this);

        // The selected tab starts in the medium font and the others in regular; the listener
        // below switches fonts on later selections.
        for (int i = 0; i < mTabLayout.getTabCount(); ++i) {
            Typeface typeface = i == selectedTab ? mediumFont : regularFont;
            AppUtils.setTabTypeface(mTabLayout, i, typeface);
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Same mapping as selectedTab + 1: tab 0 edits entry 0 and tab 1 edits entry 1.
                final int selectedNumberOfDate;
                if(tab.getPosition() == 0)
                    selectedNumberOfDate = 1;
                else
                    selectedNumberOfDate = 2;

                // A new fragment is built on every selection, so each page is created from the
                // current dates list.
                replaceFragment(createFragmentForTab(selectedNumberOfDate), R.id.calender_fl);

                Typeface font = TypefaceCache.getTypeface(getString(R.string.roboto_medium), CustomCalenderTabActivity.this);
                AppUtils.setTabTypeface(mTabLayout, tab.getPosition(), font);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Typeface font = TypefaceCache.getTypeface(getString(R.string.roboto_regular), CustomCalenderTabActivity.this);
                AppUtils.setTabTypeface(mTabLayout, tab.getPosition(), font);
            }
        });
    }

    /**
     * Registers this activity as the listener, because newInstance does not carry one.
     */
    CustomCalenderFragment createFragmentForTab(int numberOfDatesToSelect) {
        final CustomCalenderFragment calenderFragment = CustomCalenderFragment.newInstance(dates, numberOfDatesToSelect);
        calenderFragment.setListener(this);

        return calenderFragment;
    }

    /**
     * Writes DATE_1, DATE_2 and so on as epoch milliseconds, using 0 for a null entry or a null
     * date, then finishes with RESULT_OK.
     */
    public void returnSelectedDates() {
        if (dates != null && dates.size() > 0) {
            Intent resultIntent = new Intent();

            for (int i = 0; i < dates.size(); i++) {
                resultIntent.putExtra("DATE_" + (i + 1), dates.get(i) == null || dates.get(i).date == null ? 0 : dates.get(i).date.getTime());
            }

            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound and the intent is read before setup, because setupTabs needs selectedTab
        // and dates and updateTabContent reads the list.
        setContentView(R.layout.activity_custom_calender_tab);
        if (AppConfig.DEBUG) AppUtils.log(getClass().getName());
        ButterKnife.bind(this);
        readIntentExtras();
        showBackButton(true);

        setupTabLayoutColors();
        setupTabs();
        updateTabContent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Treats the toolbar home arrow as a back press and reports the item as handled.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDateChanged(Date date, int position) {
        // For position 0, selecting tab 1 fires onTabSelected, which swaps in the drop-off page.
        // Position 1 ends the screen. updateTabContent still runs after returnSelectedDates,
        // because finish does not stop this method.
        if (position == 0) {
            mTabLayout.getTabAt(1).select();
        } else if (position == 1) {
            returnSelectedDates();
        }
        updateTabContent();
    }
}
