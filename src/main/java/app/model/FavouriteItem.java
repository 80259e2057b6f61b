/*
 * Holds one favourite entry that Gson reads from JSON. The entry has integer ids for the account
 * and user, a favourite vessel, and the Carrier records for the vessel's account and the shipper's
 * account.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FavouriteItem implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * This is a plain integer id, while getAccount returns the Carrier object from
     * favVesselAccount.
     */
    @SerializedName("account")
    @Expose
    private Integer account;
    @SerializedName("user")
    @Expose
    private Integer user;
    @SerializedName("fav_vessel")
    @Expose
    private Vessel3 favVessel;
    @SerializedName("fav_vessel_account")
    @Expose
    private Carrier favVesselAccount;
    @SerializedName("fav_shipper_account")
    @Expose
    private Carrier favShipperAccount;

    public Carrier getFavVesselAccount() {
        return favVesselAccount;
    }

    public Vessel3 getFavVessel() {
        return favVessel;
    }

    /**
     * Returns the same Vessel3 object as getFavVessel.
     */
    public Vessel3 getVessel() {
        return favVessel;
    }

    /**
     * Returns the vessel's owning account, and favShipperAccount has no getter.
     */
    public Carrier getAccount() {
        return favVesselAccount;
    }
}
