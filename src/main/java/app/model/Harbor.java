/*
 * Holds a code, a name and a nested Port read from JSON.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Harbor implements Serializable {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("port")
    @Expose
    private Port port;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public Port getPort() {
        return port;
    }

    // The bookings lists read the destination port's name under this name.
    public String getPortName() {
        return name;
    }
}
