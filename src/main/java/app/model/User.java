/*
 * User account as Gson reads it, with name parts, email, image, status, grouping, account type and
 * rating. Identity for equals and hashCode is the id alone, with a missing id treated as 0, so
 * sets and list lookups match users by id regardless of their other fields.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {


    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("is_primary_contact")
    @Expose
    private Boolean primaryContact;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("status")
    @Expose
    private AccountStatus status;
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("work_profile")
    @Expose
    private NamedItem workProfile;
    @SerializedName(value = "user_group")
    @Expose
    private NamedCode userGroup;
    @SerializedName("account_type")
    @Expose
    private CodeNameItem accountType;
    /**
     * Primitive float, so a reply without rating leaves 0.
     */
    @SerializedName("rating")
    @Expose
    private float rating;

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Boolean getPrimaryContact() {
        return primaryContact;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }

    public AccountStatus getStatus() {
        return status;
    }

    public String getUid() {
        return uid;
    }

    public NamedItem getWorkProfile() {
        return workProfile;
    }

    @Override
    public boolean equals(Object o) {
        // A missing id counts as 0 on both sides when comparing
        if ( !(o instanceof User) )
            return false;
        User u = ((User) o);
        // Example: ids null and 0 both map to 0, so a user with no id equals one whose id is 0;
        // two users with id 5 match even when their names differ.
        int a = ( id == null ) ? 0 : id;
        int b = ( u.id == null ) ? 0 : u.id;
        return a == b;
    }

    @Override
    public int hashCode() {
        // Uses the same null-to-0 mapping as equals, so equal users always hash alike.
        return ((id == null) ? 0 : id);
    }
}
