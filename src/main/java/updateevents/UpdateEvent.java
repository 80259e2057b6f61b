package updateevents;

/**
 * Posted when the post shown on PostDetailsActivity should be loaded again (refresh true).
 */
public class UpdateEvent {
    public boolean refresh;
}
