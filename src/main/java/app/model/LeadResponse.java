package app.model;

import s6.a_2;
import s6.c_2;

/**
 * Adds uid and a LeadIdResponse payload; only data has a getter.
 */
public class LeadResponse extends BaseResponse {


    public LeadIdResponse getData() {
        return data;
    }

    @a_2
    @c_2("uid")
    private String uid;
    @a_2
    @c_2("data")
    private LeadIdResponse data;
}
