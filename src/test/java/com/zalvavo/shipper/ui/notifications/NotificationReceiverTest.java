package com.zalvavo.shipper.ui.notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.bookings.view.BookingDetailsActivity;
import com.zalvavo.shipper.ui.notifications.services.NauFirebaseInstanceIDService;
import com.zalvavo.shipper.ui.notifications.services.NauFirebaseMessagingService;
import com.zalvavo.shipper.ui.posts.view.QuoteDetailsActivity;
import com.zalvavo.shipper.ui.settings.view.SettingsActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.config.SessionPrefs;

/**
 * The stand-in's notifications, pushed to the app as the device delivers them: the tapped system
 * notification opens the screen of what it is about, a quote's details for a carrier's quote, a
 * booking's details for a booking.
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
        // The device hands token refreshes and pushes to the services whose filters name them.
        assertEquals(NauFirebaseInstanceIDService.class.getName(), serviceFor(app, "com.google.firebase.INSTANCE_ID_EVENT"));
        assertEquals(NauFirebaseMessagingService.class.getName(), serviceFor(app, "com.google.firebase.MESSAGING_EVENT"));

        int quoteId = me.requestQuote();
        server.server().carrierQuotes(quoteId, 18.2, false);
        Intent quote = pushAndTap(app, me);
        assertEquals(QuoteDetailsActivity.class.getName(), quote.getComponent().getClassName());
        // The quote screen loads the quote the notification names.
        TextView shownId = Robolectric.buildActivity(QuoteDetailsActivity.class, quote).setup().get().findViewById(R.id.quote_id_tv);
        SignedInShipper.idleUntil(() -> shownId.getText().length() > 0);
        assertEquals(String.valueOf(quoteId), shownId.getText().toString());

        int bookingId = me.book(me.requestQuote());
        Intent booking = pushAndTap(app, me);
        assertEquals(BookingDetailsActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals(bookingId, booking.getIntExtra("booking_id", 0));
    }

    @Test
    public void tappedOlderNotificationOpensItsOwnBooking() throws Exception {
        SignedInShipper me = SignedInShipper.signUp(server.server());
        Robolectric.buildActivity(SettingsActivity.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        SessionPrefs.getInstance().setAppFromBackground(true);

        int firstBookingId = me.book(me.requestQuote());
        me.push();
        Notification first = shadowOf(manager).getAllNotifications().get(0);
        me.book(me.requestQuote());
        me.push();
        assertEquals(2, shadowOf(manager).getAllNotifications().size());

        first.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent booking = shadowOf(app).getNextStartedActivity();
        assertEquals(BookingDetailsActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals(firstBookingId, booking.getIntExtra("booking_id", 0));
    }

    private static String serviceFor(Application app, String action) {
        ResolveInfo service = app.getPackageManager().resolveService(new Intent(action).setPackage(app.getPackageName()), 0);
        return service.serviceInfo.name;
    }

    /**
     * Pushes the shipper's newest notification on the server to the app's push service, taps the
     * system notification it shows and returns the screen that opens.
     */
    private static Intent pushAndTap(Application app, SignedInShipper me) throws Exception {
        // The app is in the background when the push arrives, so it shows a system notification.
        SessionPrefs.getInstance().setAppFromBackground(true);
        me.push();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        shown.get(0).contentIntent.send();
        // The tap closes it (auto-cancel).
        manager.cancelAll();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }
}
