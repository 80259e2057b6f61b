package com.zalvavo.shipper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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

    private SignedInShipper(int userId, int accountId) {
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
        return new SignedInShipper(user.get("user_id").getAsInt(), user.get("account_id").getAsInt());
    }

    /** One call to the stand-in server, as another device would make it; returns its data. */
    public static JsonObject post(StubServer server, String path, String json) throws IOException {
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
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
}
