/*
 * Holds a name and a code read from JSON. It has no accessors and is Serializable.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NameCodePair implements Serializable {


    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("code")
    @Expose
    private String code;
}
