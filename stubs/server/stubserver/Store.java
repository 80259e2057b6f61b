package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's memory: the reference data of data.json (countries, ports, port groups,
 * cargo categories, container sizes, the carriers with their vessels and trips) and everything the
 * requests make (accounts, users, codes, tokens, inquiries, bookings, notifications, payments...).
 */
final class Store {
    static final DateTimeFormatter DTTM = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");
    static final long TOKEN_SECONDS = 3600;

    /** A user of the app, with the account (company) it belongs to. */
    static final class User {
        int id;
        String uid;
        int accountId;
        String firstName;
        String lastName;
        String email;
        String phone; // ISD code and number, digits only
        String isdCode;
        String country;
        String password;
        String status = "VRFD";
        String image;
        boolean emailVerified;
        boolean firstLogin;
        int failedSignIns;
        String pendingPhone;
        String pendingEmail;
        JsonObject answers;
        int leadId; // the sign-up lead it came from
        final Map<String, String> social = new HashMap<>(); // type of social media -> unique id
        final Map<Integer, String> devices = new HashMap<>();
        final List<JsonObject> numbers = new ArrayList<>();
        final List<JsonObject> documents = new ArrayList<>();
        final List<JsonObject> notifications = new ArrayList<>();
        final List<JsonObject> tripSearches = new ArrayList<>();
        final List<JsonObject> portSearches = new ArrayList<>();

        String fullName() {
            return (firstName + " " + (lastName == null ? "" : lastName)).trim();
        }
    }

    /** A shipper's account: its company, balance and favourites. */
    static final class Account {
        int id;
        String companyName;
        JsonObject businessType;
        double balance;
        final List<Integer> users = new ArrayList<>();
        final List<JsonObject> favourites = new ArrayList<>();
        final List<JsonObject> documents = new ArrayList<>();
        final List<JsonObject> history = new ArrayList<>();
    }

    /** A sign-up in progress: its form, waiting for the phone's one-time code. */
    static final class Lead {
        int id;
        JsonObject form;
        String phone;
        boolean verified;
        JsonObject answers;
    }

    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    final JsonObject data;
    final Map<String, JsonObject> countryByCode = new HashMap<>();
    final Map<Integer, JsonObject> ports = new LinkedHashMap<>();
    final Map<Integer, JsonObject> carriers = new LinkedHashMap<>();
    final Map<Integer, JsonObject> vessels = new LinkedHashMap<>();
    final Map<Integer, JsonObject> trips = new LinkedHashMap<>();

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    final Map<Integer, Lead> leads = new HashMap<>();
    final Map<String, String> codes = new HashMap<>(); // phone digits or e-mail -> last code sent
    final Map<String, Object[]> accessTokens = new HashMap<>(); // token -> {user, expiry seconds}
    final Map<String, User> refreshTokens = new HashMap<>();
    final Map<Integer, JsonObject> inquiries = new LinkedHashMap<>();
    final Map<Integer, List<JsonObject>> quoteHistory = new HashMap<>();
    final Map<Integer, JsonObject> bookings = new LinkedHashMap<>();
    final Map<Integer, JsonObject> payments = new LinkedHashMap<>();
    final Map<String, JsonObject> invoices = new LinkedHashMap<>();
    final Map<Integer, JsonObject> medias = new LinkedHashMap<>();
    final Map<Integer, JsonObject> documents = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>(); // served at /files/<name>: uploads, made PDFs and the flag placeholder

    Store() {
        data = JsonParser.parseString(new String(read("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        files.put("flag.png", read("flag.png"));
        for (String list : new String[]{"countries", "other_countries"}) {
            for (JsonElement e : data.getAsJsonArray(list)) {
                JsonObject c = e.getAsJsonObject();
                c.addProperty("country_type", list);
                c.addProperty("icon", "");
                countryByCode.put(Json.str(c, "code"), c);
            }
        }
        for (JsonElement e : data.getAsJsonArray("ports")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject country = countryByCode.get(Json.str(p, "country"));
            p.add("country", Json.obj("name", Json.str(country, "name"), "code", Json.str(country, "code"),
                    "iso_code_3", Json.str(country, "iso_code_3"), "flag", ""));
            p.addProperty("port_id", Json.integer(p, "id"));
            p.addProperty("flag", "");
            ports.put(Json.integer(p, "id"), p);
        }
        for (JsonElement e : data.getAsJsonArray("carriers")) {
            loadCarrier(e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("trips")) {
            loadTrip(e.getAsJsonObject());
        }
    }

    /** A file beside data.json: the data itself, the plain placeholder image served as every country's flag, or a vessel's media. */
    private static byte[] read(String name) {
        Path data = Paths.get(System.getProperty("dhowber.stub.data", "stubs/server/stubserver/data.json"));
        Path[] places = {name.equals("data.json") ? data : data.resolveSibling(name), Paths.get("../stubs/server/stubserver/" + name)};
        for (Path place : places) {
            if (Files.exists(place)) {
                try {
                    return Files.readAllBytes(place);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        throw new IllegalStateException(name + " not found; run from the project folder");
    }

    /**
     * A vessel's pictures and videos: the placeholder files of the media folder beside data.json,
     * kept under /files/ (the url gets the server's address once it has one, servedAt).
     */
    private JsonArray vesselMedias(JsonObject v) {
        JsonArray medias = new JsonArray();
        if (v.has("medias")) {
            for (JsonElement e : v.getAsJsonArray("medias")) {
                String name = e.getAsString();
                files.put(name, read("media/" + name));
                medias.add(Json.obj("media_id", Json.integer(v, "id") * 10 + medias.size() + 1, "url", "files/" + name,
                        "mime_type", name.endsWith(".mp4") ? "application/mp4" : "image/png",
                        "is_primary", medias.size() == 0));
            }
        }
        return medias;
    }

    /**
     * The server's address is known once it listens: each port and its country then get the flag it
     * serves, and data.json's vessel media (in the vessels and in the trips' copies) its address.
     */
    void servedAt(String baseUrl) {
        for (JsonObject p : ports.values()) {
            p.addProperty("flag", baseUrl + "files/flag.png");
            p.getAsJsonObject("country").addProperty("flag", baseUrl + "files/flag.png");
        }
        List<JsonObject> copies = new ArrayList<>(vessels.values());
        for (JsonObject trip : trips.values()) {
            copies.add(trip.getAsJsonObject("vessel"));
        }
        for (JsonObject vessel : copies) {
            for (JsonElement e : vessel.getAsJsonArray("vessel_medias")) {
                String url = Json.str(e.getAsJsonObject(), "url");
                e.getAsJsonObject().addProperty("url", baseUrl + url.substring(url.indexOf("files/")));
            }
        }
    }

    private void loadCarrier(JsonObject c) {
        JsonObject captainData = c.getAsJsonObject("captain");
        JsonObject captain = Json.obj("id", Json.integer(captainData, "id"), "uid", "c" + Json.integer(captainData, "id"),
                "first_name", Json.str(captainData, "first_name"), "last_name", Json.str(captainData, "last_name"),
                "name", Json.str(captainData, "first_name") + " " + Json.str(captainData, "last_name"),
                "phone_number", Json.str(captainData, "phone_number"), "image", "", "rating", 4.0,
                "account_type", Json.codeName("CARR", "Carrier"), "status", Json.codeName("VRFD", "Verified"));
        JsonObject carrier = Json.obj("id", Json.integer(c, "id"), "account_id", Json.integer(c, "id"), "name", Json.str(c, "name"),
                "email", Json.str(c, "email"), "mobile_number", Json.str(c, "mobile_number"), "rating", Json.dbl(c, "rating"),
                "logo", "", "photo", "", "is_favourite", false,
                "account_type", Json.codeName("CARR", "Carrier"), "account_status", Json.codeName("VRFD", "Verified"),
                "captain", captain, "company_details", Json.obj("id", Json.integer(c, "id"), "company_name", Json.str(c, "name"), "logo", ""),
                "user_details", Json.obj("count", 1, "primary_contact", Json.obj("id", Json.integer(captainData, "id"),
                        "first_name", Json.str(captainData, "first_name"), "last_name", Json.str(captainData, "last_name"),
                        "mobile_number", Json.str(captainData, "phone_number"), "photo", "",
                        "status", Json.codeName("VRFD", "Verified"), "profile", Json.codeName("CAPT", "Captain"))));
        carriers.put(Json.integer(c, "id"), carrier);
        for (JsonElement e : c.getAsJsonArray("vessels")) {
            JsonObject v = e.getAsJsonObject();
            JsonArray type = v.getAsJsonArray("type");
            JsonObject vessel = Json.obj("id", Json.integer(v, "id"), "account", Json.integer(c, "id"),
                    "vessel_name", Json.str(v, "vessel_name"), "name", Json.str(v, "vessel_name"),
                    "capacity", Json.dbl(v, "capacity"), "registration_number", Json.str(v, "registration_number"),
                    "rating", Json.dbl(v, "rating"), "vessel_image", "", "primary_media", "", "is_favourite", false,
                    "vessel_type", Json.codeName(type.get(0).getAsString(), type.get(1).getAsString()),
                    "type_of_vessel", type.get(1).getAsString(), "status", Json.codeName("ACTV", "Active"),
                    "account_type", Json.obj("code", "CARR"), "vessel_medias", vesselMedias(v),
                    "completed_trips", 0, "orders_delivered", 0, "tons_shipped", 0.0, "total_shipments", 0,
                    "registration_country", Json.codeName(v.get("registration_number").getAsString().substring(0, 2),
                            Json.str(countryByCode.get(v.get("registration_number").getAsString().substring(0, 2)), "name")),
                    "port_of_origin", ports.get(Json.integer(v, "port_of_origin")));
            vessels.put(Json.integer(v, "id"), vessel);
        }
    }

    private void loadTrip(JsonObject t) {
        JsonObject vessel = vessels.get(Json.integer(t, "vessel"));
        JsonObject carrier = carriers.get(Json.integer(vessel, "account"));
        JsonArray segments = new JsonArray();
        int sequence = 1;
        for (JsonElement e : t.getAsJsonArray("segments")) {
            JsonObject s = e.getAsJsonObject();
            String available = dttm(days(Json.integer(s, "available_in_days")));
            String departs = dttm(days(Json.integer(s, "departs_in_days")));
            String arrives = dttm(days(Json.integer(s, "arrives_in_days")));
            segments.add(Json.obj("id", Json.integer(t, "id") * 10 + sequence, "sequence_no", sequence++,
                    "from_port", ports.get(Json.integer(s, "from")), "to_port", ports.get(Json.integer(s, "to")),
                    "status", Json.codeName(Json.str(t, "status"), "Scheduled"),
                    "capacity", filled(vessel, Json.dbl(s, "capacity")), "min_rate_per_ton", Json.dbl(s, "min_rate_per_ton"),
                    "max_rate_per_ton", Json.dbl(s, "max_rate_per_ton"),
                    "planned_source_available_dttm", available, "planned_source_available_time_local", available,
                    "planned_source_departure_dttm", departs, "planned_source_departure_time_local", departs,
                    "planned_destination_arrival_dttm", arrives, "planned_destination_arrival_time_local", arrives,
                    "number_user_negotiating", 0, "number_user_booked", 0));
        }
        JsonObject first = segments.get(0).getAsJsonObject();
        JsonObject trip = Json.obj("id", Json.integer(t, "id"), "vessel", vessel, "captain", carrier.get("captain"),
                "account_id", Json.integer(carrier, "id"), "carrier_name", Json.str(carrier, "name"),
                "status", Json.obj("code", Json.str(t, "status"), "name", "Scheduled", "port", first.get("from_port")),
                "tenancy", "", "created_dttm", now(), "created_by", Json.str(carrier, "name"),
                "is_chartering", t.get("is_chartering").getAsBoolean(), "number_user_negotiating", 0,
                "number_user_booked", 0, "min_tolerance_value", 5, "max_tolerance_value", 5,
                "rating", Json.dbl(vessel, "rating"), "currency", data.get("currency"),
                // The lists read the trip's fill from its first segment's free tons and the vessel's capacity.
                "capacity", (int) freeTons(vessel, first), "total_capacity", Json.dbl(vessel, "capacity"),
                "trip_segments", segments);
        for (JsonElement e : data.getAsJsonArray("shared_locations")) {
            JsonObject l = e.getAsJsonObject();
            if (Json.integer(l, "trip") == Json.integer(t, "id")) {
                trip.addProperty("last_shared_lat", Json.str(l, "lat"));
                trip.addProperty("last_shared_long", Json.str(l, "long"));
                trip.addProperty("location_name", Json.str(l, "location_name"));
                trip.addProperty("address", Json.str(l, "address"));
                trip.addProperty("last_location_shared_time", dttm(days(-Json.integer(l, "days_ago"))));
            }
        }
        trips.put(Json.integer(t, "id"), trip);
    }

    /**
     * data.json gives a segment's free room in tons; the app reads a segment's capacity as the
     * vessel's share filled, in whole percent.
     */
    static int filled(JsonObject vessel, double freeTons) {
        return (int) Math.round(100 * (1 - freeTons / Json.dbl(vessel, "capacity")));
    }

    /** The free room in tons of a segment of this vessel, from the share filled that it gives. */
    static double freeTons(JsonObject vessel, JsonObject segment) {
        return Json.dbl(vessel, "capacity") * (100 - Json.dbl(segment, "capacity")) / 100;
    }

    int nextId() {
        return ++nextId;
    }

    static LocalDateTime days(int fromToday) {
        return LocalDate.now(ZoneOffset.UTC).plusDays(fromToday).atTime(8, 0);
    }

    static String dttm(LocalDateTime time) {
        return time.format(DTTM);
    }

    static String now() {
        return dttm(LocalDateTime.now(ZoneOffset.UTC).withNano(0));
    }

    /** Reads the dates the app sends: yyyy-MM-dd, dd/MM/yyyy, dd-MM-yyyy, or an ISO date-time. */
    static LocalDate date(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String t = text.trim();
        if (t.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            return LocalDate.parse(t.substring(0, 10));
        }
        String[] parts = t.split("[/-]");
        return LocalDate.of(Integer.parseInt(parts[2].substring(0, 4)), Integer.parseInt(parts[1]), Integer.parseInt(parts[0]));
    }

    static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("\\D", "");
    }

    /** A country of data.json by its id, else by its code or name, or null. */
    JsonObject country(Integer id, String codeOrName) {
        for (JsonObject c : countryByCode.values()) {
            if (id != null && id == Json.integer(c, "id")
                    || codeOrName != null && (codeOrName.equalsIgnoreCase(Json.str(c, "code")) || codeOrName.equalsIgnoreCase(Json.str(c, "name")))) {
                return c;
            }
        }
        return null;
    }

    // Users and sessions

    /** A user found by phone (any punctuation), e-mail or uid. */
    User findUser(String id) {
        if (id == null) {
            return null;
        }
        String key = id.trim().toLowerCase();
        for (User u : users.values()) {
            if (key.equals(u.uid) || key.equals(u.email == null ? null : u.email.toLowerCase())
                    || (!digits(key).isEmpty() && !key.contains("@") && digits(key).equals(u.phone))) {
                return u;
            }
        }
        return null;
    }

    /** Makes, keeps and prints a new one-time code for a phone number or e-mail address. */
    String sendCode(String target) {
        return sendCode(target, null);
    }

    /** Sends the given code (or a new one when null) to a phone number or e-mail address. */
    String sendCode(String target, String given) {
        String code = given != null ? given : String.format("%04d", random.nextInt(10000));
        codes.put(codeKey(target), code);
        System.out.println("[stub server] one-time code for " + (target.contains("@") ? target : "+" + digits(target)) + ": " + code);
        return code;
    }

    boolean checkCode(String target, String code) {
        return code != null && code.trim().equals(codes.get(codeKey(target)));
    }

    void useCode(String target) {
        codes.remove(codeKey(target));
    }

    private static String codeKey(String target) {
        return target.contains("@") ? target.trim().toLowerCase() : digits(target);
    }

    String lastCode(String phoneOrEmail) {
        return codes.get(codeKey(phoneOrEmail));
    }

    /** Issues an access token (JWT-shaped, with its exp claim) and a refresh token. */
    JsonObject issueTokens(User user) {
        long exp = System.currentTimeMillis() / 1000 + TOKEN_SECONDS;
        Base64.Encoder b64 = Base64.getEncoder();
        String header = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = b64.encodeToString(Json.obj("user_id", user.id, "exp", exp, "jti", token()).toString()
                .getBytes(StandardCharsets.UTF_8));
        String access = header + "." + payload + "." + token();
        String refresh = token();
        accessTokens.put(access, new Object[]{user, exp});
        refreshTokens.put(refresh, user);
        return Json.obj("access_token", access, "refresh_token", refresh, "token", access);
    }

    private String token() {
        byte[] bytes = new byte[18];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    User userForAccessToken(String token) {
        Object[] session = token == null ? null : accessTokens.get(token);
        if (session == null || (long) session[1] < System.currentTimeMillis() / 1000) {
            return null;
        }
        return (User) session[0];
    }

    void expireTokens(String phoneOrEmail) {
        User user = findUser(phoneOrEmail);
        accessTokens.values().removeIf(s -> s[0] == user);
    }

    void markPaid(int paymentId) {
        JsonObject payment = payments.get(paymentId);
        if (payment == null) {
            throw new IllegalArgumentException("No payment " + paymentId);
        }
        payment.addProperty("paid", true);
    }

    Account account(int id) {
        Account account = accounts.get(id);
        if (account == null) {
            throw new Fail(404, 1041, "Account not found");
        }
        return account;
    }

    JsonObject port(Integer id) {
        JsonObject port = id == null ? null : ports.get(id);
        if (port == null) {
            throw new Fail(400, 1020, "Unknown port " + id);
        }
        return port;
    }

    /**
     * Adds a notification for a user, as the server's events do (quotes, bookings, payments); its
     * fields are also the push's data. The additional info names the user it is for (user_id).
     */
    void notify(int userId, String event, String text, JsonObject info) {
        User user = users.get(userId);
        if (user == null) {
            return;
        }
        JsonObject additionalInfo = info == null ? new JsonObject() : info.deepCopy();
        additionalInfo.addProperty("user_id", userId);
        user.notifications.add(0, Json.obj("id", nextId(), "notification_event", event, "notification_type", event,
                "push_content", text, "alert", text, "sound", "default", "is_read", false,
                "created_dttm", now(), "additional_info", additionalInfo));
    }

    JsonObject snapshot() {
        JsonObject state = new JsonObject();
        JsonArray userList = new JsonArray();
        for (User u : users.values()) {
            userList.add(Json.obj("id", u.id, "account_id", u.accountId, "first_name", u.firstName, "last_name", u.lastName,
                    "email", u.email, "phone", u.phone, "status", u.status, "devices", u.devices.size(),
                    "numbers", Json.array(u.numbers), "notifications", Json.array(u.notifications),
                    "searches", Json.array(u.tripSearches), "image", u.image, "answers", u.answers));
        }
        JsonArray accountList = new JsonArray();
        for (Account a : accounts.values()) {
            accountList.add(Json.obj("id", a.id, "company_name", a.companyName, "balance", a.balance,
                    "favourites", Json.array(a.favourites), "history", Json.array(a.history)));
        }
        state.add("users", userList);
        state.add("accounts", accountList);
        state.add("inquiries", Json.array(inquiries.values()));
        state.add("bookings", Json.array(bookings.values()));
        state.add("payments", Json.array(payments.values()));
        state.add("medias", Json.array(medias.values()));
        return state;
    }
}
