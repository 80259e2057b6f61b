package app.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Books the accepted quote of a shipment for the company and user of the session.
 */
public class BookingRequest {
    @Expose
    @SerializedName("shipment_id")
    private Integer shipmentId;
    @Expose
    @SerializedName("company_id")
    private Integer companyId;
    @Expose
    @SerializedName("user_id")
    private Integer userId;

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
