/*
 * Maps a message and a response_data array of InquiryReference items; only the list is readable,
 * and it is null, not empty, when the key is missing.
 */
package app.model;

import java.util.ArrayList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseDetails {
    @Expose
    @SerializedName(value = "response_data")
    private ArrayList<InquiryReference> responseData;

    @Expose
    @SerializedName(value = "message")
    private String message;

    public ArrayList<InquiryReference> getResponseData() {
        return responseData;
    }
}
