package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Part of the stand-in server (see StubServer): an error reply, the HTTP status and the body that
 * ApiError reads, {"status", "errors": [{"code", "message"}], "data": {"waiting_time"}}.
 */
final class Fail extends RuntimeException {
    final int http;
    final int code;
    private final Integer waitingTime;

    Fail(int http, int code, String message) {
        this(http, code, message, null);
    }

    Fail(int http, int code, String message, Integer waitingTime) {
        super(message);
        this.http = http;
        this.code = code;
        this.waitingTime = waitingTime;
    }

    JsonObject body() {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", getMessage());
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject body = new JsonObject();
        body.addProperty("status", "FAILURE");
        body.add("errors", errors);
        if (waitingTime != null) {
            body.add("data", Json.obj("waiting_time", waitingTime));
        }
        return body;
    }
}
