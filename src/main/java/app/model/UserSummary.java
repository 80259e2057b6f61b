/*
 * Holds the signed-in user's summary as Gson reads it, with account and user ids, name, business
 * type, permissions, access and refresh tokens, completion percentage, image, email, currency,
 * tenancy, rating status, language and status. saveSessionTokens copies the display fields into
 * SessionPrefs, so it must be called after deserialization.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.config.SessionPrefs;

import java.util.List;

public class UserSummary {

    @SerializedName("account_id")
    @Expose
    private Integer accountId;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("business_type")
    @Expose
    private BusinessType businessType;
    @SerializedName("permissions")
    @Expose
    private Permissions2 permissions;
    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("refresh_token")
    @Expose
    private String refreshToken;
    @SerializedName("percentage_of_completion")
    @Expose
    private Integer percentageOfCompletion;
    /**
     * Stays null when "permissions_list" is missing, so check it before iterating over
     * getPermissionsList().
     */
    @SerializedName("permissions_list")
    @Expose
    private List<String> permissionsList = null;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("currency")
    @Expose
    private Currency currency;
    @SerializedName("tenancy")
    @Expose
    private String tenancy;
    /**
     * Has no getter. It holds the PendingRating read from "rating_status".
     */
    @SerializedName("rating_status")
    @Expose
    private PendingRating ratingStatus;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("user_status")
    @Expose
    private String userStatus;

    public String getAccessToken() {
        return accessToken;
    }

    public Integer getAccountId() {
        return accountId;
    }

    public Currency getCurrency() {
        return currency;
    }

    public String getEmail() {
        return email;
    }

    public String getFullName() {
        return fullName;
    }

    public Integer getPercentageOfCompletion() {
        return percentageOfCompletion;
    }

    public List<String> getPermissionsList() {
        return permissionsList;
    }

    public String getImage() {
        return image;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTenancy() {
        return tenancy;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Writes the full name, email and image, in that order, into the object from
     * SessionPrefs.getInstance(), with nulls passed through. The access and refresh tokens are not
     * written by this method.
     */
    public void saveSessionTokens() {
        SessionPrefs.getInstance().setAccountFullName(getFullName());
        SessionPrefs.getInstance().setAccountEmailAddress(getEmail());
        SessionPrefs.getInstance().setAccountImageUrl(getImage());

    }
}
