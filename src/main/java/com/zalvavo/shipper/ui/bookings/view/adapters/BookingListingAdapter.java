/*
 * Turns a list of bookings into RecyclerView rows that show the vessel, cargo, ports, dates, quote
 * prices, trip status and filled capacity. `onCreateViewHolder` picks one of two row layouts by
 * `listingType` and sizes the row against the screen width. `onBindViewHolder` takes one booking
 * and passes its parts to separate bind helpers, each of which writes only to its own views on the
 * holder. A click on a row's main container reports the booking at the holder's current position
 * to the listener set through `setOnBookingClickListener`. `setBookings` swaps in a new list and
 * redraws every row; the context must be an `Activity`, because row sizing casts it to one.
 */
package com.zalvavo.shipper.ui.bookings.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.ColorRatingBar;
import com.solvavex.core.views.RobotoTextView;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.model.Booking;
import app.model.CargoDetails;
import app.model.Port2;
import app.model.TripRequest;
import app.model.Vessel;

import app.util.AppUtils;

public class BookingListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Stored as given and may be null, in which case `getItemCount` reports 0; `setBookings`
     * replaces it.
     */
    private List<Booking> bookings;
    private Context context;
    private OnBookingClickListener listener;
    /**
     * A value of 569 selects the search row layout and the capacity bar, and 568 makes rows full
     * width; any other value uses the default layout and the screen-relative width.
     */
    private int listingType;

    public interface OnBookingClickListener {
        void onBookingClick(Booking booking);
    }

    public BookingListingAdapter(List<Booking> bookings, Context context, int listingType) {
        this.bookings = bookings;
        this.context = context;
        this.listingType = listingType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Both layouts are inflated with `attachToRoot` false, because the RecyclerView attaches
        // each row itself.
        if (listingType == 569) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_bookings_list, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookings_list, parent, false);
        }
        // Width is fixed when the row is created, using the item count at that moment, so rows
        // that already exist keep their width if the count changes later.
        itemView.setLayoutParams(createItemLayoutParams());
        return new BookingListingViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookingListingViewHolder bookingListingViewHolder = (BookingListingViewHolder) holder;
        // A null entry returns early, which leaves a recycled row showing whatever it was last
        // bound to.
        Booking booking = bookings.get(position);
        if (booking == null)
            return;
        bindVessel(bookingListingViewHolder, booking.getVessel());
        // The inquiry's charter flag decides whether the cargo area shows a vessel capacity range
        // or the cargo details.
        bindCargo(bookingListingViewHolder, booking.getCargoDetails(), booking.getInquiryDetails().getCharter());
        bindSourcePort(bookingListingViewHolder, booking.getInquiryDetails().getSourcePort());
        bindDestinationPort(bookingListingViewHolder, booking.getInquiryDetails());
        bindDates(bookingListingViewHolder, booking);
        bindQuotePrices(bookingListingViewHolder, booking);
        bindTripStatus(bookingListingViewHolder, booking);
        bindCapacity(bookingListingViewHolder, booking);
    }

    private void bindCapacity(BookingListingViewHolder bookingListingViewHolder, Booking booking) {
        // The bar and the filled text appear only for listing 569 when the charter flag is null or
        // false; in every other case all three views are hidden. For example, a filled percentage
        // of 40 sets progress to 40 and the text to "40" followed by the percent label and the
        // filled label. When trip details are null, the views are shown but no new values are set.
        if(listingType == 569 && (booking.getInquiryDetails().getCharter() == null || !booking.getInquiryDetails().getCharter())) {
            bookingListingViewHolder.mCharteringLabelTV.setVisibility(View.GONE);
            bookingListingViewHolder.capacityPB.setVisibility(View.VISIBLE);
            bookingListingViewHolder.filledValue.setVisibility(View.VISIBLE);
            if(booking.getInquiryDetails().getTripDetails() != null) {
                bookingListingViewHolder.capacityPB.setProgress(booking.getInquiryDetails().getTripDetails().getFilledPercentage());
                String value = booking.getInquiryDetails().getTripDetails().getFilledPercentage() + context.getString(R.string.label_percent) + context.getString(R.string.label_filled);
                bookingListingViewHolder.filledValue.setText(value);
                // The typeface is loaded from the asset path held in a string resource, and this
                // happens again on every bind.
                Typeface roboto_bold = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.roboto_bold));
                AppUtils.setStyledSpanText(bookingListingViewHolder.filledValue, value, String.valueOf(booking.getInquiryDetails().getTripDetails().getFilledPercentage()), roboto_bold, context.getResources().getColor(R.color.app_text_color_dark_bg));
            }
        } else {
            bookingListingViewHolder.mCharteringLabelTV.setVisibility(View.GONE);
            bookingListingViewHolder.capacityPB.setVisibility(View.GONE);
            bookingListingViewHolder.filledValue.setVisibility(View.GONE);
        }

    }

    private void bindTripStatus(BookingListingViewHolder bookingListingViewHolder, Booking booking) {
        // The order status code picks both the text and the background of the status badge. A code
        // not listed here leaves the badge as it was.
        switch (booking.getOrderStatus().getCode()) {
            case "BOOK":
                bookingListingViewHolder.mPickUpDaysTV.setText(R.string.booked);
                bookingListingViewHolder.mPickUpDaysTV.setBackgroundDrawable(context.getDrawable(R.drawable.trip_status_not_at_port_background));
                break;
            case "CLOD":
                bookingListingViewHolder.mPickUpDaysTV.setText(R.string.loaded);
                bookingListingViewHolder.mPickUpDaysTV.setBackgroundDrawable(context.getDrawable(R.drawable.trip_status_at_source_port_background));
                break;
            case "CNCL":
                bookingListingViewHolder.mPickUpDaysTV.setText(context.getString(R.string.label_cancelled));
                bookingListingViewHolder.mPickUpDaysTV.setBackgroundDrawable(context.getDrawable(R.drawable.trip_status_cancelled_background));
                break;
            case "DEST":
                // The badge reads the "at" label, a single-space label and then the destination
                // port name, concatenated with no other separator.
                bookingListingViewHolder.mPickUpDaysTV.setText(String.format("%s%s%s", context.getString(R.string.label_at), context.getString(R.string.single_space), booking.getInquiryDetails().getDestinationPort().getName()));
                bookingListingViewHolder.mPickUpDaysTV.setBackgroundDrawable(context.getDrawable(R.drawable.trip_status_at_destination_port_background));
                break;
            case "DLVD":
                bookingListingViewHolder.mPickUpDaysTV.setText(R.string.delivered);
                bookingListingViewHolder.mPickUpDaysTV.setBackgroundDrawable(context.getDrawable(R.drawable.trip_status_completed_background));
                break;
            case "TRAN":
                bookingListingViewHolder.mPickUpDaysTV.setText(context.getString(R.string.in_transit));
                bookingListingViewHolder.mPickUpDaysTV.setBackgroundDrawable(context.getDrawable(R.drawable.trip_status_in_transit_background));
                break;
        }
    }

    /**
     * `isCharter` may be null, and null is treated the same as false; a null context or null cargo
     * leaves every cargo view unchanged.
     */
    private void bindCargo(BookingListingViewHolder bookingListingViewHolder, CargoDetails cargoDetails, Boolean isCharter) {
        if (context == null)
            return;
        if (cargoDetails == null)
            return;

        // Circle-image categories show the round view and hide the square one, and other
        // categories do the reverse. `INVISIBLE` keeps the hidden view's space so the layout does
        // not shift, and both views load the same URL with the same placeholder.
        if (cargoDetails.getCategory() != null && AppUtils.isCircleImageCategory(cargoDetails.getCategory())) {
            bookingListingViewHolder.mCargoImageIV.setVisibility(View.INVISIBLE);
            bookingListingViewHolder.circleCargoImageIv.setVisibility(View.VISIBLE);
            if (context != null) {
                AppUtils.loadImageWithPlaceholder(context.getApplicationContext(), bookingListingViewHolder.circleCargoImageIv, cargoDetails.getImageUrl(), R.drawable.carrier_icon_c_);
            }
        } else {
            bookingListingViewHolder.mCargoImageIV.setVisibility(View.VISIBLE);
            bookingListingViewHolder.circleCargoImageIv.setVisibility(View.INVISIBLE);
            if (context != null) {
                AppUtils.loadImageWithPlaceholder(context.getApplicationContext(), bookingListingViewHolder.mCargoImageIV, cargoDetails.getImageUrl(), R.drawable.carrier_icon_c_);
            }
        }

        // There are three cases. A charter shows the capacity group with a range built from the
        // cargo weight and hides the cargo group. A named commodity shows its name, and shows the
        // cargo group only when a cargo type code exists; without one, both groups keep their
        // previous visibility. Anything else hides both groups and leaves the name unchanged.
        if (isCharter != null && isCharter) {
            bookingListingViewHolder.mVesselCapacityGP.setVisibility(View.VISIBLE);
            bookingListingViewHolder.mCargoGP.setVisibility(View.GONE);
            bookingListingViewHolder.mCargoName.setText(context.getString(R.string.label_chartering));
            bookingListingViewHolder.mVesselCapacityRangeTV.setText(AppUtils.getCapacityRangeText(context, cargoDetails.getWeight()));
        } else if (cargoDetails.getCommodity() != null && !TextUtils.isEmpty(cargoDetails.getCommodity().getName())) {
            bookingListingViewHolder.mCargoName.setText(cargoDetails.getCommodity().getName());

            if (cargoDetails.getCargoType() != null && cargoDetails.getCargoType().getCode() != null) {
                bookingListingViewHolder.mVesselCapacityGP.setVisibility(View.GONE);
                bookingListingViewHolder.mCargoGP.setVisibility(View.VISIBLE);

                // Shape code "PCKG" gets the packets label; any other or missing shape gets the
                // container label.
                if (cargoDetails.getCargoShape() != null && cargoDetails.getCargoShape().getCode() != null && cargoDetails.getCargoShape().getCode().equals("PCKG")) {
                    bookingListingViewHolder.mCargotTypeLabelTV.setText(context.getString(R.string.label_packets));
                } else {
                    bookingListingViewHolder.mCargotTypeLabelTV.setText(context.getString(R.string.label_container));
                }
                bookingListingViewHolder.mCargoSizeTV.setText(getCargoSizeText(cargoDetails));

                AppUtils.setWeightText(context, bookingListingViewHolder.mCargoWeightTV, cargoDetails.getWeight());

            }
        } else {
            bookingListingViewHolder.mVesselCapacityGP.setVisibility(View.GONE);
            bookingListingViewHolder.mCargoGP.setVisibility(View.GONE);
        }
    }

    /**
     * Returns "-" only when the cargo or the context is null. Shape "PCKG" gives the package
     * count. Otherwise the result is "count X type name", for example a count of 2 with the name
     * "Reefer" gives "2 X Reefer", and a missing name or count is replaced by the hyphen label.
     * `Locale.UK` keeps the digits in the ASCII range.
     */
    private String getCargoSizeText(CargoDetails cargoDetails) {
        String cargoSize = "-";
        if (cargoDetails == null || context == null)
            return cargoSize;

        if (cargoDetails.getCargoShape() != null && cargoDetails.getCargoShape().getCode() != null && cargoDetails.getCargoShape().getCode().equals("PCKG")) {
            cargoSize = "" + cargoDetails.getPackageCount();
        } else if (cargoDetails.getContainerType().getName() != null && cargoDetails.getContainerCount() != null) {
            cargoSize = String.format(Locale.UK, "%d X %s", cargoDetails.getContainerCount(), cargoDetails.getContainerType().getName());
        } else if (cargoDetails.getContainerType().getName() == null) {
            cargoSize = String.format(Locale.UK, "%s X %s", cargoDetails.getContainerCount() != null ? cargoDetails.getContainerCount() : context.getResources().getString(R.string.label_hiphen), context.getResources().getString(R.string.label_hiphen));
        } else if (cargoDetails.getContainerCount() == null) {
            cargoSize = String.format(Locale.UK, "%s X %s", context.getResources().getString(R.string.label_hiphen), cargoDetails.getContainerType().getName());
        }
        return cargoSize;
    }

    /**
     * Uses only the first trip segment's destination port display name. A null or empty value
     * hides the view with `INVISIBLE`, which keeps the arrow and the layout in place.
     */
    private void bindDestinationPort(BookingListingViewHolder bookingListingViewHolder, TripRequest trip) {
        if (trip != null && trip.getTripDetails() != null && trip.getTripDetails().getTripSegments() != null
                && trip.getTripDetails().getTripSegments().get(0).getDestinationPort() != null && trip.getTripDetails().getTripSegments().get(0).getDestinationPort().getDisplayName() != null
                && !TextUtils.isEmpty(trip.getTripDetails().getTripSegments().get(0).getDestinationPort().getDisplayName())) {
            bookingListingViewHolder.mDestnationPortTV.setVisibility(View.VISIBLE);
            bookingListingViewHolder.mDestnationPortTV.setText(trip.getTripDetails().getTripSegments().get(0).getDestinationPort().getDisplayName());
        } else {
            bookingListingViewHolder.mDestnationPortTV.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Pickup prefers the actual date, parsed with the timestamp pattern, and falls back to the
     * expected date, parsed as date-only. With neither date the hyphen label is shown. Shown dates
     * use dd/MM/yyyy, and a parse that returns null leaves the previous text in place.
     */
    private void bindDates(BookingListingViewHolder bookingListingViewHolder, Booking booking) {
        // With no inquiry details, neither date view is touched.
        if (booking.getInquiryDetails() == null)
            return;
        if (!TextUtils.isEmpty(booking.getActualPickUpDate())) {
            Date dateObj = AppUtils.parseDateInZone(booking.getActualPickUpDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'", null);
            if (dateObj != null)
                bookingListingViewHolder.mPickUpDateTV.setText(String.format(Locale.UK, "%1$s", AppUtils.formatDate(dateObj.getTime(), "dd/MM/yyyy", null)));
        } else if(TextUtils.isEmpty(booking.getExpectedPickupDate())){
            bookingListingViewHolder.mPickUpDateTV.setText(context.getString(R.string.label_hiphen));
        } else {
            Date date = AppUtils.parseDateInZone(booking.getExpectedPickupDate(), "yyyy-MM-dd", null);
            if (date != null) {
                bookingListingViewHolder.mPickUpDateTV.setText(String.format(Locale.UK, "%1$s", AppUtils.formatDate(date.getTime(), "dd/MM/yyyy", null)));
            }
        }

        // Drop-off also prefers the actual date over the expected one, but unlike pickup both are
        // read with the full timestamp pattern.
        if (!TextUtils.isEmpty(booking.getActualDropOffDate())) {
            bookingListingViewHolder.mDropOffDateTV.setText(AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", null, booking.getActualDropOffDate()));
        } else {
            if (TextUtils.isEmpty(booking.getExpectedDropOffDate())) {
                bookingListingViewHolder.mDropOffDateTV.setText(context.getString(R.string.label_hiphen));
            } else {
                bookingListingViewHolder.mDropOffDateTV.setText(AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", null, booking.getExpectedDropOffDate()));
            }
        }
    }

    private void bindQuotePrices(BookingListingViewHolder bookingListingViewHolder, Booking booking) {
        // Each price goes through `formatPrice`; the "%s" format only turns that result into the
        // text to display.
        bookingListingViewHolder.mMyQuotePriceTV.setText(String.format(Locale.UK, "%s", AppUtils.formatPrice(booking.getMyQuotePrice())));
        bookingListingViewHolder.mShipperQuotePriceTV.setText(String.format(Locale.UK, "%s", AppUtils.formatPrice(booking.getShipperQuotePrice())));
    }

    private void bindSourcePort(BookingListingViewHolder bookingListingViewHolder, Port2 port) {
        if (port == null)
            return;

        // A null or empty name leaves the previous text showing on a recycled row.
        if (!TextUtils.isEmpty(port.getName())) {
            bookingListingViewHolder.mSourcePortTV.setText(port.getName());

        }
    }

    /**
     * The image is loaded only when a URL is present, and the name is set only when it is
     * non-empty. The capacity is formatted into the ton text resource and the rating is always
     * set. A null vessel leaves the whole vessel area unchanged.
     */
    private void bindVessel(BookingListingViewHolder bookingListingViewHolder, Vessel vessel) {
        if (vessel == null)
            return;

        loadImage(vessel.getImageUrl(), R.drawable.vessel_avatar_listing, bookingListingViewHolder.mVesselImageIV);
        if (!TextUtils.isEmpty(vessel.getName())) {
            bookingListingViewHolder.mVesselnameTV.setText(vessel.getName());
        }
        if (context != null) {
            bookingListingViewHolder.mVesselCapacityTV.setText(String.format(Locale.UK, context.getString(R.string.text_append_ton), AppUtils.formatLong(vessel.getCapacity())));
            bookingListingViewHolder.mCharteringLabelTV.setVisibility(View.GONE);
        }
        bookingListingViewHolder.mVesselRB.setRating(vessel.getRating());
    }

    @Override
    public int getItemCount() {
        if (bookings == null) {
            return 0;
        }
        return bookings.size();
    }

    /**
     * A non-static inner class, so it can read the adapter's `bookings` and `listener` when a
     * click arrives. Its fields are filled by ButterKnife in the constructor.
     */
    class BookingListingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vessel_iv)
        ImageView mVesselImageIV;
        @BindView(R.id.no_of_days)
        RobotoTextView mPickUpDaysTV;
        @BindView(R.id.trip_list_vessel_name)
        TextView mVesselnameTV;
        @BindView(R.id.trip_list_vessel_capacity)
        TextView mVesselCapacityTV;
        @BindView(R.id.vessel_rating_bar)
        ColorRatingBar mVesselRB;
        @BindView(R.id.cargo_image_iv)
        ImageView mCargoImageIV;
        @BindView(R.id.circle_cargo_image_iv)
        ImageView circleCargoImageIv;
        @BindView(R.id.cargo_name_tv)
        TextView mCargoName;
        @BindView(R.id.cargo_type_label_tv)
        TextView mCargotTypeLabelTV;
        @BindView(R.id.cargo_type_size_value_tv)
        TextView mCargoSizeTV;
        @BindView(R.id.weight_value_tv)
        TextView mCargoWeightTV;
        @BindView(R.id.source_port_value)
        TextView mSourcePortTV;
        @BindView(R.id.destination_port_value)
        TextView mDestnationPortTV;
        @BindView(R.id.port_path_arrow)
        ImageView mArrowIV;
        @BindView(R.id.pickup_date_value)
        TextView mPickUpDateTV;
        @BindView(R.id.drop_off_date_label)
        TextView mDropOffDateLabel;
        @BindView(R.id.drop_off_date_value)
        TextView mDropOffDateTV;
        @BindView(R.id.my_qoutes_per_ton_value)
        TextView mMyQuotePriceTV;
        @BindView(R.id.shipper_qoutes_per_ton_value)
        TextView mShipperQuotePriceTV;
        @BindView(R.id.cargo_group)
        Group mCargoGP;
        @BindView(R.id.vessel_capacity_group)
        Group mVesselCapacityGP;
        @BindView(R.id.vessel_capacity_value_tv)
        TextView mVesselCapacityRangeTV;
        @BindView(R.id.chartering_label)
        TextView mCharteringLabelTV;
        @BindView(R.id.main_container)
        ConstraintLayout mMainContainerCL;
        @BindView(R.id.booking_filled_value)
        TextView filledValue;
        @BindView(R.id.booking_progress_bar)
        ProgressBar capacityPB;

        private BookingListingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mMainContainerCL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is negative when the row has been removed or is waiting for
                    // layout, so the check keeps a -1 from being passed to `bookings.get`.
                    if (getAdapterPosition() >= 0) {
                        if (listener != null) {
                            listener.onBookingClick(bookings.get(getAdapterPosition()));
                        }
                    }
                }
            });

        }
    }

    /**
     * Can be set or replaced after rows exist, because each click reads the current listener.
     */
    public void setOnBookingClickListener(OnBookingClickListener onBookingClickListener) {
        this.listener = onBookingClickListener;
    }

    /**
     * Loads the image at the url into the view, showing the placeholder meanwhile.
     */
    private void loadImage(String url, int placeHolder, ImageView imageView) {
        // An empty URL, a null view or a null context skips the load and leaves the current image.
        // The application context ties the request to the application's lifecycle instead of an
        // activity's, and `circleCrop` makes the image round.
        if (!TextUtils.isEmpty(url) && imageView != null && context != null) {
            Glide
                    .with(context.getApplicationContext())
                    .load(url)
                    .apply(new RequestOptions()
                            .placeholder(placeHolder)
                            .circleCrop())
                    .into(imageView);
        }
    }

    /**
     * The window width comes from the activity's display, while the dp amounts use the system
     * density. With more than one item the row is 48dp narrower than the window, so neighbouring
     * cards show at the sides; with one item it is 16dp narrower. For example, a 1080 px window at
     * density 3 gives 936 px, or 1032 px for a single item. Listing 568 overrides this with
     * `MATCH_PARENT`.
     */
    private RecyclerView.LayoutParams createItemLayoutParams() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int paddingToShowSidesOfLeftAndRightCards = (int) (48 * Resources.getSystem().getDisplayMetrics().density);
        final int sideMargins = (int) (16 * Resources.getSystem().getDisplayMetrics().density);
        int width = getItemCount() > 1 ? displayMetrics.widthPixels - paddingToShowSidesOfLeftAndRightCards : displayMetrics.widthPixels - sideMargins;
        if (568 == listingType) {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * `notifyDataSetChanged` rebinds every row, but rows that already exist keep the width they
     * were given at creation.
     */
    public void setBookings(List<Booking> bookings) {
        this.bookings = bookings;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return null;
    }
}
