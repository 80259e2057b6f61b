package app.model;

import java.util.List;
import s6.a_2;
import s6.c_2;

public class TripStatus {

    @a_2
    @c_2("trip_status")
    private String tripStatus;
    @a_2
    @c_2("captain_id")
    private Integer captainId;
    @a_2
    @c_2("is_chartering")
    private Boolean chartering;
    /**
     * Starts as null with plain Object elements, and there are no getters on this class.
     */
    @a_2
    @c_2("segment_list")
    private List<Object> segmentList = null;
}
