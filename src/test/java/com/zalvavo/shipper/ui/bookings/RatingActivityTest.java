/*
 * Books a quote and moves it to status "DLVD" on the server, then checks three things. Its details
 * screen must hide cancellation and show rating, the rating screen it starts must load the
 * booking, and the submitted stars and feedback must land in the server's booking under
 * "carrier_rating". Each screen is built from the intent the previous one started, with waits on
 * filled text fields between steps.
 */
package com.zalvavo.shipper.ui.bookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.bookings.view.BookingDetailsActivity;
import com.zalvavo.shipper.ui.bookings.view.RatingActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Rating a delivered booking: its details offer the rating (and no cancellation), the rating
 * screen shows the booking and its captain, and the carrier's and captain's stars and the
 * feedback reach the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingActivityTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void deliveredBookingIsRated() throws Exception {
        SignedInShipper shipper = SignedInShipper.signUp(server.server());
        int bookingId = shipper.book(shipper.requestQuote());
        // The booking is moved on the server before the details screen loads, so the screen reads
        // it as already delivered.
        server.server().moveBooking(bookingId, "DLVD");
        BookingDetailsActivity details = Robolectric.buildActivity(BookingDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookingDetailsActivity.class).putExtra("booking_id", bookingId))
                .setup().get();
        // A filled booking id marks the details as loaded; the visibility checks come after it so
        // they see the loaded state.
        SignedInShipper.idleUntil(() -> ((TextView) details.findViewById(R.id.booking_id_value)).getText().length() > 0);
        assertEquals(View.GONE, details.findViewById(R.id.cancel_booking_bt).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.rate_carrier_cl).getVisibility());

        details.findViewById(R.id.rate_carrier_cl).performClick();
        // Read right after the click with no wait, so the details screen must start the rating
        // screen synchronously.
        Intent rate = shadowOf(details).getNextStartedActivity();
        assertEquals(RatingActivity.class.getName(), rate.getComponent().getClassName());
        RatingActivity activity = Robolectric.buildActivity(RatingActivity.class, rate).setup().get();
        // The source port field filling is the sign that the rating screen has loaded.
        SignedInShipper.idleUntil(() -> ((TextView) activity.findViewById(R.id.source_port_value)).getText().length() > 0);
        assertEquals("Salim Al Harthy", ((TextView) activity.findViewById(R.id.rating_captain_name_TV)).getText().toString());

        ((RatingBar) activity.findViewById(R.id.rating_carrier_RB)).setRating(4);
        ((RatingBar) activity.findViewById(R.id.rating_captain_RB)).setRating(5);
        ((EditText) activity.findViewById(R.id.rating_feedback_et)).setText("On time");
        // Accept sends the ratings; the wait ends once the screen is finishing, and only then is
        // the server state read.
        activity.findViewById(R.id.accept_bt).performClick();
        SignedInShipper.idleUntil(activity::isFinishing);

        // Finds the booking by id; if none matches, booking stays null and the next line throws.
        JsonObject booking = null;
        for (JsonElement e : server.server().state().getAsJsonArray("bookings")) {
            if (e.getAsJsonObject().get("id").getAsInt() == bookingId) booking = e.getAsJsonObject();
        }
        JsonObject rating = booking.getAsJsonObject("carrier_rating");
        // The carrier's stars are stored as "vessel_rating_value" and the captain's as
        // "captain_rating_value", so 4 and 5 must come back in those fields.
        assertEquals(4, rating.get("vessel_rating_value").getAsInt());
        assertEquals(5, rating.get("captain_rating_value").getAsInt());
        assertEquals("On time", rating.get("comments").getAsString());
        assertTrue(activity.isFinishing());
    }
}
