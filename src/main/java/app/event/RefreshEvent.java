package app.event;

/**
 * Posted when the bookings lists must be loaded again (a booking was made or cancelled).
 */
public class RefreshEvent {
    public boolean refresh;

    public RefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
