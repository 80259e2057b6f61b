/*
 * Parses a reply with a username, status, a CountryList under data and an errors list typed as
 * Object; only data has a getter, and it is null when absent.
 */
package app.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseWithUsername {

    @Expose
    @SerializedName(value = "username")
    private String username;

    @Expose
    @SerializedName(value = "data")
    private CountryList data;

    @Expose
    @SerializedName(value = "status")
    private String status;

    @Expose
    @SerializedName(value = "errors")
    private List<Object> errors = null;

    public CountryList getData() {
        return data;
    }
}
