/*
 * Mutable holder for a booking's details: ports, dates, rates, weights, tolerances, prices,
 * contact data, vessel, status flags and media segments. Callers fill it through setters and read
 * it back through getters; no setter checks or links its value to any other field. It is
 * Serializable, so Java serialization of an instance also needs any non-null Port2,
 * CountryCodeName and CargoMedia values it holds to be serializable, or it throws
 * NotSerializableException. Only the availability flag carries an explicit JSON name. Two flags
 * near the end steer the negotiation screen, and a few accessors after them offer other callers'
 * names for values.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

public class BookingDetails implements Serializable {
    /**
     * A boxed Boolean, so it stays null rather than false when is_availability_based is missing.
     * It is the only field here with an explicit JSON name, and no setter writes it.
     */
    @com.google.gson.annotations.SerializedName("is_availability_based")
    private Boolean availabilityBased;


    public String getDescription() {
        return description;
    }


    public void setAmount(Double amount) {
        this.amount = amount;
    }


    public String getDestinationPort() {
        return destinationPort;
    }

    public void setMinWeight(Float minWeight) {
        this.minWeight = minWeight;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    /**
     * getDestinationCountryCode reads the destination set here.
     */
    public void setDestination(Port2 destination) {
        this.destination = destination;
    }

    public Double getAmount() {
        return amount;
    }

    public void setOrigin(Port2 origin) {
        this.origin = origin;
    }

    public Float getMinWeight() {
        return minWeight;
    }

    /**
     * True for any charter, whatever the passenger count; otherwise true only when passengerCount
     * is positive. For example, a non-charter with 0 passengers gives false, and with 2 passengers
     * gives true.
     */
    public boolean hasPassengers() {
        return isCharter() || getPassengerCount() > 0;
    }

    public Port2 getDestination() {
        return destination;
    }

    public Port2 getOrigin() {
        return origin;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isCharter() {
        return charter;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isGuaranteed() {
        return guaranteed;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void clearNote(String note) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSourcePort(String sourcePort) {
        this.sourcePort = sourcePort;
    }

    public void setSegments(List<CargoMedia> segments) {
        this.segments = segments;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCharter(boolean charter) {
        this.charter = charter;
    }

    public String getTitle() {
        return title;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public String getSourcePort() {
        return sourcePort;
    }

    public void setVesselName(String vesselName) {
        this.vesselName = vesselName;
    }

    public List<CargoMedia> getSegments() {
        return segments;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setQuoteId(Integer quoteId) {
        this.quoteId = quoteId;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setDetails(CountryCodeName details) {
        this.details = details;
    }

    public String getCode() {
        return code;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void clearFlag(boolean flag) {
    }

    public String getCurrency() {
        return currency;
    }

    public String getComment() {
        return comment;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public String getVesselName() {
        return vesselName;
    }

    public void setGuaranteed(boolean guaranteed) {
        this.guaranteed = guaranteed;
    }

    public String getStatus() {
        return status;
    }

    public void setMaxWeight(Float maxWeight) {
        this.maxWeight = maxWeight;
    }

    public Integer getQuoteId() {
        return quoteId;
    }

    /**
     * passengerCount is a primitive int starting at 0, which hasPassengers treats as no passengers
     * unless the booking is a charter.
     */
    public void setPassengerCount(int passengerCount) {
        this.passengerCount = passengerCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setRatePerTon(Float ratePerTon) {
        this.ratePerTon = ratePerTon;
    }

    public CountryCodeName getDetails() {
        return details;
    }

    public void setMinTolerance(Integer minTolerance) {
        this.minTolerance = minTolerance;
    }

    public Float getMaxWeight() {
        return maxWeight;
    }

    public void setMaxTolerance(Integer maxTolerance) {
        this.maxTolerance = maxTolerance;
    }

    public int getPassengerCount() {
        return passengerCount;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public Float getRatePerTon() {
        return ratePerTon;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Integer getMinTolerance() {
        return minTolerance;
    }

    /**
     * Takes a primitive that is boxed into the Double field. Once this is called, minRate can
     * never go back to null; getMinRate returns null only before the first call.
     */
    public void setMinRate(double minRate) {
        this.minRate = minRate;
    }

    public Integer getMaxTolerance() {
        return maxTolerance;
    }

    /**
     * Same boxing as setMinRate: getMaxRate returns null only until this is first called.
     */
    public void setMaxRate(double maxRate) {
        this.maxRate = maxRate;
    }

    public Double getPrice() {
        return price;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public Double getMinRate() {
        return minRate;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public Double getMaxRate() {
        return maxRate;
    }

    /**
     * capacity is a primitive int, so a fresh instance reports 0 and cannot tell an unset capacity
     * from a real zero.
     */
    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setDestinationPort(String destinationPort) {
        this.destinationPort = destinationPort;
    }

    public Integer getAccountId() {
        return accountId;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * The boxed numeric fields (Integer, Double and Float) start as null, which marks a value
     * never set. The primitive ones, capacity and passengerCount, start at 0.
     */
    private String name;
    private Integer accountId;
    private Double minRate;
    private Double maxRate;
    private String contactEmail;
    private String contactPhone;
    private Integer maxTolerance;
    private Integer minTolerance;
    private int capacity;
    private Port2 origin;
    private Port2 destination;
    private Double totalPrice;
    private String currency;
    private String comment;
    private String sourcePort;
    private String destinationPort;
    private Integer quoteId;
    /**
     * The primitive flags default to false until their setters run; loaded is also set to false
     * explicitly.
     */
    private boolean charter;
    private boolean ready;
    private boolean enabled;
    private String code;
    private String title;
    private Double amount;
    private Double price;
    private boolean guaranteed;
    private Float minWeight;
    private Float maxWeight;
    private Float ratePerTon;
    private CountryCodeName details;
    private String endDate;
    private String startDate;
    private boolean active;
    private String status;
    private String vesselName;
    private String imageUrl;
    private String description;
    private int passengerCount;
    private List<CargoMedia> segments;
    private boolean loaded = false;
    private boolean cancelled;

    /**
     * Returns the raw Boolean, so a caller that unboxes it into a boolean without a null check
     * gets a NullPointerException when the key was absent.
     */
    public Boolean getAvailabilityBased() {
        return availabilityBased;
    }

    /** Whether the negotiation screen lets the user change the search's ports and dates. */
    private boolean editable = true;
    /** Whether the negotiation is the one-screen form (SingleStepNegotiateActivity). */
    private boolean singleStep;

    /**
     * editable starts true, so a fresh instance allows changes until setEditable(false) is called.
     * singleStep starts false.
     */
    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isSingleStep() {
        return singleStep;
    }

    public void setSingleStep(boolean singleStep) {
        this.singleStep = singleStep;
    }

    // SearchPresenter's and SingleStepNegotiateActivity's names for fields above.

    public String getPickUpDate() {
        return name;
    }

    public void setPickUpDate(String pickUpDate) {
        this.name = pickUpDate;
    }

    public String getCountry() {
        return contactPhone;
    }

    public String getDestinationName() {
        return imageUrl;
    }

    public String getDestinationFlag() {
        return status;
    }

    /** PostToNauFragment's name: the destination port's display code. */
    public String getDestinationCountryCode() {
        // Returns null instead of throwing when no destination port has been set; otherwise it
        // hands back the destination's display code.
        return getDestination() != null ? getDestination().getDisplayCode() : null;
    }
}
