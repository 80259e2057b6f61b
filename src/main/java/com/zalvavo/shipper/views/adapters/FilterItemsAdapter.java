/*
 * Shows a list of search filters as rows of several kinds (check items, ratings, colour tags,
 * titles, messages, a category picker and pick-up or drop-off date ranges) and reports each change
 * through OnFilterChangedListener. getItemViewType turns a row's key into a number that
 * onCreateViewHolder maps to a layout and onBindViewHolder maps to a bind method. Check-style rows
 * toggle their SearchFilter in place when tapped. A tap on a date field records the row and which
 * field was tapped, then opens a picker fragment; onDateSelected writes the chosen date back into
 * that row.
 */
package com.zalvavo.shipper.views.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.HomeActivity;
import com.zalvavo.shipper.ui.account.view.FinancialSummaryActivity;
import com.zalvavo.shipper.ui.search.view.NauSearchResultsActivity;
import com.zalvavo.shipper.ui.trips.views.TripFilterDatePickerFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.solvavex.core.views.RobotoTextView;
import com.solvavex.core.views.TextInputRobotoEditText;

import app.model.SearchFilter;
import app.util.AppUtils;

import datepicker.DatePickerCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import storage.TripFilterStore;

/**
 * Registered as the picker's DatePickerCallback in showDatePicker, so onDateSelected arrives on
 * this instance.
 */
public class FilterItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DatePickerCallback {
    private final Context context;
    /**
     * Told of every toggle, category or type tap and picked date, along with the row's position.
     */
    private final OnFilterChangedListener listener;

    /**
     * Rows may be null; a null row maps to view type 1 and is left unbound.
     */
    private List<SearchFilter> items;
    /**
     * True after a tap on the pick-up from field and false after a tap on its to field;
     * onDateSelected reads it to choose between setFromDate and setToDate.
     */
    private boolean pickUpMode;
    /**
     * Plays the same role as pickUpMode, but for drop_off_date rows.
     */
    private boolean dropOffMode;
    /**
     * The row whose date field was tapped last; onDateSelected writes to this index, so it must
     * still be valid when the picker returns.
     */
    private int selectedPosition;

    /**
     * Receives the changed row and its index from row taps, category and type taps, and
     * onDateSelected.
     */
    public interface OnFilterChangedListener {
        void onFilterChanged(SearchFilter searchFilter, int position);
    }

    /**
     * For a date picker to open, context must be a HomeActivity, FinancialSummaryActivity or
     * NauSearchResultsActivity; it also supplies strings, colours and drawables.
     */
    public FilterItemsAdapter(Context context, List<SearchFilter> items, OnFilterChangedListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Handles a category tap: sets pickingCategory to true and reports the row; deselectItem does
     * the same with false for a type tap.
     */
    private void selectItem(SearchFilter filter, int position, View view) {
        filter.setPickingCategory(true);
        listener.onFilterChanged(filter, position);
    }

    private void deselectItem(SearchFilter filter, int position, View view) {
        filter.setPickingCategory(false);
        listener.onFilterChanged(filter, position);
    }

    /**
     * Pick-up from field: the picker's current date is start, or else prevStart, or else prevEnd;
     * end is passed as the picker's start date, and no end date is set. Example: start and
     * prevStart null with prevEnd 12/03 gives current 12/03.
     */
    private void pickFromDate(int position, Date start, Date prevStart, Date prevEnd, Date end, View view) {
        pickUpMode = true;
        selectedPosition = position;
        if (start == null) {
            if (prevStart != null) {
                start = prevStart;
            } else if (prevEnd != null) {
                start = prevEnd;
            } else {
                start = null;
            }
        }
        showDatePicker(end, null, start);
    }

    /**
     * Runs the same steps as pickFromDate, reached from the input layout around the field.
     */
    private void pickFromDateLayout(int position, Date start, Date prevStart, Date prevEnd, Date end, View view) {
        pickUpMode = true;
        selectedPosition = position;
        if (start == null) {
            if (prevStart != null) {
                start = prevStart;
            } else if (prevEnd != null) {
                start = prevEnd;
            } else {
                start = null;
            }
        }
        showDatePicker(end, null, start);
    }

    /**
     * Pick-up to field: the current date falls back only to prevStart, not to prevEnd; prevEnd
     * becomes the picker's start date and end becomes its end date.
     */
    private void pickToDate(int position, Date start, Date prevStart, Date prevEnd, Date end, View view) {
        pickUpMode = false;
        selectedPosition = position;
        if (start == null) {
            if (prevStart != null) {
                start = prevStart;
            } else {
                start = null;
            }
        }
        showDatePicker(prevEnd, end, start);
    }

    /**
     * Runs the same steps as pickToDate, for a tap on the layout.
     */
    private void pickToDateLayout(int position, Date start, Date prevStart, Date prevEnd, Date end, View view) {
        pickUpMode = false;
        selectedPosition = position;
        if (start == null) {
            if (prevStart != null) {
                start = prevStart;
            } else {
                start = null;
            }
        }
        showDatePicker(prevEnd, end, start);
    }

    /**
     * Drop-off from field: start falls back to prevStart and is passed as the picker's end date,
     * with prevEnd as its start date and end as its current date.
     */
    private void pickDropOffFromDate(int position, Date start, Date prevStart, Date prevEnd, Date end, View view) {
        dropOffMode = true;
        selectedPosition = position;
        if (start == null) {
            if (prevStart != null) {
                start = prevStart;
            } else {
                start = null;
            }
        }
        showDatePicker(prevEnd, start, end);
    }

    /**
     * Runs the same steps as pickDropOffFromDate, for a tap on the layout.
     */
    private void pickDropOffFromDateLayout(int position, Date start, Date prevStart, Date prevEnd, Date end, View view) {
        dropOffMode = true;
        selectedPosition = position;
        if (start == null) {
            if (prevStart != null) {
                start = prevStart;
            } else {
                start = null;
            }
        }
        showDatePicker(prevEnd, start, end);
    }

    /**
     * Drop-off to field: start falls back to prevStart, then to prevEnd, and becomes the picker's
     * end date; end is its start date, and no current date is set.
     */
    private void pickDropOffToDate(int position, Date start, Date prevStart, Date prevEnd, Date end, View view) {
        dropOffMode = false;
        selectedPosition = position;
        if (start == null) {
            if (prevStart != null) {
                start = prevStart;
            } else if (prevEnd != null) {
                start = prevEnd;
            } else {
                start = null;
            }
        }
        showDatePicker(end, start, null);
    }

    /**
     * Runs the same steps as pickDropOffToDate, for a tap on the layout.
     */
    private void pickDropOffToDateLayout(int position, Date start, Date prevStart, Date prevEnd, Date end, View view) {
        dropOffMode = false;
        selectedPosition = position;
        if (start == null) {
            if (prevStart != null) {
                start = prevStart;
            } else if (prevEnd != null) {
                start = prevEnd;
            } else {
                start = null;
            }
        }
        showDatePicker(end, start, null);
    }

    /**
     * Turns each non-null date into a Calendar (a null stays null), hands the three to a new
     * picker fragment and shows it on the hosting activity's fragment manager. Any exception,
     * including a failed cast of context, is logged, and then no picker appears.
     */
    private void showDatePicker(Date start, Date end, Date current) {
        try {
            // Empties the shared TripFilterStore list before each picker opens.
            TripFilterStore.getItems().clear();
            TripFilterDatePickerFragment datePicker = new TripFilterDatePickerFragment();
            Calendar calendarStart = null;
            Calendar calendarEnd = null;
            Calendar calendarMid = null;
            if (start != null) {
                calendarStart = Calendar.getInstance();
                calendarStart.setTime(start);
            }
            if (end != null) {
                calendarEnd = Calendar.getInstance();
                calendarEnd.setTime(end);
            }
            if (current != null) {
                calendarMid = Calendar.getInstance();
                calendarMid.setTime(current);
            }
            datePicker.setStartDate(calendarStart);
            datePicker.setEndDate(calendarEnd);
            datePicker.setCurrentDate(calendarMid);
            datePicker.setFilterListener(this);
            FragmentManager fragmentManager = null;
            // Matches the activity by simple class name rather than instanceof, so a context with
            // any other class name falls through to the NauSearchResultsActivity cast.
            if (context != null && context.getClass().getSimpleName().equals(HomeActivity.class.getSimpleName())) {
                fragmentManager = ((HomeActivity) context).getSupportFragmentManager();
            } else if (context != null && context.getClass().getSimpleName().equals(FinancialSummaryActivity.class.getSimpleName())) {
                fragmentManager = ((FinancialSummaryActivity) context).getSupportFragmentManager();
            } else {
                // A null context returns quietly before that cast.
                if (context == null) return;
                fragmentManager = ((NauSearchResultsActivity) context).getSupportFragmentManager();
            }
            datePicker.show(fragmentManager, "TripFilterDatePickerFragment");
        } catch (Exception e) {
            AppUtils.logError(e);
            e.printStackTrace();
        }
    }

    /**
     * Shows the chosen category and type names, or placeholder strings when they are unset. The
     * click lambdas capture position, so they report the index the row had when it was bound.
     */
    private void bindCategory(FilterItemsCategoryViewHolder holder, int position) {
        final SearchFilter item = items.get(position);
        holder.categorySpinner.setText(item.getCategory() != null ? item.getCategory().getName() : context.getString(R.string.select_category));
        holder.typeSpinner.setText(item.getType() != null ? item.getType().getName() : context.getString(R.string.select_type));

        holder.categorySpinner.setOnClickListener(v -> selectItem(item, position, v));
        holder.typeSpinner.setOnClickListener(v -> deselectItem(item, position, v));
    }

    /**
     * Fills a date-range row and wires its four tap targets. Dates are dd/MM/yyyy strings; each
     * one is shown as text and also parsed into a Date for the picker. A parse failure is logged
     * and leaves that Date null. Rows whose key is neither pick_up_date nor drop_off_date only get
     * their title.
     */
    private void bindDate(FilterItemsDateViewHolder holder, int position) {
        final SearchFilter item = items.get(position);
        // The pick-up branch reads the next row and the drop-off branch reads the previous one;
        // either neighbour is null at the ends of the list.
        final SearchFilter nextItem = items.size() > position + 1 ? items.get(position + 1) : null;
        final SearchFilter prevItem = position > 0 ? items.get(position - 1) : null;

        if (item.getTitle() != null) {
            holder.titleTextView.setText(item.getTitle());
            holder.titleTextView.setVisibility(View.VISIBLE);
        } else {
            holder.titleTextView.setVisibility(View.GONE);
        }


        // Parsing uses the default locale, while onDateSelected formats with Locale.UK; the
        // pattern is all digits.
        final SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

        Date endDate = null;
        Date startDate = null;
        Date prevStart = null;
        Date prevEnd = null;
        // Pick-up: the row's from text is parsed into endDate and its to text into startDate. A
        // missing value blanks the field so a recycled view does not keep old text.
        if (item.getKey() != null && item.getKey().equals("pick_up_date")) {
            if (item.getFromDate() != null) {
                holder.fromDateEt.setText(item.getFromDate());
                try {
                    endDate = format.parse(item.getFromDate());
                } catch (ParseException e) {
                    AppUtils.logError(e);
                    e.printStackTrace();
                }
            }else {
                holder.fromDateEt.setText("");
            }

            if (item.getToDate() != null) {
                holder.toDateEt.setText(item.getToDate());
                try {
                    startDate = format.parse(item.getToDate());
                } catch (ParseException e) {
                    AppUtils.logError(e);
                    e.printStackTrace();
                }
            }else {
                holder.toDateEt.setText("");
            }

            // An unparsable date in the next row becomes null without being logged.
            Date prevEnd1;
            if (nextItem != null) {
                if (nextItem.getFromDate() != null) {
                    Date prevStart2;
                    try {
                        prevStart2 = format.parse(nextItem.getFromDate());
                    } catch (ParseException e) {
                        prevStart2 = null;
                    }
                    prevStart = prevStart2;
                }

                if (nextItem.getToDate() != null) {
                    try {
                        prevEnd1 = format.parse(nextItem.getToDate());
                    } catch (ParseException e) {
                        prevEnd1 = null;
                    }
                    prevEnd = prevEnd1;
                }

            }

            Date finalPrevEnd = prevEnd;
            Date finalStartDate = startDate;
            Date finalEndDate = endDate;
            Date finalPrevStart = prevStart;
            // From taps pass startDate (the row's to date) as start, the next row's from and to
            // dates as fallbacks, and endDate (the row's from date) as end. Example: a row
            // 01/03–05/03 opens the picker at 05/03 with start date 01/03.
            holder.fromDateEt.setOnClickListener(v -> pickFromDate(position, finalStartDate, finalPrevStart, finalPrevEnd, finalEndDate, v));
            holder.fromDateTil.setOnClickListener(v -> pickFromDateLayout(position, finalStartDate, finalPrevStart, finalPrevEnd, finalEndDate, v));

            Date finalPrevStart1 = prevStart;
            Date finalPrevEnd1 = prevEnd;
            Date finalStartDate1 = startDate;
            // To taps shift the arguments: pickToDate gets the next row's from date as start, its
            // to date as fallback, the row's to date as the picker's start and the row's from date
            // as the picker's end. Example: a row 01/03–05/03 with the next row from 10/03 gives
            // picker start 05/03, end 01/03, current 10/03.
            holder.toDateEt.setOnClickListener(v -> pickToDate(position, finalPrevStart1, finalPrevEnd1, finalStartDate1, finalEndDate, v));
            holder.toDateTil.setOnClickListener(v -> pickToDateLayout(position, finalPrevStart1, finalPrevEnd1, finalStartDate1, finalEndDate, v));
        } else if (item.getKey() != null && item.getKey().equals("drop_off_date")) {
            if (item.getFromDate() != null) {
                holder.fromDateEt.setText(item.getFromDate());
                try {
                    startDate = format.parse(item.getFromDate());
                } catch (ParseException e) {
                    AppUtils.logError(e);
                    e.printStackTrace();
                }
            }else {
                holder.fromDateEt.setText("");
            }

            if (item.getToDate() != null) {
                holder.toDateEt.setText(item.getToDate());
                try {
                    endDate = format.parse(item.getToDate());
                } catch (ParseException e) {
                    AppUtils.logError(e);
                    e.printStackTrace();
                }
            }else {
                holder.toDateEt.setText("");
            }

            Date prevEnd1;
            Date prevStart1;
            // Parse failures in the previous row set null without logging.
            if (prevItem != null) {
                if (prevItem.getFromDate() != null) {
                    try {
                        prevStart1 = format.parse(prevItem.getFromDate());
                    } catch (ParseException e) {
                        prevStart1 = null;
                    }
                    prevStart = prevStart1;
                }

                if (prevItem.getToDate() != null) {
                    try {
                        prevEnd1 = format.parse(prevItem.getToDate());
                    } catch (ParseException e) {
                        prevEnd1 = null;
                        // an unreadable end date also drops the start date
                        prevStart = null;
                    }
                    prevEnd = prevEnd1;
                }

            }

            Date finalPrevEnd = prevEnd;
            Date finalStartDate = startDate;
            Date finalEndDate = endDate;
            Date finalPrevStart = prevStart;
            // From taps: the current date is the row's to date, the picker's start is the row's
            // from date, and its end is the previous row's to date, or else its from date.
            // Example: previous row to 04/03 and a row 06/03–09/03 give start 06/03, end 04/03,
            // current 09/03.
            holder.fromDateEt.setOnClickListener(v -> pickDropOffFromDate(position, finalPrevEnd, finalPrevStart, finalStartDate, finalEndDate, v));
            holder.fromDateTil.setOnClickListener(v -> pickDropOffFromDateLayout(position, finalPrevEnd, finalPrevStart, finalStartDate, finalEndDate, v));

            Date finalStartDate1 = startDate;
            Date finalPrevEnd1 = prevEnd;
            Date finalPrevStart1 = prevStart;
            // To taps: the picker's start is the row's to date, and its end is the row's from
            // date, else the previous row's to date, else its from date; no current date is set.
            holder.toDateEt.setOnClickListener(v -> pickDropOffToDate(position, finalStartDate1, finalPrevEnd1, finalPrevStart1, finalEndDate, v));
            holder.toDateTil.setOnClickListener(v -> pickDropOffToDateLayout(position, finalStartDate1, finalPrevEnd1, finalPrevStart1, finalEndDate, v));
        }

    }

    /**
     * Plain check row: the title is the label, and the label colour follows the checked state; the
     * tap toggle lives in FilterItemsViewHolder.
     */
    private void bindItem(FilterItemsViewHolder holder, int position) {
        final SearchFilter item = items.get(position);
        holder.filterLabel.setText(item.getTitle());
        if (item.isChecked()) {
            holder.filterCheckBox.setChecked(true);
            holder.filterLabel.setTextColor(ContextCompat.getColor(context, R.color.app_color_primary));
        } else {
            holder.filterCheckBox.setChecked(false);
            holder.filterLabel.setTextColor(ContextCompat.getColor(context, R.color.filter_items_color));
        }
    }

    private void bindMessage(FilterMessageViewHolder holder, int position) {
        final SearchFilter item = items.get(position);
        holder.filterTagMessage.setText(item.getTitle());
    }

    /**
     * Rating row: the label shows the value, and the plus sign keeps its space but is hidden only
     * for value 5. Expects a non-null value. Checked rows get the primary colour and the yellow
     * star; other rows get the grey star.
     */
    private void bindRating(FilterRatingViewHolder holder, int position) {
        final SearchFilter item = items.get(position);
        if (item.getValue().equals("5"))  holder.plusTextView.setVisibility(View.INVISIBLE);
        else holder.plusTextView.setVisibility(View.VISIBLE);
        holder.filterLabel.setText(item.getValue());
        if (item.isChecked()) {
            holder.filterCheckBox.setChecked(true);
            holder.filterLabel.setTextColor(ContextCompat.getColor(context, R.color.app_color_primary));
            holder.plusTextView.setTextColor(ContextCompat.getColor(context, R.color.app_color_primary));
            holder.ratingImageView.setImageResource(R.drawable.yellow_star_img);
        } else {
            holder.filterCheckBox.setChecked(false);
            holder.filterLabel.setTextColor(ContextCompat.getColor(context, R.color.filter_items_color));
            holder.plusTextView.setTextColor(ContextCompat.getColor(context, R.color.filter_items_color));
            holder.ratingImageView.setImageResource(R.drawable.grey_star_img);
        }
    }

    /**
     * Tag row: a non-null value is parsed as the dot's colour; without a value, the crossed-circle
     * icon is shown instead.
     */
    private void bindTag(FilterTagViewHolder holder, int position) {
        final SearchFilter item = items.get(position);
        holder.filterLabel.setText(item.getTitle());
        if (item.getValue() != null) {
            // mutate gives this row its own drawable state, so the setColor below does not
            // recolour other rows that share the resource.
            holder.colorPoint.setBackground(context.getDrawable(R.drawable.filter_tag_circle).mutate());
            GradientDrawable gradientDrawable = (GradientDrawable) holder.colorPoint.getBackground();
            // Color.parseColor throws IllegalArgumentException for text that is not #RRGGBB,
            // #AARRGGBB or a supported colour name.
            gradientDrawable.setColor(Color.parseColor(item.getValue()));
        } else {
            holder.colorPoint.setBackground(context.getDrawable(R.drawable.ic_do_not_disturb_alt_black_24dp));
        }
        if (item.isChecked()) {
            holder.filterCheckBox.setChecked(true);
            holder.filterLabel.setTextColor(ContextCompat.getColor(context, R.color.app_color_primary));
        } else {
            holder.filterCheckBox.setChecked(false);
            holder.filterLabel.setTextColor(ContextCompat.getColor(context, R.color.filter_items_color));
        }
    }

    private void bindTitle(FilterTitleViewHolder holder, int position) {
        final SearchFilter item = items.get(position);
        holder.titleTextView.setText(item.getTitle());
    }

    /**
     * Swaps the list reference only; the caller must call a notify method for the rows to redraw.
     */
    public void setItems(List<SearchFilter> items) {
        this.items = items;
    }

    @Override
    public void onDateSelected(Date date) {
        // Writes the picked date into the row at selectedPosition. Example: after a to tap on a
        // pick_up_date row, pickUpMode is false, so the second branch stores the date with
        // setToDate. A row with any other key gets no date but is still checked and reported.
        final SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.UK);
        String dateString = format.format(date);
        // Expects the row at selectedPosition to exist and to have a non-null key.
        if (pickUpMode && items.get(selectedPosition).getKey().equals("pick_up_date")) {
            items.get(selectedPosition).setFromDate(dateString);
        } else if (!pickUpMode && items.get(selectedPosition).getKey().equals("pick_up_date")) {
            items.get(selectedPosition).setToDate(dateString);
        } else if (dropOffMode && items.get(selectedPosition).getKey().equals("drop_off_date")) {
            items.get(selectedPosition).setFromDate(dateString);
        } else if (!dropOffMode && items.get(selectedPosition).getKey().equals("drop_off_date")) {
            items.get(selectedPosition).setToDate(dateString);
        }
        // Any picked date marks the row checked before the listener is called.
        items.get(selectedPosition).setChecked(true);
        listener.onFilterChanged(items.get(selectedPosition), selectedPosition);
        // Rebinds every row, so the date text on screen is read again from the updated strings.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * These numbers must match the cases in onCreateViewHolder and onBindViewHolder: category 0;
     * an unknown key, a null key or a null row 1; rating 2; both date keys 3; title 4; tag 5;
     * message 6.
     */
    @Override
    public int getItemViewType(int position) {
        if (this.items.get(position) == null) return 1;
        else if (this.items.get(position).getKey() != null
                && this.items.get(position).getKey().equals("category")) return 0;
        else if (this.items.get(position).getKey() != null
                && this.items.get(position).getKey().equals("pick_up_date")) return 3;
        else if (this.items.get(position).getKey() != null
                && this.items.get(position).getKey().equals("drop_off_date")) return 3;
        else if (this.items.get(position).getKey() != null
                && this.items.get(position).getKey().equals("rating")) return 2;
        else if (this.items.get(position).getKey() != null
                && this.items.get(position).getKey().equals("title")) return 4;
        else if (this.items.get(position).getKey() != null
                && this.items.get(position).getKey().equals("tag")) return 5;
        else if (this.items.get(position).getKey() != null
                && this.items.get(position).getKey().equals("message")) return 6;
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null row got a plain item holder and is left as it is.
        if (this.items.get(position) == null) return;
        switch (holder.getItemViewType()) {
            case 0:
                bindCategory((FilterItemsCategoryViewHolder) holder, position);
                break;
            case 1:
                bindItem((FilterItemsViewHolder) holder, position);
                break;
            case 2:
                bindRating((FilterRatingViewHolder) holder, position);
                break;
            case 3:
                bindDate((FilterItemsDateViewHolder) holder, position);
                break;
            case 4:
                bindTitle((FilterTitleViewHolder) holder, position);
                break;
            case 5:
                bindTag((FilterTagViewHolder) holder, position);
                break;
            case 6:
                bindMessage((FilterMessageViewHolder) holder, position);
                break;
            default:
                break;
        }
    }

    /**
     * Inflates without attaching to parent so the RecyclerView adds the view itself; an unknown
     * type falls back to the plain item layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_category_item, parent, false);
                return new FilterItemsCategoryViewHolder(v);
            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_items, parent, false);
                return new FilterItemsViewHolder(v);
            case 2:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rating_items, parent, false);
                return new FilterRatingViewHolder(v);
            case 3:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_date_item, parent, false);
                return new FilterItemsDateViewHolder(v);
            case 4:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_title, parent, false);
                return new FilterTitleViewHolder(v);
            case 5:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_tag, parent, false);
                return new FilterTagViewHolder(v);
            case 6:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_message, parent, false);
                return new FilterMessageViewHolder(v);
            default:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_items, parent, false);
                return new FilterItemsViewHolder(v);

        }
    }

    /**
     * Category row; its taps are wired in bindCategory, not in the holder.
     */
    public class FilterItemsCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.categorySpinner)
        RobotoTextView categorySpinner;

        @BindView(R.id.typeSpinner)
        RobotoTextView typeSpinner;

        FilterItemsCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Tag row: a tap anywhere on the row flips the SearchFilter's checked flag, reports the row
     * and redraws all rows.
     */
    public class FilterTagViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.filter_checkBox)
        AppCompatCheckBox filterCheckBox;

        @BindView(R.id.filterLabel)
        RobotoTextView filterLabel;

        @BindView(R.id.color_point)
        View colorPoint;

        FilterTagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION (-1) while the row is being removed or an
            // update is pending, so such taps are dropped.
            int checkPosition = getAdapterPosition();
            if (checkPosition < 0) return;
            if (items.get(checkPosition).isChecked()) {
                items.get(checkPosition).setChecked(false);
            } else {
                items.get(checkPosition).setChecked(true);
            }

            listener.onFilterChanged(items.get(checkPosition), checkPosition);
            notifyDataSetChanged();
        }
    }

    public class FilterTitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        RobotoTextView titleTextView;

        FilterTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class FilterMessageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.filter_tag_message)
        RobotoTextView filterTagMessage;

        FilterMessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Plain check row, with the same whole-row toggle as the tag row.
     */
    public class FilterItemsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.filter_checkBox)
        AppCompatCheckBox filterCheckBox;

        @BindView(R.id.filterLabel)
        RobotoTextView filterLabel;

        FilterItemsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int checkPosition = getAdapterPosition();
            if (checkPosition < 0) return;
            if (items.get(checkPosition).isChecked()) {
                items.get(checkPosition).setChecked(false);
            } else {
                items.get(checkPosition).setChecked(true);
            }

            listener.onFilterChanged(items.get(checkPosition), checkPosition);
            notifyDataSetChanged();
        }
    }

    /**
     * Rating row, with the same whole-row toggle as the tag row.
     */
    public class FilterRatingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.filter_checkBox)
        AppCompatCheckBox filterCheckBox;

        @BindView(R.id.filterLabel)
        RobotoTextView filterLabel;

        @BindView(R.id.rating_iv)
        ImageView ratingImageView;

        @BindView(R.id.plus)
        RobotoTextView plusTextView;

        FilterRatingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int checkPosition = getAdapterPosition();
            if (checkPosition < 0) return;
            if (items.get(checkPosition).isChecked()) {
                items.get(checkPosition).setChecked(false);
            } else {
                items.get(checkPosition).setChecked(true);
            }

            listener.onFilterChanged(items.get(checkPosition), checkPosition);
            notifyDataSetChanged();
        }
    }

    /**
     * Date row: a tap outside the date fields toggles the row's checked flag like the other check
     * rows; taps on the fields go to the listeners set in bindDate.
     */
    public class FilterItemsDateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.to_date_et)
        TextInputRobotoEditText toDateEt;

        @BindView(R.id.to_date_til)
        TextInputLayout toDateTil;

        @BindView(R.id.from_date_et)
        TextInputRobotoEditText fromDateEt;

        @BindView(R.id.from_date_til)
        TextInputLayout fromDateTil;

        @BindView(R.id.title)
        RobotoTextView titleTextView;

        FilterItemsDateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int checkPosition = getAdapterPosition();
            if (checkPosition < 0) return;
            if (items.get(checkPosition).isChecked()) {
                items.get(checkPosition).setChecked(false);
            } else {
                items.get(checkPosition).setChecked(true);
            }
            listener.onFilterChanged(items.get(checkPosition), checkPosition);
            notifyDataSetChanged();
        }
    }
}
