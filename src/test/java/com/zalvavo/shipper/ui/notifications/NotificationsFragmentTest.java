package com.zalvavo.shipper.ui.notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.notifications.view.NotificationsFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import app.model.SearchFilter;

/**
 * The shipper's notifications are listed, the filter panel keeps the unread ones only, and a
 * notification selected with a long press is deleted on the server too.
 * (Draft: not run yet; NotificationsFragment needs HomeActivity in the build.)
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsFragmentTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void notificationsAreListedFilteredAndDeleted() throws Exception {
        SignedInShipper me = SignedInShipper.signUp(server.server());
        server.server().notify(me.userId, "BOOKCNFM", "Your booking is confirmed", new JsonObject());
        server.server().notify(me.userId, "QOTERCVD", "A carrier sent a quote", new JsonObject());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        NotificationsFragment fragment = new NotificationsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.notifications_rlv);
        SignedInShipper.idleUntil(() -> list.getAdapter().getItemCount() == 2);

        // The newest (the quote) is read on a tap; the filter "unread" then shows the booking's only.
        fragment.onItemClick(firstShown(fragment));
        shadowOf(Looper.getMainLooper()).idle();
        SearchFilter unread = new SearchFilter();
        unread.setSearchText("unread");
        unread.setChartering(true);
        fragment.applyFilterChange(unread, "status");
        fragment.applyFilter();
        assertEquals(1, list.getAdapter().getItemCount());

        // Selected with a long press and deleted: gone from the list and from the server.
        fragment.clearFilters();
        fragment.onItemLongClick(firstShown(fragment));
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete));
        SignedInShipper.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        JsonArray users = server.server().state().getAsJsonArray("users");
        for (int i = 0; i < users.size(); i++) {
            JsonObject user = users.get(i).getAsJsonObject();
            if (user.get("id").getAsInt() == me.userId) {
                assertEquals(1, user.getAsJsonArray("notifications").size());
                assertEquals("BOOKCNFM", user.getAsJsonArray("notifications").get(0).getAsJsonObject()
                        .get("notification_type").getAsString());
            }
        }
    }

    private static app.model.NotificationItem firstShown(NotificationsFragment fragment) throws Exception {
        java.lang.reflect.Field shown = NotificationsFragment.class.getDeclaredField("shownItems");
        shown.setAccessible(true);
        return ((java.util.List<app.model.NotificationItem>) shown.get(fragment)).get(0);
    }
}
