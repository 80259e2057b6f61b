package app.model;

import java.io.Serializable;
import s6.a_2;
import s6.c_2;

/**
 * No accessors, so all fields can be read only by reflection.
 */
public class Carrier2 implements Serializable {

    @a_2
    @c_2("name")
    private String name = null;
    @a_2
    @c_2("id")
    private Integer id;
    /**
     * rating and isFavourite are primitives, so they default to 0.0 and false rather than null.
     */
    @a_2
    @c_2("rating")
    private float rating;
    @a_2
    @c_2("logo")
    private String logo;
    @a_2
    @c_2("country_details")
    private CountryData countryDetails;
    @a_2
    @c_2("is_favourite")
    private boolean isFavourite;
    @a_2
    @c_2("account_id")
    private Integer accountId;
}
