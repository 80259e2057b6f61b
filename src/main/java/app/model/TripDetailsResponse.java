/*
 * Gson-mapped inquiry thread: public posts, quotes, the inquiry's shipment details and its payment
 * configuration. Each list and object stays null when its key is absent. The getters at the end
 * expose the same fields under the negotiation screen's names. getShipment, getInquiries and
 * getMeta return exactly what getInquiryDetails, getQuotes and getPaymentConfigs return.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TripDetailsResponse {
    @Expose
    @SerializedName("public_posts")
    private List<TripInquiry> publicPosts = null;
    @Expose
    @SerializedName("quotes")
    private List<Inquiry> quotes = null;
    @Expose
    @SerializedName("inquiry_details")
    private Shipment inquiryDetails = null;
    @Expose
    @SerializedName("payment_configs")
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

    // The negotiation screen reads the thread under these names.
    public Shipment getShipment() {
        return inquiryDetails;
    }

    public List<Inquiry> getInquiries() {
        return quotes;
    }

    public BookingCharges getMeta() {
        return paymentConfigs;
    }
}
