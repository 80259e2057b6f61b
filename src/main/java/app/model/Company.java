package app.model;

import java.io.Serializable;
import s6.a_2;
import s6.c_2;

/**
 * Default Java serialization also needs Location, ContactPerson and AccountStatus to be
 * serializable, or writing a Company throws NotSerializableException.
 */
public class Company implements Serializable {

    /**
     * The address is held as three lines plus a PO box, and each one may be null on its own.
     */
    @c_2("address_line_1")
    @a_2
    private String addressLine1;
    @c_2("address_line_2")
    @a_2
    private String addressLine2;
    @c_2("address_line_3")
    @a_2
    private String addressLine3;
    @c_2("address_po_box")
    @a_2
    private String addressPoBox;
    @c_2("company_name")
    @a_2
    private String companyName;
    /**
     * documentsCount and id are boxed Integers, so a missing value is null, not 0. Compare them
     * with equals rather than ==.
     */
    @c_2("documents_count")
    @a_2
    private Integer documentsCount;
    @c_2("id")
    @a_2
    private Integer id;
    @c_2("landline")
    @a_2
    private String landline;
    @c_2("location")
    @a_2
    private Location location;
    @c_2("logo")
    @a_2
    private String logo;
    @c_2("primary_contact")
    @a_2
    private ContactPerson primaryContact;
    @c_2("status")
    @a_2
    private AccountStatus status;
    @c_2("vat_registration_number")
    @a_2
    private String vatRegistrationNumber;
    @c_2("website")
    @a_2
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
}
