/*
 * Holds the phone_numbers array as a list of PhoneNumber. The getter returns the stored list
 * itself, and null when the key is missing.
 */
package app.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneNumberList {
    @Expose
    @SerializedName(value = "phone_numbers")
    private List<PhoneNumber> phoneNumbers = null;

    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }
}
