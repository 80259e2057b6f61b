package app.model;

import s6.a_2;
import s6.c_2;

public class LoginResponse {
    @a_2
    @c_2(value = "status")
    private String status;

    @a_2
    @c_2(value = "uid")
    private String uid;

    @a_2
    @c_2(value = "data")
    private ResponseDetails data;

    /**
     * Stays null unless data is set, so callers must null-check the result.
     */
    public ResponseDetails getData() {
        return data ;
    }
}
