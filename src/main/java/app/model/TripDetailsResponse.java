package app.model;

import app.annotation.ApiField;
import app.annotation.JsonKey;
import java.util.List;

/**
 * Detail view of an inquiry: public posts, quotes, the inquiry itself and payment settings.
 */
public class TripDetailsResponse {
    /**
     * Both lists start as null, not empty, so check them before iterating.
     */
    @ApiField
    @JsonKey("public_posts")
    private List<TripInquiry> publicPosts = null;
    @ApiField
    @JsonKey("quotes")
    private List<Inquiry> quotes = null;
    @ApiField
    @JsonKey("inquiry_details")
    private Shipment inquiryDetails = null;
    @ApiField
    @JsonKey("payment_configs")
    private BookingCharges paymentConfigs;

    public Shipment getInquiryDetails() {
        return inquiryDetails;
    }

    public BookingCharges getPaymentConfigs() {
        return paymentConfigs;
    }

    public List<TripInquiry> getPublicPosts() {
        return publicPosts;
    }

    public List<Inquiry> getQuotes() {
        return quotes;
    }
}
