package app.model;

import app.annotation.ApiField;
import app.annotation.JsonKey;
import java.util.List;

/**
 * Top-level list of cargo categories. It is null when not mapped.
 */
public class CargoCategoryList {
    @ApiField
    @JsonKey("cargo_categories")
    private List<CargoCategory> cargoCategories = null;

    public List<CargoCategory> getCargoCategories() {
        return cargoCategories;
    }
}
