package app.model;

import app.annotation.ApiField;
import app.annotation.JsonKey;

/**
 * Contact details. The message field has no getter, unlike phone number and email.
 */
public class ContactInfo {
    @ApiField
    @JsonKey("phone_number")
    private String phoneNumber;
    @ApiField
    @JsonKey("message")
    private String message;
    @ApiField
    @JsonKey("email")
    private String email;

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
