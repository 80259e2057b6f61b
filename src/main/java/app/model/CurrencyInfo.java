package app.model;

import java.io.Serializable;
import json.ApiField;
import json.JsonKey;

/**
 * Currency entry with id, code and name. Only the code has a getter.
 */
public class CurrencyInfo implements Serializable {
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
}
