package app.model;

import java.util.ArrayList;
import s6.a_2;
import s6.c_2;

/**
 * Declared as ArrayList, not List; changing the type changes the signature of getResponseData for
 * callers.
 */
public class ResponseDetails {
    @a_2
    @c_2(value = "response_data")
    private ArrayList<InquiryReference> responseData;

    @a_2
    @c_2(value = "message")
    private String message;

    public ArrayList<InquiryReference> getResponseData() {
        return responseData;
    }
}
