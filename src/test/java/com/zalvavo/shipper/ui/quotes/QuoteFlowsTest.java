/*
 * Drives a shipper's quote through the app's screens under Robolectric and checks the outcome in
 * the JSON state of the server held by the class rule. The two screen tests sign up a shipper on
 * the shared server, ask for a quote and open QuoteDetailsActivity with the extras the quotes list
 * passes. One goes on through QuoteNegotiateActivity, and the other books straight from the
 * details; both end at the booking confirmation dialog and then the home screen. serverQuote and
 * serverBookingOf read the server's inquiries and bookings arrays afterwards, so the assertions
 * check what the app sent, not only what the screens show. The last test calls a helper directly,
 * with no server.
 */
package com.zalvavo.shipper.ui.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.HomeActivity;
import com.zalvavo.shipper.ui.posts.view.BookingsConfirmationDialog;
import com.zalvavo.shipper.ui.posts.view.QuoteDetailsActivity;
import com.zalvavo.shipper.ui.posts.view.QuoteNegotiateActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.SessionPrefs;
import app.model.Inquiry;
import app.util.AppUtils;

/**
 * A quote from the stand-in's first trip (the carrier asks 18 a ton for 50 tons) opened as the
 * quotes list opens it, then negotiated and booked, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteFlowsTest {

    /**
     * One server for the whole class. The quote tests each sign up their own shipper and look up
     * only the quote id they got, so data left by other tests does not disturb them.
     */
    @ClassRule
    public static StubServerRule server = new StubServerRule();

    /** A shipper whose profile is complete and verified, as the home screen stores it; only such a one may negotiate. */
    private static SignedInShipper verifiedShipper() throws Exception {
        // The completion percentage and status are written after signUp and before any activity is
        // built, so the screens created later find them in the session.
        SignedInShipper shipper = SignedInShipper.signUp(server.server());
        SessionPrefs.getInstance().setPercentageOfCompletion(100);
        SessionPrefs.getInstance().setUserStatus("VRFD");
        return shipper;
    }

    /** The quote's details screen as the quotes list opens it (a quote not yet expired can be booked). */
    private static QuoteDetailsActivity openDetails(int quoteId) throws Exception {
        // The cast makes the extra a long, not an int.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuoteDetailsActivity.class)
                .putExtra("inquiry_id", (long) quoteId).putExtra("is_bookable", true);
        QuoteDetailsActivity activity = Robolectric.buildActivity(QuoteDetailsActivity.class, intent).setup().get();
        View book = activity.findViewById(R.id.book_bt);
        // The test takes an enabled book button as the sign that the quote has loaded from the
        // server.
        SignedInShipper.idleUntil(book::isEnabled);
        return activity;
    }

    /**
     * Polls because the start may follow a server reply. getNextStartedActivity removes the intent
     * it returns, so the non-null value is kept from the call that produced it. The one-slot array
     * lets the lambda hand that value out.
     */
    private static Intent nextStarted(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        SignedInShipper.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        return next[0];
    }

    /**
     * Linear search of the server's inquiries by id. It returns null when the id is absent, so a
     * call chained on the result then fails with a NullPointerException rather than an assertion
     * message.
     */
    private static JsonObject serverQuote(int quoteId) {
        for (JsonElement e : server.server().state().getAsJsonArray("inquiries")) {
            if (e.getAsJsonObject().get("id").getAsInt() == quoteId) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Returns the first booking whose inquiry_id matches, or null when the quote has no booking.
     */
    private static JsonObject serverBookingOf(int quoteId) {
        for (JsonElement e : server.server().state().getAsJsonArray("bookings")) {
            if (e.getAsJsonObject().get("inquiry_id").getAsInt() == quoteId) return e.getAsJsonObject();
        }
        return null;
    }


    /** Taps Yes on the booking confirmation and returns the home screen's intent. */
    private static Intent confirmBooking(Activity activity) throws Exception {
        // The confirmation dialog is shown through the platform fragment manager, so it is looked
        // up there and not in a support manager.
        android.app.FragmentManager dialogs = activity.getFragmentManager();
        // Polls until the dialog under this tag has been added, since adding a fragment may take a
        // later looper pass.
        SignedInShipper.idleUntil(() -> dialogs.findFragmentByTag("") instanceof BookingsConfirmationDialog);
        dialogs.findFragmentByTag("").getView().findViewById(R.id.yes_tv).performClick();
        Intent home = nextStarted(activity);
        // Booking ends on HomeActivity with tab 2 selected. The default of 0 makes a missing extra
        // fail this check.
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(2, home.getIntExtra("selected_tab_position", 0));
        return home;
    }

    @Test
    public void quoteIsNegotiatedAndItsCarrierPriceBooked() throws Exception {
        SignedInShipper shipper = verifiedShipper();
        int quoteId = shipper.requestQuote();
        QuoteDetailsActivity details = openDetails(quoteId);
        // Robolectric records the started intent without launching it, so the test builds the
        // negotiation activity itself from that intent.
        details.findViewById(R.id.negotiate_bt).performClick();
        Intent negotiate = nextStarted(details);
        assertEquals(QuoteNegotiateActivity.class.getName(), negotiate.getComponent().getClassName());

        QuoteNegotiateActivity activity = Robolectric.buildActivity(QuoteNegotiateActivity.class, negotiate).setup().get();
        RecyclerView thread = activity.findViewById(R.id.users_list_rlv);
        // The thread opens with one message, the carrier's quote.
        SignedInShipper.idleUntil(() -> thread.getAdapter().getItemCount() == 1);
        // The shipper counters with 18.5 a ton, within the carrier's tolerance.
        ((TextView) activity.findViewById(R.id.enter_quote_et)).setText("18.5");
        activity.findViewById(R.id.send_button).performClick();
        SignedInShipper.idleUntil(() -> thread.getAdapter().getItemCount() == 2);
        // After sending, the server holds 18.5 as the shipper's price. The 0.001 delta allows for
        // double rounding.
        assertEquals(18.5, serverQuote(quoteId).getAsJsonObject("shipper_quote").get("price").getAsDouble(), 0.001);

        // The carrier answers 18.2; the push reloads the thread, and the shipper books that price.
        server.server().carrierQuotes(quoteId, 18.2, false);
        // carrierQuotes changes only the server; the app learns of it through the push, which
        // reloads the thread.
        shipper.push();
        SignedInShipper.idleUntil(() -> thread.getAdapter().getItemCount() == 3);
        assertEquals(3, thread.getAdapter().getItemCount());
        // A RecyclerView makes no child views until it is measured and laid out. A 10000-pixel
        // height lays out all three rows, so getChildAt(2), the carrier's 18.2 answer, exists.
        thread.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        thread.layout(0, 0, 1080, 10000);
        thread.getChildAt(2).findViewById(R.id.book_button).performClick();
        confirmBooking(activity);

        // The booked price is the carrier's last rate times the quantity: 18.2 × 50 tons = 910,
        // not the first offer's 18 × 50 = 900.
        assertEquals("BOOK", serverQuote(quoteId).getAsJsonObject("status").get("code").getAsString());
        assertEquals(910.0, serverBookingOf(quoteId).get("price").getAsDouble(), 0.001);
    }

    @Test
    public void quoteIsBookedFromItsDetails() throws Exception {
        SignedInShipper shipper = verifiedShipper();
        int quoteId = shipper.requestQuote();
        QuoteDetailsActivity details = openDetails(quoteId);
        // Booking from the details screen takes the carrier's first rate, so the booking price is
        // 18 × 50 = 900.
        details.findViewById(R.id.book_bt).performClick();
        Intent home = confirmBooking(details);

        JsonObject booking = serverBookingOf(quoteId);
        // The home intent carries the id the server gave the new booking. A missing extra reads as
        // 0 and fails.
        assertEquals(booking.get("id").getAsLong(), home.getLongExtra("booking_id", 0));
        assertEquals(900.0, booking.get("price").getAsDouble(), 0.001);
    }

    @Test
    public void anAdminPriceWithoutItsCurrencyGivesNoCurrencyCode() {
        // The quotes list reads the code for its booking confirmation.
        Inquiry quote = new Gson().fromJson("{\"admin_quote\":{\"price\":15.0}}", Inquiry.class);
        // The JSON holds only a price and no currency. The helper is expected to return an empty
        // string for it instead of failing.
        assertEquals("", AppUtils.getContactValue(quote));
    }
}
