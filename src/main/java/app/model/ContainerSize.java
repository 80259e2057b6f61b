/*
 * One container size option with id, code and display name; Gson reads the id, but only code and
 * name have getters.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContainerSize implements Serializable {
    @SerializedName(value = "id")
    @Expose
    private Integer id;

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
