/*
 * Creates three notifications for a new shipper: a booked quote with its invoice, and a carrier's
 * quote. It opens the home screen on its notifications tab and drives the list. A tap on the
 * carrier's quote must mark it read on the server and start the quote details, and a long press
 * followed by Delete must remove the newest from both the list and the server. Server state is
 * read through notifications(), and longPress fakes the touch gesture on Robolectric's looper
 * clock.
 */
package com.zalvavo.shipper.ui.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.HomeActivity;
import com.zalvavo.shipper.ui.notifications.view.NotificationsFragment;
import com.zalvavo.shipper.ui.posts.view.QuoteDetailsActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The shipper's notifications tab, as the home screen opens it: a tapped notification is read on
 * the server and opens its quote; one selected with a long press is deleted on the server and
 * from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsFragmentTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    /** A finger held on the row past the long-press time, then lifted. */
    private static void longPress(View row) {
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Advances the looper clock 100 ms past the long-press timeout, so the view's delayed
        // long-press callback fires before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        long up = SystemClock.uptimeMillis();
        // The up event keeps the original down time, so the view treats both events as one
        // gesture.
        row.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void notificationsAreReadOpenedAndDeleted() throws Exception {
        SignedInShipper me = SignedInShipper.signUp(server.server());
        int quoteId = me.requestQuote();
        // The server answers the first quote, which adds the carrier-quote notification.
        server.server().carrierQuotes(quoteId, 18.2, false);
        me.book(me.requestQuote());
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).putExtra("selected_tab_position", 3)).setup().get();
        NotificationsFragment fragment = (NotificationsFragment) home.getCurrentFragment();
        RecyclerView list = fragment.requireView().findViewById(R.id.notifications_rlv);
        // Booked (and its invoice), then the carrier's quote.
        SignedInShipper.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        // Clears the started-activity queue so that the read after the tap sees only what the tap
        // starts.
        shadowOf(app).clearNextStartedActivities();

        // A tap on the carrier's quote reads it and opens the quote.
        SignedInShipper.row(list, 2).performClick();
        // Relies on the server's notification order matching the list's: index 2 on the server is
        // the tapped row, and the wait ends once it reads as read.
        SignedInShipper.idleUntil(() -> notifications(me.userId).get(2).getAsJsonObject().get("is_read").getAsBoolean());
        assertTrue(notifications(me.userId).get(2).getAsJsonObject().get("is_read").getAsBoolean());
        Intent quote = shadowOf(app).getNextStartedActivity();
        assertEquals(QuoteDetailsActivity.class.getName(), quote.getComponent().getClassName());
        // inquiry_id is read as a long extra, so it must have been put as a long; if it were put
        // as an int, getLongExtra would return the default 0.
        assertEquals(quoteId, quote.getLongExtra("inquiry_id", 0));

        // A long press selects the newest; Delete shows and deletes it.
        Toolbar toolbar = fragment.requireView().findViewById(R.id.notification_appbar_toolbar);
        // Delete is hidden until a row is selected.
        assertFalse(toolbar.getMenu().findItem(R.id.action_delete).isVisible());
        longPress(SignedInShipper.row(list, 0));
        assertTrue(toolbar.getMenu().findItem(R.id.action_delete).isVisible());
        // performIdentifierAction runs the toolbar's handler for action_delete directly by item
        // id.
        toolbar.getMenu().performIdentifierAction(R.id.action_delete, 0);
        SignedInShipper.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, notifications(me.userId).size());
        // The first notification left on the server must be of type "INVCINIT".
        assertEquals("INVCINIT", notifications(me.userId).get(0).getAsJsonObject().get("notification_type").getAsString());
    }

    /**
     * Finds the user by id in the server's "users" array and returns its notifications; returns
     * null if no user matches.
     */
    private static JsonArray notifications(int userId) {
        for (JsonElement user : server.server().state().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("id").getAsInt() == userId) {
                return user.getAsJsonObject().getAsJsonArray("notifications");
            }
        }
        return null;
    }
}
