package app.model;

import java.util.List;
import s6.a_2;
import s6.c_2;
import app.config.SessionPrefs;

/**
 * Same fields as UserProfile2, except that accountId and userId are primitive int and there is no
 * reset_password_prompt or rating_status.
 */
public class UserSummary2 {
    @a_2
    @c_2(value = "access_token")
    private String accessToken;

    /**
     * Primitive int, so a value that was never set reads as 0, the same as a real 0; userId
     * behaves the same way.
     */
    @a_2
    @c_2(value = "account_id")
    private int accountId;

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
    @c_2(value = "tenancy")
    private String tenancy;

    @a_2
    @c_2(value = "user_id")
    private int userId;

    @a_2
    @c_2(value = "user_status")
    private String userStatus;

    @a_2
    @c_2(value = "business_type")
    private BusinessType businessType;

    @a_2
    @c_2(value = "permissions")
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
     * Makes the same three session writes as UserProfile2.saveSession; a null name, email or image
     * is passed on unchanged.
     */
    public void saveSession() {
        SessionPrefs.getInstance().setAccountFullName(getFullName());
        SessionPrefs.getInstance().setAccountEmailAddress(getEmail());
        SessionPrefs.getInstance().setAccountImageUrl(getImage());
    }

}
