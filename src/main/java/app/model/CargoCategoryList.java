/*
 * Wraps the cargo_categories JSON array; getCargoCategories returns null when that key is absent.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CargoCategoryList {
    @Expose
    @SerializedName("cargo_categories")
    private List<CargoCategory> cargoCategories = null;

    public List<CargoCategory> getCargoCategories() {
        return cargoCategories;
    }
}
