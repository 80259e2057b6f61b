package app.model;

import s6.a_2;
import s6.c_2;

/**
 * Wraps UserSummary2; data stays null unless set, so null-check getData.
 */
public class UserSummaryResponse2 {
    @a_2
    @c_2(value = "status")
    private String status;

    @a_2
    @c_2(value = "data")
    private UserSummary2 data;

    public UserSummary2 getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
}
