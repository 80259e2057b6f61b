package app.model;

import app.annotation.ApiField;
import app.annotation.JsonKey;
import java.io.Serializable;

/**
 * Code and name pair. It has no getters.
 */
public class CodeNameEntry implements Serializable {
    @ApiField
    @JsonKey("code")
    private String code;
    @ApiField
    @JsonKey("name")
    private String name;
}
