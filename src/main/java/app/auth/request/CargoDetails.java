/*
 * Gson body for the cargo of a post or quote request, readable back through getters. It is
 * Serializable, so it can travel as a Java-serialized object. Besides the accessors named after
 * each JSON key, two further sets of aliases read and write the same fields under other names. A
 * value set through one name can be read back through any other name for that field, and it is
 * sent under that field's single JSON key.
 */
package app.auth.request;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The cargo part of a post or a quote request: a load of packages (PCKG) or of containers (CNTR).
 */
public class CargoDetails implements Serializable {
    @Expose
    @SerializedName("cargo_shape")
    private String loadType;
    @Expose
    @SerializedName("cargo_category")
    private String categoryCode;
    @Expose
    @SerializedName("cargo_type")
    private String typeCode;
    @Expose
    @SerializedName("dimension_unit")
    private String metric;
    @Expose
    @SerializedName("length")
    private Float length;
    @Expose
    @SerializedName("width")
    private Float width;
    @Expose
    @SerializedName("height")
    private Float height;
    @Expose
    @SerializedName("package_count")
    private Integer packageCount;
    @Expose
    @SerializedName("weight_per_package")
    private Double packageWeight;
    @Expose
    @SerializedName("total_weight_in_kg")
    private Double grossWeight;
    @Expose
    @SerializedName("container_size")
    private String containerSize;
    @Expose
    @SerializedName("number_of_containers")
    private Integer containerCount;
    /**
     * Primitive, so it defaults to false and is always written. The boxed number fields instead
     * stay null until set and are left out under Gson's default settings.
     */
    @Expose
    @SerializedName("is_hazardous")
    private boolean hazardous;
    /**
     * Only a setter exists, and it keeps the list as passed, so changes the caller later makes to
     * that list show up in any JSON written afterwards.
     */
    @Expose
    @SerializedName("selected_ids")
    private ArrayList<Integer> selectedIds;

    public String getLoadType() {
        return loadType;
    }

    public void setLoadType(String loadType) {
        this.loadType = loadType;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getMetric() {
        return metric;
    }

    public void setMetric(String metric) {
        this.metric = metric;
    }

    public Float getLength() {
        return length;
    }

    public void setLength(Float length) {
        this.length = length;
    }

    public Float getWidth() {
        return width;
    }

    public void setWidth(Float width) {
        this.width = width;
    }

    public Float getHeight() {
        return height;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public Integer getPackageCount() {
        return packageCount;
    }

    public void setPackageCount(Integer packageCount) {
        this.packageCount = packageCount;
    }

    public Double getPackageWeight() {
        return packageWeight;
    }

    public void setPackageWeight(Double packageWeight) {
        this.packageWeight = packageWeight;
    }

    public Double getGrossWeight() {
        return grossWeight;
    }

    public void setGrossWeight(Double grossWeight) {
        this.grossWeight = grossWeight;
    }

    public String getContainerSize() {
        return containerSize;
    }

    public void setContainerSize(String containerSize) {
        this.containerSize = containerSize;
    }

    public Integer getContainerCount() {
        return containerCount;
    }

    public void setContainerCount(Integer containerCount) {
        this.containerCount = containerCount;
    }

    public boolean isHazardous() {
        return hazardous;
    }

    public void setHazardous(boolean hazardous) {
        this.hazardous = hazardous;
    }

    public void setSelectedIds(ArrayList<Integer> selectedIds) {
        this.selectedIds = selectedIds;
    }

    // SearchPresenter's names for the same fields (it copies them from BookingDetails).

    public void setChartering(Double grossWeight) {
        // Writes total_weight_in_kg. getCapacity and getGrossWeight read the same value, e.g.
        // setChartering(1200.0) makes getCapacity() return 1200.0.
        this.grossWeight = grossWeight;
    }

    public Double getCapacity() {
        return grossWeight;
    }

    public String getType() {
        return loadType;
    }

    /**
     * setEndDate and getEndDate work on loadType, so they carry the cargo_shape value and not a
     * date. getType returns the same field.
     */
    public void setEndDate(String loadType) {
        this.loadType = loadType;
    }

    public String getEndDate() {
        return loadType;
    }

    /**
     * setTitle and getTitle alias categoryCode (cargo_category). setStartDate and getStartDate
     * below alias typeCode (cargo_type).
     */
    public void setTitle(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getTitle() {
        return categoryCode;
    }

    public void setStartDate(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getStartDate() {
        return typeCode;
    }

    /**
     * setDetails and getDetails alias metric, which is written as dimension_unit.
     */
    public void setDetails(String metric) {
        this.metric = metric;
    }

    public String getDetails() {
        return metric;
    }

    /**
     * setRatePerTon writes length, and setMinWeight and setMaxWeight write width and height. For
     * example, setMaxWeight(3.0f) makes getHeight() return 3.0.
     */
    public void setRatePerTon(Float length) {
        this.length = length;
    }

    public Float getRatePerTon() {
        return length;
    }

    public void setMinWeight(Float width) {
        this.width = width;
    }

    public void setMaxWeight(Float height) {
        this.height = height;
    }

    /**
     * setMaxTolerance sets package_count, and setMinTolerance below sets number_of_containers.
     * setAmount and getAmount alias weight_per_package.
     */
    public void setMaxTolerance(Integer packageCount) {
        this.packageCount = packageCount;
    }

    public void setAmount(Double packageWeight) {
        this.packageWeight = packageWeight;
    }

    public Double getAmount() {
        return packageWeight;
    }

    /**
     * setStatus and setComment both write containerSize, so whichever runs last decides
     * container_size. setGuaranteed writes hazardous.
     */
    public void setStatus(String containerSize) {
        this.containerSize = containerSize;
    }

    public void setMinTolerance(Integer containerCount) {
        this.containerCount = containerCount;
    }

    public void setGuaranteed(boolean hazardous) {
        this.hazardous = hazardous;
    }

    // NegotiateActivity's and PostToNauFragment's names for the same fields.

    public void setCharter(Double grossWeight) {
        // A second alias of grossWeight beside setChartering. getPacketCount and
        // getWeightPerPacket below read package_count and weight_per_package.
        this.grossWeight = grossWeight;
    }

    public void setComment(String containerSize) {
        this.containerSize = containerSize;
    }

    public Integer getPacketCount() {
        return packageCount;
    }

    public Double getWeightPerPacket() {
        return packageWeight;
    }
}
