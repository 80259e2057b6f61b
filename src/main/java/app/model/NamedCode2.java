/*
 * Serializable code and name pair mapped by Gson; unlike CodeNameItem2, which exposes the code,
 * only the name has a getter here.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NamedCode2 implements Serializable {
    @Expose
    @SerializedName(value = "code")
    private String code;

    @Expose
    @SerializedName(value = "name")
    private String name;

    public String getName() {
        return name;
    }
}
