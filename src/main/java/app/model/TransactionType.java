/*
 * Gson-mapped transaction type with a code and a name; the code can also be replaced through
 * setCode after parsing.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class TransactionType implements Serializable {
    @Expose
    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Expose
    @SerializedName("name")
    private String name;

    public void setCode(String code) {
        this.code = code;
    }
}
