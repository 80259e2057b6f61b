/*
 * Maps a code and name pair from JSON and can be Java-serialized; only code is readable through a
 * getter.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodeNameItem2 implements Serializable {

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
