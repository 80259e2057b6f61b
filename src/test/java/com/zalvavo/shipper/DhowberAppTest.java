package com.zalvavo.shipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalvavo.shipper.ui.HomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicBoolean;

import app.config.ApiConfig;
import app.config.SessionPrefs;
import app.util.TokenSession;

/**
 * The manifest's application starts: it is the context the API layer reads, it has set up the
 * session and it listens for the server's unregister event. When the session expires it signs
 * out and returns to the sign-in screen. On the home screen's tabs, an expired access token is
 * renewed and the tab loads again; a session that cannot be renewed ends at sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DhowberAppTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    private static final int[] TABS = {0, 1, 2, 3}; // search, quotes and posts, bookings, notifications
    private static final int[] LISTS = {R.id.suggested_trips_rv, R.id.quotes_list_rv, R.id.booking_list_rv, R.id.notifications_rlv};

    private static Intent started;

    private static ActivityController<HomeActivity> openTab(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("selected_tab_position", tab);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup();
    }

    /** Asks the carrier of trip 401 for a quote at the shipper's price, as the search screens do; returns its id. */
    private static int quote(SignedInShipper shipper) throws Exception {
        return shipper.call("inquiry/quotes/", "{\"trip_details\":[{\"trip_id\":401,\"price\":16}],\"pick_up_date\":\""
                + java.time.LocalDate.now().plusDays(4) + "\",\"drop_off_date\":\"" + java.time.LocalDate.now().plusDays(8)
                + "\",\"source_port_id\":1,\"destination_port_id\":4,\"is_chartering\":false,"
                + "\"cargo_details\":" + SignedInShipper.PACKETS + "}")
                .getAsJsonArray("response_data").get(0).getAsJsonObject().get("inquiry_id").getAsInt();
    }

    /** Whether a list with this id, on any page of the tab, shows a row. */
    private static boolean shows(View view, int listId) {
        if (view.getId() == listId && ((RecyclerView) view).getAdapter() != null) {
            return ((RecyclerView) view).getAdapter().getItemCount() > 0;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), listId)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void applicationStartsAndPreparesTheSession() {
        DhowberApp app = (DhowberApp) RuntimeEnvironment.getApplication();

        assertSame(app, ApiConfig.getInstance());
        assertEquals("SHPR", SessionPrefs.getInstance().getApplicationType());
        assertEquals("ENGL", SessionPrefs.getInstance().getUserLanguage());
        assertEquals(Boolean.FALSE, SessionPrefs.getInstance().isForceUpdate());
        assertTrue(EventBus.getDefault().isRegistered(app));
    }

    @Test
    public void expiredSessionSignsOutAndOpensSignIn() {
        DhowberApp app = (DhowberApp) RuntimeEnvironment.getApplication();
        new TokenSession().saveToken("header." + Base64.encodeToString("{\"exp\":\"1\"}".getBytes(), Base64.NO_WRAP) + ".sig");
        assertTrue(SessionPrefs.getInstance().isAuthorized());

        app.onSessionExpired(null);

        assertFalse(SessionPrefs.getInstance().isAuthorized());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.zalvavo.shipper.action.SIGN_IN", next.getAction());
        assertEquals("com.zalvavo.shipper.ui.auth.view.SignInActivity",
                app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Test
    public void requestsWhileARenewedTokenIsSavedStillFindTheSession() throws Exception {
        SignedInShipper.signUp(server.server());
        String token = SessionPrefs.getInstance().getAlias();
        AtomicBoolean missed = new AtomicBoolean();
        long end = System.currentTimeMillis() + 1000;
        // a request's thread reads the token for its header, as ApiServiceFactory does
        Thread request = new Thread(() -> {
            while (System.currentTimeMillis() < end) {
                if (SessionPrefs.getInstance().getAlias() == null) missed.set(true);
            }
        });
        request.start();
        while (System.currentTimeMillis() < end) {
            new TokenSession().saveToken(token);
        }
        request.join();

        assertFalse(missed.get());
        assertTrue(SessionPrefs.getInstance().isAuthorized());
    }

    @Test
    public void expiredTokenIsRenewedAndEachTabLoads() throws Exception {
        SignedInShipper shipper = SignedInShipper.signUp(server.server());
        quote(shipper);
        shipper.book(quote(shipper));
        server.server().notify(shipper.userId, "BOOKCNFM", "Your booking is confirmed", new JsonObject());

        for (int i = 0; i < TABS.length; i++) {
            shipper.accessTokenExpires();
            int refreshes = server.server().calls("POST /auth/token-refresh/");
            HomeActivity home = openTab(TABS[i]).get();
            int list = LISTS[i];
            View tab = home.getWindow().getDecorView();
            SignedInShipper.idleUntil(() -> shows(tab, list));

            assertTrue(shows(tab, list));
            assertTrue(server.server().calls("POST /auth/token-refresh/") > refreshes);
            assertTrue(SessionPrefs.getInstance().isAuthorized());
        }
        // no refresh was refused: sign-in never opened
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void sessionThatCannotBeRenewedEndsAtSignInOnEachTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int tab : TABS) {
            SignedInShipper.signUp(server.server()).accessTokenExpires();
            // the server no longer takes the refresh token either
            SessionPrefs.getInstance().setRefreshToken("ended");

            ActivityController<HomeActivity> home = openTab(tab);
            started = null;
            SignedInShipper.idleUntil(() -> (started = shadowOf(app).getNextStartedActivity()) != null
                    && "com.zalvavo.shipper.action.SIGN_IN".equals(started.getAction()));

            assertNotNull(started);
            assertEquals("com.zalvavo.shipper.action.SIGN_IN", started.getAction());
            assertFalse(SessionPrefs.getInstance().isAuthorized());
            home.destroy(); // as sign-in's cleared task does, so no late reply reaches this tab
        }
    }
}
