/*
 * Drives a booking's details screen and the two screens it starts, the contract viewer and the
 * cancellation, under Robolectric against the server held by the class rule. Each test books a
 * fresh quote through newBooking and opens details with openDetails, which returns once the id
 * field has text. It then clicks through, using nextStarted to pick up the intent the screen
 * starts. Outcomes are checked on the screens and, for cancellation, in the server's JSON state
 * through serverBooking.
 */
package com.zalvavo.shipper.ui.bookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.bookings.view.BookingCancellationActivity;
import com.zalvavo.shipper.ui.bookings.view.BookingDetailsActivity;
import com.zalvavo.shipper.ui.bookings.view.PdfViewActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * A booked quote's screens: its details, the contract and the cancellation, each as
 * the booking details screen opens it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingScreensTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    /**
     * Signs up a new shipper on the shared server, requests a quote and books it, returning the
     * booking id; each call makes a new shipper and booking.
     */
    private static int newBooking() throws Exception {
        SignedInShipper shipper = SignedInShipper.signUp(server.server());
        return shipper.book(shipper.requestQuote());
    }

    /**
     * Starts the details screen with the id as the "booking_id" extra and returns only after the
     * booking id field shows text, so callers read views once the booking has loaded.
     */
    private static BookingDetailsActivity openDetails(int bookingId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookingDetailsActivity.class)
                .putExtra("booking_id", bookingId);
        BookingDetailsActivity activity = Robolectric.buildActivity(BookingDetailsActivity.class, intent).setup().get();
        TextView id = activity.findViewById(R.id.booking_id_value);
        SignedInShipper.idleUntil(() -> id.getText().length() > 0);
        return activity;
    }

    /**
     * Linear search of the server state's "bookings" array by id; returns null when nothing
     * matches, and a caller that then calls getAsJsonObject on the result throws
     * NullPointerException.
     */
    private static JsonObject serverBooking(int bookingId) {
        for (com.google.gson.JsonElement e : server.server().state().getAsJsonArray("bookings")) {
            if (e.getAsJsonObject().get("id").getAsInt() == bookingId) return e.getAsJsonObject();
        }
        return null;
    }

    private static Intent nextStarted(Activity activity) throws Exception {
        // A one-slot array because the lambda cannot assign a local; the condition pops the next
        // started intent and stops on the first non-null one.
        Intent[] next = new Intent[1];
        SignedInShipper.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        // Asserts an intent was actually found, in case the wait returned without one.
        assertNotNull(next[0]);
        return next[0];
    }

    @Test
    public void bookingDetailsShowTheBooking() throws Exception {
        int bookingId = newBooking();
        BookingDetailsActivity activity = openDetails(bookingId);

        assertEquals(String.valueOf(bookingId), ((TextView) activity.findViewById(R.id.booking_id_value)).getText().toString());
        assertEquals("Muscat", ((TextView) activity.findViewById(R.id.trip_list_from_port_name)).getText().toString());
        assertEquals("Jebel Ali", ((TextView) activity.findViewById(R.id.trip_list_to_port_name)).getText().toString());
        assertEquals("Sara Shipper", ((TextView) activity.findViewById(R.id.booking_by_value)).getText().toString());
    }

    @Test
    public void contractIsDownloadedAndShown() throws Exception {
        int bookingId = newBooking();
        BookingDetailsActivity details = openDetails(bookingId);
        // Robolectric's shadow calls the activity's menu-item handler for download_contract
        // without showing a menu.
        shadowOf(details).clickMenuItem(R.id.download_contract);
        Intent pdf = nextStarted(details);
        assertEquals(PdfViewActivity.class.getName(), pdf.getComponent().getClassName());
        // The contract URL must begin with the test server's base URL, so the direct fetch below
        // reaches that server.
        assertTrue(pdf.getStringExtra("pdf_url").startsWith(server.server().baseUrl()));

        // Fetches the URL directly; the body must name this booking, e.g. "Booking contract 7" for
        // booking 7.
        assertTrue(SignedInShipper.get(pdf.getStringExtra("pdf_url")).contains("Booking contract " + bookingId));

        // The viewer downloads the contract itself; Robolectric has no PDF renderer to draw it.
        PdfViewActivity viewer = Robolectric.buildActivity(PdfViewActivity.class, pdf).setup().get();
        PDFView view = viewer.findViewById(R.id.pdfWebView);
        // The condition never holds, so this call does not return because of any viewer state; the
        // visibility check comes after it.
        SignedInShipper.idleUntil(() -> false);
        assertEquals(android.view.View.VISIBLE, view.getVisibility());
    }

    @Test
    public void bookingIsCancelled() throws Exception {
        int bookingId = newBooking();
        BookingDetailsActivity details = openDetails(bookingId);
        // Tapping cancel must start the cancellation screen; its intent, with whatever extras
        // details put on it, is reused below to build that screen.
        details.findViewById(R.id.cancel_booking_bt).performClick();
        Intent cancel = nextStarted(details);
        assertEquals(BookingCancellationActivity.class.getName(), cancel.getComponent().getClassName());

        BookingCancellationActivity activity = Robolectric.buildActivity(BookingCancellationActivity.class, cancel).setup().get();
        activity.findViewById(R.id.ok_bt).performClick();
        // Waits until OK has made the cancellation screen finish.
        SignedInShipper.idleUntil(activity::isFinishing);

        assertTrue(activity.isFinishing());
        // RESULT_OK is what the details screen gets back, and the server's booking must now carry
        // order status code "CNCL".
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("CNCL", serverBooking(bookingId).getAsJsonObject("order_status").get("code").getAsString());
    }
}
