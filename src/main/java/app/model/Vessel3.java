package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A carrier's vessel as the favourites, trips, quotes and vessel details answers carry it.
 */
public class Vessel3 implements Serializable {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("vessel_name")
    private String name;
    @Expose
    @SerializedName("vessel_image")
    private String image;
    @Expose
    @SerializedName("primary_media")
    private String imageUrl;
    @Expose
    @SerializedName("vessel_type")
    private NamedItem vesselType;
    @Expose
    @SerializedName("status")
    private Harbor status;
    @Expose
    @SerializedName("rating")
    private Float rating;
    @Expose
    @SerializedName("capacity")
    private Long capacity;
    @Expose
    @SerializedName("is_favourite")
    private boolean favourite;
    @Expose
    @SerializedName("vessel_medias")
    private List<CargoMedia> medias;
    @Expose
    @SerializedName("orders_delivered")
    private Integer orders;
    @Expose
    @SerializedName("completed_trips")
    private Integer completedTrips;
    @Expose
    @SerializedName("tons_shipped")
    private Double tonsTransported;
    @Expose
    @SerializedName("port_of_origin")
    private Port portOfOrigin;
    @Expose
    @SerializedName("registration_country")
    private CountryInfo registrationCountry;
    @Expose
    @SerializedName("registration_number")
    private String registrationNumber;
    @Expose
    @SerializedName("number")
    private String number;
    @Expose
    @SerializedName("navigation_area")
    private String navigationArea;
    @Expose
    @SerializedName("date_of_registration")
    private String dateOfRegistration;
    @Expose
    @SerializedName("classed_by")
    private String classedBy;
    @Expose
    @SerializedName("place_of_build")
    private String placeOfBuild;
    @Expose
    @SerializedName("year_of_built")
    private String yearOfBuilt;
    @Expose
    @SerializedName("length_overall")
    private String lengthOverall;
    @Expose
    @SerializedName("moulded_breadth")
    private String mouldedBreadth;
    @Expose
    @SerializedName("moulded_depth")
    private String mouldedDepth;
    @Expose
    @SerializedName("number_of_decks")
    private String numberOfDecks;
    @Expose
    @SerializedName("gross_tonnage")
    private String grossTonnage;
    @Expose
    @SerializedName("net_tonnage")
    private String netTonnage;
    @Expose
    @SerializedName("maximum_speed")
    private String maximumSpeed;
    @Expose
    @SerializedName("bhp")
    private String bhp;
    @Expose
    @SerializedName("tenancy")
    private String tenancy;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public NamedItem getVesselType() {
        return vesselType;
    }

    public Harbor getStatus() {
        return status;
    }

    public Float getRating() {
        return rating;
    }

    public Long getCapacity() {
        return capacity;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public List<CargoMedia> getMedias() {
        return medias;
    }

    public Integer getOrders() {
        return orders;
    }

    public Integer getCompletedTrips() {
        return completedTrips;
    }

    public Double getTonsTransported() {
        return tonsTransported;
    }

    public Port getPortOfOrigin() {
        return portOfOrigin;
    }

    public CountryInfo getRegistrationCountry() {
        return registrationCountry;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public String getNumber() {
        return number;
    }

    public String getNavigationArea() {
        return navigationArea;
    }

    public String getDateOfRegistration() {
        return dateOfRegistration;
    }

    public String getClassedBy() {
        return classedBy;
    }

    public String getPlaceOfBuild() {
        return placeOfBuild;
    }

    public String getYearOfBuilt() {
        return yearOfBuilt;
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

    public String getNumberOfDecks() {
        return numberOfDecks;
    }

    public String getGrossTonnage() {
        return grossTonnage;
    }

    public String getNetTonnage() {
        return netTonnage;
    }

    public String getMaximumSpeed() {
        return maximumSpeed;
    }

    public String getBhp() {
        return bhp;
    }

    public String getTenancy() {
        return tenancy;
    }
}
