/*
 * Vessel details as Gson reads them: name, type, registry and origin ports, country, status and
 * registration number as strings, and capacity as a boxed Long that stays null when absent; there
 * are no accessors.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vessel2 {
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName(value = "port_of_registry")
    private String portOfRegistry;
    @Expose
    @SerializedName(value = "port_of_origin")
    private String portOfOrigin;
    @Expose
    @SerializedName(value = "vessel_type")
    private String vesselType;
    @Expose
    @SerializedName(value = "vessel_name")
    private String vesselName;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("capacity")
    private Long capacity;
    @Expose
    @SerializedName("registration_number")
    private String registrationNumber;

}
