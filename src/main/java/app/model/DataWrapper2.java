package app.model;

import s6.a_2;
import s6.c_2;

/**
 * Extends BaseResponse with a UserPermissions payload; getData may return null.
 */
public class DataWrapper2 extends BaseResponse {

    @a_2
    @c_2(value = "data")
    private UserPermissions data;

    public UserPermissions getData() {
        return data;
    }
}
