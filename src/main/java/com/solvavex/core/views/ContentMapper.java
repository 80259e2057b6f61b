package com.solvavex.core.views;

import app.model.BookingDetails;
import app.model.Inquiry;
import app.util.AppUtils;

/**
 * Builds a BookingDetails from an Inquiry that is not yet booked. Confirmed, paid, cancelled,
 * modified, blackout and maintenance all start false.
 */
public class ContentMapper {

    /**
     * Returns null for a null inquiry. Each nested part (vehicle and its category, make, model and
     * type; stations and their addresses) is copied only when present. A missing part leaves its
     * target fields unset.
     */
    public static BookingDetails map(Inquiry inquiry) {

        BookingDetails newBookingDetail = null;
        if (inquiry != null) {
            newBookingDetail = new BookingDetails();
            newBookingDetail.setReference(inquiry.getReference());
            newBookingDetail.setBlackOut(false);
            newBookingDetail.setMaintenance(false);

            // Messages start as null, while remarks start as an empty string.
            newBookingDetail.setMessages(null);

            if (inquiry.getVehicle() != null) {
                if (inquiry.getVehicle().getCategory() != null)
                    newBookingDetail.setCategoryCode(inquiry.getVehicle().getCategory().getCode());

                if (inquiry.getVehicle().getMake() != null)
                    newBookingDetail.setMakeName(inquiry.getVehicle().getMake().getName());

                if (inquiry.getVehicle().getModel() != null) {
                    newBookingDetail.setModelName(inquiry.getVehicle().getModel().getName());
                    newBookingDetail.setModelCode(inquiry.getVehicle().getModel().getCode());
                }
                if (inquiry.getVehicle().getType() != null) {
                    newBookingDetail.setVehicleTypeCode(inquiry.getVehicle().getType().getCode());
                    newBookingDetail.setVehicleTypeName(inquiry.getVehicle().getType().getName());
                }

                newBookingDetail.setVehicleDescription(inquiry.getVehicle().getDescription());

                //Vehicle Age
                newBookingDetail.setVehicleAge(inquiry.getVehicle().getAge());
                //ActualVehicleRate
                newBookingDetail.setActualVehicleRate(inquiry.getVehicle().getActualRate());
                //Vehicle Tax Amount
                newBookingDetail.setVehicleTaxAmount(inquiry.getVehicle().getTaxAmount());
                //Tax%


                newBookingDetail.setTaxPercentage(inquiry.getVehicle().getTaxPercentage());
                newBookingDetail.setVehicleRate(inquiry.getVehicle().getRate());

                // Discount is copied only when positive. Zero or a negative value leaves the
                // target field at its default.
                if (inquiry.getVehicle().getDiscount() > 0)
                    newBookingDetail.setDiscount(inquiry.getVehicle().getDiscount());

                newBookingDetail.setTotalAmount(inquiry.getVehicle().getTotalAmount());

                newBookingDetail.setTotalTax(inquiry.getVehicle().getTotalTax());

                newBookingDetail.setVehicleCode(inquiry.getVehicle().getCode());
            }

            // Both timestamps are read as UTC and cut down to yyyy-MM-dd, so each date is the UTC
            // calendar day.
            String pickupTime = AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd", "UTC", inquiry.getPickupDateTime());
            String DropTime = AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd", "UTC", inquiry.getDropDateTime());

            newBookingDetail.setPickupDate(pickupTime);
            newBookingDetail.setDropDate(DropTime);
            newBookingDetail.setRentalDays(inquiry.getRentalDays());
            newBookingDetail.setConfirmed(false);

            if (inquiry.getPickupStation() != null) {
                if (inquiry.getPickupStation().getAddress() != null) {
                    newBookingDetail.setPickupStreet(inquiry.getPickupStation().getAddress().getStreet());
                    newBookingDetail.setPickupCity(inquiry.getPickupStation().getAddress().getCity());
                }
                newBookingDetail.setPickupStationName(inquiry.getPickupStation().getName());
                //Vendor ID
                newBookingDetail.setPickupVendorId(inquiry.getPickupStation().getVendorId());
            }
            newBookingDetail.setPaid(false);
            newBookingDetail.setCancelled(false);
            newBookingDetail.setModified(false);

            if (inquiry.getReturnStation() != null) {
                if (inquiry.getReturnStation().getAddress() != null) {
                    newBookingDetail.setReturnStreet(inquiry.getReturnStation().getAddress().getStreet());
                    newBookingDetail.setReturnCity(inquiry.getReturnStation().getAddress().getCity());
                }
                newBookingDetail.setReturnStationName(inquiry.getReturnStation().getName());
                //Vendor ID
                newBookingDetail.setReturnVendorId(inquiry.getReturnStation().getVendorId());
            }
            newBookingDetail.setRemarks("");
            newBookingDetail.setSource(inquiry.getSource());
        }
        return newBookingDetail;
    }
}
