package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collection;

/**
 * Part of the stand-in server (see StubServer): small builders for the JSON replies.
 */
final class Json {
    private static final Gson GSON = new Gson();

    private Json() {
    }

    /** An object of name, value pairs; values may be JSON elements, strings, numbers, booleans or null. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        }
        return o;
    }

    static JsonArray array(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** The success envelope the app's response classes read: status, uid and data. */
    static JsonObject success(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "SUCCESS");
        o.addProperty("uid", "");
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    /** A whole reply body: the success envelope with data and more top-level fields (name, value pairs). */
    static final class Envelope {
        final JsonObject body;

        Envelope(JsonObject body) {
            this.body = body;
        }
    }

    static Envelope envelope(JsonElement data, Object... more) {
        JsonObject body = success(data);
        JsonObject extra = obj(more);
        extra.entrySet().forEach(e -> body.add(e.getKey(), e.getValue()));
        return new Envelope(body);
    }

    static JsonObject message(String message) {
        return obj("message", message);
    }

    static JsonObject codeName(String code, String name) {
        return obj("code", code, "name", name);
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int integer(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static double dbl(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }
}
