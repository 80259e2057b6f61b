/*
 * Gson-mapped cargo description for one inquiry: type, category, shape, carrier company,
 * dimensions, weights, counts, units, container size, hazard and chartering flags, and media. Most
 * getters return a field unchanged. The later getters expose the same fields again under the names
 * the screens use, so several getters can share one field; for example, getWeight, getGrossWeight
 * and getTotalWeightInKg all read total_weight_in_kg. Changing what a field holds therefore
 * reaches every alias that reads it.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class CargoDetails implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("cargo_type")
    private CountryInfo cargoType;
    @Expose
    @SerializedName("cargo_category")
    private CargoCategory cargoCategory;
    @Expose
    @SerializedName("cargo_shape")
    private CurrencyInfo cargoShape;

    @Expose
    @SerializedName("company_details")
    private Carrier2 companyDetails;
    /**
     * The dimensions and counts are primitives, so a missing JSON key leaves them at 0 rather than
     * null, unlike the Double weights.
     */
    @Expose
    @SerializedName("length")
    private float length;
    @Expose
    @SerializedName("width")
    private float width;
    @Expose
    @SerializedName("height")
    private float height;
    @Expose
    @SerializedName("weight_per_package")
    private Double weightPerPackage;
    /**
     * total_weight and total_weight_in_kg are separate keys; the weight aliases below read only
     * the kg value.
     */
    @Expose
    @SerializedName("total_weight")
    private Double totalWeight;
    @Expose
    @SerializedName("package_count")
    private int packageCount;
    @Expose
    @SerializedName("dimension_unit")
    private CountryCodeName dimensionUnit;
    @Expose
    @SerializedName("weight_unit")
    private String weightUnit;
    @Expose
    @SerializedName("min_weight_in_kg")
    private Double minWeightInKg;
    @Expose
    @SerializedName("max_weight_in_kg")
    private Double maxWeightInKg;
    @Expose
    @SerializedName("total_weight_in_kg")
    private Double totalWeightInKg;
    @Expose
    @SerializedName("number_of_containers")
    private int numberOfContainers;
    /**
     * Boxed, so it is null when is_hazardous is absent; getHazardous and isHazardous both return
     * it as is, and unboxing a null throws NullPointerException.
     */
    @Expose
    @SerializedName("is_hazardous")
    private Boolean hazardous;
    @Expose
    @SerializedName("inquiry")
    private Integer inquiry;
    @Expose
    @SerializedName("container_size")
    private ContainerSize containerSize;
    @Expose
    @SerializedName("cargo_image")
    private String cargoImage;

    @Expose
    @SerializedName("is_chartering")
    private Boolean chartering;

    @Expose
    @SerializedName("cargo_medias")
    private List<CargoMedia> cargoMedias = null;

    public CargoCategory getCargoCategory() {
        return cargoCategory;
    }

    public List<CargoMedia> getCargoMedias() {
        return cargoMedias;
    }

    public CurrencyInfo getCargoShape() {
        return cargoShape;
    }

    public CountryInfo getCargoType() {
        return cargoType;
    }

    public Boolean getChartering() {
        return chartering;
    }

    public ContainerSize getContainerSize() {
        return containerSize;
    }

    public CountryCodeName getDimensionUnit() {
        return dimensionUnit;
    }

    public Boolean getHazardous() {
        return hazardous;
    }

    public float getHeight() {
        return height;
    }

    public String getCargoImage() {
        return cargoImage;
    }


    public Boolean isHazardous() {
        return hazardous;
    }

    public float getLength() {
        return length;
    }

    public Double getMaxWeightInKg() {
        return maxWeightInKg;
    }

    public Double getMinWeightInKg() {
        return minWeightInKg;
    }

    /**
     * Boxes the primitive count, so unlike the Double getters it never returns null; a missing key
     * gives 0.
     */
    public Integer getNumberOfContainers() {
        return numberOfContainers;
    }

    public int getPackageCount() {
        return packageCount;
    }

    public Double getTotalWeightInKg() {
        return totalWeightInKg;
    }

    public Double getWeightPerPackage() {
        return weightPerPackage;
    }

    public float getWidth() {
        return width;
    }

    // The cargo sections of the screens read these under the names below.
    public Double getGrossWeight() {
        return totalWeightInKg;
    }

    /**
     * Returns the same value as getGrossWeight and getTotalWeightInKg.
     */
    public Double getWeight() {
        return totalWeightInKg;
    }

    public CurrencyInfo getPackType() {
        return cargoShape;
    }

    public CountryCodeName getUnit() {
        return dimensionUnit;
    }

    public int getPacketCount() {
        return packageCount;
    }

    public Double getWeightPerPacket() {
        return weightPerPackage;
    }

    public ContainerSize getContainerType() {
        return containerSize;
    }

    /**
     * Breadth is the width field under another name, so it is 0 when width is absent.
     */
    public float getBreadth() {
        return width;
    }

    /**
     * Returns the same boxed count as getNumberOfContainers, never null.
     */
    public Integer getContainerCount() {
        return numberOfContainers;
    }

    public String getImageUrl() {
        return cargoImage;
    }

    public List<CargoMedia> getMedia() {
        return cargoMedias;
    }

    public CargoCategory getCategory() {
        // Delegates to getCargoCategory, so both names stay in step if that getter changes.
        return getCargoCategory();
    }

    // The search session keeps a post's cargo category as its search request.
    public CargoCategory getSearchRequest() {
        return cargoCategory;
    }

    // The bookings filter reads the cargo type under this name.
    public CountryInfo getCountryInfo() {
        return cargoType;
    }

    // The bookings list reads the cargo category and type under these names.
    public CountryInfo getCommodity() {
        return cargoType;
    }

    // The quote lists read the cargo's packaging and picture type under these names.
    public CurrencyInfo getPackagingType() {
        return cargoShape;
    }

    public CargoCategory getImageType() {
        // The picture type is read from the cargo category, not from cargoImage or the media list.
        return cargoCategory;
    }

    // The quotes filter reads the cargo type under this name.
    public CountryInfo getType() {
        return cargoType;
    }
}
