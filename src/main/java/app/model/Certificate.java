/*
 * Certificate entry deserialized by Gson; only its name has a getter.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Certificate implements Serializable {
    @SerializedName(value = "id")
    @Expose
    private Integer id;

    /**
     * Typed Object, so Gson keeps whatever JSON shape arrives (string, number, map or null) and
     * does not convert it to a date.
     */
    @SerializedName(value = "expiry_date")
    @Expose
    private Object expiryDate;

    @SerializedName(value = "name")
    @Expose
    private String name;

    @SerializedName(value = "code")
    @Expose
    private String code;

    public String getName() {
        return name;
    }
}
