/*
 * Carries the inquiry_id the server returns; it is a boxed Integer, so it is null when absent.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InquiryReference {

    @SerializedName(value = "inquiry_id")
    @Expose
    private Integer inquiryId;

    public Integer getInquiryId() {
        return inquiryId;
    }
}
