package events;

/**
 * Posted when a vessel is added to or removed from the favourites, so that the favourites list
 * reloads.
 */
public class FavouriteChangedEvent {
    private boolean changed;

    public FavouriteChangedEvent(boolean changed) {
        this.changed = changed;
    }
}
