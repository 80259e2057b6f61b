package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the stand-in server (see StubServer). Reference data from data.json: countries, ports
 * and port groups, cargo, container sizes, versions.
 */
final class CatalogApi {
    private CatalogApi() {
    }

    static void register(StubServer s, Store store) {
        s.route("GET", "/countries/", r -> Json.obj("countries", store.data.get("countries"),
                "other_countries", store.data.get("other_countries")));
        s.route("GET", "/ports/", r -> Json.obj("ports", Json.array(store.ports.values()), "account_port_details", new JsonArray()));
        s.route("GET", "/accounts/{account_id}/ports/", r -> accountPorts(store, r));
        s.route("GET", "/port-groups/", r -> portGroups(store));
        s.route("GET", "/cargo-categories/", r -> Json.obj("cargo_categories", store.data.get("cargo_categories")));
        s.route("GET", "/container-sizes/", r -> Json.obj("container_sizes", store.data.get("container_sizes")));
        s.route("GET", "/app-versions/", r -> Json.obj("app_versions", store.data.get("app_versions")));
        s.route("GET", "/current-time/", r -> Json.obj("threshold", 60, "current_time", Store.now()));
        s.route("GET", "/payment-mode/", r -> Json.obj("payment_mode", store.data.get("payment_mode")));
    }

    /** The ports the account has posted or booked between. */
    private static JsonObject accountPorts(Store store, Req r) {
        int accountId = r.pathInt("account_id");
        r.user();
        Map<Integer, JsonObject> used = new LinkedHashMap<>();
        for (JsonObject inquiry : store.inquiries.values()) {
            if (Json.integer(inquiry, "shipper_account_id") == accountId) {
                for (String end : new String[]{"source_port", "destination_port"}) {
                    JsonObject port = inquiry.getAsJsonObject(end);
                    used.put(Json.integer(port, "id"), port);
                }
            }
        }
        return Json.obj("ports", Json.array(used.values()), "account_port_details", new JsonArray());
    }

    /** Each group with the number of open trips that leave from one of its ports. */
    private static JsonObject portGroups(Store store) {
        JsonArray groups = new JsonArray();
        for (JsonElement e : store.data.getAsJsonArray("port_groups")) {
            JsonObject group = e.getAsJsonObject().deepCopy();
            int count = 0;
            for (JsonObject trip : store.trips.values()) {
                if (TripApi.isOpen(trip) && Json.integer(TripApi.firstSegment(trip).getAsJsonObject("from_port"), "port_group_id")
                        == Json.integer(group, "id")) {
                    count++;
                }
            }
            group.addProperty("trip_count", count);
            groups.add(group);
        }
        return Json.obj("port_groups", groups);
    }
}
