package app.model;

import java.util.List;
import s6.a_2;
import s6.c_2;

public class UserDetailResponse {
    @a_2
    @c_2(value = "status")
    private String status;

    @a_2
    @c_2(value = "uid")
    private String uid;

    @a_2
    @c_2(value = "data")
    private UserDetail data;

    /**
     * Element type Error differs from the ErrorDetail used in ApiResult; the list may be null.
     */
    @a_2
    @c_2(value = "errors")
    private List<Error> errors = null;

    public UserDetail getData() {
        return data;
    }
}
