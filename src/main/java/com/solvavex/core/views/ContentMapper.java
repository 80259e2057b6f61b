package com.solvavex.core.views;

import app.model.BookingDetails;
import app.model.Inquiry;
import app.util.AppUtils;

/**
 * Builds the search request (BookingDetails) that the negotiate and post screens edit from a
 * posted Inquiry: its ports, dates, cargo weight and media, rate and chartering.
 */
public class ContentMapper {

    /**
     * Returns null for a null inquiry. Each nested part (ports and their countries, cargo) is
     * copied only when present. A missing part leaves its target fields unset.
     */
    public static BookingDetails map(Inquiry inquiry) {

        BookingDetails newBookingDetail = null;
        if (inquiry != null) {
            newBookingDetail = new BookingDetails();
            // The post's id marks the post being edited (the screens' edit mode).
            if (inquiry.getId() != null)
                newBookingDetail.setPassengerCount(inquiry.getId());
            newBookingDetail.setActive(Boolean.TRUE.equals(inquiry.getChartering()));
            newBookingDetail.setTotalPrice(inquiry.getCargoWeight());
            newBookingDetail.setPrice(inquiry.getPrice());

            if (inquiry.getSourcePort() != null) {
                newBookingDetail.setAccountId(inquiry.getSourcePort().getPortId());
                newBookingDetail.setDescription(inquiry.getSourcePort().getName());
                if (inquiry.getSourcePort().getCountry() != null)
                    newBookingDetail.setContactEmail(inquiry.getSourcePort().getCountry().getCode());
            }
            if (inquiry.getDestinationPort() != null) {
                newBookingDetail.setQuoteId(inquiry.getDestinationPort().getPortId());
                newBookingDetail.setImageUrl(inquiry.getDestinationPort().getName());
                if (inquiry.getDestinationPort().getCountry() != null)
                    newBookingDetail.setVesselName(inquiry.getDestinationPort().getCountry().getCode());
            }

            // Both timestamps are read as UTC and cut down to yyyy-MM-dd, so each date is the UTC
            // calendar day.
            String pickupTime = AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd", "UTC", inquiry.getExpectedPickupDate());
            String DropTime = AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd", "UTC", inquiry.getExpectedDropOffDate());

            newBookingDetail.setName(pickupTime);
            newBookingDetail.setSourcePort(DropTime);
            if (inquiry.getCargoDetailsValue() != null)
                newBookingDetail.setSegments(inquiry.getCargoDetailsValue().getCargoMedias());
            newBookingDetail.setCancelled(false);
        }
        return newBookingDetail;
    }
}
