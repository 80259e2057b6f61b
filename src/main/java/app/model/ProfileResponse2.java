/*
 * Carries only the data key of a profile reply, parsed into a UserProfile2 and returned by
 * getData.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileResponse2 {

    @Expose
    @SerializedName(value = "data")
    private UserProfile2 data;

    public UserProfile2 getData() {
        return data;
    }
}
