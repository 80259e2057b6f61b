package network;

import okhttp3.Request;

/**
 * Builds every outgoing request of the API client.
 */
public class RequestHelper {

    public static Request buildRequest(Request.Builder builder) {
        return builder.build();
    }
}
