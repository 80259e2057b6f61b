/*
 * Code and name pair read by Gson; only the code has a getter.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodeEntry {
    @Expose
    @SerializedName(value = "code")
    private String code;

    @Expose
    @SerializedName(value = "name")
    private String name;

    public String getCode() {
        return code;
    }

}
