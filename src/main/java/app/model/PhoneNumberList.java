package app.model;

import java.util.List;
import json.ApiField;
import json.JsonKey;

/**
 * Wraps the list under phone_numbers. The field starts as null, not as an empty list.
 */
public class PhoneNumberList {
    @ApiField
    @JsonKey(value = "phone_numbers")
    private List<PhoneNumber> phoneNumbers = null;

    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }
}
