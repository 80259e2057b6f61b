package connectivity;

import java.io.IOException;

/**
 * Thrown in place of a request when the device has no network connection.
 */
public class ConnectionException extends IOException {

    public ConnectionException() {
        super("No network connection");
    }
}
