/*
 * Holds a user's full record as parsed from JSON: contact and address fields, verification and
 * password-change flags, account status, group list, document counts, work profile and language.
 * Values are read through getters; setUid is the one setter and lets code replace the uid after
 * parsing. Every field is an object type, so any key the server leaves out reads as null.
 */
package app.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDetail {
    @Expose
    @SerializedName(value = "account_type")
    private CodeNameItem accountType;

    @Expose
    @SerializedName(value = "address_line_1")
    private String addressLine1;

    @Expose
    @SerializedName(value = "address_line_2")
    private String addressLine2;

    @Expose
    @SerializedName(value = "address_line_3")
    private String addressLine3;

    @Expose
    @SerializedName(value = "address_po_box")
    private String addressPoBox;

    /**
     * The verification, password-change and primary-contact flags are Boolean wrappers, so each is
     * null when its key is missing, and testing a getter's result directly in an if would throw on
     * unboxing.
     */
    @Expose
    @SerializedName(value = "can_change_password")
    private Boolean canChangePassword;

    @Expose
    @SerializedName(value = "country")
    private String country;

    @Expose
    @SerializedName(value = "country_code")
    private String countryCode;

    /**
     * documents_count and user_documents_count are separate keys; only user_documents_count is
     * readable, through getUserDocumentsCount.
     */
    @Expose
    @SerializedName(value = "documents_count")
    private Integer documentsCount;

    @Expose
    @SerializedName(value = "email")
    private String email;

    @Expose
    @SerializedName(value = "email_verified_status")
    private Boolean emailVerifiedStatus;

    @Expose
    @SerializedName(value = "first_name")
    private String firstName;

    @Expose
    @SerializedName(value = "id")
    private Integer id;

    @Expose
    @SerializedName(value = "image")
    private String image;

    @Expose
    @SerializedName(value = "is_primary_contact")
    private Boolean isPrimaryContact;

    @Expose
    @SerializedName(value = "last_name")
    private String lastName;

    @Expose
    @SerializedName(value = "name")
    private String name;

    @Expose
    @SerializedName(value = "otp_verified_status")
    private Boolean otpVerifiedStatus;

    @Expose
    @SerializedName(value = "phone_number")
    private String phoneNumber;

    /**
     * status is parsed as a nested AccountStatus object, not a plain string.
     */
    @Expose
    @SerializedName(value = "status")
    private AccountStatus status;

    @Expose
    @SerializedName(value = "uid")
    private String uid;

    /**
     * The user_group array is read as Certificate objects; it is null, not empty, when the key is
     * missing, so check it before iterating.
     */
    @Expose
    @SerializedName(value = "user_group")
    private List<Certificate> userGroup = null;

    @Expose
    @SerializedName(value = "user_documents_count")
    private Integer userDocumentsCount;

    @Expose
    @SerializedName(value = "work_profile")
    private NamedItem workProfile;

    @Expose
    @SerializedName(value = "language")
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
     * Replaces the parsed uid; as the only setter, it is the one way this class offers to change a
     * field after parsing.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }
}
