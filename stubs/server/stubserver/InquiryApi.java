package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store.Account;
import stubserver.Store.User;

/**
 * Part of the stand-in server (see StubServer). Inquiries: quotes asked of a trip's carrier and
 * public posts to all carriers, their negotiation and acceptance; bookings made from them with
 * their details, rating and cancellation; and the notifications those events make.
 */
final class InquiryApi {
    private static final int QUOTE_DAYS = 3;

    private InquiryApi() {
    }

    static void register(StubServer s, Store store) {
        s.route("POST", "/inquiry/quotes/", r -> negotiate(store, r));
        s.route("POST", "/inquiry/public-quotes/", r -> postToAll(store, r));
        s.route("GET", "/inquiry/", r -> inquiries(store, r));
        s.route("DELETE", "/inquiry/", r -> deleteInquiries(store, r));
        s.route("GET", "/inquiry/{inquiry_id}/", r -> Json.envelope(view(store, own(store, r)),
                "payment_configs", store.data.get("payment_configs")));
        s.route("PUT", "/inquiry/{inquiry_id}/", r -> tag(store, r));
        s.route("GET", "/inquiry/{inquiry_id}/quotes/", r -> quoteThread(store, r));
        s.route("POST", "/inquiry/{inquiry_id}/quotes/", r -> addQuote(store, r));
        s.route("POST", "/bookings/", r -> book(store, r));
        s.route("GET", "/bookings/", r -> bookings(store, r));
        s.route("GET", "/bookings/{booking_id}/", r -> Json.envelope(ownBooking(store, r),
                "payment_configs", store.data.get("payment_configs")));
        s.route("DELETE", "/bookings/{booking_id}/", r -> cancel(store, r));
        s.route("POST", "/bookings/{booking_id}/rating/", r -> rate(store, r));
        s.route("GET", "/bookings/{booking_id}/download/", r -> contract(store, r));
        s.route("GET", "/users/{user_id}/notifications/", r -> Json.array(AuthApi.ownUser(r).notifications));
        s.route("GET", "/users/{user_id}/notifications/{notification_id}/", r -> readNotification(r));
        s.route("DELETE", "/users/{user_id}/notifications/", r -> deleteNotifications(r));
    }

    // Inquiries

    private static JsonObject currency(Store store) {
        return store.data.getAsJsonObject("currency");
    }

    private static JsonObject priceQuote(Store store, double perTon, double tons, boolean chartering, boolean isFinal) {
        return Json.obj("price", perTon, "total_price", round(chartering ? perTon : perTon * tons),
                "currency_details", currency(store), "is_final", isFinal, "updated_time", Store.now());
    }

    static double round(double value) {
        return Math.round(value * 1000) / 1000.0;
    }

    /** A new inquiry from a ShipmentPost body, for a trip (a quote) or for all carriers (a public post). */
    private static JsonObject newInquiry(Store store, Req r, User user, JsonObject trip, String type, Double price) {
        JsonObject cargo = r.body().has("cargo_details") && r.body().get("cargo_details").isJsonObject()
                ? r.body().getAsJsonObject("cargo_details").deepCopy() : new JsonObject();
        double tons = Math.max(Json.dbl(cargo, "total_weight_in_kg") / 1000.0, Json.dbl(cargo, "total_weight"));
        boolean chartering = r.bool("is_chartering");
        LocalDate pickUp = Store.date(r.str("pick_up_date"));
        LocalDate dropOff = Store.date(r.str("drop_off_date"));
        if (pickUp == null || dropOff == null || dropOff.isBefore(pickUp)) {
            throw new Fail(400, 1060, "Choose a pick-up date and a later drop-off date");
        }
        if (!chartering && tons <= 0) {
            throw new Fail(400, 1061, "Give the cargo's weight");
        }
        // The app names the uploaded media of a post by id in selected_ids.
        if (cargo.has("selected_ids") && cargo.get("selected_ids").isJsonArray()) {
            JsonArray medias = new JsonArray();
            for (JsonElement id : cargo.remove("selected_ids").getAsJsonArray()) {
                medias.add(Json.obj("media_id", id.getAsInt()));
            }
            cargo.add("cargo_medias", medias);
        }
        nameCargo(store, cargo);
        if (cargo.has("cargo_medias") && cargo.get("cargo_medias").isJsonArray()) {
            for (JsonElement m : cargo.getAsJsonArray("cargo_medias")) {
                JsonObject media = store.medias.get(Json.integer(m.getAsJsonObject(), "media_id"));
                if (media == null) {
                    throw new Fail(400, 1091, "Unknown media");
                }
                m.getAsJsonObject().add("url", media.get("url"));
                m.getAsJsonObject().add("mime_type", media.get("mime_type"));
            }
        }
        int id = store.nextId();
        cargo.addProperty("id", id);
        cargo.addProperty("inquiry", id);
        // The screens read an inquiry's dates as UTC date-times (some read only the date part).
        JsonObject inquiry = Json.obj("id", id, "inquiry_type", type, "shipper_account_id", user.accountId,
                "created_by_account", user.accountId, "created_dttm", Store.now(), "updated_dttm", Store.now(),
                "expected_pickup_date", pickUp + "T00:00:00Z", "expected_drop_off_date", dropOff + "T00:00:00Z",
                "source_port", store.port(r.integer("source_port_id")), "destination_port", store.port(r.integer("destination_port_id")),
                "cargo_details", cargo, "capacity", (int) Math.ceil(tons), "is_chartering", chartering,
                "is_post_to_nau", "public_post".equals(type), "status", Json.codeName("OPEN", "Open"),
                "created_by_user", Json.obj("id", user.id, "name", user.fullName(), "image", user.image),
                "account_type", Json.obj("code", "SHPR"), "currency", currency(store), "shipper_currency", currency(store),
                "expiry_dttm", Store.dttm(Store.days(QUOTE_DAYS)), "is_expired", false, "is_deleted", false,
                "is_valid_trip", true, "is_valid_capacity", true, "is_final", false, "is_accepted", false,
                "number_of_quotes", 0, "number_user_negotiating", 1, "min_tolerance_value", 5, "max_tolerance_value", 5,
                "shipper_tag", null, "carrier_tag", null, "carrier_quote", null, "admin_quote", null, "shipper_quote", null,
                "quotes", new JsonArray());
        if (price != null && price > 0) {
            inquiry.add("shipper_quote", priceQuote(store, price, tons, chartering, false));
            inquiry.addProperty("price", price);
        }
        if (trip != null) {
            inquiry.add("trip_details", trip);
            inquiry.add("vessel_details", trip.get("vessel"));
            inquiry.addProperty("carrier_account_id", Json.integer(trip, "account_id"));
            // The carrier's first offer is the trip's lowest rate.
            double rate = Json.dbl(TripApi.firstSegment(trip), "min_rate_per_ton");
            inquiry.add("carrier_quote", priceQuote(store, rate, tons, chartering, false));
            inquiry.addProperty("total_price", Json.dbl(inquiry.getAsJsonObject("carrier_quote"), "total_price"));
            inquiry.add("status", Json.codeName("NEGO", "Negotiating"));
        }
        store.inquiries.put(id, inquiry);
        List<JsonObject> thread = new ArrayList<>();
        if (inquiry.get("shipper_quote").isJsonObject()) {
            thread.add(entry(store, inquiry, "SHPR", inquiry.getAsJsonObject("shipper_quote"), "price_change", user));
        }
        if (inquiry.get("carrier_quote").isJsonObject()) {
            thread.add(entry(store, inquiry, "CARR", inquiry.getAsJsonObject("carrier_quote"), "price_change", null));
        }
        store.quoteHistory.put(id, thread);
        return inquiry;
    }

    /**
     * The app's screens send the cargo's shape, category, type, dimension unit and container size
     * as codes (the unit and size at times by name); the inquiry keeps each as the code and name
     * object of data.json that the lists and details screens read.
     */
    private static void nameCargo(Store store, JsonObject cargo) {
        JsonArray types = new JsonArray();
        for (JsonElement category : store.data.getAsJsonArray("cargo_categories")) {
            types.addAll(category.getAsJsonObject().getAsJsonArray("cargo_types"));
        }
        name(cargo, "cargo_shape", store.data.getAsJsonArray("cargo_shapes"));
        name(cargo, "cargo_category", store.data.getAsJsonArray("cargo_categories"));
        name(cargo, "cargo_type", types);
        name(cargo, "dimension_unit", store.data.getAsJsonArray("dimension_units"));
        name(cargo, "container_size", store.data.getAsJsonArray("container_sizes"));
    }

    private static void name(JsonObject cargo, String key, JsonArray list) {
        if (!cargo.has(key) || !cargo.get(key).isJsonPrimitive()) {
            return;
        }
        String given = cargo.get(key).getAsString();
        for (JsonElement e : list) {
            JsonObject entry = e.getAsJsonObject().deepCopy();
            if (given.equals(Json.str(entry, "code")) || given.equals(Json.str(entry, "name"))) {
                entry.remove("cargo_types");
                cargo.add(key, entry);
                return;
            }
        }
        throw new Fail(400, 1076, "Unknown " + key.replace('_', ' ') + " " + given);
    }

    /**
     * One message of a quote's negotiation thread (history_type price_change, date_change or accept).
     * A carrier's offer comes from the trip's carrier and, while the trip and capacity hold, can be booked.
     */
    private static JsonObject entry(Store store, JsonObject inquiry, String by, JsonObject quote, String type, User user) {
        JsonObject trip = inquiry.get("trip_details") != null && inquiry.get("trip_details").isJsonObject()
                ? inquiry.getAsJsonObject("trip_details") : null;
        JsonObject carrier = trip == null ? null
                : Json.obj("id", Json.integer(trip, "account_id"), "name", Json.str(trip, "carrier_name"), "image", null);
        return Json.obj("id", store.nextId(), "parent_inquiry", Json.integer(inquiry, "id"), "account_type", Json.obj("code", by),
                "price", quote == null ? null : quote.get("price"), "total_price", quote == null ? null : quote.get("total_price"),
                "is_final", quote != null && quote.get("is_final").getAsBoolean(), "is_accepted", false,
                "history_type", type, "capacity", inquiry.get("capacity"), "currency", currency(store),
                "expected_pickup_date", inquiry.get("expected_pickup_date"),
                "expected_drop_off_date", inquiry.get("expected_drop_off_date"), "created_dttm", Store.now(),
                "created_by_user", user == null ? carrier : Json.obj("id", user.id, "name", user.fullName(), "image", user.image),
                "carrier_quote", "CARR".equals(by) ? quote : null, "is_valid_trip", inquiry.get("is_valid_trip"),
                "is_valid_capacity", inquiry.get("is_valid_capacity"));
    }

    /** Asks the carriers of the chosen trips (trip_details: [{trip_id, price}]) for quotes. */
    private static JsonObject negotiate(Store store, Req r) {
        User user = r.user();
        JsonElement lines = r.body().get("trip_details");
        if (lines == null || !lines.isJsonArray() || lines.getAsJsonArray().size() == 0) {
            throw new Fail(400, 1062, "Choose at least one trip");
        }
        JsonArray made = new JsonArray();
        for (JsonElement line : lines.getAsJsonArray()) {
            JsonObject l = line.getAsJsonObject();
            int tripId = l.has("trip_id") ? l.get("trip_id").getAsInt() : l.get("id").getAsInt();
            JsonObject trip = TripApi.trip(store, tripId, user);
            if (!TripApi.isOpen(trip)) {
                throw new Fail(400, 1063, "This trip is no longer open");
            }
            Double price = l.has("price") && !l.get("price").isJsonNull() ? (Double) l.get("price").getAsDouble() : r.dbl("price");
            JsonObject inquiry = newInquiry(store, r, user, trip, "quote", price);
            made.add(Json.obj("inquiry_id", Json.integer(inquiry, "id")));
        }
        return Json.obj("response_data", made, "message", "Your request has been sent to the carrier");
    }

    /**
     * Posts the cargo to all carriers, or edits an open post (is_edit with parent_post_id): the
     * edited post takes its place, with the old post's media unless the edit names its own.
     */
    private static JsonObject postToAll(Store store, Req r) {
        User user = r.user();
        if (r.bool("is_edit") && r.integer("parent_post_id") != null) {
            JsonObject old = store.inquiries.get(r.integer("parent_post_id"));
            if (old == null || Json.integer(old, "shipper_account_id") != user.accountId) {
                throw new Fail(404, 1064, "Post not found");
            }
            store.inquiries.remove(Json.integer(old, "id"));
            // An edit that names no media keeps the post's pictures.
            JsonElement cargo = r.body().get("cargo_details");
            JsonElement kept = old.getAsJsonObject("cargo_details").get("cargo_medias");
            if (cargo != null && cargo.isJsonObject() && namesNone(cargo.getAsJsonObject(), "selected_ids")
                    && namesNone(cargo.getAsJsonObject(), "cargo_medias") && kept != null && kept.isJsonArray()) {
                cargo.getAsJsonObject().add("cargo_medias", kept.deepCopy());
            }
        }
        JsonObject inquiry = newInquiry(store, r, user, null, "public_post", r.dbl("price"));
        return Json.obj("response_data", Json.array(List.of(Json.obj("inquiry_id", Json.integer(inquiry, "id")))),
                "message", "Your cargo has been posted");
    }

    private static boolean namesNone(JsonObject cargo, String key) {
        JsonElement media = cargo.get(key);
        return media == null || !media.isJsonArray() || media.getAsJsonArray().size() == 0;
    }

    /** An inquiry of the signed-in user's account. */
    private static JsonObject own(Store store, Req r) {
        User user = r.user();
        JsonObject inquiry = store.inquiries.get(r.pathInt("inquiry_id"));
        if (inquiry == null || Json.integer(inquiry, "shipper_account_id") != user.accountId) {
            throw new Fail(404, 1064, "Quote not found");
        }
        return inquiry;
    }

    /** The inquiry with its live state: expiry, its bookings and both sides' quotes. */
    private static JsonObject view(Store store, JsonObject inquiry) {
        JsonObject copy = inquiry.deepCopy();
        boolean expired = "NEGO".equals(inquiry.getAsJsonObject("status").get("code").getAsString())
                && Store.date(Json.str(inquiry, "expiry_dttm")).isBefore(LocalDate.now());
        copy.addProperty("is_expired", expired);
        // The lists read each side's quote as an object; a side that has not quoted has no price or date.
        for (String side : new String[]{"shipper_quote", "carrier_quote", "admin_quote"}) {
            if (copy.get(side).isJsonNull()) {
                copy.add(side, Json.obj("price", null, "total_price", null, "currency_details", currency(store),
                        "is_final", false, "updated_time", null));
            }
        }
        List<JsonObject> booked = new ArrayList<>();
        for (JsonObject booking : store.bookings.values()) {
            if (Json.integer(booking, "inquiry_id") == Json.integer(inquiry, "id")) {
                JsonObject b = booking.deepCopy();
                b.add("status", booking.get("order_status"));
                booked.add(b);
            }
        }
        copy.add("bookings", Json.obj("bookings", Json.array(booked)));
        return copy;
    }

    private static JsonObject inquiries(Store store, Req r) {
        User user = r.user();
        String type = r.query("inquiry_type");
        Integer accountId = r.queryInt("account_id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject inquiry : store.inquiries.values()) {
            if (Json.integer(inquiry, "shipper_account_id") == user.accountId
                    && (accountId == null || accountId == user.accountId)
                    && (type == null || type.equals(Json.str(inquiry, "inquiry_type")))) {
                found.add(0, view(store, inquiry));
            }
        }
        boolean posts = "public_post".equals(type);
        return Json.obj("quotes", posts ? new JsonArray() : Json.array(found),
                "public_posts", posts ? Json.array(found) : new JsonArray(),
                "payment_configs", store.data.get("payment_configs"));
    }

    /** Removes inquiries (inquiry_list "1,2,3"); a booked one stays. */
    private static JsonObject deleteInquiries(Store store, Req r) {
        User user = r.user();
        String list = r.query("inquiry_list");
        if (list == null) {
            throw new Fail(400, 1010, "inquiry_list is required");
        }
        List<String> ids = Arrays.asList(list.replaceAll("[\\[\\] ]", "").split(","));
        int removed = 0;
        for (String id : ids) {
            JsonObject inquiry = store.inquiries.get(Integer.parseInt(id));
            if (inquiry == null || Json.integer(inquiry, "shipper_account_id") != user.accountId) {
                continue;
            }
            if ("BOOK".equals(inquiry.getAsJsonObject("status").get("code").getAsString())) {
                throw new Fail(400, 1065, "A booked quote cannot be removed");
            }
            store.inquiries.remove(Integer.parseInt(id));
            removed++;
        }
        return Json.message(removed + " removed");
    }

    /** Sets the shipper's colour tag on an inquiry. */
    private static JsonObject tag(Store store, Req r) {
        JsonObject inquiry = own(store, r);
        inquiry.addProperty(r.bool("is_carrier") ? "carrier_tag" : "shipper_tag", r.str("tag"));
        return Json.obj("message", "Tag saved", "id", Json.integer(inquiry, "id"));
    }

    private static JsonObject quoteThread(Store store, Req r) {
        JsonObject inquiry = own(store, r);
        JsonObject details = view(store, inquiry);
        details.add("carrier_currency", currency(store));
        details.addProperty("total_weight", Json.integer(inquiry, "capacity"));
        if (inquiry.get("trip_details") != null && inquiry.get("trip_details").isJsonObject()) {
            JsonObject segment = TripApi.firstSegment(inquiry.getAsJsonObject("trip_details"));
            details.add("trip_details", segment);
            details.add("carrier_price_min", segment.get("min_rate_per_ton"));
            details.add("carrier_price_max", segment.get("max_rate_per_ton"));
        }
        return Json.obj("quotes", Json.array(store.quoteHistory.get(Json.integer(inquiry, "id"))),
                "inquiry_details", details, "public_posts", new JsonArray(),
                "payment_configs", store.data.get("payment_configs"));
    }

    /**
     * The shipper's move: accept the carrier's quote (is_accepted), change the dates
     * (is_date_change), or counter with a price. No move once the inquiry is booked or expired.
     */
    private static JsonObject addQuote(Store store, Req r) {
        User user = r.user();
        JsonObject inquiry = own(store, r);
        String status = inquiry.getAsJsonObject("status").get("code").getAsString();
        if (!"NEGO".equals(status) || view(store, inquiry).get("is_expired").getAsBoolean()) {
            throw new Fail(400, 1066, "This quote can no longer be changed");
        }
        List<JsonObject> thread = store.quoteHistory.get(Json.integer(inquiry, "id"));
        boolean chartering = inquiry.get("is_chartering").getAsBoolean();
        double tons = Json.dbl(inquiry, "capacity");
        JsonObject entry;
        if (r.bool("is_accepted")) {
            if (!inquiry.get("carrier_quote").isJsonObject()) {
                throw new Fail(400, 1067, "There is no carrier quote to accept");
            }
            inquiry.add("status", Json.codeName("ACPT", "Accepted"));
            inquiry.addProperty("is_accepted", true);
            entry = entry(store, inquiry, "SHPR", inquiry.getAsJsonObject("carrier_quote"), "accept", user);
            entry.addProperty("is_accepted", true);
        } else if (r.bool("is_date_change")) {
            LocalDate pickUp = Store.date(r.str("pick_up_date"));
            LocalDate dropOff = Store.date(r.str("drop_off_date"));
            if (pickUp == null || dropOff == null || dropOff.isBefore(pickUp)) {
                throw new Fail(400, 1060, "Choose a pick-up date and a later drop-off date");
            }
            inquiry.addProperty("expected_pickup_date", pickUp.toString());
            inquiry.addProperty("expected_drop_off_date", dropOff.toString());
            entry = entry(store, inquiry, "SHPR", null, "date_change", user);
        } else {
            Double price = r.dbl("price");
            if (price == null || price <= 0) {
                throw new Fail(400, 1068, "Give a price");
            }
            JsonObject carrierQuote = inquiry.get("carrier_quote").isJsonObject() ? inquiry.getAsJsonObject("carrier_quote") : null;
            if (carrierQuote != null && carrierQuote.get("is_final").getAsBoolean()) {
                throw new Fail(400, 1069, "The carrier's price is final");
            }
            inquiry.add("shipper_quote", priceQuote(store, price, tons, chartering, r.bool("is_final_price")));
            inquiry.addProperty("price", price);
            entry = entry(store, inquiry, "SHPR", inquiry.getAsJsonObject("shipper_quote"), "price_change", user);
        }
        inquiry.addProperty("updated_dttm", Store.now());
        thread.add(entry);
        return Json.obj("message", "Sent", "id", Json.integer(entry, "id"));
    }

    /** The carrier's answer (a test's call): a new price on the inquiry, and a notification to the shipper. */
    static void carrierQuote(Store store, int inquiryId, double price, boolean isFinal) {
        synchronized (store) {
            JsonObject inquiry = store.inquiries.get(inquiryId);
            if (inquiry == null) {
                throw new IllegalArgumentException("No inquiry " + inquiryId);
            }
            JsonObject quote = priceQuote(store, price, Json.dbl(inquiry, "capacity"), inquiry.get("is_chartering").getAsBoolean(), isFinal);
            inquiry.add("carrier_quote", quote);
            inquiry.addProperty("total_price", Json.dbl(quote, "total_price"));
            inquiry.addProperty("number_of_quotes", Json.integer(inquiry, "number_of_quotes") + 1);
            if ("OPEN".equals(inquiry.getAsJsonObject("status").get("code").getAsString())) {
                inquiry.add("status", Json.codeName("NEGO", "Negotiating"));
            }
            store.quoteHistory.get(inquiryId).add(entry(store, inquiry, "CARR", quote, "price_change", null));
            int userId = Json.integer(inquiry.getAsJsonObject("created_by_user"), "id");
            store.notify(userId, "QOTERCVD", "New quote received: " + Json.dbl(quote, "total_price"),
                    info(inquiry, null, "CARR", quote));
        }
    }

    /**
     * A notification's additional info (Store.notify adds user_id): its inquiry, booking and trip,
     * who made it (created_by_account_type) and, for a quote, the quote as quote_details.
     */
    private static JsonObject info(JsonObject inquiry, JsonObject booking, String role, JsonObject quote) {
        JsonObject trip = inquiry.get("trip_details") != null && inquiry.get("trip_details").isJsonObject()
                ? inquiry.getAsJsonObject("trip_details") : null;
        return Json.obj("inquiry_id", Json.integer(inquiry, "id"), "quote_id", Json.integer(inquiry, "id"),
                "booking_id", booking == null ? null : Json.integer(booking, "id"), "trip_id", trip == null ? null : Json.integer(trip, "id"),
                "created_by_account_type", role, "quote_details", quote == null ? null : Json.obj("id", Json.integer(inquiry, "id"),
                        "price", quote.get("price"), "total_price", quote.get("total_price"), "is_final", quote.get("is_final"),
                        "currency", quote.get("currency_details"), "updated_dttm", quote.get("updated_time"),
                        "account_type", Json.obj("code", role), "created_by_account",
                        Json.integer(inquiry, "CARR".equals(role) ? "carrier_account_id" : "shipper_account_id")),
                "source_port", Json.str(inquiry.getAsJsonObject("source_port"), "name"),
                "destination_port", Json.str(inquiry.getAsJsonObject("destination_port"), "name"),
                "expected_pick_up", Json.str(inquiry, "expected_pickup_date"),
                "expected_drop_off_date", Json.str(inquiry, "expected_drop_off_date"));
    }

    // Bookings

    /**
     * Books an inquiry (shipment_id) at the carrier's price, plus the booking commission
     * and VAT of the payment configs; the total is charged to the account and invoiced.
     */
    private static JsonObject book(Store store, Req r) {
        User user = r.user();
        Integer id = r.integer("shipment_id") != null ? r.integer("shipment_id")
                : r.integer("inquiry_id") != null ? r.integer("inquiry_id") : r.integer("quote_id");
        JsonObject inquiry = id == null ? null : store.inquiries.get(id);
        if (inquiry == null || Json.integer(inquiry, "shipper_account_id") != user.accountId) {
            throw new Fail(404, 1064, "Quote not found");
        }
        String status = inquiry.getAsJsonObject("status").get("code").getAsString();
        if ("BOOK".equals(status) || !inquiry.get("carrier_quote").isJsonObject() || view(store, inquiry).get("is_expired").getAsBoolean()) {
            throw new Fail(400, 1070, "This quote cannot be booked");
        }
        JsonObject configs = store.data.getAsJsonObject("payment_configs");
        double price = Json.dbl(inquiry.getAsJsonObject("carrier_quote"), "total_price");
        double commission = price * Double.parseDouble(Json.str(configs, "BOOKING_COMMISION")) / 100;
        double vat = (price + commission) * Double.parseDouble(Json.str(configs, "VAT_PERCENTAGE")) / 100;
        double total = round(price + commission + vat);
        int bookingId = store.nextId();
        Account account = store.account(user.accountId);
        JsonObject trip = inquiry.get("trip_details") != null && inquiry.get("trip_details").isJsonObject()
                ? inquiry.getAsJsonObject("trip_details") : null;
        JsonObject segment = trip == null ? null : TripApi.firstSegment(trip);
        JsonObject booking = Json.obj("id", bookingId, "inquiry_id", id, "shipper_account_id", user.accountId,
                "order_status", Json.codeName("BOOK", "Booked"), "created_dttm", Store.now(), "updated_dttm", Store.now(),
                "price", price, "total_price", total, "commission", round(commission), "vat", round(vat),
                "currency", currency(store), "inquiry_details", view(store, inquiry),
                "cargo_details", inquiry.get("cargo_details"), "vessel_details", inquiry.get("vessel_details"),
                "source_port", inquiry.get("source_port"), "destination_port", inquiry.get("destination_port"),
                "expected_pickup_date", inquiry.get("expected_pickup_date"),
                "expected_drop_off_date", inquiry.get("expected_drop_off_date"),
                "trip_details", segment == null ? null : Json.obj("capacity", segment.get("capacity"),
                        "planned_source_departure_dttm", segment.get("planned_source_departure_dttm"),
                        "planned_source_available_dttm", segment.get("planned_source_available_dttm"),
                        "status", trip.get("status"), "source_port", segment.get("from_port"),
                        "destination_port", Json.obj("code", "", "name", "", "port", segment.get("to_port"))),
                "booked_by", Json.obj("id", user.id, "name", user.fullName(), "image", user.image),
                "shipper_user", Json.obj("id", user.id, "name", user.fullName()),
                "shipper_account", AccountApi.accountView(store, account), "cancelled_by_user", null,
                "loading_qr_code", "LOAD-" + bookingId, "delivery_qr_code", "DLVR-" + bookingId,
                "carrier_rating", null, "shipper_rating", null);
        store.bookings.put(bookingId, booking);
        inquiry.add("status", Json.codeName("BOOK", "Booked"));
        AccountApi.charge(store, account, "BKGC", "Booking charges", total, booking);
        store.notify(user.id, "BOOKCNFM", "Booking " + bookingId + " confirmed", info(inquiry, booking, "SHPR", null));
        return Json.obj("id", bookingId, "message", "Your booking is confirmed");
    }

    private static JsonObject ownBooking(Store store, Req r) {
        User user = r.user();
        JsonObject booking = store.bookings.get(r.pathInt("booking_id"));
        if (booking == null || Json.integer(booking, "shipper_account_id") != user.accountId) {
            throw new Fail(404, 1071, "Booking not found");
        }
        return booking;
    }

    /**
     * scheduled: booked (BOOK); active: loaded (CLOD), in transit (TRAN) or at the destination
     * port (DEST); past: delivered (DLVD) or cancelled (CNCL).
     */
    private static JsonObject bookings(Store store, Req r) {
        User user = r.user();
        Integer accountId = r.queryInt("shipper_account_id");
        String type = r.query("booking_type");
        List<JsonObject> found = new ArrayList<>();
        double price = 0;
        double weight = 0;
        for (JsonObject booking : store.bookings.values()) {
            String code = booking.getAsJsonObject("order_status").get("code").getAsString();
            String kind = "BOOK".equals(code) ? "scheduled" : "DLVD".equals(code) || "CNCL".equals(code) ? "past" : "active";
            if (Json.integer(booking, "shipper_account_id") == user.accountId
                    && (accountId == null || accountId == user.accountId) && (type == null || type.equals(kind))) {
                found.add(0, booking);
                price += Json.dbl(booking, "total_price");
                weight += Json.dbl(booking.getAsJsonObject("inquiry_details"), "capacity");
            }
        }
        return Json.obj("bookings", Json.array(found), "total_price", round(price), "total_weight", weight);
    }

    /** Cancels a booking not yet loaded; the cancellation charge is invoiced and the rest refunded. */
    private static JsonObject cancel(Store store, Req r) {
        User user = r.user();
        JsonObject booking = ownBooking(store, r);
        if (!"BOOK".equals(booking.getAsJsonObject("order_status").get("code").getAsString())) {
            throw new Fail(400, 1072, "This booking can no longer be cancelled");
        }
        JsonObject configs = store.data.getAsJsonObject("payment_configs");
        double total = Json.dbl(booking, "total_price");
        double charge = round(Json.dbl(booking, "price") * Double.parseDouble(Json.str(configs, "CANCELLATION_CHARGE")) / 100);
        booking.add("order_status", Json.codeName("CNCL", "Cancelled"));
        booking.add("cancelled_by_user", Json.obj("id", user.id, "name", user.fullName(), "image", user.image));
        booking.addProperty("updated_dttm", Store.now());
        JsonObject inquiry = store.inquiries.get(Json.integer(booking, "inquiry_id"));
        if (inquiry != null) {
            inquiry.add("status", Json.codeName("CNCL", "Cancelled"));
        }
        Account account = store.account(user.accountId);
        AccountApi.charge(store, account, "BKGX", "Booking cancelled: refund less the cancellation charge", charge - total, booking);
        store.notify(user.id, "BOOKCNCL", "Booking " + Json.integer(booking, "id") + " cancelled",
                inquiry == null ? null : info(inquiry, booking, "SHPR", null));
        return Json.message("Your booking has been cancelled");
    }

    /** Rates the carrier and captain of a delivered booking, once. */
    private static JsonObject rate(Store store, Req r) {
        JsonObject booking = ownBooking(store, r);
        String code = booking.getAsJsonObject("order_status").get("code").getAsString();
        if (!"DLVD".equals(code)) {
            throw new Fail(400, 1073, "A booking can be rated once it is delivered");
        }
        if (!booking.get("carrier_rating").isJsonNull()) {
            throw new Fail(400, 1074, "This booking has already been rated");
        }
        Integer carrierRating = r.integer("carrier_rating");
        Integer captainRating = r.integer("captain_rating");
        if (carrierRating == null || carrierRating < 1 || carrierRating > 5 || captainRating == null || captainRating < 1 || captainRating > 5) {
            throw new Fail(400, 1075, "Give each rating from 1 to 5");
        }
        User user = r.user();
        booking.add("carrier_rating", Json.obj("vessel_rating_value", carrierRating, "captain_rating_value", captainRating,
                "comments", r.str("feedback"), "rated_dttm", Store.now(), "full_name", user.fullName()));
        return Json.obj("message", "Thank you for your rating", "id", Json.integer(booking, "id"));
    }

    /** The booking's contract, a PDF made from the booking and kept under /files/. */
    private static JsonObject contract(Store store, Req r) {
        JsonObject booking = ownBooking(store, r);
        String name = "booking-" + Json.integer(booking, "id") + ".pdf";
        store.files.put(name, Pdf.of("Booking contract " + Json.integer(booking, "id"),
                "From " + Json.str(booking.getAsJsonObject("source_port"), "name")
                        + " to " + Json.str(booking.getAsJsonObject("destination_port"), "name"),
                "Pick-up " + Json.str(booking, "expected_pickup_date") + ", drop-off " + Json.str(booking, "expected_drop_off_date"),
                "Price " + Json.dbl(booking, "price") + ", total " + Json.dbl(booking, "total_price") + " "
                        + Json.str(currency(store), "code")));
        return Json.obj("id", Json.integer(booking, "id"), "s3_url", r.baseUrl() + "files/" + name);
    }

    /** Test-only: the carrier's scan moves a booking on (CLOD, TRAN, DEST, DLVD). */
    static void advance(Store store, int bookingId, String code) {
        synchronized (store) {
            JsonObject booking = store.bookings.get(bookingId);
            if (booking == null) {
                throw new IllegalArgumentException("No booking " + bookingId);
            }
            booking.add("order_status", Json.codeName(code, code));
            booking.addProperty("actual_" + ("DLVD".equals(code) ? "drop_off_date" : "pickup_date"), Store.now());
            JsonObject inquiry = store.inquiries.get(Json.integer(booking, "inquiry_id"));
            int userId = Json.integer(booking.getAsJsonObject("booked_by"), "id");
            store.notify(userId, "DLVD".equals(code) ? "CRGDLVDR" : "CRGORCVD", "Booking " + bookingId + ": " + code,
                    inquiry == null ? null : info(inquiry, booking, "CARR", null));
        }
    }

    // Notifications

    private static JsonObject readNotification(Req r) {
        User user = AuthApi.ownUser(r);
        int id = r.pathInt("notification_id");
        for (JsonObject n : user.notifications) {
            if (Json.integer(n, "id") == id) {
                n.addProperty("is_read", true);
                return n;
            }
        }
        throw new Fail(404, 1080, "Notification not found");
    }

    private static JsonObject deleteNotifications(Req r) {
        User user = AuthApi.ownUser(r);
        String ids = r.query("notification_ids");
        List<String> gone = Arrays.asList(ids == null ? new String[0] : ids.replaceAll("[\\[\\] ]", "").split(","));
        user.notifications.removeIf(n -> gone.contains(String.valueOf(Json.integer(n, "id"))));
        return Json.message("Deleted");
    }
}
