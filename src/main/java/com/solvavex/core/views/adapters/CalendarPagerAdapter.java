/*
 * Supplies a ViewPager with one month grid per page, where position i shows the month i months
 * after the current one, so paging only moves forward from today's month. Each instantiateItem
 * builds a seven-column RecyclerView with its own CustomCalenderAdapter and copies the stored
 * settings into it. The setters only store values, so they reach pages created afterwards, while
 * refresh pushes them into the most recently created page adapter. The object handed back to the
 * pager for each page is the RecyclerView itself.
 */
package com.solvavex.core.views.adapters;

import android.content.Context;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import com.zalvavo.shipper.R;

public class CalendarPagerAdapter extends PagerAdapter {
    Context context;
    LayoutInflater inflater;
    /**
     * Maps a range start to its end; every page adapter gets it and reads only the keys when
     * checking overlaps.
     */
    private ArrayMap<Date,Date> dateRanges;
    private ArrayList<Integer> indicatorColors;
    private ArrayList<Integer> dayColors;
    private RecyclerView recyclerView;
    /**
     * Holds only the adapter of the page created last, because each instantiateItem overwrites it;
     * refresh reaches no other page.
     */
    private CustomCalenderAdapter calendarAdapter;
    private CustomCalenderAdapter.DateSelectionListener selectionListener;
    private int maxSelections = 1;
    /**
     * Only refresh forwards this to a page adapter; new pages derive their month from the pager
     * position instead.
     */
    private Calendar baseMonth = Calendar.getInstance();
    private ArrayList<Date> selectedDates;
    /**
     * Starts null and has no setter here, so refresh hands null to the page adapter, which then
     * skips its bound checks.
     */
    private Calendar boundDate;
    private ArrayList<Date> excludedDates;

    public CalendarPagerAdapter(Context context, ArrayList<Date> selectedDates, ArrayList<Date> excludedDates) {
        this.context = context;
        this.selectedDates = selectedDates;
        this.excludedDates = excludedDates;
        inflater =(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps the current time of day but moves to the first of the month i months ahead; position 0
     * gives the first of this month, position 3 the first of the month three later.
     */
    private Calendar monthCalendar(int i){
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH , i);
        c.set(Calendar.DAY_OF_MONTH,1);
       return c;
    }

    public void setDateRanges(ArrayMap<Date,Date> dateRanges) {
        this.dateRanges = dateRanges;
    }

    public void setExcludedDates(ArrayList<Date> excludedDates) {
        this.excludedDates = excludedDates;
    }

    public void refresh() {
        if(calendarAdapter != null) {
           calendarAdapter.setDayColors(dayColors);
           calendarAdapter.setSelectedDates(selectedDates);
           calendarAdapter.setIndicatorColors(indicatorColors);
           calendarAdapter.setMaxSelections(maxSelections);
           calendarAdapter.setBaseMonth(baseMonth);
           calendarAdapter.setBoundDate(boundDate);
           calendarAdapter.setDateSelectionListener(selectionListener);
           calendarAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RecyclerView)object);
    }

    @Override
    public int getCount() {
        // Effectively endless, because each position is a month offset computed by monthCalendar
        // rather than an index into stored data.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching, because the view is added to the container explicitly once
        // its adapter is set.
        recyclerView = (RecyclerView)inflater.inflate(R.layout.calendarPageLayout,container,false);
        // Seven columns, one per weekday, so the adapter's cells wrap into week rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context,7));
        calendarAdapter = new CustomCalenderAdapter(context,monthCalendar(position));
        calendarAdapter.setExcludedDates(excludedDates);
        calendarAdapter.setDateRanges(dateRanges);
        calendarAdapter.setDayColors(dayColors);
        calendarAdapter.setIndicatorColors(indicatorColors);
        calendarAdapter.setSelectedDates(selectedDates);
        calendarAdapter.setMaxSelections(maxSelections);
        calendarAdapter.setDateSelectionListener(selectionListener);
        recyclerView.setAdapter(calendarAdapter);
        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void setBaseMonth(Calendar calendar){
        this.baseMonth = calendar;
    }

    public void setDateSelectionListener(CustomCalenderAdapter.DateSelectionListener calendarAdapterListener) {
        this.selectionListener = calendarAdapterListener;
    }

    public void setMaxSelections(int maxSelections) {
       this.maxSelections = maxSelections;
    }

    public void setIndicatorColors(ArrayList<Integer> indicatorColors) {
        this.indicatorColors = indicatorColors;
    }

    public void setSelectedDates(ArrayList<Date> selectedDates) {
        this.selectedDates = selectedDates;
    }

    public void setDayColors(ArrayList<Integer> colors){
        this.dayColors = colors;
    }
}
