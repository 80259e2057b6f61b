/*
 * Holds a user summary with the same JSON keys as UserProfile2 except reset_password_prompt and
 * rating_status, and its saveSession stores the name, email and image in SessionPrefs the same
 * way. Getters return the parsed values, and there are no setters.
 */
package app.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.config.SessionPrefs;

public class UserSummary2 {
    @Expose
    @SerializedName(value = "access_token")
    private String accessToken;

    /**
     * accountId and userId are primitive ints, so a reply without account_id or user_id reads as
     * 0, which cannot be told apart from a real 0 id.
     */
    @Expose
    @SerializedName(value = "account_id")
    private int accountId;

    @Expose
    @SerializedName(value = "currency")
    private Currency currency;

    @Expose
    @SerializedName(value = "email")
    private String email;

    @Expose
    @SerializedName(value = "full_name")
    private String fullName;

    /**
     * percentageOfCompletion stays an Integer, so unlike the ids it is null when missing.
     */
    @Expose
    @SerializedName(value = "percentage_of_completion")
    private Integer percentageOfCompletion;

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
    @SerializedName(value = "tenancy")
    private String tenancy;

    @Expose
    @SerializedName(value = "user_id")
    private int userId;

    @Expose
    @SerializedName(value = "user_status")
    private String userStatus;

    @Expose
    @SerializedName(value = "business_type")
    private BusinessType businessType;

    @Expose
    @SerializedName(value = "permissions")
    private Permissions2 permissions;


    public String getAccessToken() {
        return accessToken;
    }

    public int getAccountId() {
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


    public int getUserId() {
        return userId;
    }

    public String getUserStatus() {
        return userStatus;
    }

    /**
     * Copies only full name, email and image into the SessionPrefs singleton, in that order;
     * tokens, ids and permissions are left out of this call, and a null getter result is handed on
     * as null.
     */
    public void saveSession() {
        SessionPrefs.getInstance().setAccountFullName(getFullName());
        SessionPrefs.getInstance().setAccountEmailAddress(getEmail());
        SessionPrefs.getInstance().setAccountImageUrl(getImage());
    }

}
