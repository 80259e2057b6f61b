/*
 * Serializable id, code and name record filled by Gson from keys of the same names, with the name
 * readable under two getter names.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryInfo implements Serializable {

    @Expose
    @SerializedName(value = "id")
    private Integer id;

    @Expose
    @SerializedName(value = "code")
    private String code;

    @Expose
    @SerializedName(value = "name")
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Delegates to getName, so both getters always give the same name.
     */
    public String getCountryName() {
        return getName();
    }

    // The lists compare cargo types by id under this name.
    public Integer getId() {
        return id;
    }
}
