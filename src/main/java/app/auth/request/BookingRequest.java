/*
 * Gson body linking a shipment, quote and inquiry to a company and user, plus a user type string.
 * Each field is filled by its own setter.
 */
package app.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Books the accepted quote of a shipment for the company and user of the session.
 */
public class BookingRequest {
    /**
     * All five ids are boxed Integers. Any id left unset stays null, and Gson's default settings
     * drop it from the JSON rather than sending 0.
     */
    @Expose
    @SerializedName("shipment_id")
    private Integer shipmentId;
    @Expose
    @SerializedName("company_id")
    private Integer companyId;
    @Expose
    @SerializedName("user_id")
    private Integer userId;

    @Expose
    @SerializedName("quote_id")
    private Integer quoteId;

    @Expose
    @SerializedName("inquiry_id")
    private Integer inquiryId;

    @Expose
    @SerializedName("user_type")
    private String userType;

    public void setQuoteId(Integer quoteId) {
        this.quoteId = quoteId;
    }

    public void setInquiryId(Integer inquiryId) {
        this.inquiryId = inquiryId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setShipmentId(Integer shipmentId) {
        this.shipmentId = shipmentId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
