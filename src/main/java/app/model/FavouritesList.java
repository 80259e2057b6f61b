/*
 * Wraps the "favourites" array as a list of FavouriteItem. The list is null when the key is
 * missing and empty when the array is empty.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FavouritesList implements Serializable {
    public List<FavouriteItem> getFavourites() {
        return favourites;
    }

    @SerializedName("favourites")
    @Expose
    private List<FavouriteItem> favourites;

}
