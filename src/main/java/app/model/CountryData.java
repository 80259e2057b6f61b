/*
 * Maps a country's code, name and the iso_code_3 key into isoCode3, and has no accessors of its
 * own.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryData implements Serializable {

    @Expose
    @SerializedName(value = "code")
    private String code;

    @Expose
    @SerializedName(value = "iso_code_3")
    private String isoCode3;

    @Expose
    @SerializedName(value = "name")
    private String name;

}
