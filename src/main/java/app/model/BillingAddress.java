/*
 * Billing name, address lines, account id and VAT number, filled by Gson from snake_case keys;
 * there are no getters or setters, so the fields are reached only by reflection, as Gson does.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillingAddress {
    @SerializedName(value = "name")
    @Expose
    private String name;

    @SerializedName(value = "address_line_1")
    @Expose
    private String addressLine1;

    @SerializedName(value = "address_line_2")
    @Expose
    private String addressLine2;

    @SerializedName(value = "address_line_3")
    @Expose
    private String addressLine3;

    @SerializedName(value = "address_po_box")
    @Expose
    private String addressPoBox;

    /**
     * Boxed Integer, so a reply without account_id leaves null rather than 0.
     */
    @SerializedName(value = "account_id")
    @Expose
    private Integer accountId;

    @SerializedName(value = "vat_registration_number")
    @Expose
    private String vatRegistrationNumber;
}
