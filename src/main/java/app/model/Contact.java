/*
 * Holds one contact person as Gson reads it from JSON, with names, phone, image, email, address,
 * language, verification flags, permissions, account type, status, rating, user groups and work
 * profile. Fields are filled only by deserialization. The getters expose the id, names, image,
 * phone number and rating.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Contact implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * Because the address parts are declared as Object, Gson picks the Java type from the JSON
     * value. A string becomes String, a number becomes Double, an object becomes a map, an array
     * becomes a list and JSON null becomes null, so callers must check the type before casting.
     */
    @SerializedName("address_line_1")
    @Expose
    private Object addressLine1;
    @SerializedName("address_line_2")
    @Expose
    private Object addressLine2;
    @SerializedName("address_line_3")
    @Expose
    private Object addressLine3;
    @SerializedName("address_po_box")
    @Expose
    private Object addressPoBox;
    @SerializedName("language")
    @Expose
    private NameCodePair language;
    /**
     * These Boolean flags are null rather than false when the key is absent.
     */
    @SerializedName("otp_verified_status")
    @Expose
    private Boolean otpVerifiedStatus;
    @SerializedName("email_verified_status")
    @Expose
    private Boolean emailVerifiedStatus;
    @SerializedName("is_primary_contact")
    @Expose
    private Boolean isPrimaryContact;
    @SerializedName("user_documents_count")
    @Expose
    private Integer userDocumentsCount;
    @SerializedName("permissions")
    @Expose
    private PermissionSet permissions;
    @SerializedName("account_type")
    @Expose
    private CodeNameItem accountType;
    @SerializedName("status")
    @Expose
    private AccountStatus status;
    /**
     * This is a primitive float, so a missing "rating" gives 0.0.
     */
    @SerializedName("rating")
    @Expose
    private float rating;
    /**
     * This list stays null unless the JSON carries "user_group".
     */
    @SerializedName("user_group")
    @Expose
    private List<Certificate> userGroup = null;
    @SerializedName("work_profile")
    @Expose
    private NamedItem workProfile;

    public String getFirstName() {
        return firstName;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public float getRating() {
        return rating;
    }
}
