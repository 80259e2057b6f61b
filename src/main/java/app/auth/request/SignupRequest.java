/*
 * Java-serializable Gson body for creating an account, holding name, email, country, phone,
 * company, account and business types, a signup type and social-media identity fields. Every field
 * is a String with a paired getter and setter, so the caller can build the object, read it back
 * field by field and have Gson send or restore it. Unset fields stay null, and a default Gson
 * leaves their keys out.
 */
package app.auth.request;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String, so Java serialization of the whole object needs nothing further from
 * the field types.
 */
public class SignupRequest implements Serializable {

    @Expose
    @SerializedName("first_name")
    private String firstName;

    @Expose
    @SerializedName("last_name")
    private String lastName;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("phone_number")
    private String phoneNumber;

    @Expose
    @SerializedName("company_name")
    private String companyName;

    /**
     * Account and business types are free strings, and nothing here limits them to known values.
     */
    @Expose
    @SerializedName("account_type")
    private String accountType;

    @Expose
    @SerializedName("business_type")
    private String businessType;

    @SerializedName("type_of_signup")
    private String typeOfSignup;

    @SerializedName("social_access_token")
    private String socialAccessToken;

    @SerializedName("social_unique_id")
    private String socialUniqueId;

    @SerializedName("social_media_display_name")
    private String socialMediaDisplayName;

    @SerializedName("social_media_email")
    private String socialMediaEmail;

    @SerializedName("social_media_profile_image")
    private String socialMediaProfileImage;

    public void setSocialUniqueId(String socialUniqueId) {
        this.socialUniqueId = socialUniqueId;
    }

    public void setTypeOfSignup(String typeOfSignup) {
        this.typeOfSignup = typeOfSignup;
    }

    /**
     * Getters return null for any field that was never set or was absent from the parsed JSON, so
     * callers must check before calling string methods.
     */
    public String getAccountType() {
        return accountType;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSocialAccessToken() {
        return socialAccessToken;
    }

    public String getSocialMediaDisplayName() {
        return socialMediaDisplayName;
    }

    public String getSocialMediaEmail() {
        return socialMediaEmail;
    }

    public String getSocialMediaProfileImage() {
        return socialMediaProfileImage;
    }

    public String getSocialUniqueId() {
        return socialUniqueId;
    }

    public String getTypeOfSignup() {
        return typeOfSignup;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSocialAccessToken(String socialAccessToken) {
        this.socialAccessToken = socialAccessToken;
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
