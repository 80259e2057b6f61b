/*
 * Holds one user account profile as Gson reads it from a JSON object. Each field is filled from
 * the key named in its @SerializedName, and @Expose keeps the field in when Gson is built to skip
 * unannotated fields. Implementing Serializable lets the profile be passed or stored as
 * Java-serialized data. No method writes any field, so values change only through deserialization,
 * and four getters read back the id, image, name and rating.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.security.Permissions;
import java.util.List;

public class AccountProfile implements Serializable {

    /**
     * Boxed types such as Integer and Boolean stay null when the key is absent from the JSON, so
     * callers must check for null before unboxing.
     */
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
    @SerializedName("address_line_1")
    @Expose
    private String addressLine1;
    @SerializedName("address_line_2")
    @Expose
    private String addressLine2;
    @SerializedName("address_line_3")
    @Expose
    private String addressLine3;
    @SerializedName("address_po_box")
    @Expose
    private String addressPoBox;
    @SerializedName("language")
    @Expose
    private NameCodePair language;
    /**
     * The three verification and contact flags are Boolean, so they can be true, false or null,
     * where null means the key was missing or JSON null.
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
    private Permissions2 permissions;
    @SerializedName("account_type")
    @Expose
    private CodeItem accountType;
    @SerializedName("status")
    @Expose
    private Harbor status;
    /**
     * This is a primitive float, so a missing "rating" key leaves 0.0 rather than null, and
     * getRating cannot tell "unrated" from a real zero.
     */
    @SerializedName("rating")
    @Expose
    private float rating;
    /**
     * Gson replaces this null with a new list only when "user_group" is present, so a profile read
     * without that key still returns null here.
     */
    @SerializedName("user_group")
    @Expose
    private List<Certificate> userGroup = null;
    @SerializedName("work_profile")
    @Expose
    private CodeNameEntry workProfile;
    @SerializedName("google_email")
    @Expose
    private String googleEmail;
    @SerializedName("facebook_email")
    @Expose
    private String facebookEmail;
    @SerializedName("google_profile_image_url")
    @Expose
    private String googleProfileImageUrl;
    @SerializedName("facebook_profile_image_url")
    @Expose
    private String facebookProfileImageUrl;
    @SerializedName("google_display_name")
    @Expose
    private String googleDisplayName;
    @SerializedName("facebook_display_name")
    @Expose
    private String facebookDisplayName;
    @SerializedName("is_google_linked")
    @Expose
    private Boolean isGoogleLinked;
    @SerializedName("is_facebook_linked")
    @Expose
    private Boolean isFacebookLinked;

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public float getRating() {
        return rating;
    }
}
