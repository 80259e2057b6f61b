package com.zalvavo.shipper.ui.notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.bookings.view.BookingDetailsActivity;
import com.zalvavo.shipper.ui.notifications.receiver.NotificationReceiver;
import com.zalvavo.shipper.ui.posts.view.QuoteDetailsActivity;
import com.zalvavo.shipper.ui.settings.view.SettingsActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.NotificationItem;

/**
 * A tapped notification opens the screen of what it is about: a booking's details for a booking
 * event, a quote's details for a quote event.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void tappedNotificationOpensItsScreen() throws Exception {
        SignedInShipper me = SignedInShipper.signUp(server.server());
        Robolectric.buildActivity(SettingsActivity.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();

        tap(app, "{\"notification_type\":\"BOOKCNFM\",\"additional_info\":{\"user_id\":" + me.userId + ",\"booking_id\":77}}");
        Intent booking = shadowOf(app).getNextStartedActivity();
        assertEquals(BookingDetailsActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals(77, booking.getIntExtra("booking_id", 0));

        int quoteId = me.requestQuote();
        tap(app, "{\"notification_type\":\"QOTERCVD\",\"additional_info\":{\"user_id\":" + me.userId + ",\"inquiry_id\":" + quoteId + "}}");
        Intent quote = shadowOf(app).getNextStartedActivity();
        assertEquals(QuoteDetailsActivity.class.getName(), quote.getComponent().getClassName());
        // The quote screen loads the quote the notification names.
        TextView shownId = Robolectric.buildActivity(QuoteDetailsActivity.class, quote).setup().get().findViewById(R.id.quote_id_tv);
        SignedInShipper.idleUntil(() -> shownId.getText().length() > 0);
        assertEquals(String.valueOf(quoteId), shownId.getText().toString());
    }

    private static void tap(Application app, String json) {
        NotificationItem item = new Gson().fromJson(json, NotificationItem.class);
        new NotificationReceiver().onReceive(app, new Intent(app, NotificationReceiver.class).putExtra("notification", item));
    }
}
