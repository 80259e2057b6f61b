package app.model;

import app.annotation.ApiField;
import app.annotation.JsonKey;
import java.io.Serializable;

/**
 * Code and name pair, with both values exposed.
 */
public class CodeNameItem implements Serializable {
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
