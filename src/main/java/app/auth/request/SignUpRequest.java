/*
 * Account-creation body, filled field by field through setters. Because it is Serializable, a
 * half-filled object can be carried between screens and filled further there. The form fields and
 * the social_ fields sit side by side. Nothing in the class checks which set is filled or whether
 * it matches typeOfSignup.
 */
package app.auth.request;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sign-up body, by form or by a social account. It travels between the sign-up screens as an extra.
 */
public class SignUpRequest implements Serializable {

    @Expose
    @SerializedName(value = "first_name")
    private String firstName;

    @Expose
    @SerializedName(value = "last_name")
    private String lastName;

    @Expose
    @SerializedName(value = "email")
    private String email;

    /**
     * Write-only: there is no getter, so later code can set the password but cannot read it back
     * from this object.
     */
    @Expose
    @SerializedName(value = "password")
    private String password;

    @Expose
    @SerializedName(value = "phone_number")
    private String phoneNumber;

    @Expose
    @SerializedName(value = "country")
    private String country;

    /**
     * Primitive int, so an id that is never set is sent as 0. A null String, by contrast, is left
     * out under Gson's default settings.
     */
    @Expose
    @SerializedName(value = "country_id")
    private int countryId;

    @Expose
    @SerializedName(value = "company_name")
    private String companyName;

    @Expose
    @SerializedName(value = "business_type")
    private String businessType;

    /**
     * accountType and businessType are free strings, and no value set here is checked.
     */
    @Expose
    @SerializedName(value = "account_type")
    private String accountType;

    @Expose
    @SerializedName(value = "type_of_signup")
    private String typeOfSignup;

    /**
     * Also a primitive int with default 0, so it is written even when no verification type was
     * chosen.
     */
    @Expose
    @SerializedName(value = "verification_type")
    private int verificationType;

    /**
     * The social fields stay null unless set, and Gson by default leaves null fields out of the
     * JSON.
     */
    @Expose
    @SerializedName(value = "social_unique_id")
    private String socialUniqueId;

    @Expose
    @SerializedName(value = "social_access_token")
    private String socialAccessToken;

    @Expose
    @SerializedName(value = "social_media_display_name")
    private String socialMediaDisplayName;

    @Expose
    @SerializedName(value = "social_media_email")
    private String socialMediaEmail;

    @Expose
    @SerializedName(value = "social_media_profile_image")
    private String socialMediaProfileImage;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setTypeOfSignup(String typeOfSignup) {
        this.typeOfSignup = typeOfSignup;
    }

    public String getTypeOfSignup() {
        return typeOfSignup;
    }

    public void setVerificationType(int verificationType) {
        this.verificationType = verificationType;
    }

    public void setSocialUniqueId(String socialUniqueId) {
        this.socialUniqueId = socialUniqueId;
    }

    public String getSocialUniqueId() {
        return socialUniqueId;
    }

    /**
     * The access token is kept as plain text in the object and so also in any serialized copy of
     * it.
     */
    public void setSocialAccessToken(String socialAccessToken) {
        this.socialAccessToken = socialAccessToken;
    }

    public String getSocialAccessToken() {
        return socialAccessToken;
    }

    public void setSocialMediaDisplayName(String socialMediaDisplayName) {
        this.socialMediaDisplayName = socialMediaDisplayName;
    }

    public void setSocialMediaEmail(String socialMediaEmail) {
        this.socialMediaEmail = socialMediaEmail;
    }

    public void setSocialMediaProfileImage(String socialMediaProfileImage) {
        this.socialMediaProfileImage = socialMediaProfileImage;
    }
}
