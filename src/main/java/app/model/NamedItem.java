/*
 * Gson-mapped code and name, of which only the name is exposed through a getter.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class NamedItem implements Serializable {
    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
