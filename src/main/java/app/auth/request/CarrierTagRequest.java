/*
 * Gson payload holding a tag string and an is_carrier flag, filled through setters and written
 * under its snake_case keys.
 */
package app.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarrierTagRequest {

    @Expose
    @SerializedName("tag")
    private String tag;

    /**
     * Boxed, so an unset flag stays null and a default Gson leaves the key out.
     */
    @Expose
    @SerializedName("is_carrier")
    private Boolean carrier;

    public String getTag() {
        return tag;
    }

    public void setCarrier(Boolean carrier) {
        this.carrier = carrier;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
