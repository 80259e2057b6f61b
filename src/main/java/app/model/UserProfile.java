package app.model;

import app.annotation.ApiField;
import app.annotation.JsonKey;
import java.io.Serializable;

/**
 * User account details as mapped from JSON. With no setters, values change only through mapping.
 */
public class UserProfile implements Serializable {

    /**
     * Boxed Integer, so the id may be null when it is absent.
     */
    @ApiField
    @JsonKey("id")
    private Integer id;
    @ApiField
    @JsonKey("first_name")
    private String firstName;
    @ApiField
    @JsonKey("last_name")
    private String lastName;
    @ApiField
    @JsonKey("mobile_number")
    private String mobileNumber;
    @ApiField
    @JsonKey("profile")
    private NamedCode2 profile;
    @ApiField
    @JsonKey("photo")
    private String photo;
    @ApiField
    @JsonKey("email")
    private String email;
    /**
     * Nested status object. Callers read its code through getStatus().getCode().
     */
    @ApiField
    @JsonKey("status")
    private AccountStatus status;

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public Integer getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPhoto() {
        return photo;
    }

    public NamedCode2 getProfile() {
        return profile;
    }

    public AccountStatus getStatus() {
        return status;
    }
}
