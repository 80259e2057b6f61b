/*
 * Gson-mapped user with an id, first and last name, mobile number, profile type, photo, email and
 * account status. Each plain getter returns its field. The last three delegate to them, so
 * getImageUrl, getVerificationStatus and getUserType follow getPhoto, getStatus and getProfile if
 * those change.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class UserProfile implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("mobile_number")
    private String mobileNumber;
    @Expose
    @SerializedName("profile")
    private NamedCode2 profile;
    @Expose
    @SerializedName("photo")
    private String photo;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * The status code is read through AccountStatus.getCode; its name has no getter there.
     */
    @Expose
    @SerializedName("status")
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

    public String getImageUrl() {
        return getPhoto();
    }

    public AccountStatus getVerificationStatus() {
        return getStatus();
    }

    public NamedCode2 getUserType() {
        return getProfile();
    }
}
