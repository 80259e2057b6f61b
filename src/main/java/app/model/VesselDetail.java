/*
 * Holds one vessel's record as parsed from JSON: owner and company ids, registry and build data,
 * dimensions with their unit codes, tonnage, capacity, trip and shipment statistics, scheduled
 * dates, media, type and status. Java serialization of an instance also writes each non-null
 * nested object held in its fields, such as the CodeItem, Country, PortInfo, Harbor and list
 * elements, so those types must be Serializable for it to succeed. Most fields are read-only;
 * status and the favourite flag also have setters so code can change them after parsing.
 */
package app.model;

import java.io.Serializable;
import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VesselDetail implements Serializable {

    @Expose
    @SerializedName(value = "account")
    private Integer account;

    @Expose
    @SerializedName(value = "account_type")
    private CodeItem accountType;

    @Expose
    @SerializedName(value = "allowance_navigation_area")
    private String allowanceNavigationArea;

    @Expose
    @SerializedName(value = "bhp")
    private String bhp;

    /**
     * Dimension units arrive as separate Integer keys, breadth_unit, depth_unit and length_unit,
     * beside the measured values; the class applies no unit conversion itself.
     */
    @Expose
    @SerializedName(value = "breadth_unit")
    private Integer breadthUnit;

    @Expose
    @SerializedName(value = "capacity")
    private Double capacity;

    @Expose
    @SerializedName(value = "classed_by")
    private String classedBy;

    @Expose
    @SerializedName(value = "completed_trips")
    private Integer completedTrips;

    @Expose
    @SerializedName(value = "country")
    private Country country;

    @Expose
    @SerializedName(value = "created_dttm")
    private String createdDttm;

    @Expose
    @SerializedName(value = "date_of_registry")
    private String dateOfRegistry;

    @Expose
    @SerializedName(value = "depth_unit")
    private Integer depthUnit;

    @Expose
    @SerializedName(value = "document_count")
    private Integer documentCount;

    /**
     * The gt and nt keys land in grossTonnage and netTonnage as strings, kept as sent with no
     * numeric parsing.
     */
    @Expose
    @SerializedName(value = "gt")
    private String grossTonnage;

    /**
     * height, length, width and rating are primitive floats, so an absent key reads as 0.0 and
     * cannot be told apart from a real zero, unlike the Double and Integer fields, which read
     * null.
     */
    @Expose
    @SerializedName(value = "height")
    private float height;

    @Expose
    @SerializedName(value = "id")
    private Integer id;

    /**
     * The is_favourite key maps to a primitive boolean, so a missing key means not favourite;
     * setFavourite overwrites it locally.
     */
    @Expose
    @SerializedName(value = "is_favourite")
    private boolean favourite;

    @Expose
    @SerializedName(value = "is_in_transit")
    private Boolean isInTransit;

    @Expose
    @SerializedName(value = "length")
    private float length;

    /**
     * length_overall, moulded_breadth, moulded_depth and no_of_decks are strings, so
     * getLengthOverall and its siblings return text exactly as received, not numbers.
     */
    @Expose
    @SerializedName(value = "length_overall")
    private String lengthOverall;

    @Expose
    @SerializedName(value = "length_unit")
    private Integer lengthUnit;

    @Expose
    @SerializedName(value = "max_speed")
    private String maxSpeed;

    @Expose
    @SerializedName(value = "moulded_breadth")
    private String mouldedBreadth;

    @Expose
    @SerializedName(value = "moulded_depth")
    private String mouldedDepth;

    @Expose
    @SerializedName(value = "no_of_decks")
    private String noOfDecks;

    @Expose
    @SerializedName(value = "no_of_eng_and_cyl")
    private String noOfEngAndCyl;

    @Expose
    @SerializedName(value = "no_of_registry")
    private String noOfRegistry;

    @Expose
    @SerializedName(value = "nt")
    private String netTonnage;

    @Expose
    @SerializedName(value = "orders_delivered")
    private Integer ordersDelivered;

    @Expose
    @SerializedName(value = "place_built")
    private String placeBuilt;

    @Expose
    @SerializedName(value = "port_of_origin")
    private PortInfo portOfOrigin;

    @Expose
    @SerializedName(value = "port_of_registry")
    private String portOfRegistry;

    @Expose
    @SerializedName(value = "primary_media")
    private String primaryMedia;

    @Expose
    @SerializedName(value = "rating")
    private float rating;

    @Expose
    @SerializedName(value = "registration_number")
    private String registrationNumber;

    /**
     * scheduled_dates and vessel_medias stay null, not empty, when their keys are missing;
     * getVesselMedias returns the field itself, so a caller's changes to that list change this
     * object.
     */
    @Expose
    @SerializedName(value = "scheduled_dates")
    private List<ScheduledDate> scheduledDates = null;

    /**
     * status is parsed as a Harbor object, and setStatus replaces it whole.
     */
    @Expose
    @SerializedName(value = "status")
    private Harbor status;

    @Expose
    @SerializedName(value = "tons_shipped")
    private Double tonsShipped;

    @Expose
    @SerializedName(value = "total_shipments")
    private Integer totalShipments;

    @Expose
    @SerializedName(value = "trip_counts")
    private TripCounts tripCounts;

    @Expose
    @SerializedName(value = "type_of_vessel")
    private String typeOfVessel;

    @Expose
    @SerializedName(value = "updated_dttm")
    private String updatedDttm;

    @Expose
    @SerializedName(value = "vessel_company")
    private Integer vesselCompany;

    @Expose
    @SerializedName(value = "vessel_image")
    private String vesselImage;

    @Expose
    @SerializedName(value = "vessel_medias")
    private List<CargoMedia> vesselMedias = null;

    @Expose
    @SerializedName(value = "vessel_name")
    private String vesselName;

    @Expose
    @SerializedName(value = "vessel_owner")
    private Integer vesselOwner;

    @Expose
    @SerializedName(value = "vessel_type")
    private CodeNamePair vesselType;

    @Expose
    @SerializedName(value = "width")
    private float width;

    @Expose
    @SerializedName(value = "year_built")
    private String yearBuilt;


    public Integer getAccount() {
        return account;
    }

    public Double getCapacity() {
        return capacity;
    }

    public Integer getCompletedTrips() {
        return completedTrips;
    }

    public Integer getId() {
        return id;
    }

    public String getLengthOverall() {
        return lengthOverall;
    }

    public String getMouldedBreadth() {
        return mouldedBreadth;
    }

    public String getMouldedDepth() {
        return mouldedDepth;
    }

    public String getNoOfDecks() {
        return noOfDecks;
    }

    public Integer getOrdersDelivered() {
        return ordersDelivered;
    }

    /**
     * Returns 0.0f when the rating key was absent, since the field is a primitive float.
     */
    public float getRating() {
        return rating;
    }

    public Double getTonsShipped() {
        return tonsShipped;
    }

    public String getVesselImage() {
        return vesselImage;
    }

    public List<CargoMedia> getVesselMedias() {
        return vesselMedias;
    }

    public String getVesselName() {
        return vesselName;
    }

    public CodeNamePair getVesselType() {
        return vesselType;
    }

    public Harbor getStatus() {
        return status;
    }

    public void setStatus(Harbor status) {
        this.status = status;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }
}
