package app.model;

import java.io.Serializable;
import java.util.List;
import s6.a_2;
import s6.c_2;

/**
 * The totals are boxed Doubles held as given. Nothing here recomputes them from bookings, so they
 * can disagree with the list.
 */
public class BookingSummary implements Serializable {
    @c_2(value = "bookings")
    @a_2
    private List<Booking> bookings = null;
    @c_2(value = "total_price")
    @a_2
    private Double totalPrice;
    @c_2(value = "total_weight")
    @a_2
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
}
