/*
 * A shipper user's id and name, filled by Gson, with no accessors.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShipperUser implements Serializable {
    @SerializedName(value = "id")
    @Expose
    private Integer id;
    @SerializedName(value = "name")
    @Expose
    private String name;
}
