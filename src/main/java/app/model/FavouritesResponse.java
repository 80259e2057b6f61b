/*
 * Response envelope with status, uid and data fields. Reaching the items takes
 * getData().getFavourites(), and either step can return null.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FavouritesResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("data")
    @Expose
    private FavouritesList data;

    public FavouritesList getData() {
        return data;
    }

}
