package app.model;

import app.annotation.ApiField;
import app.annotation.JsonKey;
import java.io.Serializable;

/**
 * Code and name pair. Only the name is exposed.
 */
public class NamedItem implements Serializable {
    @ApiField
    @JsonKey("code")
    private String code;

    @ApiField
    @JsonKey("name")
    private String name;

    public String getName() {
        return name;
    }
}
