package updateevents;

/**
 * Posted when the post shown on PostDetailsActivity should be loaded again.
 */
public class UpdateEvent {
}
