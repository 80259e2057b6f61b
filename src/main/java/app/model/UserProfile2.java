/*
 * Holds a signed-in user's profile as returned under a profile reply's data key: tokens, account
 * and user ids, currency, contact details, completion percentage, permission list and flags,
 * tenancy, status, business type and rating status. Getters read the parsed values, and
 * saveSession copies the full name, email and image into the shared SessionPrefs instance.
 */
package app.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.config.SessionPrefs;

public class UserProfile2 {
    @Expose
    @SerializedName(value = "access_token")
    private String accessToken;

    /**
     * account_id and user_id are Integer wrappers here, so a missing key yields null; UserSummary2
     * maps the same keys to int, where a missing key yields 0.
     */
    @Expose
    @SerializedName(value = "account_id")
    private Integer accountId;

    @Expose
    @SerializedName(value = "currency")
    private Currency currency;

    @Expose
    @SerializedName(value = "email")
    private String email;

    @Expose
    @SerializedName(value = "full_name")
    private String fullName;

    @Expose
    @SerializedName(value = "percentage_of_completion")
    private Integer percentageOfCompletion;

    /**
     * permissions_list is a list of plain strings, separate from the structured permissions
     * object, and is null when absent.
     */
    @Expose
    @SerializedName(value = "permissions_list")
    private List<String> permissionsList = null;

    @Expose
    @SerializedName(value = "image")
    private String image;

    @Expose
    @SerializedName(value = "refresh_token")
    private String refreshToken;

    @Expose
    @SerializedName(value = "reset_password_prompt")
    private Boolean resetPasswordPrompt;

    @Expose
    @SerializedName(value = "tenancy")
    private String tenancy;

    @Expose
    @SerializedName(value = "user_id")
    private Integer userId;

    @Expose
    @SerializedName(value = "user_status")
    private String userStatus;

    @Expose
    @SerializedName(value = "business_type")
    private BusinessType businessType;

    @Expose
    @SerializedName(value = "permissions")
    private Permissions2 permissions;

    @Expose
    @SerializedName(value = "rating_status")
    private PendingRating ratingStatus;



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

    public Boolean getResetPasswordPrompt() {
        return resetPasswordPrompt;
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

    /**
     * Writes three values in the order full name, email, image, each taken straight from this
     * object's getters; a null field is passed on as null, and the other fields, tokens included,
     * are not stored by this call.
     */
    public void saveSession() {
        SessionPrefs.getInstance().setAccountFullName(getFullName());
        SessionPrefs.getInstance().setAccountEmailAddress(getEmail());
        SessionPrefs.getInstance().setAccountImageUrl(getImage());
    }


}
