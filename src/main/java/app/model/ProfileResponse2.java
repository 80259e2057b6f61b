package app.model;

import s6.a_2;
import s6.c_2;

/**
 * Carries only data, with no status field, unlike UserSummaryResponse2.
 */
public class ProfileResponse2 {

    @a_2
    @c_2(value = "data")
    private UserProfile2 data;

    public UserProfile2 getData() {
        return data;
    }
}
