package app.model;

import app.annotation.ApiField;
import app.annotation.JsonKey;
import java.io.Serializable;

/**
 * Status as a code and name pair. Only the code is exposed.
 */
public class AccountStatus implements Serializable {
    @ApiField
    @JsonKey("code")
    private String code;
    @ApiField
    @JsonKey("name")
    private String name;

    public String getCode() {
        return code;
    }
}
