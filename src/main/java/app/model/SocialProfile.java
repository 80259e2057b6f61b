/*
 * Public fields for a social sign-in profile: email, names and a Picture are bound from named JSON
 * keys, while externalId and authType carry no annotation and keep their Java names.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class SocialProfile {

    public String externalId;
    public String authType;

    @SerializedName(value = "email")
    public String email;

    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "first_name")
    public String firstName;

    @SerializedName(value = "last_name")
    public String lastName;

    @SerializedName(value = "picture")
    public Picture picture;

}
