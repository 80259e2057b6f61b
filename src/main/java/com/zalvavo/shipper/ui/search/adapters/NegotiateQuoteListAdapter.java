/*
 * Feeds a RecyclerView with one search-summary header row followed by one row per VesselTrip
 * quote, in which the user can select a quote and type a counter price. Adapter position 0 is the
 * header, and each position p > 0 shows quotes[p - 1]. When the list is null, a single
 * empty-message row follows the header. Each quote row shows its vessel, an availability chip and
 * the carrier's min-max rate, all from the first trip segment, and a per-holder text watcher
 * writes the typed price back into that same segment object. Selection is kept as both an adapter
 * position and a quote id, changed by long press (or by click once something is selected), and
 * reported through SelectionListener.
 */
package com.zalvavo.shipper.ui.search.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.google.android.material.textfield.TextInputLayout;
import com.solvavex.core.views.ColorRatingBar;
import com.solvavex.core.views.RobotoTextView;
import com.solvavex.core.views.StrictDecimalTextWatcher;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.model.BookingDetails;
import app.model.TripSegment;
import app.model.VesselDetail;
import app.model.VesselTrip;

import app.auth.request.ShipmentPost;

import app.util.AppUtils;
import app.util.StatusHelper;

public class NegotiateQuoteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Read only by bindHeader. When it is null, the header views are left untouched.
     */
    private final BookingDetails searchRequest;
    /**
     * A separate list holding the elements passed to the constructor, or null if none were passed.
     * Row position p maps to index p - 1.
     */
    private List<VesselTrip> quotes;
    /**
     * Id of the selected quote, which bindQuoteItem compares against each quote to draw the
     * highlight. clearSelection sets it to -1, and toggling a row off sets it to null.
     */
    private Integer selectedQuoteId = -1;
    /**
     * Adapter position of the selected row, header offset included, or -1 when none. hasSelection
     * and onClick test this field, not the id.
     */
    private int selectedPosition = -1;
    private SelectionListener listener;

    /**
     * Copies the incoming elements into a new ArrayList, so later changes to the caller's list
     * don't change the rows. A null list leaves quotes null, which yields the header plus the
     * empty row.
     */
    public NegotiateQuoteListAdapter(Context context, ArrayList<VesselTrip> quotes, BookingDetails searchRequest, ShipmentPost shipmentPostRequest) {
        this.context = context;
        if (quotes != null) {
            this.quotes = new ArrayList<>();
            this.quotes.addAll(quotes);
            checkQuotes();
        }
        this.searchRequest = searchRequest;
    }

    /**
     * Formats the segment's per-ton rates into R.string.max_min_rate, minimum first. Returns "-"
     * when the context, the segment or either bound is missing.
     */
    private String formatRateRange(TripSegment rutTripSegment) {
        if (context != null &&
                rutTripSegment != null &&
                rutTripSegment.getMaxRatePerTon() != null &&
                rutTripSegment.getMinRatePerTon() != null) {
            return String.format(context.getString(R.string.max_min_rate), AppUtils.formatPrice(rutTripSegment.getMinRatePerTon()),
                    AppUtils.formatPrice(rutTripSegment.getMaxRatePerTon()));
        } else {
            return "-";
        }
    }

    /**
     * Returns null for empty text or for text Double.parseDouble rejects. For example, "12.5"
     * gives 12.5, while "12.5.1" prints a stack trace and gives null.
     */
    private Double parseQuote(String quote) {
        if (!TextUtils.isEmpty(quote)) {
            try {
                return Double.parseDouble(quote.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Rebinds the counter-price field of a recycled row to a new segment. The old watcher must be
     * detached first: setText below fires text listeners, so a watcher left over from the previous
     * binding would write this row's text into the previous quote's segment.
     */
    private void bindQuoteInput(QuoteItemViewHolder holder, TripSegment rutTripSegment) {
        if (holder.quoteWatcher != null) {
            holder.quotrET.removeTextChangedListener(holder.quoteWatcher);
            holder.quoteWatcher = null;
        }
        if (rutTripSegment == null) {
            return;
        }
        // Runs while no watcher is attached, so filling the field calls back into no segment.
        // Locale.UK keeps a dot decimal, e.g. 12.5 becomes "12.50", which parseQuote reads back as
        // 12.5. A missing price gives an empty field.
        holder.quotrET.setText(rutTripSegment.getPrice() != null ? String.format(Locale.UK, "%.2f", rutTripSegment.getPrice()) : "");

        // After StrictDecimalTextWatcher's own handling, each edit stores the parsed value as the
        // segment's price and shows the currency label. Blank or whitespace-only text sets the
        // price to null and hides the label. Non-blank text that fails to parse also stores null
        // but shows the label.
        holder.quoteWatcher = new StrictDecimalTextWatcher(holder.quotrET) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (!TextUtils.isEmpty(holder.quotrET.getText().toString().trim())) {
                    rutTripSegment.setPrice(parseQuote(holder.quotrET.getText().toString()));
                    holder.quoteCurrencyTV.setVisibility(View.VISIBLE);
                } else {
                    rutTripSegment.setPrice(null);
                    holder.quoteCurrencyTV.setVisibility(View.GONE);
                }
            }
        };
        holder.quotrET.addTextChangedListener(holder.quoteWatcher);
    }

    /**
     * Highlights the row by comparing quote ids rather than positions, so the highlight follows
     * the quote. A null entry returns before any view is touched.
     */
    private void bindQuoteItem(QuoteItemViewHolder holder, int position) {
        // Position 0 is the header row
        VesselTrip quote = quotes.get(position - 1);

        if (quote == null) {
            return;
        }

        if (selectedQuoteId != null && selectedQuoteId == quote.getId()) {
            holder.mainContainer.setSelected(true);
            holder.mCheck.setVisibility(View.VISIBLE);
        } else {
            holder.mainContainer.setSelected(false);
            holder.mCheck.setVisibility(View.GONE);
        }

        bindVessel(holder, quote.getVessel());
        // Only the first trip segment feeds availability, rate and price input, and only when the
        // trip has a status. Otherwise those three parts are not rebound for this quote.
        if (quote.getTripSegments() != null && !quote.getTripSegments().isEmpty()) {
            if (quote.getStatus() != null) {
                bindAvailability(holder, quote.getTripSegments().get(0), quote.isChartering(), quote.getStatus().getCode());
                bindCarrierPrice(holder, quote.getTripSegments().get(0));
                bindQuoteInput(holder, quote.getTripSegments().get(0));
            }
        }
    }

    /**
     * Fills the header from searchRequest and picks one of two layouts. When isActive() is true,
     * the destination and normal-search groups are shown and the continue-search group is hidden.
     * Otherwise the continue-search and destination groups are shown and the normal-search group
     * is hidden.
     */
    private void bindHeader(QuoteListHeaderHolder holder, int position) {
        BookingDetails searchRequest = this.searchRequest;
        if (searchRequest != null) {
            holder.sourcePortTv.setText(searchRequest.getDescription());
            holder.countryCodeTv.setText(searchRequest.getContactEmail());
            holder.destinationPortTv.setText(searchRequest.getImageUrl());
            holder.destinationCountryCode.setText(searchRequest.getVesselName());
            // Both date fields pass through AppUtils.reformatIsoDate before they are shown.
            holder.pickUpDateTv.setText(AppUtils.reformatIsoDate(searchRequest.getName()));
            holder.dropOffDate.setText(AppUtils.reformatIsoDate(searchRequest.getSourcePort()));
            if (searchRequest.isActive()) {
                holder.destinationGroup.setVisibility(View.VISIBLE);
                holder.normalSearchGroup.setVisibility(View.VISIBLE);
                holder.continueSearchGroup.setVisibility(View.GONE);
                holder.vesselCapacity.setText(context.getString(R.string.label_gross_weight));
                holder.capacityValue.setText(String.format(Locale.UK, AppUtils.formatAmount(context, searchRequest.getTotalPrice())));
            } else {
                holder.continueSearchGroup.setVisibility(View.VISIBLE);
                // An end date equal to "PCKG" selects the packets label with getMaxTolerance as
                // its value. Any other value, including null, selects the container label and a
                // "min X currency" text; for example, 3 and "ABC" give "3 X ABC". The null check
                // comes first so equals is never called on null.
                if (searchRequest.getEndDate() != null && searchRequest.getEndDate().equals("PCKG")) {
                    holder.packetsLabel.setText(context.getString(R.string.packets));
                    holder.packets.setText(String.valueOf(searchRequest.getMaxTolerance()));
                } else {
                    holder.packetsLabel.setText(context.getString(R.string.container));
                    holder.packets.setText(searchRequest.getMinTolerance() + " X " + searchRequest.getCurrency());
                }
                holder.grossWeight.setText(AppUtils.formatAmount(context, searchRequest.getTotalPrice()));
                holder.cargoType.setText(searchRequest.getCode());
                holder.vesselCapacity.setText(context.getString(R.string.gross_cargo_weight_q));
                holder.capacityValue.setText(String.format(Locale.UK, AppUtils.formatAmount(context, searchRequest.getTotalPrice())));
                holder.destinationGroup.setVisibility(View.VISIBLE);
                holder.normalSearchGroup.setVisibility(View.GONE);
                holder.continueSearchGroup.setVisibility(View.VISIBLE);
            }
            // The result count is hidden in both branches.
            holder.totalResultCountTv.setVisibility(View.GONE);
        }
    }

    /**
     * Chartering trips show the vessel-capacity group with a labelled available date, while other
     * trips show the cargo group with departure and arrival dates. INVISIBLE keeps the hidden
     * group's layout space, unlike GONE.
     */
    private void bindAvailability(QuoteItemViewHolder holder, TripSegment rutTripSegment, Boolean isChartering, String statusCode) {
        if (rutTripSegment == null || context == null) {
            return;
        }

        // Picks the date string: for status "SRPT" on a non-chartering trip it uses StatusHelper's
        // journey title, and in every other case the journey detail. The string is parsed with the
        // ISO UTC pattern and "dd/MM/yyyy" and may come back null, which skips the chip update
        // below.
        Date journeyDetailDate = AppUtils.parseDateUtc(
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                "dd/MM/yyyy",
                null,
                statusCode.equals("SRPT") && !isChartering ? StatusHelper.getJourneyTitle(statusCode, rutTripSegment) : StatusHelper.getJourneyDetail(statusCode, rutTripSegment));
        if (isChartering) {
            holder.cargoGP.setVisibility(View.INVISIBLE);
            holder.vesselCapacityGP.setVisibility(View.VISIBLE);
            // The label comes from StatusHelper.getJourneyMessage, with planned_available_date
            // passed as the default text.
            AppUtils.setTextOrDefault(StatusHelper.getJourneyMessage(context, statusCode, rutTripSegment), context.getString(R.string.planned_available_date), holder.availableDateLabelTV);
            if (journeyDetailDate != null) {
                AppUtils.setTextOrDefault(AppUtils.formatDate(journeyDetailDate.getTime(), "dd/MM/yyyy", null), "-", holder.availableDateTV);
                bindAvailableDate(holder, journeyDetailDate, statusCode);
            }

        } else {
            holder.cargoGP.setVisibility(View.VISIBLE);
            holder.vesselCapacityGP.setVisibility(View.INVISIBLE);
            // Planned departure and arrival timestamps are converted from the ISO UTC pattern to
            // dd/MM/yyyy, with "-" passed as the default.
            AppUtils.setTextOrDefault(AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", null, rutTripSegment.getPlannedSourceDepartureDttm()), "-", holder.depaturtDateTV);
            AppUtils.setTextOrDefault(AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", null, rutTripSegment.getPlannedDestinationArrivalDttm()), "-", holder.arrivalDateTV);
            if (journeyDetailDate != null) {
                bindDaysLeft(holder, journeyDetailDate, statusCode);
            }
        }
    }

    /**
     * Sets the chip text and background from the whole days AppUtils.daysBetween counts from now
     * to shipmentDate. For "SRPT", 0 gives leaves_today, 1 gives leaves_in_day, 5 gives
     * leaves_in_days with 5, and -3 gives delayed_by_days with 3. "NTPT" uses the same buckets,
     * with text_delayed for 0 and the available_in_* strings. Any other status hides the chip.
     */
    private void bindDaysLeft(QuoteItemViewHolder holder, Date shipmentDate, String statusCode) {
        if (shipmentDate == null || context == null) {
            holder.noOfDays.setVisibility(View.INVISIBLE);
            return;
        }
        holder.noOfDays.setVisibility(View.VISIBLE);
        int numberOfDays = 0;
        if (statusCode.equals("SRPT")) {
            numberOfDays = AppUtils.daysBetween(Calendar.getInstance().getTime(), shipmentDate);
            if (numberOfDays == 0) {
                holder.noOfDays.setText(context.getString(R.string.leaves_today));
            } else {
                holder.noOfDays.setText(numberOfDays == 1 ? String.format(context.getString(R.string.leaves_in_day), numberOfDays) : numberOfDays < 0 ? String.format(context.getString(R.string.delayed_by_days), numberOfDays * -1) : String.format(context.getString(R.string.leaves_in_days), numberOfDays));
            }
            holder.noOfDays.setBackgroundResource(R.drawable.trip_status_at_source_port_background);
        } else if (statusCode.equals("NTPT")) {
            numberOfDays = AppUtils.daysBetween(Calendar.getInstance().getTime(), shipmentDate);
            if (numberOfDays == 0) {
                holder.noOfDays.setText(context.getString(R.string.text_delayed));
            } else {
                holder.noOfDays.setText(numberOfDays == 1 ? String.format(context.getString(R.string.available_in_day), numberOfDays) : numberOfDays < 0 ? String.format(context.getString(R.string.delayed_by_days), numberOfDays * -1) : String.format(context.getString(R.string.available_in_days), numberOfDays));
            }
            holder.noOfDays.setBackgroundResource(R.drawable.trip_status_not_at_port_background);
        } else {
            holder.noOfDays.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Chartering counterpart of bindDaysLeft. "SRPT" shows now_available whatever the date. "NTPT"
     * maps the day count the same way: 1 is singular, a negative count is shown as a delay with
     * the sign removed, 0 shows text_delayed, and anything else is plural. Other statuses hide the
     * chip.
     */
    private void bindAvailableDate(QuoteItemViewHolder holder, Date shipmentDate, String statusCode) {
        if (shipmentDate == null || context == null) {
            holder.noOfDays.setVisibility(View.INVISIBLE);
            return;
        }
        holder.noOfDays.setVisibility(View.VISIBLE);
        if (statusCode.equals("SRPT")) {
            holder.noOfDays.setText(context.getString(R.string.now_available));
            holder.noOfDays.setBackgroundResource(R.drawable.trip_status_at_source_port_background);
        } else if (statusCode.equals("NTPT")) {
            int numberOfDays = AppUtils.daysBetween(Calendar.getInstance().getTime(), shipmentDate);
            if (numberOfDays == 1) {
                holder.noOfDays.setText(String.format(context.getString(R.string.available_in_day), numberOfDays));
            } else if (numberOfDays < 0) {
                holder.noOfDays.setText(String.format(context.getString(R.string.delayed_by_days), numberOfDays * -1));
            } else {
                if (numberOfDays == 0) {
                    holder.noOfDays.setText(String.format(context.getString(R.string.text_delayed)));
                } else {
                    holder.noOfDays.setText(String.format(context.getString(R.string.available_in_days), numberOfDays));
                }
            }
            holder.noOfDays.setBackgroundResource(R.drawable.trip_status_not_at_port_background);
        } else {
            holder.noOfDays.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the rate range, or "-" when formatRateRange finds no usable data.
     */
    private void bindCarrierPrice(QuoteItemViewHolder holder, TripSegment rutTripSegment) {
        holder.carrierPriceTV.setText(formatRateRange(rutTripSegment));
    }

    private void checkQuotes() {
        quotes.size();
    }

    /**
     * Loads the image through the application context with vessel_profile_avatar as placeholder.
     * Capacity is truncated by intValue, e.g. 1250.7 shows as "1250" followed by the R.string.ton
     * text. A null vessel or context leaves these views unbound.
     */
    private void bindVessel(QuoteItemViewHolder holder, VesselDetail vesselDetail) {
        if (vesselDetail != null && this.context != null) {
            AppUtils.loadImageWithPlaceholder(this.context.getApplicationContext(), holder.vesselIV, vesselDetail.getVesselImage(), R.drawable.vessel_profile_avatar);
            AppUtils.setTextOrDefault(vesselDetail.getVesselName(), "-", holder.vesselTV);

            holder.vesselRB.setRating(vesselDetail.getRating());
            holder.vesselCapacityTV.setText(
                    String.format(Locale.UK,
                            "%d %s",
                            vesselDetail.getCapacity().intValue(),
                            this.context.getString(R.string.ton))
            );
        }
    }

    /**
     * An adapter position, so the selected quote's list index is this value minus 1. It is -1 when
     * nothing is selected.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Returns the internal list itself, not a copy. It is null when the constructor received null.
     */
    public List<VesselTrip> getQuotes() {
        return quotes;
    }

    /**
     * Decided from the position field only; the stored id is not checked.
     */
    public boolean hasSelection() {
        return selectedPosition >= 0;
    }

    /**
     * Takes a list index, not an adapter position; list index i is shown at adapter position i +
     * 1. Every row is redrawn, and the selection fields are left as they are.
     */
    public void removeQuote(int currentPosition) {
        this.quotes.remove(currentPosition);
        checkQuotes();
        notifyDataSetChanged();
    }

    /**
     * Resets both selection fields and redraws every row, so highlights and check marks disappear.
     * The listener is not notified.
     */
    public void clearSelection() {
        selectedQuoteId = -1;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Only one listener is kept. A new call replaces the previous one, and null stops
     * notifications.
     */
    public void setSelectionListener(SelectionListener selectionListener) {
        this.listener = selectionListener;
    }

    /**
     * A non-null but empty list gives 1, so only the header is drawn and the empty row does not
     * appear.
     */
    @Override
    public int getItemCount() {
        // One extra row for the header; without data the header and the empty row are shown
        return quotes == null ? 2 : quotes.size() + 1;
    }

    /**
     * Every position after the header is a quote row whenever the list has entries, so type 0 is
     * reached only at position 1 with a null list.
     */
    @Override
    public int getItemViewType(int position) {
        // 1 = header, 2 = quote item, 0 = empty view
        if (position == 0) {
            return 1;
        }
        if (quotes != null && !quotes.isEmpty()) {
            return 2;
        }
        return 0;
    }


    /**
     * Dispatches by holder class. The header and item binders receive the raw adapter position,
     * header included.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof QuoteListEmptyViewHolder) {
            ((QuoteListEmptyViewHolder) holder).emptyTV.setText(context.getString(R.string.no_items_found));
        } else if (holder instanceof QuoteListHeaderHolder) {
            bindHeader((QuoteListHeaderHolder) holder, position);
        } else if (holder instanceof QuoteItemViewHolder) {
            bindQuoteItem((QuoteItemViewHolder) holder, position);
        }
    }

    /**
     * View type 0 inflates no_items_found, 1 inflates the search-result header, and any other
     * value inflates a negotiate quote row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            View v = inflater.inflate(R.layout.no_items_found, parent, false);
            return new QuoteListEmptyViewHolder(v);
        } else if (viewType == 1) {
            View v = inflater.inflate(R.layout.item_search_result_header, parent, false);
            return new QuoteListHeaderHolder(v);
        } else {
            View v = inflater.inflate(R.layout.item_negotiate_quote, parent, false);
            return new QuoteItemViewHolder(v);
        }
    }

    /**
     * Holder for one quote row. It listens for its own clicks and long presses and changes the
     * adapter's shared selection fields.
     */
    public class QuoteItemViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener, View.OnClickListener {
        @BindView(R.id.vessel_image_iv)
        public ImageView vesselIV;
        @BindView(R.id.vessel_name_tv)
        public TextView vesselTV;
        @BindView(R.id.vessel_rating_bar)
        public ColorRatingBar vesselRB;
        @BindView(R.id.no_of_days)
        public TextView noOfDays;
        @BindView(R.id.cargo_group)
        public Group cargoGP;
        @BindView(R.id.vessel_capacity_group)
        public Group vesselCapacityGP;
        @BindView(R.id.available_date_label)
        public TextView availableDateLabelTV;
        @BindView(R.id.available_date_value)
        public TextView availableDateTV;
        @BindView(R.id.departure_date_value)
        public TextView depaturtDateTV;
        @BindView(R.id.arrival_date_value)
        public TextView arrivalDateTV;
        @BindView(R.id.negotiate_quoted_price_per_ton_value_TV)
        public TextView carrierPriceTV;
        @BindView(R.id.negotiate_carrier_rate_til)
        public TextInputLayout quoteTIL;
        @BindView(R.id.negotiate_carrier_rate_et)
        public EditText quotrET;
        @BindView(R.id.negotiate_carrier_rate_currency_et)
        public TextView quoteCurrencyTV;
        @BindView(R.id.main_container)
        public ConstraintLayout mainContainer;
        @BindView(R.id.check_mark)
        public ImageView mCheck;
        @BindView(R.id.vessel_capacity_tv)
        RobotoTextView vesselCapacityTV;
        /**
         * Watcher currently attached to quotrET, kept so bindQuoteInput can remove it when the row
         * is rebound to another quote. Null when none is attached.
         */
        StrictDecimalTextWatcher quoteWatcher;

        public QuoteItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnLongClickListener(this);
            itemView.setOnClickListener(this);
        }

        /**
         * A plain click acts only while some row is already selected, so a selection starts with a
         * long press. Example: with row 3 selected, clicking row 5 redraws row 3, stores the id of
         * quotes[4], selects row 5 and reports true. Clicking row 3 again redraws it, clears both
         * id and position, and reports false.
         */
        @Override
        public void onClick(View view) {
            if (selectedPosition >= 0) {
                // Header offset: adapter position p maps to list index p - 1.
                selectedQuoteId = quotes.get(getAdapterPosition() - 1)
                        .getId();
                if (selectedPosition != -1) {
                    notifyItemChanged(selectedPosition);
                    if (getAdapterPosition() == selectedPosition) {
                        selectedQuoteId = null;
                        selectedPosition = -1;
                        if (listener != null) {
                            listener.onSelectionChanged(false);
                        }
                        return;
                    }
                }

                selectedPosition = getAdapterPosition();
                notifyItemChanged(getAdapterPosition());
                if (listener != null) {
                    listener.onSelectionChanged(true);
                }
            }
        }

        /**
         * Toggles selection the same way as onClick but also works when nothing is selected. A
         * long press on an unselected row selects it and reports true; on the selected row it
         * clears the selection and reports false. Every branch returns false, so the long click is
         * reported as not consumed.
         */
        @Override
        public boolean onLongClick(View view) {
            selectedQuoteId = quotes.get(getAdapterPosition() - 1)
                    .getId();
            if (selectedPosition != -1) {
                notifyItemChanged(selectedPosition);
                if (getAdapterPosition() == selectedPosition) {
                    selectedQuoteId = null;
                    selectedPosition = -1;
                    if (listener != null) {
                        listener.onSelectionChanged(false);
                    }
                    return false;
                }
            }

            selectedPosition = getAdapterPosition();
            notifyItemChanged(getAdapterPosition());
            if (listener != null) {
                listener.onSelectionChanged(true);
            }
            return false;
        }
    }

    /**
     * Holder for the empty-message row. Its text is set in onBindViewHolder.
     */
    public class QuoteListEmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_empty_view)
        public TextView emptyTV;

        public QuoteListEmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the header row. ButterKnife.bind fills its package-private fields, and bindHeader
     * writes them.
     */
    public class QuoteListHeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.source_port_tv)
        RobotoTextView sourcePortTv;
        @BindView(R.id.country_code)
        RobotoTextView countryCodeTv;
        @BindView(R.id.pick_up_date)
        RobotoTextView pickUpDateTv;
        @BindView(R.id.destination_port_tv)
        RobotoTextView destinationPortTv;
        @BindView(R.id.drop_off_date)
        RobotoTextView dropOffDate;
        @BindView(R.id.destination_country_code)
        RobotoTextView destinationCountryCode;
        @BindView(R.id.total_result_count_tv)
        RobotoTextView totalResultCountTv;
        @BindView(R.id.cargo_type)
        RobotoTextView cargoType;
        @BindView(R.id.packets)
        RobotoTextView packets;
        @BindView(R.id.gross_weight)
        RobotoTextView grossWeight;
        @BindView(R.id.vessel_capacity)
        RobotoTextView vesselCapacity;
        @BindView(R.id.capacity_value)
        RobotoTextView capacityValue;
        @BindView(R.id.packets_label)
        RobotoTextView packetsLabel;
        @BindView(R.id.continue_search_group)
        Group continueSearchGroup;
        @BindView(R.id.group_destination)
        Group destinationGroup;
        @BindView(R.id.normal_search_group)
        Group normalSearchGroup;

        public QuoteListHeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called with true when a row becomes selected and with false when a toggle clears the
     * selection. clearSelection does not call it.
     */
    public interface SelectionListener {
        void onSelectionChanged(boolean selected);
    }
}
