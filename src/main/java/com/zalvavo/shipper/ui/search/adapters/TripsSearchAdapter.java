/*
 * Shows a RecyclerView of VesselTrip cards from a search. onCreateViewHolder inflates one row
 * layout, and onBindViewHolder sizes the row and then fills it in two passes. bindVessel sets the
 * vessel's image, name and capacity, and bindTripDetails sets the first trip segment's ports,
 * dates, prices, fill level and booking counts. The context must be an Activity, because row
 * widths are read from its window. Taps on a row or on its interest button go to the
 * TripActionListener along with the trip at the holder's current position.
 */
package com.zalvavo.shipper.ui.search.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoButton;
import com.solvavex.core.views.RobotoTextView;

import app.model.TripSegment;
import app.model.VesselDetail;
import app.model.VesselTrip;
import app.util.AppUtils;
import app.util.StatusHelper;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TripsSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

      /**
       * Replaced as a whole by setTrips, and it must be non-null because getItemCount reads its
       * size.
       */
      private List<VesselTrip> trips;
      private Context context;
      private TripActionListener listener;
      /**
       * Only the values 508 and 509 change anything; every other value gives rows with the summary
       * shown and a width based on the screen.
       */
      private final int layoutMode;


    public TripsSearchAdapter(Context context, List<VesselTrip> trips, TripActionListener listener , int layoutMode) {
        this.trips = trips;
        this.context = context;
        this.listener = listener;
        this.layoutMode = layoutMode;
    }


    /**
     * Glide loads through the application context, so the request is not tied to an activity's
     * lifecycle; the placeholder shows until the image arrives, and the result is cropped to a
     * circle.
     */
    private void loadVesselImage(TripItemViewHolder holder, String imageUrl) {
        if (context == null) {
            return;
        }
        Glide.with(context.getApplicationContext()).load(imageUrl).apply(new RequestOptions().placeholder(R.drawable.vessel_avatar_listing).circleCrop()).into(holder.imageIV);
    }

    private void bindTripDetails(TripItemViewHolder holder, VesselTrip trip) {

        // With no context or no segment, the row keeps whatever an earlier bind left, and only the
        // interest button is refreshed.
        if (context == null || trip.getTripSegments() == null || trip.getTripSegments().isEmpty()) {
            bindInterestButton(holder.interestedButton);
            return;
        }

        // Only the first segment is shown, even when a trip has several.
        TripSegment tripSegment = trip.getTripSegments().get(0);

        if (tripSegment == null) {
            bindInterestButton(holder.interestedButton);
            return;
        }

        // Writes the price line with whole-number prices; the same view is set again further down,
        // and that later text is the one that stays.
        bindPriceRange(holder, tripSegment.getMinRatePerTon(), tripSegment.getMaxRatePerTon());

        // getCapacity must be non-null here because the comparison unboxes it, and a negative
        // value leaves the bar and text from the last bind. For example, 42.7 sets progress 42 and
        // builds "42" followed by the percentage and filled strings, and setStyledSpanText gets
        // "42" as the part to style with the bold typeface and the dark-background colour.
        if (tripSegment.getCapacity() >= 0) {
            holder.vesselCapacityPB.setProgress(tripSegment.getCapacity().intValue());
            String percentFilledText = tripSegment.getCapacity().intValue() + context.getString(R.string.percentage)
                    + context.getString(R.string.label_filled);
            holder.vesselFilledTV.setText(percentFilledText);
            AppUtils.setStyledSpanText(holder.vesselFilledTV, percentFilledText,
                    String.valueOf((tripSegment.getCapacity().intValue())),
                    Typeface.createFromAsset(context.getAssets(), context.getString(R.string.roboto_bold)),
                    context.getResources().getColor(R.color.app_text_color_dark_bg));

        }
        if (tripSegment.getFromPort() != null) {
            holder.tripFromPortNameTV.setText(tripSegment.getFromPort().getName());
        }


        // A chartered trip hides the fill bar and its text with INVISIBLE, so they keep their
        // space and the row does not reflow.
        if (trip.isChartering()) {
            holder.vesselCapacityPB.setVisibility(View.INVISIBLE);
            holder.vesselFilledTV.setVisibility(View.INVISIBLE);
        } else {
            holder.vesselCapacityPB.setVisibility(View.VISIBLE);
            holder.vesselFilledTV.setVisibility(View.VISIBLE);
        }

        // getVessel must be non-null here, even though bindVessel accepts a null vessel.
        holder.vesselRatingBar.setRating(trip.getVessel().getRating());

        // The current time is read afresh at each bind and passed with the trip and segment, so
        // the status reflects the moment the row was bound.
        StatusHelper.updateCountdownView(trip, tripSegment, holder.statusTV, context, Calendar.getInstance().getTime());

        final String PRICE_TON_PATTER = "%s: <font color=#ffffff><b>%s - %s %s</b></font>";
        String min = AppUtils.formatPrice(tripSegment.getMinRatePerTon());
        String max = AppUtils.formatPrice(tripSegment.getMaxRatePerTon());

        String tripFormatted = String.format(
                PRICE_TON_PATTER,
                context.getString(R.string.price_per_ton),
                min, max, context.getString(R.string.label_aed));
        // Replaces the text that bindPriceRange set, this time using formatPrice for both min and
        // max instead of formatInt.
        holder.pricePerTonTV.setText(Html.fromHtml(tripFormatted));

        if (trip.isChartering()) {
            // getStatus must be non-null. Only the code SRPT shows the actual available date;
            // every other chartering status shows the planned one.
            if (trip.getStatus().getCode().equals("SRPT")) {
                holder.initialDatelabel.setText(context.getString(R.string.actual_available_label));
                holder.tripFromPortDateTV.setText(AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'",
                        "dd/MM/yyyy", null, tripSegment.getActualSourceAvailableDttm()));
            } else {
                holder.initialDatelabel.setText(context.getString(R.string.planned_available_label));
                holder.tripFromPortDateTV.setText(AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'",
                        "dd/MM/yyyy", null, tripSegment.getPlannedSourceAvailableDttm()));
            }
        } else {
            holder.initialDatelabel.setText(context.getString(R.string.planned_departure_label));
            holder.tripFromPortDateTV.setText(AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'",
                    "dd/MM/yyyy", null, tripSegment.getPlannedSourceDepartureDttm()));
        }

        if (tripSegment.getToPort() != null) {
            holder.tripToPortNameTV.setText(tripSegment.getToPort().getName());

            holder.tripToPortNameTV.setVisibility(View.VISIBLE);
            holder.tripToPortDateTV.setVisibility(View.VISIBLE);
            holder.finalDateLabel.setVisibility(View.VISIBLE);
            holder.finalDateLabel.setText(context.getString(R.string.planned_arrival_label));

            holder.arrowIV.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the destination column's space, so the row keeps
            // its size.
            holder.tripToPortNameTV.setVisibility(View.INVISIBLE);
            holder.arrowIV.setVisibility(View.INVISIBLE);
            holder.tripToPortDateTV.setVisibility(View.INVISIBLE);
            holder.finalDateLabel.setVisibility(View.INVISIBLE);

        }

        // When the arrival date is null the date view is left untouched, so a recycled row can
        // keep an earlier trip's text while its visibility follows the toPort check above.
        if(tripSegment.getPlannedDestinationArrivalDttm() != null){
            holder.tripToPortDateTV.setText(AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", null, tripSegment.getPlannedDestinationArrivalDttm()));
        }

      // layout mode 508 hides the booking summary row
      if(layoutMode==508) {
          holder.bottomGroup.setVisibility(View.GONE);
          // The separator colour switches too: the dark-background text colour here and the
          // search-result divider colour below.
          holder.separator.setBackgroundResource(R.color.app_text_color_dark_bg);
      }else {
          holder.bottomGroup.setVisibility(View.VISIBLE);
          holder.separator.setBackgroundResource(R.color.divide_color_search_result);


          Integer shippersNegotiating=trip.getNumberUserNegotiating();
          Integer shippersBooked=trip.getNumberUserBooked();
          String shippersBookedText="";

          // Null or zero counts add nothing. For example, 3 booked and 2 negotiating give the
          // booked text, then " | ", then the negotiating text. 2 negotiating alone gives just the
          // negotiating text, and neither leaves the string empty, which clears the view.
          // Locale.UK fixes the digit format.
          if(shippersBooked!=null && shippersBooked>0){
              shippersBookedText= String.format(Locale.UK,context.getString(R.string.label_shippers_booked),shippersBooked);
          }

          if(shippersNegotiating!=null&&shippersNegotiating>0) {
              if(shippersBookedText.equals("")) {
                  shippersBookedText=String.format(Locale.UK, context.getString(R.string.label_shippers_negotiating), shippersNegotiating);
              }else{
                  shippersBookedText=shippersBookedText+ " | "+String.format(Locale.UK, context.getString(R.string.label_shippers_negotiating), shippersNegotiating);
              }
          }

          holder.negotiateCount.setText(shippersBookedText);
      }
        bindInterestButton(holder.interestedButton);
    }

    /**
     * A null vessel leaves the views from the last bind. An empty image URL shows the placeholder
     * and an empty name clears the name. A
     * null capacity shows "-" and a negative one leaves the text unchanged. For example, 1500.0
     * gives formatInt(1500), a space, and text_ton.
     */
    private void bindVessel(TripItemViewHolder holder, VesselDetail vessel) {
        if (vessel == null) {
            return;
        }
        if (!TextUtils.isEmpty(vessel.getVesselImage())) {
            loadVesselImage(holder, vessel.getVesselImage());
        } else if (context != null) {
            Glide.with(context.getApplicationContext()).clear(holder.imageIV);
            holder.imageIV.setImageResource(R.drawable.vessel_avatar_listing);
        }
        if (!TextUtils.isEmpty(vessel.getVesselName())) {
            holder.vesselNameTV.setText(vessel.getVesselName());
        } else {
            holder.vesselNameTV.setText("");
        }
        if (context != null && (vessel.getCapacity() == null || vessel.getCapacity() >= 0)) {
            String text = context.getString(R.string.text_ton);
            String capacity = "-";
            if (vessel.getCapacity() != null) {
                capacity = String.format(Locale.UK, "%s %s", AppUtils.formatInt(vessel.getCapacity().intValue()), text);
            }
            holder.vesselCapacityTV.setText(capacity);
        }
    }

    private void bindPriceRange(TripItemViewHolder holder, Double minPrice, Double maxPrice) {
        final String PRICE_TON_PATTER = "%s: <font color=#ffffff><b>%s - %s %s</b></font>";
        // Both prices must be non-null, and intValue drops the fraction, so 1250.9 becomes 1250
        // before formatting.
        String min = AppUtils.formatInt(minPrice.intValue());
        String max = AppUtils.formatInt(maxPrice.intValue());

        String tripFormatted = String.format(
                PRICE_TON_PATTER,
                context.getString(R.string.price_per_ton),
                min, max, context.getString(R.string.label_aed));
        holder.pricePerTonTV.setText(Html.fromHtml(tripFormatted));
    }

    /**
     * Called on every path through bindTripDetails, the early returns included; it passes the
     * context and the two key strings to AppUtils.disableColoredButton.
     */
    private void bindInterestButton(Button interestedBT) {
        String FULL_ALLOCATED_KEY = "inquiry_full";
        String ADD_INQUIRY_KEY = "inquiry_add";
        AppUtils.disableColoredButton(context, interestedBT, FULL_ALLOCATED_KEY, ADD_INQUIRY_KEY);
    }

    public void setTrips(List<VesselTrip> trips) {
        this.trips = trips;
        // notifyDataSetChanged rebinds every row, and each bind recomputes the width from the new
        // item count.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VesselTrip tripToBind = trips.get(position);
        TripItemViewHolder tripHolder = (TripItemViewHolder) holder;
        // The width is recomputed at every bind, not only at creation, because it depends on
        // getItemCount, which changes when setTrips swaps the list.
        RecyclerView.LayoutParams layoutParams = createItemLayoutParams();
        tripHolder.itemView.setLayoutParams(layoutParams);

        // A null entry still gets its width reset, but its views keep the previous bind's content.
        if (tripToBind != null) {
            bindVessel(tripHolder, tripToBind.getVessel());
            bindTripDetails(tripHolder, tripToBind);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggested_trips_list, parent, false);
        RecyclerView.LayoutParams layoutParams = createItemLayoutParams();
        itemView.setLayoutParams(layoutParams);
        return new TripItemViewHolder(itemView);
    }

    /**
     * The screen width comes from the activity's display, while the insets use the system density.
     * For example, at density 2.0 on a 1080-pixel-wide screen the insets are 96 and 32 pixels.
     * With two or more items a row is then 984 pixels wide, and with one item it is 1048. Height
     * is WRAP_CONTENT in every mode.
     */
    private RecyclerView.LayoutParams createItemLayoutParams() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int padding = (int) (48 * Resources.getSystem().getDisplayMetrics().density);
        int paddingRight = (int) (16 * Resources.getSystem().getDisplayMetrics().density);
        int width = displaymetrics.widthPixels;
            // layout mode 509 lets items fill the parent's width
            if(layoutMode==509){
                width = RecyclerView.LayoutParams.MATCH_PARENT;
            }
            else {
                if (getItemCount() > 1) {
                    width = width - padding;
                }else {
                    width = width - paddingRight;
                }
            }
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(width, RecyclerView.LayoutParams.WRAP_CONTENT);
        return layoutParams;
    }

    /**
     * Holds the views of one row and reports its clicks; the whole item view uses the holder as
     * its click listener.
     */
    public class TripItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.port_path_arrow)
        ImageView arrowIV;

        @BindView(R.id.trip_list_status)
        RobotoTextView statusTV;

        @BindView(R.id.trip_list_vessel_iv)
        ImageView imageIV;

        @BindView(R.id.trip_list_vessel_name)
        RobotoTextView vesselNameTV;

        @BindView(R.id.trip_list_vessel_capacity)
        RobotoTextView vesselCapacityTV;

        @BindView(R.id.rating_bar)
        RatingBar vesselRatingBar;

        @BindView(R.id.trip_status_progress_bar)
        ProgressBar vesselCapacityPB;

        @BindView(R.id.trip_list_filled_value)
        RobotoTextView vesselFilledTV;

        @BindView(R.id.price_per_ton)
        RobotoTextView pricePerTonTV;

        @BindView(R.id.source_port_value)
        RobotoTextView tripFromPortNameTV;

        @BindView(R.id.pickup_date_value)
        RobotoTextView tripFromPortDateTV;

        @BindView(R.id.destination_port_value)
        RobotoTextView tripToPortNameTV;

        @BindView(R.id.drop_off_date_value)
        RobotoTextView tripToPortDateTV;

        @BindView(R.id.pickup_date_label)
        RobotoTextView initialDatelabel;

        @BindView(R.id.drop_off_date_label)
        RobotoTextView finalDateLabel;

        @BindView(R.id.negotiate_count)
        RobotoTextView negotiateCount;

        @BindView(R.id.group_bottom)
        Group bottomGroup;

        @BindView(R.id.iam_interested_bt)
        RobotoButton interestedButton;

        @BindView(R.id.date_separator)
        View separator;

        TripItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @OnClick(R.id.iam_interested_bt)
        void onIamInterestedClicked() {
            // NO_POSITION means the holder is no longer tied to an item, for example while it is
            // being removed, so the tap is dropped. listener must be non-null, since it is not
            // checked.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onInterestClicked(trips.get(getAdapterPosition()));
        }

        @Override
        public void onClick(View v) {
            // Taps on the interest button are handled by the button itself, so they reach
            // onIamInterestedClicked and not this method.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onTripSelected(trips.get(getAdapterPosition()));
        }

    }

    public interface TripActionListener {
        void onTripSelected(VesselTrip trip);

        void onInterestClicked(VesselTrip trip);
    }
}
