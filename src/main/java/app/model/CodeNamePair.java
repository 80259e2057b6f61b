package app.model;

import app.annotation.ApiField;
import app.annotation.JsonKey;
import java.io.Serializable;

/**
 * Generic code and name pair, both exposed through getters.
 */
public class CodeNamePair implements Serializable {
    @ApiField
    @JsonKey("code")
    private String code;
    @ApiField
    @JsonKey("name")
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
