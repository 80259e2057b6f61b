/*
 * Shows vessel-trip search results in a RecyclerView. Position 0 is a header summarising the
 * search, null entries become an empty row offering trip creation, and every other entry is a
 * result card. getItemViewType picks the row type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder routes each holder to bindHeader, bindSearchItem or bindEmptyItem.
 * Every row reads the booking details of the list's first entry. The blurred flag and the feature
 * and verification checks decide what a card reveals and whether its button is enabled, and clicks
 * return through the Listener interface.
 */
package com.zalvavo.shipper.ui.search.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.BlurringView;
import com.solvavex.core.views.ColorRatingBar;
import com.solvavex.core.views.RobotoTextView;

import app.model.BookingDetails;
import app.model.TripSegment;
import app.model.VesselDetail;
import app.model.VesselTrip;

import app.util.AppUtils;
import app.util.StatusHelper;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SearchListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Source of strings, colours and resources, and the origin of Glide's application context;
     * only the image load checks it for null.
     */
    private final Context context;
    /**
     * Receives every row click; it is called without a null check, so callers must supply one.
     */
    private final Listener listener;
    /**
     * The caller's list reference as passed in. Index 0 is the header entry, null entries are
     * empty rows, and getItemCount counts both.
     */
    private List<VesselTrip> items;
    /**
     * When true, result cards hide vessel name and capacity under a blur and sign-up prompt, and
     * applyInterestedStyle skips the verification check.
     */
    private boolean blurred;
    /**
     * Used only to pass to StatusHelper.updateCountdownView for the two countdown statuses.
     */
    private Date searchDate;
    /**
     * Applied both when the header is inflated (zero height) and when it is bound (GONE), so a
     * hidden header takes no space.
     */
    private final boolean hideHeader;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the type returned by getItemViewType; types with no case are left unbound.
        switch (holder.getItemViewType()) {
            case 0:
                // A hidden header is set GONE and never bound, so its views keep the layout's
                // default text.
                if (hideHeader) {
                    holder.itemView.setVisibility(View.GONE);
                } else {
                    holder.itemView.setVisibility(View.VISIBLE);
                    bindHeader((HeaderViewHolder) holder,position);
                }
                break;
            case 1:
                bindSearchItem((SearchItemViewHolder) holder, position);
                break;
            // Type 3 marks a null entry, so only the button state is set and no trip data is read.
            case 3:
                bindEmptyItem((EmptyViewHolder) holder, position);
                break;
                
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder;
        switch (viewType) {
            case 0:
                // The layout is inflated with a null parent, so its root layout attributes are
                // ignored. Explicit RecyclerView.LayoutParams are set afterwards to give the row
                // full width.
                holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result_header, null, false);
                // a hidden header collapses to zero height
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, hideHeader? 0:RecyclerView.LayoutParams.WRAP_CONTENT);
                if (hideHeader) params.height = 0;
                holder.setLayoutParams(params);
                return new HeaderViewHolder(holder);
            case 1:
            // Type 1 and any unknown type share the result-card layout. The case 3 label below
            // still receives type 3, because the switch jumps straight to a matching label.
            default:
                holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result, null, false);
                holder.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                return new SearchItemViewHolder(holder);
            case 3:
                holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result_empty, null, false);
                holder.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                return new EmptyViewHolder(holder);
        }
    }

    /**
     * Stores the arguments as given. The list must have its header entry at index 0 before the
     * first bind, since every row reads it.
     */
    public SearchListingAdapter(Context context, List<VesselTrip> items, Listener listener, boolean hasMore, Date searchDate, boolean blurred, boolean hideHeader) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.searchDate = searchDate;
        this.blurred = blurred;
        this.hideHeader = hideHeader;
    }

    /**
     * Greys out and disables the button when the inquiry feature check fails, or when cards are
     * unblurred and the user is not fully verified. For example, a user with the feature who is
     * unverified keeps an active button when blurred is true, but gets a disabled button when
     * blurred is false.
     */
    private void applyInterestedStyle(View btn) {
        if (!AppUtils.isAllowedFeature("inquiry_full","inquiry_add") || (!blurred && !AppUtils.isFullyVerified())){
            btn.setEnabled(false);
            btn.setBackgroundColor(ContextCompat.getColor(context, R.color.disable_color));
        }
    }

    /**
     * Wraps the one tapped trip in a new list and sends it with the header entry's booking
     * details, so each tap reports exactly one trip.
     */
    private void onInterestedClicked(VesselTrip item, View view) {
        List<VesselTrip> trips = new ArrayList<>();
        trips.add(item);
        listener.onInterestedClick(items.get(0).getTripInfo(), trips);
    }

    /**
     * Called only for position 0, so tripInfo comes from the header entry. If it is null, only the
     * gross-weight label below is set and the other views keep their layout text.
     */
    private void bindHeader(HeaderViewHolder holder, int position) {
        BookingDetails tripInfo = items.get(position).getTripInfo();
        holder.vesselCapacity.setText(context.getString(R.string.gross_cargo_weight_q));
        if (tripInfo!=null) {
            holder.sourcePortTv.setText(tripInfo.getDescription());
            holder.countryCodeTv.setText(tripInfo.getContactEmail());
            holder.destinationPortTv.setText(tripInfo.getImageUrl());
            holder.destinationCountryCode.setText(tripInfo.getVesselName());
            holder.pickUpDateTv.setText(AppUtils.reformatIsoDate(tripInfo.getName()));
            holder.dropOffDate.setText(AppUtils.reformatIsoDate(tripInfo.getSourcePort()));

            // Active and fallback bookings look the same: capacity value plus normal and
            // destination groups. A charter instead swaps the normal group for the continue-search
            // group, showing packet or container counts, weight and code.
            if(tripInfo.isActive()){
                holder.capacityValue.setText(String.format(Locale.UK, AppUtils.formatAmount(context,tripInfo.getTotalPrice())));
                holder.destinationGroup.setVisibility(View.VISIBLE);
                holder.normalSearchGroup.setVisibility(View.VISIBLE);
                holder.continueSearchGroup.setVisibility(View.GONE);
            }else if(tripInfo.isCharter()) {
                holder.destinationGroup.setVisibility(View.VISIBLE);
                holder.normalSearchGroup.setVisibility(View.GONE);
                holder.continueSearchGroup.setVisibility(View.VISIBLE);
                // The null check comes first so equals is never called on null; a null or other
                // end-date value takes the container form.
                if(tripInfo.getEndDate() != null && tripInfo.getEndDate().equals("PCKG")) {
                    holder.packetsLabel.setText(context.getString(R.string.packets));
                    holder.packets.setText(String.valueOf(tripInfo.getMaxTolerance()));
                } else {
                    holder.packetsLabel.setText(context.getString(R.string.container));
                    // The count and the currency text are joined with an "X": getMinTolerance() =
                    // 2 and getCurrency() = "40" display "2X40".
                    holder.packets.setText(String.valueOf(tripInfo.getMinTolerance()+"X"+tripInfo.getCurrency()));
                }
                holder.grossWeight.setText(AppUtils.formatAmount(context,tripInfo.getTotalPrice()));
                holder.cargoType.setText(tripInfo.getCode());
            }else{
                holder.capacityValue.setText(String.format(Locale.UK, AppUtils.formatAmount(context,tripInfo.getTotalPrice())));
                holder.destinationGroup.setVisibility(View.VISIBLE);
                holder.normalSearchGroup.setVisibility(View.VISIBLE);
                holder.continueSearchGroup.setVisibility(View.GONE);
            }
            // The count shows only for a booking that is not enabled and has a destination port.
            // For example, getDestinationPort() = "12" gives "12" followed by a space and the
            // results string.
            if(!tripInfo.isEnabled() && tripInfo.getDestinationPort() != null){
                holder.totalResultCountTv.setVisibility(View.VISIBLE);
                holder.totalResultCountTv.setText(String.format("%s %s", tripInfo.getDestinationPort(),context.getString(R.string.results)));
            }else{
                holder.totalResultCountTv.setVisibility(View.GONE);
            }
        }
    }

    private void bindSearchItem(SearchItemViewHolder holder, int position) {
        // Booking details always come from the header entry at index 0, while the card's own data
        // comes from this position.
        BookingDetails tripInfo = items.get(0).getTripInfo();
        VesselTrip tripDetail = items.get(position);

        // Selected cards show the check mark and shadow and lose the button's click listener, so
        // tapping the button does nothing. Unselected cards get a new listener on every bind,
        // replacing any listener left from the trip the recycled holder showed before.
        holder.shadowContainer.setSelected(tripDetail.isSelected());
        if(tripDetail.isSelected()) {
            holder.checkMark.setVisibility(View.VISIBLE);
            holder.shadowContainer.setVisibility(View.VISIBLE);
            holder.interestedButton.setOnClickListener(null);
        } else {
            holder.checkMark.setVisibility(View.GONE);
            holder.shadowContainer.setVisibility(View.GONE);
            holder.interestedButton.setOnClickListener(v -> onInterestedClicked(tripDetail, v));
        }

        TripSegment tripSegment = null;
        VesselDetail vesselDetail = tripDetail.getVessel();

        // Only the first trip segment is used. Without segments, the progress, status, price and
        // date views are not touched by this bind.
        if (tripDetail.getTripSegments()!=null && tripDetail.getTripSegments().size()>0) tripSegment = tripDetail.getTripSegments().get(0);

        if (vesselDetail != null) {
            holder.vesselName.setText(vesselDetail.getVesselName());

            // Capacity is truncated to a whole number, so 1250.7 shows as "1250" followed by the
            // ton string. A null capacity leaves the text as it was.
            if (tripDetail.getVessel().getCapacity()!=null) {
                holder.capacity.setText(String.format(Locale.UK, "%d %s", vesselDetail.getCapacity().intValue(), context.getString(R.string.ton)));
            }

            // Loads the vessel image through the application context, cropped to a circle, with
            // the vessel avatar shown until it arrives.
            if (context != null)
                Glide.with(context.getApplicationContext()).load(vesselDetail.getVesselImage())
                        .apply(new RequestOptions().placeholder(R.drawable.vessel_avatar).circleCrop())
                        .into(holder.searchListIv);
            holder.ratingBar.setRating(tripDetail.getVessel().getRating());
        }

        if (tripSegment != null) {

            // Active bookings hide the fill progress with INVISIBLE, which keeps its space.
            // Otherwise a segment capacity of 75.9 sets progress 75 and the text "75" plus the
            // per-filled string.
            if (tripInfo.isActive()) {
                holder.tripStatusProgressBar.setVisibility(View.INVISIBLE);
                holder.list_filled_value.setVisibility(View.INVISIBLE);
            } else {
                holder.tripStatusProgressBar.setVisibility(View.VISIBLE);
                holder.tripStatusProgressBar.setProgress(tripSegment.getCapacity().intValue());
                holder.list_filled_value.setVisibility(View.VISIBLE);
                holder.list_filled_value.setText(String.format(Locale.UK, "%d%s", tripSegment.getCapacity().intValue(), context.getString(R.string.per_filled)));
            }

            // These two status codes get a countdown computed against searchDate. Any other
            // non-null status gets a fixed message and status background, and a null status leaves
            // pickUpDays unchanged.
            if (tripDetail.getStatus()!=null && tripDetail.getStatus().getCode()!=null && (tripDetail.getStatus().getCode().equals("NTPT")
                    || tripDetail.getStatus().getCode().equals("SRPT"))) {
                StatusHelper.updateCountdownView(tripDetail, tripSegment, holder.pickUpDays, context, searchDate);
            } else if (tripDetail.getStatus() != null) {
                holder.pickUpDays.setText(StatusHelper.getBookingMessage(context, tripDetail));
                holder.pickUpDays.setBackground(StatusHelper.getStatusBackground(context, tripDetail.getStatus().getCode()));
            }

            // Both rates are truncated before formatting, so minimum 120.8 and maximum 150.2 show
            // as the formatted 120 and 150 joined by " - ".
            holder.pricePerTon.setText(String.format("%s - %s",
                    AppUtils.formatInt(tripSegment.getMinRatePerTon().intValue()),
                    AppUtils.formatInt(tripSegment.getMaxRatePerTon().intValue())));

            // Active bookings show only an availability date and hide the arrival fields. Inactive
            // bookings show planned departure and arrival. Each timestamp is converted from the
            // yyyy-MM-dd'T'HH:mm:ss'Z' pattern to dd/MM/yyyy.
            if (tripInfo.isActive()) {
                holder.dropOffDateLabel.setVisibility(View.INVISIBLE);
                holder.plannedArrivalDateTv.setVisibility(View.INVISIBLE);
                // The literal comes first so a null code compares false instead of throwing;
                // "SRPT" selects the actual date, and any other status selects the planned one.
                if (tripDetail.getStatus() != null && "SRPT".equals(tripDetail.getStatus().getCode())) {
                    holder.pickupDateLabel.setText(context.getString(R.string.actual_available_date));
                    holder.plannedDepartureDate.setText(AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", null, tripSegment.getActualSourceAvailableDttm()));
                } else {
                    holder.pickupDateLabel.setText(context.getString(R.string.planned_available_date));
                    holder.plannedDepartureDate.setText(AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", null, tripSegment.getPlannedSourceAvailableDttm()));
                }
            } else {
                holder.dropOffDateLabel.setVisibility(View.VISIBLE);
                holder.plannedArrivalDateTv.setVisibility(View.VISIBLE);
                holder.pickupDateLabel.setText(context.getString(R.string.planned_departure_date));
                holder.plannedDepartureDate.setText(AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", null, tripSegment.getPlannedSourceDepartureDttm()));
                holder.plannedArrivalDateTv.setText(AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", null,tripSegment.getPlannedDestinationArrivalDttm()));
            }
        }

        // An empty string means there is nothing to show; null or zero counts leave it empty.
        String interestedMessage = "";
        if (tripDetail.getNumberUserBooked() != null && tripDetail.getNumberUserBooked() > 0)
            interestedMessage = String.format(Locale.UK, context.getString(R.string.label_shippers_booked), tripDetail.getNumberUserBooked());

        String negotiatingMessage = "";
        if (tripDetail.getNumberUserNegotiating() != null && tripDetail.getNumberUserNegotiating() > 0)
            negotiatingMessage = String.format(Locale.UK, context.getString(R.string.label_shippers_negotiating), tripDetail.getNumberUserNegotiating());

        // Both counts give "booked | negotiating". Only a negotiating count shows that text alone,
        // only a booked count stays as it is, and neither leaves an empty string that hides
        // negotiateCount below.
        if (!interestedMessage.equals("") && !negotiatingMessage.equals("")) {
            interestedMessage = String.format("%s | %s", interestedMessage, negotiatingMessage);
        } else if (interestedMessage.equals("")) {
            interestedMessage = negotiatingMessage;
        }

        // For these four status codes the counts and the interested button are hidden. The
        // separator is made INVISIBLE so the row keeps its spacing.
        if (tripDetail.getStatus() != null && tripDetail.getStatus().getCode() != null && 
                (tripDetail.getStatus().getCode().equals("TRAN") || 
                        tripDetail.getStatus().getCode().equals("DEST") || 
                        tripDetail.getStatus().getCode().equals("CMPL") || 
                        tripDetail.getStatus().getCode().equals("CNCL"))) {
            holder.negotiateCount.setVisibility(View.GONE);
            holder.dateSeparator.setVisibility(View.INVISIBLE);
            holder.interestedButton.setVisibility(View.GONE);
        } else {
            if (!interestedMessage.equals("")) {
                holder.negotiateCount.setVisibility(View.VISIBLE);
                holder.negotiateCount.setText(interestedMessage);
            } else {
                holder.negotiateCount.setVisibility(View.GONE);
            }

            holder.dateSeparator.setVisibility(View.VISIBLE);
            holder.interestedButton.setVisibility(View.VISIBLE);
        }

        // Blurred cards make name and capacity INVISIBLE rather than GONE, so the card keeps its
        // size under the sign-up text.
        if (blurred) {
            holder.blurView.setVisibility(View.VISIBLE);
            applyBlur(holder.searchListIv, holder.blurView);
            holder.signUpContinue.setVisibility(View.VISIBLE);
            holder.capacity.setVisibility(View.INVISIBLE);
            holder.vesselName.setVisibility(View.INVISIBLE);
            setSignUpMessage(holder.signUpContinue, position);
        } else {
            holder.capacity.setVisibility(View.VISIBLE);
            holder.vesselName.setVisibility(View.VISIBLE);
            holder.blurView.setVisibility(View.GONE);
            holder.signUpContinue.setVisibility(View.GONE);
        }

        // Runs after visibility is settled and changes only enabled state and colour, so a visible
        // button may still be disabled.
        applyInterestedStyle(holder.interestedButton);
    }

    /**
     * The empty row's only setup is the same feature and verification check used for result-card
     * buttons.
     */
    private void bindEmptyItem(EmptyViewHolder holder, int position) {
        applyInterestedStyle(holder.createTripButton);
    }

    /**
     * Even positions use entry 1, odd multiples of three use entry 2, and the rest use entry 0.
     * For example, 4 and 6 give entry 1, 9 gives entry 2, and 5 gives entry 0. Any exception, such
     * as an array shorter than three, is logged and a fixed sign-up string is shown instead.
     */
    private void setSignUpMessage(TextView tv, int position) {
        try {
            String [] list = context.getResources().getStringArray(R.array.sign_up_message);
            if (position % 2 == 0){
                tv.setText(list[1]);
            } else if (position % 3 == 0){
                tv.setText(list[2]);
            } else {
                tv.setText(list[0]);
            }
        } catch (Exception ex){
            AppUtils.logError(ex);
            tv.setText(context.getString(R.string.sign_up_and_get_complete_access));
        }
    }

    /**
     * The BlurringView takes the vessel image view as the source it draws blurred.
     */
    private void applyBlur(View searchListIv, BlurringView blurView) {
        blurView.setBlurredView(searchListIv);
    }

    @Override
    public int getItemCount() {
        // The count includes the header entry and any null placeholders, not just result cards.
        return items.size();

    }

    // 0 = header, 3 = empty (null) entry, 1 = search result
    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, even if its entry is null, so the first entry never
        // becomes an empty row.
        if (position == 0) return 0;
        if (items.get(position) == null) return 3;
        return 1;
    }


    /**
     * Callbacks the adapter uses to report row, long-press, interested and create-trip clicks to
     * its host.
     */
    public interface Listener {

        void onItemClick(VesselTrip trip);

        void onItemLongClick(VesselTrip trip);

        /**
         * tripInfo is always the header entry's booking details, and vesselTrips holds the single
         * tapped trip.
         */
        void onInterestedClick(BookingDetails tripInfo, List<VesselTrip> vesselTrips);

        void onEmptyTripClick();
    }

    /**
     * Result-card holder whose fields are filled by its ViewBinding. The whole card is clickable
     * and long-clickable, and the trip is looked up at click time rather than captured at bind
     * time.
     */
    public class SearchItemViewHolder  extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        @BindView(R.id.trip_status_progress_bar)
        ProgressBar tripStatusProgressBar;

        @BindView(R.id.shadow_container)
        View shadowContainer;

        @BindView(R.id.check_mark)
        View checkMark;

        @BindView(R.id.vessel_name)
        RobotoTextView vesselName;

        @BindView(R.id.planned_departure_date)
        RobotoTextView plannedDepartureDate;

        @BindView(R.id.trip_list_filled_value)
        RobotoTextView list_filled_value;

        @BindView(R.id.pick_up_days)
        RobotoTextView pickUpDays;

        @BindView(R.id.rating_bar)
        ColorRatingBar ratingBar;

        @BindView(R.id.capacity)
        RobotoTextView capacity;

        @BindView(R.id.price_per_ton)
        RobotoTextView pricePerTon;

        @BindView(R.id.blurring_view)
        BlurringView blurView;

        @BindView(R.id.negotiate_count)
        RobotoTextView negotiateCount;

        @BindView(R.id.iam_interested_bt)
        Button interestedButton;

        @BindView(R.id.search_list_iv)
        ImageView searchListIv;

        @BindView(R.id.sign_up_continue)
        RobotoTextView signUpContinue;

        @BindView(R.id.pickup_date_label)
        RobotoTextView pickupDateLabel;

        @BindView(R.id.drop_off_date_label)
        RobotoTextView dropOffDateLabel;

        @BindView(R.id.planned_arrival_date_tv)
        RobotoTextView plannedArrivalDateTv;

        @BindView(R.id.date_separator)
        View dateSeparator;


        SearchItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION while the holder is being removed or the data
            // changed before layout; such clicks are dropped rather than indexing the list with
            // -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            listener.onItemClick(items.get(getAdapterPosition()));
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning false reports the long click as not consumed.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return false;
            listener.onItemLongClick(items.get(getAdapterPosition()));
            return false;
        }
    }

    /**
     * Holder for null entries; its ViewBinding wires createTripButton's clicks to onClick below.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.createTripButton)
        RobotoTextView createTripButton;

        EmptyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.createTripButton)
        public void onClick(View view) {
            listener.onEmptyTripClick();
        }
    }

    /**
     * Header holder whose fields are filled by its ViewBinding and written only by bindHeader.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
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
        
        /**
         * bindHeader sets each of these three groups in every branch, which switches between the
         * normal and continue-search header layouts.
         */
        @BindView(R.id.continue_search_group)
        Group continueSearchGroup;
        
        @BindView(R.id.group_destination)
        Group destinationGroup;
        
        @BindView(R.id.normal_search_group)
        Group normalSearchGroup;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
