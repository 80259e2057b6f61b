package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Country with name, flag, code and iso_code_3. Only the name, flag and code have getters.
 */
public class CountryDetails implements Serializable {
    @Expose
    @SerializedName(value = "name")
    private String name;
    @Expose
    @SerializedName(value = "flag")
    private String flag;
    @Expose
    @SerializedName(value = "code")
    private String code;
    @Expose
    @SerializedName(value = "iso_code_3")
    private String isoCode3;

    public String getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    // The post details load the flag under this name.
    public String getFlagUrl() {
        return flag;
    }
}
