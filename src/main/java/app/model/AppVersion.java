/*
 * Maps one app version entry with an id, a name, a version string and an integer value. Getters
 * expose only the name and the value.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppVersion {

    @Expose
    @SerializedName("id")
    private Integer id;

    public String getName() {
        return name;
    }

    /**
     * value is a boxed Integer, so this returns null when the JSON has no value key.
     */
    public Integer getValue() {
        return value;
    }

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("version")
    private String version;

    @Expose
    @SerializedName("value")
    private Integer value;
}
