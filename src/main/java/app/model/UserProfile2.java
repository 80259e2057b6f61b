package app.model;

import java.util.List;
import s6.a_2;
import s6.c_2;
import app.config.SessionPrefs;

/**
 * Numeric and flag fields are boxed, so a value that was never set reads as null rather than zero
 * or false.
 */
public class UserProfile2 {
    @a_2
    @c_2(value = "access_token")
    private String accessToken;

    @a_2
    @c_2(value = "account_id")
    private Integer accountId;

    @a_2
    @c_2(value = "currency")
    private Currency currency;

    @a_2
    @c_2(value = "email")
    private String email;

    @a_2
    @c_2(value = "full_name")
    private String fullName;

    @a_2
    @c_2(value = "percentage_of_completion")
    private Integer percentageOfCompletion;

    @a_2
    @c_2(value = "permissions_list")
    private List<String> permissionsList = null;

    @a_2
    @c_2(value = "image")
    private String image;

    @a_2
    @c_2(value = "refresh_token")
    private String refreshToken;

    @a_2
    @c_2(value = "reset_password_prompt")
    private Boolean resetPasswordPrompt;

    @a_2
    @c_2(value = "tenancy")
    private String tenancy;

    @a_2
    @c_2(value = "user_id")
    private Integer userId;

    @a_2
    @c_2(value = "user_status")
    private String userStatus;

    @a_2
    @c_2(value = "business_type")
    private BusinessType businessType;

    @a_2
    @c_2(value = "permissions")
    private Permissions2 permissions;

    @a_2
    @c_2(value = "rating_status")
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

    /**
     * May return null, and unboxing a null Boolean in a condition throws NullPointerException.
     */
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
     * Copies only name, email and image into the SessionPrefs singleton; tokens and IDs are not
     * stored here. A null field is passed on as null.
     */
    public void saveSession() {
        SessionPrefs.getInstance().setAccountFullName(getFullName());
        SessionPrefs.getInstance().setAccountEmailAddress(getEmail());
        SessionPrefs.getInstance().setAccountImageUrl(getImage());
    }


}
