package com.zalvavo.shipper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvavo.shipper.ui.notifications.services.NauFirebaseMessagingService;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.config.SessionPrefs;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;

/**
 * Signs a new shipper up on the stand-in server (lead, code, sign-up) and keeps its session in
 * SessionPrefs, as the sign-in screens do, so that the screen under test calls the server as that
 * user. Also runs the main looper until the app's reply arrives.
 */
public final class SignedInShipper {
    private static int count;

    public final int userId;
    public final int accountId;
    private final StubServer server;
    private final String token;
    private final String phone;

    private SignedInShipper(StubServer server, String token, String phone, int userId, int accountId) {
        this.server = server;
        this.token = token;
        this.phone = phone;
        this.userId = userId;
        this.accountId = accountId;
    }

    public static SignedInShipper signUp(StubServer server) throws IOException {
        String phone = "97150" + (1000000 + (++count));
        JsonObject lead = post(server, "auth/leads/", "{\"phone_number\":\"" + phone + "\"}");
        post(server, "auth/verify-otp/", "{\"uid\":\"" + lead.get("lead_id").getAsInt()
                + "\",\"code\":\"" + server.lastCodeSentTo(phone) + "\"}");
        JsonObject user = post(server, "auth/signup/", "{\"phone_number\":\"" + phone
                + "\",\"first_name\":\"Sara\",\"last_name\":\"Shipper\",\"password\":\"Secret123\","
                + "\"email\":\"sara" + count + "@example.com\",\"company_name\":\"Sara Freight\",\"business_type\":\"CMPY\"}");
        SessionPrefs prefs = SessionPrefs.getInstance();
        prefs.saveSecureAlias(user.get("access_token").getAsString());
        prefs.setAuthorizationToken(true);
        prefs.setRefreshToken(user.get("refresh_token").getAsString());
        prefs.setUserId(user.get("user_id").getAsInt());
        prefs.setAccountId(user.get("account_id").getAsInt());
        return new SignedInShipper(server, user.get("access_token").getAsString(), phone,
                user.get("user_id").getAsInt(), user.get("account_id").getAsInt());
    }

    /**
     * A cargo as the negotiation screens send it (app/auth/request/CargoDetails, codes as strings):
     * 10 packets of foodstuff (general cargo), 5 tons each.
     */
    public static final String PACKETS = "{\"cargo_shape\":\"PCKG\",\"cargo_category\":\"GENL\",\"cargo_type\":\"FOOD\","
            + "\"dimension_unit\":\"Metre\",\"length\":2.0,\"width\":1.0,\"height\":1.0,\"package_count\":10,"
            + "\"weight_per_package\":5000.0,\"total_weight_in_kg\":50000.0,\"is_hazardous\":false}";

    /**
     * Asks the carrier of the stand-in's first trip (Muscat to Jebel Ali) for 50 tons of packets,
     * as the negotiation screens would, with no price of the shipper's; the carrier's first quote
     * is the trip's lowest rate. Returns the new quote's (inquiry's) id.
     */
    public int requestQuote() throws IOException {
        JsonObject made = call("inquiry/quotes/", "{\"trip_details\":[{\"trip_id\":401}],\"pick_up_date\":\""
                + java.time.LocalDate.now().plusDays(4) + "\",\"drop_off_date\":\"" + java.time.LocalDate.now().plusDays(8)
                + "\",\"source_port_id\":1,\"destination_port_id\":4,\"is_chartering\":false,\"is_carrier\":false,"
                + "\"cargo_details\":" + PACKETS + "}");
        return made.getAsJsonArray("response_data").get(0).getAsJsonObject().get("inquiry_id").getAsInt();
    }

    /** The server lets the shipper's access tokens expire, so that the app's next call needs a refresh. */
    public void accessTokenExpires() {
        server.expireTokens(phone);
    }

    /** Books a quote, as the quotes list does; returns the booking's id. */
    public int book(int quoteId) throws IOException {
        return call("bookings/", "{\"quote_id\":" + quoteId + "}").get("id").getAsInt();
    }

    /** Hands this shipper's newest notification on the server to the app as its push service receives it. */
    public void push() {
        JsonObject latest = null;
        for (JsonElement user : server.state().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("id").getAsInt() == userId) {
                latest = user.getAsJsonObject().getAsJsonArray("notifications").get(0).getAsJsonObject();
            }
        }
        RemoteMessage message = new RemoteMessage.Builder("shipper@fcm").addData("alert", latest.get("alert").getAsString())
                .addData("notification_type", latest.get("notification_type").getAsString())
                .addData("additional_info", latest.get("additional_info").toString()).build();
        Robolectric.buildService(NauFirebaseMessagingService.class).create().get().onMessageReceived(message);
    }

    /** One call to the stand-in server as this shipper; returns its data. */
    public JsonObject call(String path, String json) throws IOException {
        return post(server, path, json, token);
    }

    /** One call to the stand-in server, as another device would make it; returns its data. */
    public static JsonObject post(StubServer server, String path, String json) throws IOException {
        return post(server, path, json, null);
    }

    private static JsonObject post(StubServer server, String path, String json, String token) throws IOException {
        Request.Builder builder = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.get("application/json"), json));
        if (token != null) {
            builder.header("Authorization", "Bearer " + token);
        }
        Request request = builder.build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (!response.isSuccessful()) {
                throw new IOException(path + ": " + body);
            }
            return body.getAsJsonObject("data");
        }
    }

    /** The text behind a URL of the stand-in server (a served file or page). */
    public static String get(String url) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    /** Runs the main looper, where the app's replies arrive, until the condition holds (10 s at most). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at a position of a list, scrolled into view and laid out as the screen shows it. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks a view of the screen and runs what the click posts. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
