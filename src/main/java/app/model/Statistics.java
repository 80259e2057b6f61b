/*
 * Aggregate counters from a reply (satisfied carriers, tons shipped, total shipments) in boxed
 * fields that stay null when a key is missing; no accessors are defined.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Statistics implements Serializable {
    @SerializedName(value = "satisfied_carriers")
    @Expose
    private Integer satisfiedCarriers;
    @SerializedName(value = "tons_shipped")
    @Expose
    private Double tonsShipped;
    @SerializedName(value = "total_shipments")
    @Expose
    private Integer totalShipments;
}
