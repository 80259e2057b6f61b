package app.model;

import java.io.Serializable;
import json.ApiField;
import json.JsonKey;

/**
 * Country with name, flag, code and iso_code_3. Only the name and flag have getters.
 */
public class CountryDetails implements Serializable {
    @ApiField
    @JsonKey(value = "name")
    private String name;
    @ApiField
    @JsonKey(value = "flag")
    private String flag;
    @ApiField
    @JsonKey(value = "code")
    private String code;
    @ApiField
    @JsonKey(value = "iso_code_3")
    private String isoCode3;

    public String getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }
}
