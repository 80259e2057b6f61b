/*
 * Shows one month of a calendar in a seven-column grid and keeps the shown month in its own
 * Calendar, held on day 1. Each move to the next or previous month shifts that Calendar, and
 * showMonth hands the adapter a copy, refreshes the grid and rewrites the month header. The view
 * fields are filled by ButterKnife.bind, so the constructor inflates the layout before binding and
 * binds before it touches the grid.
 */
package com.solvavex.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.solvavex.core.views.adapters.CalenderPopUpAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.zalvavo.shipper.R;

/**
 * The popup calendar: one month at a time in a 7-column grid, with next and previous icons. Its
 * dates, limits and listener are set on the adapter from getAdapter().
 */
public class CalenderPopUpLayout extends RelativeLayout {

    TextView mSundayTV;
    TextView mMondayTV;
    TextView mTuesdayTV;
    TextView mWednesdayTV;
    TextView mThursdayTV;
    TextView mFridayTV;
    TextView mSaturdayTV;
    RecyclerView mCalenderRV;
    TextView mMonthTV;
    ImageView mNextIV;
    ImageView mPreviousIV;

    private Calendar month;
    private CalenderPopUpAdapter adapter;

    public CalenderPopUpLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.calender_pop_up_layout, this);
        ButterKnife.bind(this);
        month = Calendar.getInstance();
        // Pinned to day 1 so month steps never drift: from the 31st, adding a month clamps to the
        // 28th or 30th, and the day would stay low after that.
        month.set(Calendar.DAY_OF_MONTH, 1);
        adapter = new CalenderPopUpAdapter(context, (Calendar) month.clone());
        mCalenderRV.setLayoutManager(new GridLayoutManager(context, 7));
        mCalenderRV.setAdapter(adapter);
        showMonth();
    }

    public CalenderPopUpAdapter getAdapter() {
        return adapter;
    }

    void onNextClicked() {
        month.add(Calendar.MONTH, 1);
        showMonth();
    }

    void onPreviousClicked() {
        month.add(Calendar.MONTH, -1);
        showMonth();
    }

    private void showMonth() {
        adapter.setMonth((Calendar) month.clone());
        adapter.notifyDataSetChanged();
        mMonthTV.setText(new SimpleDateFormat("MMMM").format(month.getTime()) + " " + month.get(Calendar.YEAR));
    }
}
