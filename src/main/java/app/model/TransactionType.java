package app.model;

import app.annotation.ApiField;
import app.annotation.JsonKey;
import java.io.Serializable;

/**
 * Code and name pair. Only the code can be overwritten through setCode.
 */
public class TransactionType implements Serializable {
    @ApiField
    @JsonKey("code")
    private String code;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @ApiField
    @JsonKey("name")
    private String name;

    public void setCode(String code) {
        this.code = code;
    }
}
