/*
 * An id and message pair from the server; only the id is exposed, as a boxed Integer that may be
 * null.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reference
{

    @SerializedName(value = "id")
    @Expose
    private Integer id;

    @SerializedName(value = "message")
    @Expose
    private String message;

    public Integer getId() {
        return id;
    }
}
