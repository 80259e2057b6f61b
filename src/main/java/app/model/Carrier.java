/*
 * Holds one carrier account as Gson reads it, covering contact data, company and user details,
 * balance, currency, statistics, linked social accounts and a profile completion tip. Fields are
 * written only by deserialization. updateSessionData copies three of them into SessionPrefs, so it
 * must run after the object is filled, or it stores nulls. Several getters at the end are aliases
 * that delegate to another getter and return the same object.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.config.SessionPrefs;

import java.io.Serializable;

public class Carrier implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("account_status")
    @Expose
    private AccountStatus accountStatus;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;
    @SerializedName("sms_notification_number")
    @Expose
    private String smsNotificationNumber;
    /**
     * Long rather than Integer, so external ids above Integer.MAX_VALUE (2147483647) still fit.
     */
    @SerializedName("external_account_id")
    @Expose
    private Long externalAccountId;
    @SerializedName("company_details")
    @Expose
    private Company companyDetails;
    @SerializedName("user_details")
    @Expose
    private UserDetails userDetails;
    @SerializedName("profile_completion_tip")
    @Expose
    private VerificationStatus profileCompletionTip;
    /**
     * Double is boxed and null when the key is absent, so unboxing getAccountBalance() into a
     * double would then throw NullPointerException.
     */
    @SerializedName("account_balance")
    @Expose
    private Double accountBalance;
    @SerializedName("photo")
    @Expose
    private String photo;
    @SerializedName("business_type")
    @Expose
    private BusinessType businessType;
    @SerializedName("account_type")
    @Expose
    private CodeNameItem accountType;
    @SerializedName("currency")
    @Expose
    private CountryCode currency;
    @SerializedName("tenancy")
    @Expose
    private LocalizedName tenancy;
    /**
     * Primitive fields read 0.0 or false when their key is missing. For example, a JSON object
     * without "is_google_linked" makes isGoogleLinked() return false, the same as an explicit
     * false.
     */
    @SerializedName("rating")
    @Expose
    private float rating;
    @SerializedName("is_favourite")
    @Expose
    private boolean isFavourite;
    @SerializedName("user_profile")
    @Expose
    private NamedItem userProfile;
    @SerializedName("total_shipments")
    @Expose
    private Integer totalShipments;
    @SerializedName("tons_shipped")
    @Expose
    private Double tonsShipped;
    @SerializedName("satisfied_carrier")
    @Expose
    private Integer satisfiedCarrier;
    @SerializedName("documents_count")
    @Expose
    private Integer documentsCount;
    @SerializedName("vessel_details")
    @Expose
    private Vessel vesselDetails;
    @SerializedName("ports_details")
    @Expose
    private PortCountStats portsDetails;
    @SerializedName("google_email")
    @Expose
    private String googleEmail;
    @SerializedName("facebook_email")
    @Expose
    private String facebookEmail;
    @SerializedName("google_profile_image_url")
    @Expose
    private String googleProfileImageUrl;
    @SerializedName("facebook_profile_image_url")
    @Expose
    private String facebookProfileImageUrl;
    @SerializedName("google_display_name")
    @Expose
    private String googleDisplayName;
    @SerializedName("facebook_display_name")
    @Expose
    private String facebookDisplayName;
    @SerializedName("is_google_linked")
    @Expose
    private boolean isGoogleLinked;
    @SerializedName("is_facebook_linked")
    @Expose
    private boolean isFacebookLinked;

    /**
     * Copies the name, email and photo, in that order, into the object from
     * SessionPrefs.getInstance(). Each value is passed as is, including null when the key was
     * missing from the JSON.
     */
    public void updateSessionData() {
        SessionPrefs.getInstance().setAccountFullName(getName());
        SessionPrefs.getInstance().setAccountEmailAddress(getEmail());
        SessionPrefs.getInstance().setAccountImageUrl(getPhoto());
    }

    public Double getAccountBalance() {
        return accountBalance;
    }

    public CodeNameItem getAccountType() {
        return accountType;
    }

    public BusinessType getBusinessType() {
        return businessType;
    }

    public Company getCompanyDetails() {
        return companyDetails;
    }

    public CountryCode getCurrency() {
        return currency;
    }

    public Integer getDocumentsCount() {
        return documentsCount;
    }

    public String getEmail() {
        return email;
    }

    public Long getExternalAccountId() {
        return externalAccountId;
    }

    public String getFacebookDisplayName() {
        return facebookDisplayName;
    }

    public String getFacebookEmail() {
        return facebookEmail;
    }

    public String getFacebookProfileImageUrl() {
        return facebookProfileImageUrl;
    }

    public String getGoogleDisplayName() {
        return googleDisplayName;
    }

    public String getGoogleEmail() {
        return googleEmail;
    }

    public String getGoogleProfileImageUrl() {
        return googleProfileImageUrl;
    }

    public Integer getId() {
        return id;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public VerificationStatus getProfileCompletionTip() {
        return profileCompletionTip;
    }

    public String getSmsNotificationNumber() {
        return smsNotificationNumber;
    }

    public AccountStatus getAccountStatus() {
        return accountStatus;
    }

    public LocalizedName getTenancy() {
        return tenancy;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public NamedItem getUserProfile() {
        return userProfile;
    }

    public boolean isFacebookLinked() {
        return isFacebookLinked;
    }

    public boolean isGoogleLinked() {
        return isGoogleLinked;
    }

    /**
     * Calls getId() and does not read the field directly, so it returns whatever getId returns,
     * including null.
     */
    public Integer getAccountId() {
        return getId();
    }

    /**
     * Delegates to getCompanyDetails and returns the same Company object, not a copy.
     */
    public Company getCompany() {
        return getCompanyDetails();
    }

    /**
     * Returns the account_status object, not the profile_completion_tip VerificationStatus object.
     */
    public AccountStatus getVerificationStatus() {
        return getAccountStatus();
    }
}
