package app.model;

import java.util.List;
import s6.a_2;
import s6.c_2;

/**
 * Flags and counts are boxed, so each may be null, and unboxing a null Boolean or Integer throws
 * NullPointerException. accountType, firstName, lastName, phoneNumber, documentsCount and language
 * have no getters and are not readable outside this class.
 */
public class UserDetail {
    @a_2
    @c_2(value = "account_type")
    private CodeNameItem accountType;

    @a_2
    @c_2(value = "address_line_1")
    private String addressLine1;

    @a_2
    @c_2(value = "address_line_2")
    private String addressLine2;

    @a_2
    @c_2(value = "address_line_3")
    private String addressLine3;

    @a_2
    @c_2(value = "address_po_box")
    private String addressPoBox;

    @a_2
    @c_2(value = "can_change_password")
    private Boolean canChangePassword;

    @a_2
    @c_2(value = "country")
    private String country;

    @a_2
    @c_2(value = "country_code")
    private String countryCode;

    @a_2
    @c_2(value = "documents_count")
    private Integer documentsCount;

    @a_2
    @c_2(value = "email")
    private String email;

    @a_2
    @c_2(value = "email_verified_status")
    private Boolean emailVerifiedStatus;

    @a_2
    @c_2(value = "first_name")
    private String firstName;

    @a_2
    @c_2(value = "id")
    private Integer id;

    @a_2
    @c_2(value = "image")
    private String image;

    @a_2
    @c_2(value = "is_primary_contact")
    private Boolean isPrimaryContact;

    @a_2
    @c_2(value = "last_name")
    private String lastName;

    @a_2
    @c_2(value = "name")
    private String name;

    @a_2
    @c_2(value = "otp_verified_status")
    private Boolean otpVerifiedStatus;

    @a_2
    @c_2(value = "phone_number")
    private String phoneNumber;

    @a_2
    @c_2(value = "status")
    private AccountStatus status;

    @a_2
    @c_2(value = "uid")
    private String uid;

    /**
     * Holds Certificate entries and may be null rather than empty.
     */
    @a_2
    @c_2(value = "user_group")
    private List<Certificate> userGroup = null;

    @a_2
    @c_2(value = "user_documents_count")
    private Integer userDocumentsCount;

    @a_2
    @c_2(value = "work_profile")
    private NamedItem workProfile;

    @a_2
    @c_2(value = "language")
    private Language language;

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

    public Boolean getCanChangePassword() {
        return canChangePassword;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getEmail() {
        return email;
    }

    public Boolean getEmailVerifiedStatus() {
        return emailVerifiedStatus;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Boolean getIsPrimaryContact() {
        return isPrimaryContact;
    }

    public String getName() {
        return name;
    }

    public Boolean getOtpVerifiedStatus() {
        return otpVerifiedStatus;
    }

    public AccountStatus getStatus() {
        return status;
    }

    public String getUid() {
        return uid;
    }

    public Integer getUserDocumentsCount() {
        return userDocumentsCount;
    }

    public List<Certificate> getUserGroup() {
        return userGroup;
    }

    public NamedItem getWorkProfile() {
        return workProfile;
    }


    /**
     * uid is the only field with a setter, so callers can overwrite the value it was given.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }
}
