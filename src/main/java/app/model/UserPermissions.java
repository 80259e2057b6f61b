/*
 * A user's status, profile completion percentage and permission strings, as Gson reads them; the
 * list stays null when permissions_list is absent, and the percentage is a primitive int that
 * reads as 0 when missing.
 */
package app.model;

import java.io.Serializable;
import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPermissions implements Serializable {

    @SerializedName(value = "user_status")
    @Expose
    private String userStatus;
    @SerializedName(value = "percentage_of_completion")
    @Expose
    private int percentageOfCompletion;
    @SerializedName(value = "permissions_list")
    @Expose
    private List<String> permissionsList = null;

    public List<String> getPermissionsList() {
        return permissionsList;
    }

    public int getPercentageOfCompletion() {
        return percentageOfCompletion;
    }

    public String getUserStatus() {
        return userStatus;
    }
}
