package app.event;

/**
 * Posted on the default EventBus when the server answers with an error code that ends the
 * device's registration (1000, 3125). DhowberApp then unregisters the device.
 */
public class UnregisterEvent {

    public boolean unregister;

    public UnregisterEvent(boolean unregister) {
        this.unregister = unregister;
    }
}
