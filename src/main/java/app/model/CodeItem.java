package app.model;

import app.annotation.ApiField;
import app.annotation.JsonKey;
import java.io.Serializable;

/**
 * Wraps a single code string.
 */
public class CodeItem implements Serializable {
    @ApiField
    @JsonKey("code")
    private String code;

    public String getCode() {
        return code;
    }
}
