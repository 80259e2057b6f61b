/*
 * Fills one row view per Booking for a ListView-style ArrayAdapter, reusing recycled rows and
 * reading from the list passed to the constructor rather than ArrayAdapter's own storage. getView
 * looks up the row's views, hides the divider under the final row, and binds the vessel name,
 * image and rating, the total price with its currency code, the booking id and a status chip.
 * bindStatus maps the order status code to a label string and a background drawable, and falls
 * back to the booked label and style for any code it does not list.
 */
package com.zalvavo.shipper.ui.posts.view.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.ColorRatingBar;
import com.solvavex.core.views.RobotoTextView;

import java.util.List;
import java.util.Locale;

import app.model.Booking;
import app.model.Vessel;

import app.util.AppUtils;

public class BookingListAdapter extends ArrayAdapter<Booking> {
    private Context context;
    /**
     * getItem and getCount read this list directly instead of going through ArrayAdapter's
     * accessors.
     */
    private List<Booking> items;

    /**
     * Resource id 0 is passed to super because getView inflates item_booking_list itself and never
     * uses ArrayAdapter's default row view.
     */
    public BookingListAdapter(Context context, List<Booking> items) {
        super(context, 0, items);
        this.items = items;
        this.context = context;
    }

    @Override
    public Booking getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate only when there is no recycled row; attachToRoot is false because the ListView
        // adds the row itself.
        if (convertView == null)
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_booking_list, parent, false);
        Booking booking = getItem(position);
        RobotoTextView companyNameTv = convertView.findViewById(R.id.company_name_tv);
        ImageView companyProfileImageIv = convertView.findViewById(R.id.company_profile_image_iv);
        ColorRatingBar bookbookCompanyRatingBar = convertView.findViewById(R.id.company_rating_bar);
        RobotoTextView totalValueTv = convertView.findViewById(R.id.total_value_tv);
        RobotoTextView bookingIdValue = convertView.findViewById(R.id.booking_id_value);
        RobotoTextView bookingStatusValue = convertView.findViewById(R.id.booking_status_value);
        View divider = convertView.findViewById(R.id.divider);

        // The divider under the last row is hidden with INVISIBLE, which keeps its space in the
        // layout; with 5 bookings only position 4 hides it. Both branches are needed because rows
        // are recycled.
        if (position == (getCount() - 1)) {
            divider.setVisibility(View.INVISIBLE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        if (booking != null) {
            Vessel vessel = booking.getVesselDetails();
            // When the booking has no vessel, the image, name and rating views are not touched.
            if (vessel != null) {
                // The image is loaded with the application context and skipped when no context was
                // given; the avatar drawable is the placeholder.
                if (context != null) {
                    AppUtils.loadImageWithPlaceholder(context.getApplicationContext(),
                            companyProfileImageIv, vessel.getVesselImage(), R.drawable.profile_avatar);
                }
                companyNameTv.setText(vessel.getVesselName());
                bookbookCompanyRatingBar.setRating(vessel.getRating());
            }
            bindStatus(bookingStatusValue, booking);
            // The formatted price is joined into the format string itself, so the currency code
            // follows it with no space: if formatPrice gives "1,250.00" and the code is "AED", the
            // text reads "1,250.00AED".
            totalValueTv.setText(String.format(Locale.UK, AppUtils.formatPrice(booking.getTotalPrice()) + "%s", booking.getCurrency().getCode()));
            bookingIdValue.setText(String.valueOf(booking.getId()));
        }
        return convertView;
    }

    /**
     * Starts from the booked label and the not-at-port background, so a code that matches no case
     * keeps that pair.
     */
    private void bindStatus(RobotoTextView view, Booking item) {
        String status = item.getOrderStatus().getCode();
        int drawable = R.drawable.trip_status_not_at_port_background;
        String statusName = context.getString(R.string.booked);
        switch (status) {
            case "BOOK":
                statusName = context.getString(R.string.booked);
                drawable = R.drawable.trip_status_not_at_port_background;
                break;
            case "DLVD":
                statusName = context.getString(R.string.delivered);
                drawable = R.drawable.trip_status_completed_background;
                break;
            case "CLOD":
                statusName = context.getString(R.string.loaded);
                drawable = R.drawable.trip_status_at_source_port_background;
                break;
            case "TRAN":
                statusName = context.getString(R.string.in_transit);
                drawable = R.drawable.trip_status_in_transit_background;
                break;
            case "DEST":
                // The chip shows the at_space text followed by the port name only when the trip
                // has a non-empty destination port name; otherwise the generic at-destination
                // label is used.
                if (item.getTripDetails() != null && item.getTripDetails().getDestinationPort() != null && item.getTripDetails().getDestinationPort().getPortName() != null && !TextUtils.isEmpty(item.getTripDetails().getDestinationPort().getPortName())) {
                    statusName = String.format("%s %s", context.getResources().getString(R.string.at_space), item.getTripDetails().getDestinationPort().getPortName());
                } else {
                    statusName = context.getString(R.string.at_destination_port);
                }
                drawable = R.drawable.trip_status_at_destination_port_background;
                break;
            case "CNCL":
                statusName = context.getString(R.string.label_cancelled);
                drawable = R.drawable.trip_status_cancelled_background;
                break;
        }
        view.setText(statusName);
        view.setBackgroundDrawable(context.getDrawable(drawable));
    }
}
