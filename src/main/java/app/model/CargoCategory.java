/*
 * Gson-mapped cargo category with a name, a code and its list of cargo types, each held as a
 * CountryInfo.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class CargoCategory implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("code")
    private String code;
    /**
     * Stays null when the JSON has no cargo_types key, so callers must check before iterating.
     */
    @Expose
    @SerializedName("cargo_types")
    private List<CountryInfo> cargoTypes = null;

    public List<CountryInfo> getCargoTypes() {
        return cargoTypes;
    }

    public String getCode() {
        return code;
    }


    public String getName() {
        return name;
    }

    // The lists compare categories by code under this name.
    public String getId() {
        return code;
    }
}
