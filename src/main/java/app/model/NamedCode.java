/*
 * Code and name pair read by Gson, with no accessors; User holds one as its user_group.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NamedCode implements Serializable {

    @SerializedName(value = "code")
    @Expose
    private String code;

    @SerializedName(value = "name")
    @Expose
    private String name;

    
}
