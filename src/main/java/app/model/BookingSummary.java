/*
 * Totals for a list of bookings, read by Gson; totalPrice and totalWeight are taken as the server
 * sent them and are not recomputed from the list.
 */
package app.model;

import java.io.Serializable;
import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingSummary implements Serializable {
    @SerializedName(value = "bookings")
    @Expose
    private List<Booking> bookings = null;
    @SerializedName(value = "total_price")
    @Expose
    private Double totalPrice;
    @SerializedName(value = "total_weight")
    @Expose
    private Double totalWeight;


    public List<Booking> getBookings() {
        return bookings;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public Double getTotalWeight() {
        return totalWeight;
    }

    // The post details show what its bookings earn under this name.
    public Double getTotalEarnings() {
        // Returns exactly getTotalPrice's value; there is no separate earnings figure.
        return totalPrice;
    }
}
