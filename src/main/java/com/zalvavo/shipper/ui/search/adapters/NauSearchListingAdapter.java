/*
 * Feeds a list of trips to a RecyclerView as result rows, followed by one footer row that offers
 * to create a trip. Position decides the view type: indexes below the list size are trip rows
 * (type 1) and the last index is the footer (type 2). onCreateViewHolder inflates the matching
 * layout and onBindViewHolder fills it. Row, image, long-press, interest-button and footer clicks
 * all go to the SearchActionListener given at construction, which receives the TripDTO itself. The
 * blurred flag, fixed for the adapter's life, hides vessel names and media dots and loosens the
 * verification gate on action buttons.
 */
package com.zalvavo.shipper.ui.search.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.ColorRatingBar;
import com.solvavex.core.views.RobotoButton;
import com.solvavex.core.views.RobotoTextView;
import com.rd.PageIndicatorView;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.model.TripSegment;
import app.model.VesselDetail;
import app.model.VesselTrip;
import model.TripDTO;

import app.util.AppUtils;
import app.util.StatusHelper;

import base.BaseActivity2;

public class NauSearchListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final Context context;
    private final SearchActionListener listener;
    private final boolean blurred;
    /**
     * Read by position in both binding and click handling, so its order must match what the
     * RecyclerView was last told.
     */
    private List<TripDTO> items;

    public NauSearchListingAdapter(BaseActivity2 context, List<TripDTO> items, boolean blurred, SearchActionListener listener) {
        this.context = context;
        this.items = items;
        this.blurred = blurred;
        this.listener = listener;
    }

    /**
     * Disables and greys a button when the inquiry feature is not allowed, or when results are
     * unblurred and the user is not fully verified. For example, with blurred false, the feature
     * allowed and the user unverified, the button is disabled; with blurred true, only the feature
     * check counts. The method never re-enables a button.
     */
    private void restrictIfNotAllowed(View button) {
        if (!AppUtils.isAllowedFeature("inquiry_full", "inquiry_add") || !blurred && !AppUtils.isFullyVerified()) {
            button.setEnabled(false);
            button.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.disable_color));
        }
    }

    @Override
    public int getItemCount() {
        // One extra row at the end for the create-trip footer
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 trips, positions 0 to 2 give type 1 and position 3 gives the footer type 2; an
        // empty list yields only the footer at position 0.
        if (position >= items.size())
            return 2;
        else
            return 1;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's own type, so each cast matches the holder that
        // onCreateViewHolder built for that type.
        switch (holder.getItemViewType()) {
            case 1:
                bindItemView((SearchItemViewHolder) holder, position);
                break;
            case 2:
                bindEmptyView((EmptyViewHolder) holder, position);
                break;
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Layouts are inflated with a null parent, so these params are set by hand to make each
        // row fill the width and wrap its height.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view;
        LayoutInflater inflater;
        switch (i) {
            case 1:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_nau_search_result_list, null, false);
                view.setLayoutParams(layoutParams);
                return new SearchItemViewHolder(view);
            case 2:
                inflater = LayoutInflater.from(viewGroup.getContext());
                view = inflater.inflate(R.layout.item_search_result_empty, null, false);
                view.setLayoutParams(layoutParams);
                return new EmptyViewHolder(view);
        }
        inflater = LayoutInflater.from(viewGroup.getContext());
        view = inflater.inflate(R.layout.item_search_result, null, false);
        view.setLayoutParams(layoutParams);
        return new SearchItemViewHolder(view);
    }

    private void bindEmptyView(EmptyViewHolder holder, int position) {


        // The footer only needs the permission gate here; its click is handled by
        // EmptyViewHolder.onClick.
        restrictIfNotAllowed(holder.createTripButton);

    }

    private void bindItemView(SearchItemViewHolder holder, int position) {
        // Footer positions never reach this method, so position is a valid index into items.
        TripDTO vesselTrip = items.get(position);
        VesselDetail vessel = vesselTrip.getVessel();
        TripSegment segment = null;
        // Only the first segment is shown. A trip with no segments leaves ports, dates, filled
        // capacity and status as they were.
        if (vesselTrip.getTripSegments() != null && vesselTrip.getTripSegments().size() > 0) {
            segment = vesselTrip.getTripSegments().get(0);
        }
        if (vessel != null) {
            holder.vesselNameTV.setText(vessel.getVesselName());
            holder.vesselCapacity.setText(String.format(Locale.UK, "%s %s", AppUtils.formatInt(vessel.getCapacity()), context.getString(R.string.ton)));
            holder.vesselRatingBar.setRating(vessel.getRating());
            AppUtils.loadImageWithPlaceholder(context.getApplicationContext(), holder.vesselIV, vessel.getVesselImage(), R.drawable.vessel_avatar_listing);
        }
        if (segment != null) {
            // Shows the segment capacity as its int value followed by the per-filled label.
            holder.vesselFilledCapacity.setText(String.format(Locale.UK, "%d%s", segment.getCapacity().intValue(), context.getString(R.string.per_filled)));
            // The source port must be non-null here; only the destination is null-checked, and it
            // is shown empty when missing.
            holder.sourcePortTV.setText(segment.getFromPort().getName());
            holder.destinationPortTV.setText((segment.getToPort() != null) ? segment.getToPort().getName() : "");
            // Status codes NTPT and SRPT get a countdown measured against the current time. Any
            // other non-null status gets a booking message and a background chosen by its code. A
            // null status leaves the view untouched.
            if (vesselTrip.getStatus() != null && vesselTrip.getStatus().getCode() != null && (vesselTrip.getStatus().getCode().equals("NTPT") || vesselTrip.getStatus().getCode().equals("SRPT"))) {
                StatusHelper.updateCountdownView(vesselTrip, segment, holder.vesselStatus, context, Calendar.getInstance().getTime());
            } else if (vesselTrip.getStatus() != null) {
                holder.vesselStatus.setText(StatusHelper.getBookingMessage(context, vesselTrip));
                holder.vesselStatus.setBackground(StatusHelper.getStatusBackground(context, vesselTrip.getStatus().getCode()));
            }

            // Both dates are converted from the "yyyy-MM-dd'T'HH:mm:ss'Z'" pattern to
            // day/month/year and shown as a range after the dates label.
            holder.datesTV.setText(String.format("%s : %s - %s", context.getString(R.string.label_dates),
                    AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", null, segment.getPlannedSourceAvailableDttm()),
                    AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", null, segment.getPlannedDestinationArrivalDttm())));
        }

        // The text_direction resource decides the order. "ltr" shows count then number; any other
        // value swaps the two before the currency label.
        if (context.getString(R.string.text_direction).equals("ltr")) {
            holder.vesselRateTV.setText(String.format(Locale.UK, "%s - %s %s", AppUtils.formatInt(vesselTrip.getFirstSegmentCount()), AppUtils.formatInt(vesselTrip.getFirstSegmentNumber()), context.getString(R.string.label_aed)));
        } else {
            holder.vesselRateTV.setText(String.format(Locale.UK, "%s - %s %s", AppUtils.formatInt(vesselTrip.getFirstSegmentNumber()), AppUtils.formatInt(vesselTrip.getFirstSegmentCount()), context.getString(R.string.label_aed)));
        }
        // A null chartering flag counts as not chartering. INVISIBLE keeps the label's space, so
        // the row layout does not shift.
        holder.charteringTV.setVisibility(vesselTrip.isChartering() != null && vesselTrip.isChartering() ? View.VISIBLE : View.INVISIBLE);

        // Blurred rows show the overlay, keep the name's space but hide its text, and drop the
        // dots. Unblurred rows show dots only for more than one media item, capped at four: 2
        // media give 2 dots, 7 give 4.
        if (blurred) {
            holder.blurView.setVisibility(View.VISIBLE);
            holder.vesselNameTV.setVisibility(View.INVISIBLE);
            holder.dotsIndicator.setVisibility(View.GONE);
        } else {
            holder.blurView.setVisibility(View.GONE);
            holder.vesselNameTV.setVisibility(View.VISIBLE);
            if (vessel != null && vessel.getVesselMedias() != null && vessel.getVesselMedias().size() > 1) {
                holder.dotsIndicator.setVisibility(View.VISIBLE);
                holder.dotsIndicator.setCount(vessel.getVesselMedias().size() <= 4 ? vessel.getVesselMedias().size() : 4);
            } else {
                holder.dotsIndicator.setVisibility(View.GONE);

            }
        }
        // Listeners are reattached on every bind and capture this row's trip, so a recycled holder
        // reports the trip it currently shows.
        holder.interestedBT.setOnClickListener(view -> dispatchInterested(vesselTrip, view));
        holder.itemView.setOnClickListener(view -> dispatchDetails(vesselTrip, view));

        // The gate runs before the visibility check. TRAN, DEST, CMPL and CNCL hide the button;
        // any other or missing status shows it, possibly disabled.
        restrictIfNotAllowed(holder.interestedBT);
        if (vesselTrip.getStatus() != null && vesselTrip.getStatus().getCode() != null &&
                (vesselTrip.getStatus().getCode().equals("TRAN") || vesselTrip.getStatus().getCode().equals("DEST")
                        || vesselTrip.getStatus().getCode().equals("CMPL") || vesselTrip.getStatus().getCode().equals("CNCL"))) {
            holder.interestedBT.setVisibility(View.GONE);

        } else {
            holder.interestedBT.setVisibility(View.VISIBLE);
        }

    }

    private void dispatchInterested(TripDTO vesselTrip, View view) {
        listener.onInterestedClick(vesselTrip);
    }

    private void dispatchDetails(TripDTO vesselTrip, View view) {
        listener.onDetailsClick(vesselTrip);
    }

    /**
     * The adapter calls each of these five callbacks: interest and details from bind-time lambdas,
     * create-trip from the footer, and image and long clicks from the row holder.
     */
    public interface SearchActionListener {
        void onInterestedClick(TripDTO vesselTrip);

        void onDetailsClick(TripDTO vesselTrip);

        void onCreateTripClick();

        void onVesselImageClick(TripDTO vesselTrip);

        void onVesselLongClick(TripDTO vesselTrip);
    }

    /**
     * Declared as an inner class so its handlers can read the adapter's items and listener.
     */
    public class SearchItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        @BindView(R.id.vessel_iv)
        ImageView vesselIV;
        @BindView(R.id.vessel_name_tv)
        RobotoTextView vesselNameTV;
        @BindView(R.id.vessel_rating_bar)
        ColorRatingBar vesselRatingBar;
        @BindView(R.id.vessel_status)
        RobotoTextView vesselStatus;
        @BindView(R.id.vessel_capacity)
        RobotoTextView vesselCapacity;
        @BindView(R.id.vessel_filled_capacity)
        RobotoTextView vesselFilledCapacity;
        @BindView(R.id.source_port_tv)
        RobotoTextView sourcePortTV;
        @BindView(R.id.destination_port_tv)
        RobotoTextView destinationPortTV;
        @BindView(R.id.dates_tv)
        RobotoTextView datesTV;
        @BindView(R.id.chartering_tv)
        RobotoTextView charteringTV;
        @BindView(R.id.iam_interested_bt)
        RobotoButton interestedBT;
        @BindView(R.id.blurring_view)
        ImageView blurView;
        @BindView(R.id.vessel_rate_tv)
        RobotoTextView vesselRateTV;
        @BindView(R.id.dots_indicator)
        PageIndicatorView dotsIndicator;

        SearchItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The long press covers the whole row and the click only the image. The row's own
            // click listener is set in bindItemView.
            view.setOnLongClickListener(this);
            vesselIV.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.vessel_iv:
                    // NO_POSITION means the row is no longer in the adapter, so there is no trip
                    // to report.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) break;
                    listener.onVesselImageClick(items.get(getAdapterPosition()));
                    break;


            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returns false, leaving the long press unconsumed, both when the row is detached and
            // after notifying the listener.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return false;
            listener.onVesselLongClick(items.get(getAdapterPosition()));
            return false;
        }

    }


    /**
     * Holder for the trailing create-trip row; its button field is filled and its click is wired
     * by the binding class.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.createTripButton)

        RobotoTextView createTripButton;

        EmptyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Called through the binding's debounced listener, so quick repeated taps are collapsed
         * before reaching the listener.
         */
        @OnClick(R.id.createTripButton)
        public void onClick(View view) {
            listener.onCreateTripClick();

        }
    }


}
