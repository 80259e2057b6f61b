package events;

/**
 * Posted when a post (an inquiry) was created or changed, with its id.
 */
public class PostEvent {
    public final Integer cargoId;

    public PostEvent(Integer cargoId) {
        this.cargoId = cargoId;
    }
}
