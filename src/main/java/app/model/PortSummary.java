package app.model;

import s6.a_2;
import s6.c_2;

/**
 * Read-only holder: the fields are private with no setters, so they are set only from inside this
 * class or by reflection.
 */
public class PortSummary {

    public int getId() {
        return id;
    }

    public float getLat() {
        return lat;
    }

    public float getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public int getTripCount() {
        return tripCount;
    }

    @c_2("id")
    @a_2
    private  int id;
    @c_2("name")

    @a_2
    private  String name;
    @c_2("lat")

    @a_2
    private float lat;
    @c_2("long")

    @a_2
    private float longitude;
    /**
     * Primitive int, so a missing trip count reads as 0, not null.
     */
    @c_2("trip_count")

    private int tripCount;
}
