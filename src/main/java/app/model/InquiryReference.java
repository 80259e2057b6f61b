package app.model;

import s6.a_2;
import s6.c_2;

/**
 * inquiryId is boxed, so a missing value is null rather than 0.
 */
public class InquiryReference {

    @c_2(value = "inquiry_id")
    @a_2
    private Integer inquiryId;

    public Integer getInquiryId() {
        return inquiryId;
    }
}
