package app.model;

import app.annotation.ApiField;
import app.annotation.JsonKey;
import java.io.Serializable;
import java.util.List;

/**
 * Category with its allowed cargo types, listed as CountryInfo entries.
 */
public class CargoCategory implements Serializable {

    @ApiField
    @JsonKey("name")
    private String name;
    @ApiField
    @JsonKey("code")
    private String code;
    /**
     * Starts as null rather than an empty list when nothing is mapped.
     */
    @ApiField
    @JsonKey("cargo_types")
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
}
