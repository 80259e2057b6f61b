package com.zalvavo.shipper.ui.auth;

import com.google.gson.JsonObject;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import com.zalvavo.shipper.ui.auth.view.SelectCountryActivity;
import com.zalvavo.shipper.ui.auth.view.SplashScreenActivity;

import app.config.SessionPrefs;
import app.model.Country;

/**
 * What the auth screens' tests share: the countries the splash screen stores, and a shipper
 * registered on the stand-in server by another device.
 */
final class AuthTestSupport {
    private static int count;

    private AuthTestSupport() {
    }

    /** What the system does for the app's manifest on start: the Facebook SDK's init provider. */
    static void startProviders() throws ReflectiveOperationException {
        // A new application per test: Firebase keeps its app, and its token store, in static fields
        // that still point at the previous test's application.
        for (Field field : FirebaseInstanceId.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                    && field.getType().getName().startsWith("com.google.firebase.iid.")) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.zalvavo.shipper.firebaseinitprovider");
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.zalvavo.shipper.FacebookInitProvider");
    }

    /**
     * The device already holds a push token for the app's sender (Firebase keeps it in its
     * preferences), as after any earlier start with a network; the push service is not reachable here.
     */
    static void pushTokenReady() {
        // its store starts by clearing what an earlier install left, so it is opened first
        FirebaseInstanceId.getInstance();
        RuntimeEnvironment.getApplication().getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
                .edit().putString("|T|1234567890|*", "stand-in-push-token").commit();
    }

    /** Taps a country field and picks the country with this code in the list that opens. */
    static void pickCountry(Activity activity, int field, String isdCode) {
        activity.findViewById(field).performClick();
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SelectCountryActivity.class.getName(), picker.getComponent().getClassName());
        Country chosen = null;
        for (Country country : (List<Country>) picker.getSerializableExtra("countries")) {
            if (country.getIsdCode().equals(isdCode)) {
                chosen = country;
            }
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("selected_country", chosen));
        // ButterKnife takes the next click only once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The countries as the splash screen leaves them in the database: it downloads the stand-in
     * server's list, then opens the next screen, which the test does not need.
     */
    static void storeCountries() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashScreenActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        SignedInShipper.idleUntil(() -> shadowOf(app).getNextStartedActivity() != null);
    }

    /** Signs the shipper in on the stand-in server and keeps the session as the sign-in screen does. */
    static void signIn(StubServerRule server, String number, String password) throws IOException {
        JsonObject user = SignedInShipper.post(server.server(), "auth/login/", "{\"username\":\"+971-" + number
                + "\",\"password\":\"" + password + "\",\"application_type\":\"SHPR\"}");
        SessionPrefs prefs = SessionPrefs.getInstance();
        prefs.saveSecureAlias(user.get("access_token").getAsString());
        prefs.setAuthorizationToken(true);
        prefs.setRefreshToken(user.get("refresh_token").getAsString());
        prefs.setUserId(user.get("user_id").getAsInt());
        prefs.setAccountId(user.get("account_id").getAsInt());
    }

    /** Registers a shipper with a UAE number ("50" + 7 digits) and returns that national number. */
    static String registerShipper(StubServerRule server, String password) throws IOException {
        String number = "50" + (2000000 + (++count));
        String phone = "+971-" + number;
        JsonObject lead = SignedInShipper.post(server.server(), "auth/leads/", "{\"phone_number\":\"" + phone + "\"}");
        SignedInShipper.post(server.server(), "auth/verify-otp/", "{\"uid\":\"" + lead.get("lead_id").getAsInt()
                + "\",\"code\":\"" + server.server().lastCodeSentTo(phone) + "\"}");
        SignedInShipper.post(server.server(), "auth/signup/", "{\"phone_number\":\"" + phone
                + "\",\"first_name\":\"Omar\",\"last_name\":\"Trader\",\"email\":\"omar" + count + "@example.com\",\"password\":\"" + password + "\"}");
        return number;
    }
}
