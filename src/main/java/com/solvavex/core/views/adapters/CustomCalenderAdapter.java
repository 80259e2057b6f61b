/*
 * Renders one month as a grid of day cells and validates taps that pick a date. Positions map to
 * dates arithmetically from baseMonth and firstDayOffset, which setBaseMonth computes. Each bind
 * styles a cell through bindDayState (text colour and strike-through), bindDay (selection circle,
 * stacked dots or in-between span colour) and bindDayNumber. Selected dates live in a Date array
 * whose order matters: consecutive slots define spans, equal slots stack as dots, and a slot's
 * neighbours limit where a new date may go. A tap runs trySelect, writes the date into the last
 * selection slot, rebuilds the grid and hands the array to the listener.
 */
package com.solvavex.core.views.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.util.AppUtils;

import com.solvavex.core.views.SideArcDrawable;

import com.zalvavo.shipper.R;
import common.MessageHost;

/**
 * Month grid of 42 cells, Sunday first, built from one base month. Each bind first sets the
 * cursor currentMonth to the date at the adapter position, so cells may be bound in any order.
 */
public class CustomCalenderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Colours by selection slot: the circle of a selected day and each stacked dot take the colour
     * at their slot index.
     */
    private ArrayList<Integer> indicatorColors;

    /**
     * Colours by span: entry i fills the gap between selection slots i and i+1 and the facing side
     * bars of both endpoints.
     */
    private ArrayList<Integer> dayColors;

    /**
     * Matched with Date equality after the tapped day is cut to start of day, so stored entries
     * must themselves be start-of-day values.
     */
    private ArrayList<Date> excludedDates;

    private ArrayMap<Date,Date> dateRanges;

    /**
     * Null until setSelectedDates; slots from selectedCount to the end of the array stay null
     * until a tap fills one.
     */
    private Date[] selectedDates;

    /**
     * Number of live slots scanned by indexOfDate and the span lookups; the initial 3 also sets
     * the minimum array length on the first setSelectedDates.
     */
    private int selectedCount = 3;

    private int itemCount;

    private Calendar currentMonth;

    private Calendar baseMonth;

    /**
     * Weekday of the 1st, Sunday 1 to Saturday 7; cells below index firstDayOffset - 1 show the
     * previous month.
     */
    private int firstDayOffset;

    private DateSelectionListener listener;

    private int maxSelections = 1;

    /**
     * Adapter position recorded for each selection slot, -1 when unset; rebuilt with every slot at
     * -1 whenever maxSelections changes.
     */
    private Integer[] selectedPositions;

    /**
     * With 2, stacked dots take the colour one slot earlier and the circle takes the colour of the
     * last duplicate; the default 1 does neither.
     */
    private int selectionMode = 1 ;

    private Integer defaultColor ;

    private int highlightColor;

    private int disabledTextColor;

    /**
     * 1 makes boundDate the latest allowed day; any other value, such as the default 2, makes it
     * the earliest.
     */
    private int limitMode = 2;

    /**
     * Starts at the moment of construction; null switches off both isWithinBound and the bound
     * part of isOutOfRange.
     */
    private Calendar boundDate = Calendar.getInstance();

    private Context context;

    public CustomCalenderAdapter(Context context, Calendar initialMonth) {
        Calendar.getInstance();
        this.context = context;
        highlightColor = context.getResources().getColor(R.color.highlight);
        disabledTextColor = this.context.getResources().getColor(R.color.disabledText);
        defaultColor = this.context.getResources().getColor(R.color.defaultColor);
        initSelectionArray();
        setBaseMonth(initialMonth);
    }

    /**
     * Adds one square oval dot of indicatorSize; the margin is set on the same params object after
     * it is attached, so it still applies.
     */
    private void addIndicatorDot(Integer integer, int margin, CustomCalenderViewHolder holder) {
        View indicator = new ImageView(context);
        int indicatorSize = (int) context.getResources().getDimension(R.dimen.indicatorSize);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
        indicator.setLayoutParams(params);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(integer);
        shape.setShape(GradientDrawable.OVAL);
        indicator.setBackground(shape);
        params.setMargins(margin, 0, 0, 0);
        holder.mIndicatorContainer.addView(indicator);
    }

    /**
     * Truncates a clone, leaving the argument as passed; an absent or empty list excludes nothing.
     */
    private boolean isNotExcluded(Date date) {
        if (excludedDates == null || excludedDates.isEmpty()) {
            return true;
        }
        Date treated = AppUtils.startOfDay(((Date) date.clone()));
        return !excludedDates.contains(treated);
    }

    private boolean isSunday(Calendar date) {
        return date.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
    }

    /**
     * Returns the first of the first selectedCount slots on the same day, or -1; before
     * setSelectedDates the array is null, so the first access throws and the catch turns that into
     * -1.
     */
    private int indexOfDate(Date[] haystack, Date needle) {
        try {
            for (int i = 0; i < selectedCount; i++)
                if (compareDates(haystack[i], needle) == 0)
                    return i;
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.logError(e);
        }
        return -1;
    }

    /**
     * Scans down from the slot before fromPosition and returns the nearest non-null selection, or
     * null when fromPosition is 0 or every earlier slot is empty.
     */
    private Date previousSelectedDate(int fromPosition) {
        for (int i = fromPosition - 1; i >= 0; i--) {
            Date selected = selectedDateAt(i);
            if (selected != null) {
                return selected;
            }
        }
        return null;
    }

    private Date nextDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime((Date) date.clone());
        calendar.add(Calendar.DATE, 1);
        return calendar.getTime();
    }

    /**
     * Returns the first i whose selection lies strictly before the day while slot i + 1 lies
     * strictly after it; with selections [3rd, 9th] the 5th gives 0, while the 3rd and 9th
     * themselves give -1.
     */
    private int findRangeStart(Calendar date, int size) {
        if (selectedDates != null && selectedDates.length > 0) {
            for (int i = 0; i < size; i++) {
                Date current = selectedDateAt(i);
                Date next = selectedDateAt(i + 1);
                if (current != null && compareDates(current, date.getTime()) < 0) {
                    if (next != null && compareDates(next, date.getTime()) > 0) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * For a 31-day month starting on Wednesday (offset 4), position 35 sets day 35 - 31 - 4 + 2 =
     * 2, then moves one month on, giving the 2nd of the next month.
     */
    private Date nextMonthDate(int pos) {
        int lastMonthDaysOfThisCal = baseMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar nextMonthCal = (Calendar) baseMonth.clone();
        nextMonthCal.set(Calendar.DAY_OF_MONTH, pos - lastMonthDaysOfThisCal - firstDayOffset + 2);
        nextMonthCal.add(Calendar.MONTH, 1);
        return nextMonthCal.getTime();
    }

    /**
     * With offset 4 and 31 days this is true from position 35; position 34 still goes to
     * dateForCurrentMonth, whose day 32 the lenient Calendar rolls over to the 1st of the next
     * month.
     */
    private boolean isAfterMonth(int pos) {
        int lastMonthDaysOfThisCal = baseMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        return pos > ((firstDayOffset + lastMonthDaysOfThisCal) - 1);
    }

    /**
     * With offset 4 and a 30-day previous month, positions 0, 1 and 2 give 30 - 4 + pos + 2, that
     * is the 28th, 29th and 30th.
     */
    private Date previousMonthDate(int pos) {
        Calendar lastMonthCal = (Calendar) baseMonth.clone();
        lastMonthCal.add(Calendar.MONTH, -1);
        lastMonthCal.set(Calendar.DAY_OF_MONTH, (lastMonthCal.getActualMaximum(Calendar.DAY_OF_MONTH) - firstDayOffset) + pos + 2);
        return lastMonthCal.getTime();
    }

    private boolean isBeforeMonth(int pos) {
        return pos < firstDayOffset - 1;
    }

    private Date dateAtPosition(int pos) {
        if (isBeforeMonth(pos)) {
            return previousMonthDate(pos);
        } else if (isAfterMonth(pos)) {
            return nextMonthDate(pos);
        }
        return dateForCurrentMonth(pos);
    }

    /**
     * Looks only at the immediately preceding slot; -1 here makes getDayColor return defaultColor.
     */
    private int previousSelectedIndex(int fromPosition) {
        if (selectedDateAt(fromPosition - 1) != null) {
            return fromPosition - 1;
        }
        return -1;
    }

    /**
     * Scans up from the slot after fromPosition to size - 1; callers pass itemCount, and
     * selectedDateAt reads indexes past the array end as null.
     */
    private Date nextSelectedDate(int fromPosition, int size) {
        for (int i = fromPosition + 1; i < size; i++) {
            Date selected = selectedDateAt(i);
            if (selected != null) {
                return selected;
            }
        }
        return null;
    }

    /**
     * A negative index, an absent or empty list, or an index past its end all yield defaultColor.
     */
    private int getDayColor(int fromPosition) {
        int tmp;
        tmp = defaultColor;
        if (fromPosition >= 0 && dayColors != null && !dayColors.isEmpty()) {
            try {
                tmp = dayColors.get(fromPosition);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                AppUtils.logError(e);
            }
        }

        return tmp;
    }

    /**
     * Extends the run while each following slot falls on the same day as the last; for [5th, 5th,
     * 9th] from start 0 it returns 1, and a null slot compares as -2 and ends the run.
     */
    private int findRangeEnd(int start, int size) {
        int end = start;
        Date startDate = selectedDateAt(start);
        for (int i = start + 1; i < size; i++) {
            Date hasDate = selectedDateAt(i);
            if (compareDates(startDate, hasDate) == 0) {
                startDate = hasDate;
                end = i;
            } else {
                break;
            }
        }
        return end;
    }

    /**
     * Returns the last slot of the same-day run at fromPosition when another selection follows
     * that run, so that span's colour fills the right bar; otherwise -1, which getDayColor turns
     * into defaultColor.
     */
    private int findRangeEndFrom(int fromPosition) {
        nextDay(selectedDates[fromPosition]);
        if (selectedDateAt(fromPosition + 1) != null) {
            int end = findRangeEnd(fromPosition, selectedCount);
            nextDay(selectedDates[end]);
            Date endDayNext = selectedDateAt(end + 1);
            if (end < selectedCount && endDayNext != null) {
                fromPosition = end;
            } else
                return -1;
        } else
            return -1;
        return fromPosition;
    }

    /**
     * Day numbers follow pos - firstDayOffset + 2; with offset 4, position 3 is the 1st.
     */
    private Date dateForCurrentMonth(int pos) {
        Calendar calendar = (Calendar) baseMonth.clone();
        calendar.set(Calendar.DAY_OF_MONTH, pos - firstDayOffset + 2);
        return calendar.getTime();
    }

    /**
     * Returns null for a negative index, a null or empty array, or an index past the end, logging
     * only the last case.
     */
    private Date selectedDateAt(int fromPosition) {
        if (fromPosition >= 0 && selectedDates != null && selectedDates.length > 0) {
            try {
                return selectedDates[fromPosition];
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                AppUtils.logError(e);
            }
        }
        return null;
    }

    /**
     * Compares by day on clones; -2 marks a null argument, so callers check for null before
     * trusting a negative result.
     */
    private int compareDates(Date d1, Date d2) {
        if (d1 != null && d2 != null) {
            return AppUtils.startOfDay((Date) d1.clone()).compareTo(AppUtils.startOfDay((Date) d2.clone()));
        }

        return -2;
    }

    private Integer indicatorColorAt(int fromPosition) {
        Integer indicatorColor = defaultColor;
        if (indicatorColors != null && !indicatorColors.isEmpty()) {
            if (fromPosition >= 0)
                try {
                    indicatorColor = indicatorColors.get(fromPosition);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    AppUtils.logError(e);
                }
        }

        return indicatorColor;
    }

    /**
     * True for days before boundDate's day and for every leading or trailing cell, since the
     * cursor's month then differs from baseMonth's.
     */
    private boolean isOutOfRange(Calendar day) {
        if (boundDate == null)
            return false;
        return compareDates(boundDate.getTime(), day.getTime()) == 1 || currentMonth.get(Calendar.MONTH) != baseMonth.get(Calendar.MONTH);
    }

    private boolean isSaturday(Calendar date) {
        return date.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY;
    }

    private void initSelectionArray() {
        selectedPositions = new Integer[maxSelections];
        for (int i = 0; i < maxSelections; i++)
            selectedPositions[i] = -1;
    }

    /**
     * Keeps slots in date order: the date must be on or after the nearest earlier selection and on
     * or before the nearest later one. With neighbours on the 10th and 20th, the 15th passes and
     * the 25th fails because comparing the 20th with it gives -1.
     */
    private boolean isValidSelection(Date date, int index) {

        Date prev = previousSelectedDate(index);
        Date next = nextSelectedDate(index, itemCount);

        if (prev == null && next == null) {
            return true;
        }

        int t2 = compareDates(prev, date);
        int t3 = compareDates(next, date);

        if (prev != null && next == null && t2 <= 0) {
            return true;
        } else if (prev == null && next != null && t3 >= 0) {
            return true;
        } else if (prev != null && next != null && t2 <= 0 && t3 >= 0) {
            return true;
        }
        return false;
    }

    // Only the start dates (keys) of the ranges are checked.
    private boolean overlapsRange(Date targetDate, int index) {
        // A range start on the 8th blocks a date on the 10th when the earlier selection is the
        // 5th, since prev <= start <= target; the mirrored test catches starts between the date
        // and the next selection.
        if (dateRanges == null || dateRanges.isEmpty()) {
            return false;
        }
        Date prevDate = previousSelectedDate(index);
        Date nextDate = nextSelectedDate(index, itemCount);

        if (prevDate == null && nextDate == null) {
            return false;
        } else {
            targetDate = AppUtils.startOfDay(((Date) targetDate.clone()));
            int t2;
            int t3;
            for (Date start : dateRanges.keySet()) {
                t2 = compareDates(prevDate, start);
                t3 = compareDates(targetDate, start);
                if (prevDate != null && t2 <= 0 && t3 >= 0) {
                    return true;
                }
                t2 = compareDates(nextDate, start);
                t3 = compareDates(targetDate, start);
                if (nextDate != null && t2 >= 0 && t3 <= 0) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * With the default limitMode a date before the bound's day fails, with 1 a date after it
     * fails; the bound day itself passes in both.
     */
    private boolean isWithinBound(Date date) {
        if (boundDate == null)
            return true;
        if (limitMode == 1) {
            if (AppUtils.startOfDay(date).compareTo(AppUtils.startOfDay(boundDate.getTime())) == 1)
                return false;
        } else {
            if (AppUtils.startOfDay(date).compareTo(AppUtils.startOfDay(boundDate.getTime())) == -1)
                return false;
        }
        return true;
    }

    private boolean trySelect(Date date, int index) {
        // Checks run in order: bound (rejected silently), slot order, then exclusion or overlap;
        // the two messages cast context to MessageHost, so the context must implement it.
        if (!isWithinBound(date)) {
            return false;
        }
        if (!isValidSelection(date, index)) {
            ((MessageHost) context).showMessage(context.getString(R.string.outOfRangeMessage));
            return false;
        }

        if (!isNotExcluded(date) || overlapsRange(date, index)) {
            ((MessageHost) context).showMessage(context.getString(R.string.unavailableDateMessage));
            return false;
        }
        return true;
    }

    /**
     * Must run after bindDayState and bindDay, which read the cursor, because it moves the cursor
     * one day on.
     */
    private void bindDayNumber(CustomCalenderViewHolder holder) {
        holder.mDateTV.setText(String.valueOf(currentMonth.get(Calendar.DATE)));
        currentMonth.add(Calendar.DATE, 1);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    // currentMonth is moved back to the day shown in the first cell of the grid.
    public void setBaseMonth(Calendar myBaseMonth) {
        Calendar mnth = (Calendar) myBaseMonth.clone();
        this.currentMonth = mnth;
        this.baseMonth = myBaseMonth;
        Calendar prevMonthTailCal = (Calendar) mnth.clone();
        prevMonthTailCal.set(Calendar.DAY_OF_MONTH, 1);
        // If the 1st is a Wednesday this is 4, and the cursor then moves back 3 days to the Sunday
        // shown in the first cell.
        firstDayOffset = prevMonthTailCal.get(Calendar.DAY_OF_WEEK);
        // Fixed whatever the month length, so trailing cells always spill into the next month.
        itemCount = 42;
        currentMonth.add(Calendar.DATE, -(this.firstDayOffset - 1));
    }

    public void setDateSelectionListener(DateSelectionListener myListener) {
        listener = myListener;
    }

    public void setBoundDate(Calendar bound) {
        boundDate = bound;
    }

    public void setMaxSelections(int maxSelections) {
        this.maxSelections = maxSelections;
        initSelectionArray();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, int position) {
        CustomCalenderViewHolder holder = (CustomCalenderViewHolder) mHolder;
        currentMonth.setTime(dateAtPosition(position));
        bindDayState(holder);
        bindDay(currentMonth, holder);
        bindDayNumber(holder);
    }

    public void setDayColors(ArrayList<Integer> dayColors) {
        this.dayColors = dayColors;
    }

    private void bindDay(Calendar currentDay, CustomCalenderViewHolder holder) {
        int indicatorPosition = -1;
        // A selected day gets its circle, dots and side colours; an unselected day inside a span
        // gets the span colour; any other day is reset to defaultColor with its dots removed,
        // which matters for recycled holders.
        int daySelectedPosition = indexOfDate(selectedDates, currentDay.getTime());
        if (daySelectedPosition < 0)
            indicatorPosition = findRangeStart(currentDay, selectedCount);
        if (daySelectedPosition >= 0) {
            holder.mIndicatorContainer.removeAllViews();
            // The left bar takes the colour of the span arriving from the slot before, the right
            // bar that of the span leaving the end of this day's run.
            Integer startColor = getDayColor(previousSelectedIndex(daySelectedPosition));
            Integer endColor = getDayColor(findRangeEndFrom(daySelectedPosition));
            if (selectionMode == 2) {
                daySelectedPosition = addIndicatorsFrom(daySelectedPosition, selectedCount, holder);
            } else
                addIndicatorsFrom(daySelectedPosition, selectedCount, holder);
            bindSelectedBackground(holder, indicatorColorAt(daySelectedPosition), endColor, startColor);
        } else {
            if (indicatorPosition >= 0 && dayColors.size() > indicatorPosition) {
                bindRangeBackground(holder, dayColors.get(indicatorPosition));
            } else {
                setAllBackgrounds(holder, defaultColor);
            }
            holder.mIndicatorContainer.removeAllViews();
        }
    }

    private void setAllBackgrounds(CustomCalenderViewHolder holder, int color) {
        holder.mLeftView.setBackgroundColor(color);
        holder.mRightView.setBackgroundColor(color);
        holder.mDateTV.setBackgroundColor(color);
    }

    /**
     * The text gets rangeColor and both bars the span colour, except that a Sunday's left bar or a
     * Saturday's right bar gets an arc so the span looks closed at the row edge; a null colour
     * leaves the views untouched.
     */
    private void bindRangeBackground(CustomCalenderViewHolder holder, Integer color) {
        if (color == null) {
            return;
        }

        holder.mDateTV.setBackgroundColor(context.getResources().getColor(R.color.rangeColor));
        if (currentMonth.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            SideArcDrawable left = AppUtils.createCoreView();
            left.setColor(color);
            left.setSide(SideArcDrawable.Side.LEFT);
            holder.mRightView.setBackgroundColor(color);
            holder.mLeftView.setBackground(left);
        } else if (currentMonth.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            SideArcDrawable right = AppUtils.createCoreView();
            right.setSide(SideArcDrawable.Side.RIGHT);
            right.setColor(color);
            holder.mLeftView.setBackgroundColor(color);
            holder.mRightView.setBackground(right);
        } else {
            holder.mLeftView.setBackgroundColor(color);
            holder.mRightView.setBackgroundColor(color);
        }
    }

    private void bindSelectedBackground(CustomCalenderViewHolder holder,
                                        Integer dateIndicatorColor, Integer endColor, Integer startColor) {

        //Nothing to do with this
        if (dateIndicatorColor == null) {
            return;
        }

        // Side bars fall back to defaultColor when no span leaves or reaches this day.
        Integer colorRight = endColor == null ? defaultColor : endColor;
        Integer colorLeft = startColor == null ? defaultColor : startColor;

        // A Saturday ends a row and a Sunday starts one, so the bar on that edge is always plain
        // defaultColor.
        if (isSaturday(currentMonth)) {
            holder.mRightView.setBackgroundColor(defaultColor);
        } else {
            holder.mRightView.setBackgroundColor(colorRight);
        }

        if (isSunday(currentMonth)) {
            holder.mLeftView.setBackgroundColor(defaultColor);
        } else {
            holder.mLeftView.setBackgroundColor(colorLeft);
        }
        ShapeDrawable drawable = AppUtils.createCircleDrawable();
        drawable.getPaint().setColor(dateIndicatorColor);
        holder.mDateTV.setBackground(drawable);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dayItemLayout, parent, false);
        RecyclerView.ViewHolder holder = new CustomCalenderViewHolder(view);
        return holder;
    }

    /**
     * Adds a dot for each following slot on the same day and returns the last slot of that run;
     * for [5th, 5th, 5th] from slot 0 it adds dots for slots 1 and 2, the second with
     * indicatorMargin on its left, and returns 2.
     */
    private int addIndicatorsFrom(int daySelectedPosition, int size, CustomCalenderViewHolder holder) {
        Date selectedDate = selectedDateAt(daySelectedPosition);
        int nextSelectionIndex = daySelectedPosition + 1;
        int margin = 0;
        for (int p = nextSelectionIndex; p < size; p++) {
            Date current = selectedDateAt(p);
            if (compareDates(selectedDate, current) == 0) {
                daySelectedPosition = p;
                selectedDate = current;
                if (p > nextSelectionIndex && margin == 0) {
                    margin = (int) context.getResources().getDimension(R.dimen.indicatorMargin);
                }
                addIndicatorDot(indicatorColors.get(selectionMode == 2 ? p - 1 : p), margin, holder);
            } else
                break;
        }
        return daySelectedPosition;

    }

    /**
     * Disabled days (out of range or excluded) get highlightColor text, struck through only when
     * excluded; other days get defaultColor text when selected and disabledTextColor when not.
     */
    private void bindDayState(CustomCalenderViewHolder holder) {
        boolean isExcluded = !isNotExcluded(currentMonth.getTime());
        int daySelectedPosition = indexOfDate(selectedDates, currentMonth.getTime());
        //check for the days that are not available
        if (isOutOfRange(currentMonth) || isExcluded) {
            // disable it with a different colour
            holder.mDateTV.setTextColor(highlightColor);
            applyStrikeThrough(isExcluded, holder);
        } else {
            holder.mDateTV.setTextColor(daySelectedPosition >= 0 ? context.getResources().getColor(R.color.defaultColor) : disabledTextColor);
            applyStrikeThrough(false, holder);
        }
    }

    private void applyStrikeThrough(boolean strikeThrough, CustomCalenderViewHolder holder) {
        // Sets or clears only the strike-through bit, keeping the other paint flags; clearing
        // matters because holders are recycled.
        holder.mDateTV.setPaintFlags(strikeThrough ? holder.mDateTV.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG : holder.mDateTV.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
    }

    public void setSelectedDates(ArrayList<Date> selectedDates) {
        // Sized to the larger of the previous count and the new list, so on the first call a
        // one-date list still gets three slots, with slots 1 and 2 null; the list must be
        // non-null.
        this.selectedDates = new Date[Math.max(selectedCount, selectedDates.size())];
        selectedCount = selectedDates.size();
        for (int i = 0; i < selectedCount; i++) {
            this.selectedDates[i] = selectedDates.get(i);
        }
    }

    public void setIndicatorColors(ArrayList<Integer> indicatorColors) {
        this.indicatorColors = indicatorColors;
    }

    public void setDateRanges(ArrayMap<Date, Date> dateRanges) {
        this.dateRanges = dateRanges;
    }

    public class CustomCalenderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateText)
        public TextView mDateTV;
        @BindView(R.id.leftView)
        public View mLeftView;
        @BindView(R.id.rightView)
        public View mRightView;
        @BindView(R.id.indicatorContainer)
        public LinearLayout mIndicatorContainer;

        private CustomCalenderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.dateText)
        void onDateSelected() {
            // A tap always writes into the last slot, maxSelections - 1, so with the default of 1
            // each tap replaces slot 0, validated against the selections around that slot.
            Date targetDate = dateAtPosition(getAdapterPosition());
            if (maxSelections > 0 && trySelect(targetDate, maxSelections - 1)) {
                currentMonth = (Calendar) baseMonth.clone();
                selectedDates[maxSelections - 1] = targetDate;
                selectedPositions[maxSelections - 1] = getAdapterPosition();
                // Resets the cursor and offset before notifyDataSetChanged rebinds every cell with
                // the new selection.
                setBaseMonth(baseMonth);
                notifyDataSetChanged();
                // The listener receives the adapter's own array, not a copy.
                if (listener != null)
                    listener.onDatesSelected(selectedDates);
            }
        }
    }

    public interface DateSelectionListener {
        void onDatesSelected(Date[] newSelection);
    }

    public void setExcludedDates(ArrayList<Date> excludedDates) {
        this.excludedDates = excludedDates;
    }
}
