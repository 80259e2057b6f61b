package events;

/**
 * Posted when a booking changed (rated, for example), so that screens showing it reload.
 */
public class BookingEvent {
    public final boolean refresh;
    public final boolean rated;

    public BookingEvent(boolean refresh, boolean rated) {
        this.refresh = refresh;
        this.rated = rated;
    }
}
