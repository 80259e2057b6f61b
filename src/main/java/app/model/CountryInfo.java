package app.model;

import java.io.Serializable;
import json.ApiField;
import json.JsonKey;

/**
 * Country entry with id, code and name. The id has no getter.
 */
public class CountryInfo implements Serializable {

    @ApiField
    @JsonKey(value = "id")
    private Integer id;

    @ApiField
    @JsonKey(value = "code")
    private String code;

    @ApiField
    @JsonKey(value = "name")
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
