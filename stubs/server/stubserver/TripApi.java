package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store.Account;
import stubserver.Store.User;

/**
 * Part of the stand-in server (see StubServer). The carriers' trips: search by ports, dates,
 * weight and type; recent searches; vessels and favourites.
 */
final class TripApi {
    private static final int FLEXIBLE_DAYS = 3;

    private TripApi() {
    }

    static void register(StubServer s, Store store) {
        s.route("GET", "/search/trips/", r -> searchTrips(store, r));
        s.route("GET", "/search/nau/", r -> searchAround(store, r));
        s.route("GET", "/search/suggested-trip/", r -> suggested(store, r));
        s.route("GET", "/search/recent-searches/", r -> recentSearches(store, r));
        s.route("DELETE", "/search/recent-searches/", r -> deleteSearches(store, r));
        s.route("GET", "/trips/{trip_id}/", r -> trip(store, r.pathInt("trip_id"), r.userOrNull()));
        s.route("GET", "/trips/", r -> tripsForStatus(store, r));
        s.route("GET", "/accounts/{account_id}/vessel/{vessel_id}/", r -> vessel(store, r));
        s.route("POST", "/accounts/{account_id}/favourites/", r -> favourite(store, r));
        s.route("GET", "/accounts/{account_id}/favourites/", r -> favourites(store, r));
    }

    static JsonObject firstSegment(JsonObject trip) {
        return trip.getAsJsonArray("trip_segments").get(0).getAsJsonObject();
    }

    static boolean isOpen(JsonObject trip) {
        String status = trip.getAsJsonObject("status").get("code").getAsString();
        return ("SRPT".equals(status) || "NTPT".equals(status))
                && !Store.date(Json.str(firstSegment(trip), "planned_source_departure_dttm")).isBefore(LocalDate.now());
    }

    /** A trip as the user sees it: its vessel marked when the user's account favours it. */
    static JsonObject trip(Store store, int id, User user) {
        JsonObject trip = store.trips.get(id);
        if (trip == null) {
            throw new Fail(404, 1050, "Trip not found");
        }
        JsonObject copy = trip.deepCopy();
        copy.getAsJsonObject("vessel").addProperty("is_favourite",
                user != null && isFavourite(store.accounts.get(user.accountId), Json.integer(trip.getAsJsonObject("vessel"), "id")));
        return copy;
    }

    private static boolean isFavourite(Account account, int vesselId) {
        if (account != null) {
            for (JsonObject f : account.favourites) {
                if (Json.integer(f.getAsJsonObject("fav_vessel"), "id") == vesselId) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The part of a trip from one port to another (null ends match any port), or null. */
    private static JsonObject[] leg(JsonObject trip, Integer from, Integer to) {
        JsonArray segments = trip.getAsJsonArray("trip_segments");
        for (int i = 0; i < segments.size(); i++) {
            JsonObject start = segments.get(i).getAsJsonObject();
            if (from != null && Json.integer(start.getAsJsonObject("from_port"), "id") != from) {
                continue;
            }
            for (int j = i; j < segments.size(); j++) {
                JsonObject end = segments.get(j).getAsJsonObject();
                if (to == null || Json.integer(end.getAsJsonObject("to_port"), "id") == to) {
                    return new JsonObject[]{start, end};
                }
            }
        }
        return null;
    }

    private static JsonObject page(List<JsonObject> trips) {
        return Json.obj("current_page", 1, "total_number_of_page", 1, "total_count", trips.size(),
                "max_number_of_selection", 5, "trips", Json.array(trips));
    }

    private static List<JsonObject> sorted(List<JsonObject> trips) {
        trips.sort(Comparator.comparing(t -> Json.str(firstSegment(t), "planned_source_departure_dttm")));
        return trips;
    }

    /**
     * Open trips from the source to the destination port of the given type, with room for the
     * weight, leaving on or after the pick-up date and arriving by the drop-off date (three days'
     * leeway each way when the dates are flexible).
     */
    private static JsonObject searchTrips(Store store, Req r) {
        Integer from = r.queryInt("source_port_id");
        Integer to = r.queryInt("destination_port_id");
        Boolean chartering = r.queryBool("is_chartering");
        boolean flexible = Boolean.TRUE.equals(r.queryBool("is_date_flexible"));
        Double weightKg = r.queryDouble("total_weight_in_kg");
        LocalDate pickUp = Store.date(r.query("pick_up_date"));
        LocalDate dropOff = Store.date(r.query("drop_off_date"));
        int leeway = flexible ? FLEXIBLE_DAYS : 0;
        User user = r.userOrNull();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject trip : store.trips.values()) {
            JsonObject[] leg = leg(trip, from, to);
            if (leg == null || !isOpen(trip)
                    || chartering != null && chartering != trip.get("is_chartering").getAsBoolean()) {
                continue;
            }
            LocalDate departs = Store.date(Json.str(leg[0], "planned_source_departure_dttm"));
            LocalDate arrives = Store.date(Json.str(leg[1], "planned_destination_arrival_dttm"));
            if (pickUp != null && departs.isBefore(pickUp.minusDays(leeway))
                    || dropOff != null && arrives.isAfter(dropOff.plusDays(leeway))
                    || weightKg != null && !trip.get("is_chartering").getAsBoolean()
                    && Store.freeTons(trip.getAsJsonObject("vessel"), leg[0]) * 1000 < weightKg) {
                continue;
            }
            found.add(trip(store, Json.integer(trip, "id"), user));
        }
        if (user != null && from != null && to != null) {
            JsonObject search = Json.obj("id", store.nextId(), "source", store.port(from), "destination", store.port(to),
                    "is_chartering", chartering, "searched_dttm", Store.now(), "is_date_flexible", flexible,
                    "total_weight_in_kg", weightKg == null ? 0 : weightKg, "pick_up_date", r.query("pick_up_date"),
                    "drop_off_date", r.query("drop_off_date"));
            user.tripSearches.add(0, search);
        }
        return page(sorted(found));
    }

    /**
     * Open trips leaving from a port group (or a port), to the destination port when given. The app
     * sends group 0 when it searches by ports alone.
     */
    private static JsonObject searchAround(Store store, Req r) {
        Integer group = r.queryInt("source_port_group_id");
        Integer from = r.queryInt("source_port_id");
        Integer to = r.queryInt("destination_port_id");
        User user = r.userOrNull();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject trip : store.trips.values()) {
            JsonObject[] leg = leg(trip, from, to);
            if (leg == null || !isOpen(trip) || group != null && group != 0
                    && Json.integer(leg[0].getAsJsonObject("from_port"), "port_group_id") != group) {
                continue;
            }
            found.add(trip(store, Json.integer(trip, "id"), user));
        }
        if (user != null && from != null) {
            JsonObject search = Json.obj("id", store.nextId(), "source", store.port(from),
                    "destination", to == null ? null : store.port(to), "searched_dttm", Store.now());
            user.portSearches.add(0, search);
        }
        return page(sorted(found));
    }

    /** Open trips that leave from the ports the user searched from, else all open trips, soonest first. */
    private static JsonObject suggested(Store store, Req r) {
        User user = r.userOrNull();
        List<Integer> searched = new ArrayList<>();
        if (user != null) {
            for (JsonObject search : user.tripSearches) {
                searched.add(Json.integer(search.getAsJsonObject("source"), "id"));
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject trip : store.trips.values()) {
            if (isOpen(trip) && (searched.isEmpty()
                    || searched.contains(Json.integer(firstSegment(trip).getAsJsonObject("from_port"), "id")))) {
                found.add(trip(store, Json.integer(trip, "id"), user));
            }
        }
        return page(sorted(found));
    }

    /**
     * With type_of_search: the ports of the user's recent searches (HistoryResponse); without: the
     * recent trip searches themselves (TripHistoryEnvelope).
     */
    private static JsonObject recentSearches(Store store, Req r) {
        User user = r.userOrNull();
        if (user == null) {
            return Json.obj("history", new JsonArray());
        }
        if (r.query("type_of_search") != null) {
            Map<Integer, JsonObject> ports = new LinkedHashMap<>();
            List<JsonObject> searches = new ArrayList<>(user.portSearches);
            searches.addAll(user.tripSearches);
            for (JsonObject search : searches) {
                for (String end : new String[]{"source", "destination"}) {
                    JsonElement port = search.get(end);
                    if (port != null && port.isJsonObject()) {
                        ports.putIfAbsent(Json.integer(port.getAsJsonObject(), "id"), port.getAsJsonObject());
                    }
                }
            }
            return Json.obj("history", Json.array(ports.values()));
        }
        return Json.obj("history", Json.array(user.tripSearches), "message", "", "code", "");
    }

    private static JsonObject deleteSearches(Store store, Req r) {
        User user = r.user();
        String ids = r.query("ids");
        List<String> gone = Arrays.asList(ids == null ? new String[0] : ids.replaceAll("[\\[\\] ]", "").split(","));
        user.tripSearches.removeIf(s -> gone.contains(String.valueOf(Json.integer(s, "id"))));
        user.portSearches.removeIf(s -> gone.contains(String.valueOf(Json.integer(s, "id"))));
        return Json.obj("history", Json.array(user.tripSearches), "message", "Deleted", "code", "");
    }

    /** Trips by status code, by vessel ids, or of the vessels the account favours. */
    private static JsonObject tripsForStatus(Store store, Req r) {
        User user = r.user();
        String status = r.query("status");
        String vesselIds = r.query("vessel_ids");
        boolean favourites = Boolean.TRUE.equals(r.queryBool("is_favorited_trips"));
        Account account = store.accounts.get(user.accountId);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject trip : store.trips.values()) {
            int vesselId = Json.integer(trip.getAsJsonObject("vessel"), "id");
            if (status != null && !Arrays.asList(status.split(",")).contains(trip.getAsJsonObject("status").get("code").getAsString())
                    || vesselIds != null && !Arrays.asList(vesselIds.split(",")).contains(String.valueOf(vesselId))
                    || favourites && !isFavourite(account, vesselId)) {
                continue;
            }
            found.add(trip(store, Json.integer(trip, "id"), user));
        }
        return page(sorted(found));
    }

    private static JsonObject vessel(Store store, Req r) {
        User user = r.user();
        JsonObject vessel = store.vessels.get(r.pathInt("vessel_id"));
        if (vessel == null) {
            throw new Fail(404, 1051, "Vessel not found");
        }
        JsonObject copy = vessel.deepCopy();
        copy.addProperty("is_favourite", isFavourite(store.accounts.get(user.accountId), Json.integer(vessel, "id")));
        copy.add("account_details", store.carriers.get(Json.integer(vessel, "account")));
        return Json.obj("vessels", copy);
    }

    /** Adds the vessel to, or removes it from, the account's favourites. */
    private static JsonObject favourite(Store store, Req r) {
        User user = r.user();
        Account account = store.account(r.pathInt("account_id"));
        Integer vesselId = r.integer("vessel_id");
        JsonObject vessel = vesselId == null ? null : store.vessels.get(vesselId);
        if (vessel == null) {
            throw new Fail(400, 1051, "Vessel not found");
        }
        account.favourites.removeIf(f -> Json.integer(f.getAsJsonObject("fav_vessel"), "id") == vesselId);
        if (r.bool("is_favourite")) {
            JsonObject fav = vessel.deepCopy();
            fav.addProperty("is_favourite", true);
            account.favourites.add(Json.obj("id", store.nextId(), "account", account.id, "user", user.id,
                    "fav_vessel", fav, "fav_vessel_account", store.carriers.get(Json.integer(vessel, "account"))));
            return Json.message(Json.str(vessel, "vessel_name") + " added to favourites");
        }
        return Json.message(Json.str(vessel, "vessel_name") + " removed from favourites");
    }

    private static JsonObject favourites(Store store, Req r) {
        r.user();
        return Json.obj("favourites", Json.array(store.account(r.pathInt("account_id")).favourites));
    }
}
