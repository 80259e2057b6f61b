/*
 * Gson-mapped holder for a single code string read from the code JSON key.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CodeItem implements Serializable {
    @Expose
    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }
}
