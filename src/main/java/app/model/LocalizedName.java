/*
 * Gson-mapped name held in two forms, name and name_l; only the name_l value has a getter, as
 * getLocalName.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class LocalizedName implements Serializable {
    @Expose
    @SerializedName("name_l")
    private String localName;

    @Expose
    @SerializedName("name")
    private String name;

    public String getLocalName() {
        return localName;
    }
}
