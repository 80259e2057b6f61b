/*
 * Holds the verification flags that make up a profile's completion, together with their total
 * percentage. All the flags are boxed Booleans, so each getter can return null when its key is
 * missing. A check such as Boolean.TRUE.equals(getIsMobileVerified()) avoids the
 * NullPointerException that unboxing null in an if would throw. oneVesselVerified and twoPortAdded
 * have no getters.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerificationStatus implements Serializable {
    @SerializedName("is_primary_contact_verified")
    @Expose
    private Boolean isPrimaryContactVerified;
    @SerializedName("is_account_verified")
    @Expose
    private Boolean isAccountVerified;
    @SerializedName("is_company_verified")
    @Expose
    private Boolean isCompanyVerified;
    @SerializedName("is_mobile_verified")
    @Expose
    private Boolean isMobileVerified;
    @SerializedName("one_vessel_verified")
    @Expose
    private Boolean oneVesselVerified;
    @SerializedName("two_port_added")
    @Expose
    private Boolean twoPortAdded;
    /**
     * This is a boxed Integer, so it is null when "total_percentage" is absent.
     */
    @SerializedName("total_percentage")
    @Expose
    private Integer totalPercentage;

    public Boolean getIsAccountVerified() {
        return isAccountVerified;
    }

    public Boolean getIsCompanyVerified() {
        return isCompanyVerified;
    }

    public Boolean getIsMobileVerified() {
        return isMobileVerified;
    }

    public Boolean getIsPrimaryContactVerified() {
        return isPrimaryContactVerified;
    }

    public Integer getTotalPercentage() {
        return totalPercentage;
    }
}
