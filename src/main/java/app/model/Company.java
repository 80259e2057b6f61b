/*
 * Company profile as returned by the API, deserialized by Gson from snake_case keys into read-only
 * fields. Nested Location, ContactPerson and AccountStatus objects are filled in the same pass.
 * getName and getLogoUrl are second names that call getCompanyName and getLogo.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Company implements Serializable {

    @SerializedName("address_line_1")
    @Expose
    private String addressLine1;
    @SerializedName("address_line_2")
    @Expose
    private String addressLine2;
    @SerializedName("address_line_3")
    @Expose
    private String addressLine3;
    @SerializedName("address_po_box")
    @Expose
    private String addressPoBox;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    /**
     * Boxed, so a reply without documents_count gives null, and unboxing that into an int throws
     * NullPointerException.
     */
    @SerializedName("documents_count")
    @Expose
    private Integer documentsCount;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("landline")
    @Expose
    private String landline;
    @SerializedName("location")
    @Expose
    private Location location;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("primary_contact")
    @Expose
    private ContactPerson primaryContact;
    @SerializedName("status")
    @Expose
    private AccountStatus status;
    @SerializedName("vat_registration_number")
    @Expose
    private String vatRegistrationNumber;
    @SerializedName("website")
    @Expose
    private String website;

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getAddressLine3() {
        return addressLine3;
    }

    public String getAddressPoBox() {
        return addressPoBox;
    }

    public String getCompanyName() {
        return companyName;
    }

    public Integer getDocumentsCount() {
        return documentsCount;
    }

    public Integer getId() {
        return id;
    }

    public String getLandline() {
        return landline;
    }

    public Location getLocation() {
        return location;
    }

    public String getLogo() {
        return logo;
    }

    public AccountStatus getStatus() {
        return status;
    }

    public String getVatRegistrationNumber() {
        return vatRegistrationNumber;
    }

    public String getWebsite() {
        return website;
    }

    /**
     * Goes through the getter rather than the field, so an override of getCompanyName also changes
     * what this returns.
     */
    public String getName() {
        return getCompanyName();
    }

    /**
     * Same string as getLogo, unchanged from whatever the logo key held.
     */
    public String getLogoUrl() {
        return getLogo();
    }
}
