package app.model;

import java.io.Serializable;
import json.ApiField;
import json.JsonKey;

/**
 * Mutable name and code pair. Unlike the other country classes, it has setters.
 */
public class CountryCodeName implements Serializable {

    @ApiField
    @JsonKey(value = "name")
    private String name;

    @ApiField
    @JsonKey(value = "code")
    private String code;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
