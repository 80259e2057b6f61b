package app.model;

import java.io.Serializable;
import java.util.List;
import s6.a_2;
import s6.c_2;

/**
 * percentageOfCompletion is a primitive int that defaults to 0, and nothing keeps it within 0 to
 * 100. permissionsList starts null, so a membership check needs a null guard.
 */
public class UserPermissions implements Serializable {

    @c_2(value = "user_status")
    @a_2
    private String userStatus;
    @c_2(value = "percentage_of_completion")
    @a_2
    private int percentageOfCompletion;
    @c_2(value = "permissions_list")
    @a_2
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
