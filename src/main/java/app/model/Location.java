/*
 * Code and display name read by Gson, with read-only getters; Company nests one under its location
 * key.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Location implements Serializable {
    @SerializedName(value = "code")
    @Expose
    private String code;

    @SerializedName(value = "name")
    @Expose
    private String name;
    
    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
