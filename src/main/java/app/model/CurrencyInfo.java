/*
 * Serializable id, code and name record filled by Gson from matching keys. Only code can be read
 * back, through getCode; id and name have no getter.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrencyInfo implements Serializable {
    @Expose
    @SerializedName(value = "id")
    private Integer id;

    @Expose
    @SerializedName(value = "code")
    private String code;

    @Expose
    @SerializedName(value = "name")
    private String name;

    public String getCode() {
        return code;
    }
}
