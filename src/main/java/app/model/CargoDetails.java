package app.model;

import app.annotation.ApiField;
import app.annotation.JsonKey;
import java.io.Serializable;
import java.util.List;

/**
 * Cargo line of an inquiry. It mixes primitive and boxed numbers, so absent keys read as 0 for
 * some fields and null for others.
 */
public class CargoDetails implements Serializable {

    @ApiField
    @JsonKey("id")
    private Integer id;
    @ApiField
    @JsonKey("cargo_type")
    private CountryInfo cargoType;
    @ApiField
    @JsonKey("cargo_category")
    private CargoCategory cargoCategory;
    @ApiField
    @JsonKey("cargo_shape")
    private CurrencyInfo cargoShape;

    @ApiField
    @JsonKey("company_details")
    private Carrier2 companyDetails;
    /**
     * Dimensions are primitive floats and default to 0 when unset.
     */
    @ApiField
    @JsonKey("length")
    private float length;
    @ApiField
    @JsonKey("width")
    private float width;
    @ApiField
    @JsonKey("height")
    private float height;
    /**
     * Weight fields are boxed Doubles and may be null. Check them before arithmetic.
     */
    @ApiField
    @JsonKey("weight_per_package")
    private Double weightPerPackage;
    @ApiField
    @JsonKey("total_weight")
    private Double totalWeight;
    /**
     * packageCount and numberOfContainers are primitive ints, never null, defaulting to 0.
     */
    @ApiField
    @JsonKey("package_count")
    private int packageCount;
    /**
     * The dimension unit is an object, while the weight unit below is plain text.
     */
    @ApiField
    @JsonKey("dimension_unit")
    private CountryCodeName dimensionUnit;
    @ApiField
    @JsonKey("weight_unit")
    private String weightUnit;
    @ApiField
    @JsonKey("min_weight_in_kg")
    private Double minWeightInKg;
    @ApiField
    @JsonKey("max_weight_in_kg")
    private Double maxWeightInKg;
    @ApiField
    @JsonKey("total_weight_in_kg")
    private Double totalWeightInKg;
    @ApiField
    @JsonKey("number_of_containers")
    private int numberOfContainers;
    /**
     * Boxed, so it may be null. Both getHazardous and isHazardous return this same value.
     */
    @ApiField
    @JsonKey("is_hazardous")
    private Boolean hazardous;
    @ApiField
    @JsonKey("inquiry")
    private Integer inquiry;
    @ApiField
    @JsonKey("container_size")
    private ContainerSize containerSize;
    @ApiField
    @JsonKey("cargo_image")
    private String cargoImage;

    @ApiField
    @JsonKey("is_chartering")
    private Boolean chartering;

    @ApiField
    @JsonKey("cargo_medias")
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


    /**
     * Returns the same Boolean as getHazardous, including null.
     */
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
     * Boxes the primitive int field, so the result is never null.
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
}
