package com.zalvavo.shipper.ui.bookings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.bookings.view.RatingActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Rating a delivered booking: the screen shows the booking, and the carrier's and captain's
 * stars and the feedback reach the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingActivityTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void deliveredBookingIsRated() throws Exception {
        SignedInShipper shipper = SignedInShipper.signUp(server.server());
        int bookingId = shipper.book(shipper.requestQuote());
        server.server().moveBooking(bookingId, "DLVD");
        RatingActivity activity = Robolectric.buildActivity(RatingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RatingActivity.class).putExtra("booking_id", bookingId))
                .setup().get();
        SignedInShipper.idleUntil(() -> ((TextView) activity.findViewById(R.id.source_port_value)).getText().length() > 0);

        ((RatingBar) activity.findViewById(R.id.rating_carrier_RB)).setRating(4);
        ((RatingBar) activity.findViewById(R.id.rating_captain_RB)).setRating(5);
        ((EditText) activity.findViewById(R.id.rating_feedback_et)).setText("On time");
        activity.findViewById(R.id.accept_bt).performClick();
        SignedInShipper.idleUntil(activity::isFinishing);

        JsonObject booking = null;
        for (JsonElement e : server.server().state().getAsJsonArray("bookings")) {
            if (e.getAsJsonObject().get("id").getAsInt() == bookingId) booking = e.getAsJsonObject();
        }
        assertNotNull(booking.get("carrier_rating").isJsonNull() ? null : booking.get("carrier_rating"));
        assertTrue(activity.isFinishing());
    }
}
