package app.model;

import java.util.List;
import s6.a_2;
import s6.c_2;

/**
 * Holds the same errors and status fields as BaseResponse but does not extend it.
 */
public class UserListResponse

{
    @c_2("data")
    @a_2
    private UserPage data;
    @c_2("errors")
    @a_2
    private List<Error> errors = null;
    @c_2("status")
    @a_2
    private String status;
    @c_2("uid")
    @a_2
    private String uid;

    public UserPage getData() {
        return data;
    }
}
