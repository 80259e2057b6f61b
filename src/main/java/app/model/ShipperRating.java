package app.model;

import java.io.Serializable;
import s6.a_2;
import s6.c_2;

public class ShipperRating implements Serializable {

    /**
     * A primitive float, so it defaults to 0.0 rather than null. ratedDttm is kept as a raw
     * string.
     */
    @c_2(value = "shipper_account_rating_value")
    @a_2
    private float shipperAccountRatingValue;
    @c_2(value = "rated_dttm")
    @a_2
    private String ratedDttm;
    @c_2(value = "comments")
    @a_2
    private String comments;
    @c_2(value = "full_name")
    @a_2
    private String fullName;

}
