/*
 * An id and message pair filled by Gson, with no accessors.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultInfo {
    @SerializedName(value = "id")
    @Expose
    private Integer id;
    @SerializedName(value = "message")
    @Expose
    private String message;
}
