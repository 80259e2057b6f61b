package app.model;

import java.io.Serializable;
import java.util.List;
import s6.a_2;
import s6.c_2;

/**
 * Serializable, so Country, PortInfo, TripCounts and the list element types must be serializable
 * too.
 */
public class VesselDetail implements Serializable {

    @a_2
    @c_2(value = "account")
    private Integer account;

    @a_2
    @c_2(value = "account_type")
    private CodeItem accountType;

    @a_2
    @c_2(value = "allowance_navigation_area")
    private String allowanceNavigationArea;

    /**
     * Power, dimension, speed, deck and tonnage fields are Strings, so callers must parse them
     * before any arithmetic.
     */
    @a_2
    @c_2(value = "bhp")
    private String bhp;

    /**
     * Unit fields are boxed Integer, may be null, and have no getters.
     */
    @a_2
    @c_2(value = "breadth_unit")
    private Integer breadthUnit;

    @a_2
    @c_2(value = "capacity")
    private Double capacity;

    @a_2
    @c_2(value = "classed_by")
    private String classedBy;

    @a_2
    @c_2(value = "completed_trips")
    private Integer completedTrips;

    @a_2
    @c_2(value = "country")
    private Country country;

    @a_2
    @c_2(value = "created_dttm")
    private String createdDttm;

    @a_2
    @c_2(value = "date_of_registry")
    private String dateOfRegistry;

    @a_2
    @c_2(value = "depth_unit")
    private Integer depthUnit;

    @a_2
    @c_2(value = "document_count")
    private Integer documentCount;

    /**
     * The field name differs from the annotation value "gt"; keep the value unchanged when
     * renaming.
     */
    @a_2
    @c_2(value = "gt")
    private String grossTonnage;

    /**
     * Primitive float, so it reads 0.0 when never set, unlike the boxed Integer and Double fields;
     * length and width behave the same way.
     */
    @a_2
    @c_2(value = "height")
    private float height;

    @a_2
    @c_2(value = "id")
    private Integer id;

    /**
     * Primitive boolean that defaults to false; setFavourite changes it locally.
     */
    @a_2
    @c_2(value = "is_favourite")
    private boolean favourite;

    @a_2
    @c_2(value = "is_in_transit")
    private Boolean isInTransit;

    @a_2
    @c_2(value = "length")
    private float length;

    @a_2
    @c_2(value = "length_overall")
    private String lengthOverall;

    @a_2
    @c_2(value = "length_unit")
    private Integer lengthUnit;

    @a_2
    @c_2(value = "max_speed")
    private String maxSpeed;

    @a_2
    @c_2(value = "moulded_breadth")
    private String mouldedBreadth;

    @a_2
    @c_2(value = "moulded_depth")
    private String mouldedDepth;

    @a_2
    @c_2(value = "no_of_decks")
    private String noOfDecks;

    @a_2
    @c_2(value = "no_of_eng_and_cyl")
    private String noOfEngAndCyl;

    @a_2
    @c_2(value = "no_of_registry")
    private String noOfRegistry;

    /**
     * As with grossTonnage, the field name differs from the annotation value "nt".
     */
    @a_2
    @c_2(value = "nt")
    private String netTonnage;

    @a_2
    @c_2(value = "orders_delivered")
    private Integer ordersDelivered;

    @a_2
    @c_2(value = "place_built")
    private String placeBuilt;

    @a_2
    @c_2(value = "port_of_origin")
    private PortInfo portOfOrigin;

    @a_2
    @c_2(value = "port_of_registry")
    private String portOfRegistry;

    @a_2
    @c_2(value = "primary_media")
    private String primaryMedia;

    /**
     * Primitive float, so an unrated vessel and a rating that was never set both read 0.0.
     */
    @a_2
    @c_2(value = "rating")
    private float rating;

    @a_2
    @c_2(value = "registration_number")
    private String registrationNumber;

    @a_2
    @c_2(value = "scheduled_dates")
    private List<ScheduledDate> scheduledDates = null;

    @a_2
    @c_2(value = "status")
    private Harbor status;

    @a_2
    @c_2(value = "tons_shipped")
    private Double tonsShipped;

    @a_2
    @c_2(value = "total_shipments")
    private Integer totalShipments;

    @a_2
    @c_2(value = "trip_counts")
    private TripCounts tripCounts;

    @a_2
    @c_2(value = "type_of_vessel")
    private String typeOfVessel;

    @a_2
    @c_2(value = "updated_dttm")
    private String updatedDttm;

    @a_2
    @c_2(value = "vessel_company")
    private Integer vesselCompany;

    @a_2
    @c_2(value = "vessel_image")
    private String vesselImage;

    @a_2
    @c_2(value = "vessel_medias")
    private List<CargoMedia> vesselMedias = null;

    @a_2
    @c_2(value = "vessel_name")
    private String vesselName;

    @a_2
    @c_2(value = "vessel_owner")
    private Integer vesselOwner;

    @a_2
    @c_2(value = "vessel_type")
    private CodeNamePair vesselType;

    @a_2
    @c_2(value = "width")
    private float width;

    @a_2
    @c_2(value = "year_built")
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

    public boolean isFavourite() {
        return favourite;
    }

    /**
     * The only setter in the class; every other field keeps the value it was given.
     */
    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

}
