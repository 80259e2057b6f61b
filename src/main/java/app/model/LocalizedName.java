package app.model;

import app.annotation.ApiField;
import app.annotation.JsonKey;
import java.io.Serializable;

/**
 * Name paired with its localized form. Only the name_l value is exposed.
 */
public class LocalizedName implements Serializable {
    @ApiField
    @JsonKey("name_l")
    private String localName;

    @ApiField
    @JsonKey("name")
    private String name;

    public String getLocalName() {
        return localName;
    }
}
