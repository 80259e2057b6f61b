/*
 * Lays out one month as a Sunday-first grid of day cells, padded with the end of the previous
 * month and the start of the next to fill whole weeks, and styles each cell from an ordered array
 * of selected dates. Binding is cursor-driven: onBindViewHolder points cursorCalendar at the
 * cell's date, the colour and state passes read it, and the day-number pass advances it.
 * Consecutive selected dates bound ranges whose cell halves are painted in per-range colours,
 * while repeats of one day add indicator dots. A tap checks the date against the min and max
 * bounds, the selection order, blocked dates and blocked ranges, then stores it in slot
 * selectionCount - 1, rebinds every cell and reports the array to the listener. The hosting
 * Context must implement MessageHost, because rejected taps cast it to show a message.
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

import com.zalvavo.shipper.R;
import common.MessageHost;

import app.util.AppUtils;

import com.solvavex.core.views.SideArcDrawable;

public class CalenderPopUpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the number of grid cells (whole weeks times 7), not a row count; getItemCount returns
     * it.
     */
    private int rowCount;
    /**
     * Calendar.DAY_OF_WEEK of the month's first day (Sunday = 1 to Saturday = 7); the first
     * firstDayOffset - 1 cells belong to the previous month.
     */
    private int firstDayOffset;
    /**
     * Defaults to the current moment, so until setMinDate is called, earlier days are neither
     * selectable nor shown as active.
     */
    private Calendar minDate = Calendar.getInstance();
    private Calendar maxDate = null;
    /**
     * One slot per selection, holding -1 until a tap records the adapter position of the chosen
     * cell.
     */
    private Integer[] selectedPositions;
    /**
     * The month being shown; setMonth stores the caller's Calendar itself, not a copy.
     */
    private Calendar monthCalendar;
    /**
     * Moving cursor from which each bind pass reads the cell's date; it is mutated during binding,
     * so its value only means something within one onBindViewHolder call.
     */
    private Calendar cursorCalendar;
    private DateSelectionListener listener;
    /**
     * Number of selection slots; a tap writes to slot selectionCount - 1.
     */
    private int selectionCount = 1;
    /**
     * Count of meaningful entries in selectedDates; it starts at 3 and becomes the list size in
     * setSelectedDates. Loops over the selections stop here, not at the array length.
     */
    private int dateCount = 3;
    /**
     * Ordered selection slots where null means unfilled; each pair of consecutive filled slots
     * bounds a range.
     */
    private Date[] selectedDates;
    /**
     * Mode 1 colours each dot by its own slot index; mode 2 shifts that index down by one and
     * styles a selected day by the last slot of its same-day run.
     */
    private int rangeMode = 1;
    /**
     * Entry i colours the range between selectedDates[i] and selectedDates[i + 1].
     */
    private ArrayList<Integer> rangeColors;
    /**
     * Colour per slot, used for the circle behind a selected day and for the extra dots when a day
     * repeats.
     */
    private ArrayList<Integer> indicatorColors;
    /**
     * Matched with Date.equals against a start-of-day value, so an entry blocks a day only if it
     * holds exactly that instant.
     */
    private ArrayList<Date> blockedDates;
    /**
     * Only the keys, taken as range start days, are consulted by isInDateRanges.
     */
    private ArrayMap<Date, Date> dateRanges;
    private Context context;
    /**
     * Loaded from R.color.dateDisabled and used for inactive or blocked days; inactiveTextColor,
     * from R.color.dateNormal, is the ordinary text colour.
     */
    private int activeTextColor;
    private int inactiveTextColor;
    /**
     * Highlight colour, also the fallback whenever a range or indicator colour is missing.
     */
    private Integer defaultColor;

    /**
     * Slots are reset before setMonth so that selectedPositions matches the default selectionCount
     * of 1; setMonth then sets the offset and the cell count that getItemCount reports.
     */
    public CalenderPopUpAdapter(Context context, Calendar month) {
        this.context = context;
        activeTextColor = this.context.getResources().getColor(R.color.dateDisabled);
        inactiveTextColor = this.context.getResources().getColor(R.color.dateNormal);
        defaultColor = this.context.getResources().getColor(R.color.dateHighlight);
        resetSelectedPositions();
        setMonth(month);
    }

    @Override
    public int getItemCount() {
        return rowCount;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Example: a month whose 1st is a Wednesday gives firstDayOffset 4, so cells 0 to 2 show the
     * previous month's last three days. The cursor is moved back offset - 1 days from the
     * calendar's own day, and onBindViewHolder later sets it for each cell from the position.
     */
    public void setMonth(Calendar calendar) {
        cursorCalendar = (Calendar) calendar.clone();
        monthCalendar = calendar;
        Calendar tempCal = (Calendar) cursorCalendar.clone();
        tempCal.set(Calendar.DAY_OF_MONTH, 1);
        firstDayOffset = tempCal.get(Calendar.DAY_OF_WEEK);
        rowCount = calculateRowCount();
        cursorCalendar.add(Calendar.DAY_OF_MONTH, -(firstDayOffset - 1));
    }

    public void setDateSelectionListener(DateSelectionListener listener) {
        this.listener = listener;
    }

    public void setDisplayMode(int mode) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        cursorCalendar.setTime(dateAt(position));
        handleViewHolder((CustomCalenderViewHolder) holder);
    }

    public void setMinDate(Calendar calendar) {
        minDate = calendar;
    }

    public void setMaxDate(Calendar maxCal) {
        maxDate = maxCal;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int resourceID) {
        // Inflated with attachToRoot false because RecyclerView attaches the cell itself.
        View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendarDateItem, parent, false);
        return new CustomCalenderViewHolder(cellView);
    }

    /**
     * Reallocating the slots discards every recorded position; selectedDates is left as it is.
     */
    public void setSelectionCount(int count) {
        selectionCount = count;
        resetSelectedPositions();
    }

    public void setRangeColors(ArrayList<Integer> colors) {
        rangeColors = colors;
    }

    /**
     * The array gets at least the previous dateCount slots, so a shorter list leaves trailing null
     * slots for later taps. Example: with dateCount 3 and a two-date list, the array has length 3,
     * dateCount becomes 2 and slot 2 stays null.
     */
    public void setSelectedDates(ArrayList<Date> selectedDates) {
        this.selectedDates = new Date[Math.max(dateCount, selectedDates.size())];
        dateCount = selectedDates.size();
        for (int i = 0; i < dateCount; i++) {
            this.selectedDates[i] = selectedDates.get(i);
        }
    }

    public void setIndicatorColors(ArrayList<Integer> indicatorColors) {
        this.indicatorColors = indicatorColors;
    }

    public void setDateRanges(ArrayMap<Date, Date> dateRanges) {
        this.dateRanges = dateRanges;
    }

    public void setBlockedDates(ArrayList<Date> dates) {
        blockedDates = dates;
    }

    private void resetSelectedPositions() {
        selectedPositions = new Integer[selectionCount];
        for (int i = 0; i < selectionCount; i++) {
            selectedPositions[i] = -1;
        }
    }

    /**
     * Maps a cell position to its date according to which of the three month segments the position
     * falls in.
     */
    private Date dateAt(int position) {
        return isBeforeMonth(position) ? dateInPreviousMonth(position) : isAfterMonth(position) ? dateInNextMonth(position) : dateInCurrentMonth(position);
    }

    private Date dateInCurrentMonth(int position) {
        Calendar calendar = (Calendar) monthCalendar.clone();
        // Position p shows day p - firstDayOffset + 2; with offset 4, cell 3 is day 1.
        calendar.set(Calendar.DAY_OF_MONTH, position - firstDayOffset + 2);
        return calendar.getTime();
    }

    private Date dateInPreviousMonth(int position) {
        Calendar calendar = (Calendar) monthCalendar.clone();
        calendar.add(Calendar.MONTH, -1);
        // Counts back from the previous month's last day: with offset 4 and a 30-day previous
        // month, cells 0, 1 and 2 give days 28, 29 and 30.
        int dayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH) - firstDayOffset + position + 2;
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return calendar.getTime();
    }

    private Date dateInNextMonth(int position) {
        int currentMonthDays = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar calendar = (Calendar) monthCalendar.clone();
        // Sets a small day first and then adds a month, so the day is never clamped to a shorter
        // month. Example: a 31-day month with offset 4 puts day 2 of the next month at cell 35.
        calendar.set(Calendar.DAY_OF_MONTH, position - currentMonthDays - firstDayOffset + 2);
        calendar.add(Calendar.MONTH, 1);
        return calendar.getTime();
    }

    private int calculateRowCount() {
        //If the month doesn't start on the first day of week, add the days in previous month
        int positionCount = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) + firstDayOffset - 1;
        // Rounds the cell count up to whole weeks: a 31-day month starting on a Wednesday needs 31
        // + 3 = 34 cells, rounded to 35. An exact multiple is returned unchanged, so 28 days
        // starting on a Sunday gives 28.
        int rowCount = positionCount / 7;
        if (positionCount % 7 == 0) {
            return positionCount;
        } else {
            return (rowCount + 1) * 7;
        }
    }

    /**
     * Compares calendar days, not instants, by normalising clones of both dates to the start of
     * the day. It returns -2 when either date is null, a value Date.compareTo never gives, so
     * callers that test for -1, 0 or 1 treat null as no match.
     */
    private int compareDates(Date firstDate, Date secondDate) {
        if (firstDate == null || secondDate == null) {
            return -2;
        }
        Date first, second;
        first = AppUtils.startOfDay((Date) firstDate.clone());
        second = AppUtils.startOfDay((Date) secondDate.clone());
        return first.compareTo(second);
    }

    /**
     * onBindViewHolder first sets cursorCalendar to the date at the adapter position. Each bind
     * reads the cell's date from cursorCalendar. bindDayNumber must run last because it moves the
     * cursor on one day. Cells therefore show the right date in any bind order.
     */
    private void handleViewHolder(CustomCalenderViewHolder viewHolder) {
        bindTextColor(viewHolder);
        bindDayState(cursorCalendar, viewHolder);
        bindDayNumber(viewHolder);
    }

    /**
     * Returns the last index of the run of slots from startPosition that fall on the same day,
     * stopping before endPosition. Example: slots [5th, 5th, 9th] from 0 give 1.
     */
    private int lastSameDateIndex(int startPosition, int endPosition) {
        Date firstDate = getSelectedDate(startPosition);
        int endIndex = startPosition;
        for (int i = startPosition + 1; i < endPosition; i++) {
            Date nextDate = getSelectedDate(i);
            if (compareDates(firstDate, nextDate) == 0) {
                firstDate = nextDate;
                endIndex = i;
            } else {
                break;
            }
        }
        return endIndex;
    }

    /**
     * Finds the slot whose range leaves this selected day: the end of its same-day run, provided
     * another date follows it. Example: [5th, 5th, 9th] from 0 gives 1, so the outgoing half uses
     * rangeColors[1]. If the next slot, or the slot after the run, is empty, the result is -1 and
     * rangeColorAt falls back to the default.
     */
    private int rangeEndIndex(int startPosition) {
        Date firstDate = nextDay(selectedDates[startPosition]);
        Date nextDate;
        nextDate = getSelectedDate(startPosition + 1);
        if (nextDate == null) {
            return -1;
        }
        int endIndex = lastSameDateIndex(startPosition, dateCount);
        firstDate = nextDay(selectedDates[endIndex]);
        nextDate = getSelectedDate(endIndex + 1);
        if (endIndex < dateCount && nextDate != null) {
            return endIndex;
        }
        return -1;
    }

    /**
     * The incoming range of a selected slot is the one starting at the slot just before it, if
     * that slot holds a date; otherwise the result is -1.
     */
    private int previousSelectedIndex(int startPosition) {
        return getSelectedDate(startPosition - 1) == null ? -1 : startPosition - 1;
    }

    /**
     * Returns the first filled slot after startPosition and before endPositon; getSelectedDate
     * returns null past the array end, so an end bound larger than the array does no harm.
     */
    private Date nextNonNullDate(int startPosition, int endPositon) {
        Date currentDate;
        for (int i = startPosition + 1; i < endPositon; i++) {
            currentDate = getSelectedDate(i);
            if (currentDate != null) {
                return currentDate;
            }
        }
        return null;
    }

    private Date nextDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime((Date) date.clone());
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    /**
     * Falls back to defaultColor for a negative index, a missing or empty list, or an index past
     * the end, and logs only the last case.
     */
    private int rangeColorAt(int position) {
        int rangeColor = defaultColor;
        try {
            if (position >= 0 && rangeColors != null && !rangeColors.isEmpty()) {
                rangeColor = rangeColors.get(position);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            AppUtils.logError(e);
        }
        return rangeColor;
    }

    private Integer getIndicatorColor(int position) {
        Integer rangeColor = defaultColor;
        if (indicatorColors == null || indicatorColors.isEmpty() || position < 0) {
            return rangeColor;
        }
        try {
            rangeColor = indicatorColors.get(position);
        } catch (IndexOutOfBoundsException e) {
            AppUtils.logError(e);
            e.printStackTrace();
        }
        return rangeColor;
    }

    /**
     * Slot read that tolerates bad indexes: it returns null for a negative index, a null or empty
     * array, or an index past the end.
     */
    private Date getSelectedDate(int position) {
        try {
            return position >= 0 && selectedDates != null && selectedDates.length > 0 ? selectedDates[position] : null;
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            AppUtils.logError(e);
            return null;
        }
    }

    /**
     * Searches backwards from the slot before startPosition for the nearest filled slot.
     */
    private Date previousNonNullDate(int startPosition) {
        Date currentDate;
        for (int i = startPosition - 1; i >= 0; i--) {
            currentDate = getSelectedDate(i);
            if (currentDate != null) {
                return currentDate;
            }
        }
        return null;
    }

    private void bindDayNumber(CustomCalenderViewHolder viewHolder) {
        viewHolder.mDateTV.setText(String.valueOf(cursorCalendar.get(Calendar.DAY_OF_MONTH)));
        cursorCalendar.add(Calendar.DAY_OF_MONTH, 1);
    }

    /**
     * Set view's background in the given color
     */
    private void setDefaultBackground(CustomCalenderViewHolder viewHolder, int defaultColor) {
        viewHolder.mLeftView.setBackgroundColor(defaultColor);
        viewHolder.mRightView.setBackgroundColor(defaultColor);
        viewHolder.mDateTV.setBackgroundColor(defaultColor);
    }

    /**
     * Apply range background to a date lying between two selected dates,
     * rounding the range off at either end of the week
     */
    private void applyRangeEdge(CustomCalenderViewHolder viewHolder, Integer rangeColor) {
        if (rangeColor == null) {
            return;
        }
        viewHolder.mDateTV.setBackgroundColor(context.getResources().getColor(R.color.rangeDateBackground));
        // On Sunday only the left half is replaced by an arc; the right half still gets flat
        // colour so that it joins Monday. Saturday mirrors this.
        if (cursorCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            SideArcDrawable circleDrawable = AppUtils.createCoreView();
            circleDrawable.setColor(rangeColor);
            circleDrawable.setSide(SideArcDrawable.Side.LEFT);
            viewHolder.mRightView.setBackgroundColor(rangeColor);
            viewHolder.mLeftView.setBackground(circleDrawable);
        } else if (cursorCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            SideArcDrawable circleDrawable = AppUtils.createCoreView();
            circleDrawable.setSide(SideArcDrawable.Side.RIGHT);
            circleDrawable.setColor(rangeColor);
            viewHolder.mLeftView.setBackgroundColor(rangeColor);
            viewHolder.mRightView.setBackground(circleDrawable);
        } else {
            viewHolder.mLeftView.setBackgroundColor(rangeColor);
            viewHolder.mRightView.setBackgroundColor(rangeColor);
        }
    }

    /**
     * Apply background style to selected date and its respective date range
     */
    private void applyRangeStyle(CustomCalenderViewHolder viewHolder, Integer textColor, Integer endRangeColor,
                                 Integer startRangeColor) {
        // A null indicator colour skips all styling and leaves whatever backgrounds the recycled
        // cell already had.
        if (textColor == null) {
            return;
        }

        if (endRangeColor == null) {
            endRangeColor = defaultColor;
        }

        if (startRangeColor == null) {
            startRangeColor = defaultColor;
        }

        // Halves facing the edge of a week row get defaultColor so that a range never runs past
        // Saturday or before Sunday; the other halves take the outgoing (right) and incoming
        // (left) range colours.
        if (isSaturday(cursorCalendar)) {
            viewHolder.mRightView.setBackgroundColor(defaultColor);
        } else {
            viewHolder.mRightView.setBackgroundColor(endRangeColor);
        }

        if (isSunday(cursorCalendar)) {
            viewHolder.mLeftView.setBackgroundColor(defaultColor);
        } else {
            viewHolder.mLeftView.setBackgroundColor(startRangeColor);
        }

        ShapeDrawable circleDrawable = AppUtils.createCircleDrawable();
        circleDrawable.getPaint().setColor(textColor);
        /*
         * Apply this circular background to all the date views irrespective of its
         * position in the grid
         */
        viewHolder.mDateTV.setBackground(circleDrawable);
    }

    /**
     * A day is inactive when it is after maxDate or before minDate, or when it lies outside the
     * shown month while either bound is set. Since minDate starts non-null, the padding cells from
     * neighbouring months stay inactive unless both bounds are set to null.
     */
    private boolean isInactiveDay(Calendar calendar) {
        return (maxDate != null && compareDates(maxDate.getTime(), calendar.getTime()) == -1) ||
                (maxDate != null && cursorCalendar.get(Calendar.MONTH) != monthCalendar.get(Calendar.MONTH)) ||
                (minDate != null && compareDates(minDate.getTime(), calendar.getTime()) == 1) ||
                (minDate != null && cursorCalendar.get(Calendar.MONTH) != monthCalendar.get(Calendar.MONTH));
    }

    /**
     * Returns the first slot below dateCount that falls on the same day as date, or -1; unfilled
     * slots never match because compareDates gives -2 for null.
     */
    private int indexOfDate(Date[] dates, Date date) {
        for (int i = 0; dates != null && i < dateCount; i++) {
            if ((compareDates(dates[i], date) == 0))
                return i;
        }
        return -1;
    }

    private boolean isSaturday(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY;
    }

    private boolean isSunday(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
    }

    /**
     * Checks that a date for slot position keeps the selections in order: it must be on or after
     * the nearest filled slot before it and on or before the nearest filled slot after it.
     * Example: neighbours 3rd and 10th accept the 3rd to the 10th but reject the 12th, since
     * compareDates(10th, 12th) is -1. With no neighbours, any date passes.
     */
    private boolean isWithinSelectionRange(Date date, int position) {
        Date previousDate = previousNonNullDate(position);
        Date nextDate = nextNonNullDate(position, rowCount);
        if (previousDate == null && nextDate == null) {
            return true;
        }

        int firstDiff = compareDates(previousDate, date);
        int nextDiff = compareDates(nextDate, date);
        if (previousDate != null && nextDate == null && firstDiff <= 0) {
            return true;
        }

        if (previousDate == null && nextDate != null && nextDiff >= 0) {
            return true;
        }

        if (previousDate != null && nextDate != null && firstDiff <= 0 && nextDiff >= 0) {
            return true;
        }

        return false;
    }

    /**
     * Set appropriate text color on the date view
     */
    private void bindTextColor(CustomCalenderViewHolder viewHolder) {
        boolean availableDate = isAvailable(cursorCalendar.getTime());
        boolean shouldStrikeThrough = !availableDate;
        int index = indexOfDate(selectedDates, cursorCalendar.getTime());
        // Blocked days are drawn in the disabled colour and struck through, while inactive but
        // unblocked days are only recoloured. Each branch sets the strikethrough explicitly
        // because the TextView may be recycled from a blocked day.
        if (isInactiveDay(cursorCalendar) || shouldStrikeThrough) {
            viewHolder.mDateTV.setTextColor(activeTextColor);
            setStrikethrough(shouldStrikeThrough, viewHolder);
        } else {
            viewHolder.mDateTV.setTextColor(index < 0 ? inactiveTextColor :
                    context.getResources().getColor(R.color.dateHighlight));
            setStrikethrough(false, viewHolder);
        }
    }

    /**
     * The bounds are inclusive at day level: a date on the same day as maxDate or minDate is
     * accepted, and a null bound sets no limit.
     */
    private boolean isSelectable(Date date) {
        boolean isSelectable =
                (maxDate == null || AppUtils.startOfDay(date).compareTo(AppUtils.startOfDay(maxDate.getTime())) != 1) &&
                        (minDate == null || AppUtils.startOfDay(date).compareTo(AppUtils.startOfDay(minDate.getTime())) != -1);
        return isSelectable;
    }

    private boolean isAvailable(Date date) {
        if (blockedDates == null || blockedDates.isEmpty()) {
            return true;
        }
        date = AppUtils.startOfDay((Date) date.clone());
        return !blockedDates.contains(date);
    }

    /**
     * Rejects a date that would place a blocked range start between it and the previous selection
     * (slot selectionCount - 2). Example: previous selection 3rd, range starting the 5th,
     * candidate 8th; the 3rd is on or before the 5th and the 8th is on or after it, so the date is
     * refused. With a single slot the index is -1, so nothing is refused.
     */
    private boolean isInDateRanges(Date date) {
        if (dateRanges == null || dateRanges.isEmpty()) {
            return false;
        }
        Date previousDate = getSelectedDate(selectionCount - 2);
        if (previousDate == null) {
            return false;
        }
        date = AppUtils.startOfDay((Date) date.clone());
        for (Date startRange : dateRanges.keySet()) {
            if (compareDates(previousDate, startRange) <= 0 && compareDates(date, startRange) >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * True for the leading cells before the 1st: with offset 4, cells 0 to 2.
     */
    private boolean isBeforeMonth(int position) {
        return position + 1 < firstDayOffset;
    }

    private boolean isAfterMonth(int position) {
        int daysInMonth = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return position > (daysInMonth + firstDayOffset - 1);
    }

    /**
     * Set strike through
     */
    private void setStrikethrough(boolean shouldStrikeThrough, CustomCalenderViewHolder viewHolder) {
        // Only the strike-through bit is toggled; the TextView's other paint flags are kept.
        viewHolder.mDateTV.setPaintFlags(shouldStrikeThrough ?
                viewHolder.mDateTV.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG :
                viewHolder.mDateTV.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
    }

    /**
     * Check whether a date may be selected, showing an error message if not
     */
    private boolean trySelectDate(Date selectedDate, int startPosition) {
        // The checks run in order: a date outside min/max is refused silently, an out-of-order
        // date shows dateOutOfSequence, and a blocked day or blocked range shows dateNotAvailable.
        // The context is cast to MessageHost, so a host that doesn't implement it fails with
        // ClassCastException.
        if (!isSelectable(selectedDate)) {
            return false;
        }

        if (!isWithinSelectionRange(selectedDate, startPosition)) {
            MessageHost messageHost = (MessageHost) context;
            messageHost.showMessage(context.getString(R.string.dateOutOfSequence));
            return false;
        }

        // If the date is not available, show error message
        if (!isAvailable(selectedDate) || isInDateRanges(selectedDate)) {
            MessageHost messageHost = (MessageHost) context;
            messageHost.showMessage(context.getString(R.string.dateNotAvailable));
            return false;
        }

        return true;
    }

    /**
     * Apply style to selected date views and date ranges
     */
    private void applyStyleAt(int position, CustomCalenderViewHolder viewHolder) {
        makeStyle(position, viewHolder);
    }

    private void makeStyle(int position, CustomCalenderViewHolder viewHolder) {

        // The incoming range colour comes from the slot before this one, and the outgoing colour
        // from the end of this day's same-day run.
        int startRangeIndex = previousSelectedIndex(position);
        int endRangeIndex = rangeEndIndex(position);

        Integer startRangeColor = rangeColorAt(startRangeIndex);
        Integer endRangeColor = rangeColorAt(endRangeIndex);

        // Dots are cleared first because a recycled cell may still hold the dots of another day.
        viewHolder.mIndicatorContainer.removeAllViews();

        // In mode 2 the circle colour is taken from the last slot of the same-day run, not the
        // first.
        if (rangeMode == 2) {
            position = addIndicators(position, dateCount, viewHolder);
        } else {
            addIndicators(position, dateCount, viewHolder);
        }

        Integer textColor = getIndicatorColor(position);

        applyRangeStyle(viewHolder, textColor, endRangeColor, startRangeColor);
    }

    /**
     * Adds one dot for each further slot that repeats this day, so a day chosen k times shows k -
     * 1 dots. The first dot has no left margin and later ones get indicatorSpacing. Example: slots
     * [5th, 5th, 5th] from 0 add dots in indicatorColors[1] with margin 0 and in [2] with spacing.
     * Returns the last index of the run.
     */
    private int addIndicators(int position, int endPositon, CustomCalenderViewHolder viewHolder) {
        int margin = 0;
        Date firstDate = getSelectedDate(position);
        int endIndex = position;
        for (int i = position + 1; i < endPositon; i++) {
            Date nextDate = getSelectedDate(i);
            if (compareDates(firstDate, nextDate) == 0) {
                firstDate = nextDate;
                endIndex = i;
                int colorPosition = rangeMode == 2 ? i - 1 : i;
                if (i > position + 1 && margin == 0) {
                    margin = (int) context.getResources().getDimension(R.dimen.indicatorSpacing);
                }

                addIndicator(rangeMode == 2 ? indicatorColors.get(colorPosition) : indicatorColors.get(colorPosition), margin, viewHolder);
            } else {
                break;
            }
        }
        return endIndex;

    }

    /**
     * Builds a square dot of indicatorSize with an oval fill; the margin is set on the params
     * object already attached to the view, so it applies when the view is added.
     */
    private void addIndicator(Integer indicatorColor, int margin, CustomCalenderViewHolder viewHolder) {
        ImageView view = new ImageView(context);
        int height = (int) context.getResources().getDimension(R.dimen.indicatorSize);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(height, height);
        view.setLayoutParams(layoutParams);
        GradientDrawable indicatorDrawable = new GradientDrawable();
        indicatorDrawable.setColor(indicatorColor);
        indicatorDrawable.setShape(GradientDrawable.OVAL);
        view.setBackground(indicatorDrawable);
        layoutParams.setMargins(margin, 0, 0, 0);
        viewHolder.mIndicatorContainer.addView(view);
    }

    /**
     * A selected day gets the full selection styling, an unselected day strictly between two
     * consecutive selections gets the range colour of the earlier slot, and any other day gets the
     * default background. Dots are cleared for unselected days because the holder may be recycled.
     */
    private void bindDayState(Calendar calendar, CustomCalenderViewHolder viewHolder) {
        int previousDatePos = -1;
        int index = indexOfDate(selectedDates, calendar.getTime());
        if (index < 0) {
            previousDatePos = findIndexBefore(calendar, dateCount);
        }

        if (index >= 0) {
            applyStyleAt(index, viewHolder);
        } else {
            if (previousDatePos >= 0 && rangeColors != null && rangeColors.size() > previousDatePos) {
                applyRangeEdge(viewHolder, rangeColors.get(previousDatePos));
            } else {
                setDefaultBackground(viewHolder, defaultColor);
            }
            viewHolder.mIndicatorContainer.removeAllViews();
        }
    }

    /**
     * Returns the first slot i below optionsCount where slots i and i + 1 are filled and the day
     * lies strictly between them. Example: slots [5th, 9th] and the 7th give 0, while the 5th
     * itself gives -1 because it is styled as a selected day.
     */
    private int findIndexBefore(Calendar calendar, int optionsCount) {
        if (selectedDates == null || selectedDates.length <= 0) {
            return -1;
        }
        for (int i = 0; i < optionsCount; i++) {
            Date firstDate = getSelectedDate(i);
            Date nextDate = getSelectedDate(i + 1);
            if (firstDate != null && compareDates(firstDate, calendar.getTime()) < 0 &&
                    nextDate != null && compareDates(nextDate, calendar.getTime()) > 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Receives the adapter's own selectedDates array, nulls included, after each accepted tap.
     */
    public interface DateSelectionListener {
        void onDatesSelected(Date[] selectedDates);
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor; the class is non-static so
     * that its click handler can read the adapter's state directly.
     */
    public class CustomCalenderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.indicatorContainer) public LinearLayout mIndicatorContainer;
        @BindView(R.id.leftView) public View mLeftView;
        @BindView(R.id.rightView) public View mRightView;
        @BindView(R.id.dateText) public TextView mDateTV;

        private CustomCalenderViewHolder(View cellView) {
            super(cellView);
            ButterKnife.bind(this, cellView);
        }

        @OnClick(R.id.dateText)
        void onDateSelected() {
            // The position is read at tap time so that it matches the cell the holder currently
            // shows.
            Date selectedDate = dateAt(getAdapterPosition());
            boolean canSelect;

            // With no slots, taps do nothing.
            if (selectionCount > 0) {
                canSelect = trySelectDate(selectedDate, selectionCount - 1);
                if (!canSelect) {
                    return;
                }

                cursorCalendar = (Calendar) monthCalendar.clone();
                // A tap writes only the last slot; earlier slots keep the values from
                // setSelectedDates.
                selectedDates[selectionCount - 1] = selectedDate;
                selectedPositions[selectionCount - 1] = getAdapterPosition();
                // setMonth rewinds the cursor to the start of the grid. The full rebind from
                // notifyDataSetChanged then sets the cursor for each cell from its position.
                setMonth(monthCalendar);
                notifyDataSetChanged();
                // The listener gets the live array, not a copy, so later taps change what it
                // holds.
                if (listener != null) {
                    listener.onDatesSelected(selectedDates);
                }
            }
        }
    }
}
