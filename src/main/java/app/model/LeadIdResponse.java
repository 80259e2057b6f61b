package app.model;

import s6.a_2;
import s6.c_2;

public class LeadIdResponse {

    /**
     * Primitive int, so a missing lead id reads as 0.
     */
    @a_2
    @c_2("lead_id")
    private int leadId;

    public int getLeadId() {
        return leadId;
    }
}
