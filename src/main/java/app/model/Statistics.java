package app.model;

import java.io.Serializable;
import s6.a_2;
import s6.c_2;

/**
 * All counts are boxed and may be null. tonsShipped is a Double, not an integer.
 */
public class Statistics implements Serializable {
    @c_2(value = "satisfied_carriers")
    @a_2
    private Integer satisfiedCarriers;
    @c_2(value = "tons_shipped")
    @a_2
    private Double tonsShipped;
    @c_2(value = "total_shipments")
    @a_2
    private Integer totalShipments;
}
