/*
 * Reply envelope whose data key is a TripListPage; status, uid and errors are parsed, but only
 * data has a getter, and errors keeps raw untyped elements.
 */
package app.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataResponse2 {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private TripListPage data;
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("errors")
    @Expose
    private List<Object> errors = null;

    public TripListPage getData() {
        return data;
    }

}
