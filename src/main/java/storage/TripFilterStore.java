package storage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The dates picked in the trip filter's date picker since it last opened.
 */
public class TripFilterStore {
    private static final List<Date> items = new ArrayList<>();

    public static List<Date> getItems() {
        return items;
    }
}
