/*
 * Books quotes through the shipper's API on the shared server and checks three views of the
 * bookings: the scheduled list fragment hosted alone in a bare activity, the home screen's
 * upcoming list, and the scheduled list inside the bookings tab narrowed by its filter panel.
 * packetsQuote builds the quote JSON by hand and returns its inquiry id, which
 * SignedInShipper.book turns into a booking. Each test waits on list sizes before reading rows
 * through SignedInShipper.row.
 */
package com.zalvavo.shipper.ui.bookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.HomeActivity;
import com.zalvavo.shipper.ui.bookings.view.BookingDetailsActivity;
import com.zalvavo.shipper.ui.bookings.view.BookingsFilterFragment;
import com.zalvavo.shipper.ui.bookings.view.BookingsFragment;
import com.zalvavo.shipper.ui.bookings.view.BookingsListFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Bookings made from quotes (made as the negotiation screens send them) are listed in the bookings
 * tab, as the app starts it, and open in their details; the tab's Filter opens the panel that
 * narrows them; the home screen's search tab lists the upcoming ones.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingsListFragmentTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    /**
     * A quote for 10 packets of foodstuff from Muscat, as the negotiation screens send it: on trip
     * 401 to Jebel Ali (port 4), or on trip 404 to Salalah (port 3).
     */
    private static int packetsQuote(SignedInShipper shipper, int tripId, int destinationPortId) throws Exception {
        // Dates are relative to today, pick-up in four days and drop-off in eight, so the quote
        // lies in the future whenever the test runs; source port 1 is fixed and the cargo is
        // SignedInShipper.PACKETS.
        String json = "{\"trip_details\":[{\"trip_id\":" + tripId + "}],\"pick_up_date\":\"" + java.time.LocalDate.now().plusDays(4)
                + "\",\"drop_off_date\":\"" + java.time.LocalDate.now().plusDays(8)
                + "\",\"source_port_id\":1,\"destination_port_id\":" + destinationPortId + ",\"is_chartering\":false,"
                + "\"is_carrier\":false,\"cargo_details\":" + SignedInShipper.PACKETS + "}";
        // Takes the inquiry id from the first element of "response_data"; this throws if that
        // array is missing or empty.
        return shipper.call("inquiry/quotes/", json).getAsJsonArray("response_data").get(0).getAsJsonObject()
                .get("inquiry_id").getAsInt();
    }

    @Test
    public void bookingsAreListedAndOpenInTheirDetails() throws Exception {
        SignedInShipper shipper = SignedInShipper.signUp(server.server());
        int bookingId = shipper.book(packetsQuote(shipper, 401, 4));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        // Built with the scheduled tab key, the same key the bookings tab uses to mark its
        // scheduled list.
        BookingsListFragment fragment = BookingsListFragment.newInstance(BookingsFragment.scheduledTabKey);
        // commitNow adds the fragment synchronously, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.booking_list_rv);
        // Waits for at least one row, then asserts exactly one: the shipper is new, so only the
        // booking above can appear.
        SignedInShipper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        View booking = SignedInShipper.row(list, 0);
        assertEquals("Foodstuff", ((TextView) booking.findViewById(R.id.cargo_name_tv)).getText().toString());
        assertEquals("10", ((TextView) booking.findViewById(R.id.cargo_type_size_value_tv)).getText().toString());

        booking.findViewById(R.id.main_container).performClick();
        // Read with no wait, so the row's tap must start the details screen synchronously; the id
        // must arrive as an int extra, otherwise the default 0 fails the check.
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(BookingDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(bookingId, details.getIntExtra("booking_id", 0));
    }

    @Test
    public void theSearchTabListsTheUpcomingBooking() throws Exception {
        SignedInShipper shipper = SignedInShipper.signUp(server.server());
        shipper.book(packetsQuote(shipper, 401, 4));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView upcoming = home.findViewById(R.id.upcoming_bookings_rv);
        SignedInShipper.idleUntil(() -> upcoming.getAdapter() != null && upcoming.getAdapter().getItemCount() > 0);

        assertEquals(1, upcoming.getAdapter().getItemCount());
        assertEquals("Jebel Ali", ((TextView) SignedInShipper.row(upcoming, 0).findViewById(R.id.destination_port_value)).getText().toString());
        // The fill text is compared as shown, with no space before "filled".
        assertEquals("25%filled", ((TextView) SignedInShipper.row(upcoming, 0).findViewById(R.id.booking_filled_value)).getText().toString());
    }

    @Test
    public void filterKeepsOnlyTheMatchingBookings() throws Exception {
        SignedInShipper shipper = SignedInShipper.signUp(server.server());
        shipper.book(packetsQuote(shipper, 401, 4));
        shipper.book(packetsQuote(shipper, 404, 3));
        // The bookings tab as the home screen opens it after a booking.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("selected_tab_position", 2);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // The cast holds only because tab position 2 was requested.
        BookingsFragment bookings = (BookingsFragment) home.getCurrentFragment();
        BookingsListFragment scheduled = null;
        // Finds the scheduled list among the bookings fragment's children by its "bookingType"
        // argument; if several match the last wins, and if none match scheduled stays null and the
        // next line throws.
        for (Fragment f : bookings.getChildFragmentManager().getFragments()) {
            if (f instanceof BookingsListFragment && BookingsFragment.scheduledTabKey.equals(f.requireArguments().getString("bookingType"))) {
                scheduled = (BookingsListFragment) f;
            }
        }
        RecyclerView list = scheduled.requireView().findViewById(R.id.booking_list_rv);
        // Both bookings, to Jebel Ali and to Salalah, must be listed before filtering.
        SignedInShipper.idleUntil(() -> list.getAdapter().getItemCount() == 2);

        // The filter panel: destination, Jebel Ali, apply.
        Toolbar toolbar = bookings.requireView().findViewById(R.id.search_appbar_toolbar);
        // The filter item must be visible; clicking its action view is what opens the panel.
        assertTrue(toolbar.getMenu().findItem(R.id.filter).isVisible());
        toolbar.getMenu().findItem(R.id.filter).getActionView().performClick();
        // Idling the main looper runs the queued work, so getFilterFragment returns the panel.
        shadowOf(Looper.getMainLooper()).idle();
        BookingsFilterFragment filter = bookings.getFilterFragment();
        // Filter type row 2 is the destination type; its options load afterwards, so the wait
        // needs more than three rows before row 3 is read.
        SignedInShipper.row(filter.filterTypesRv, 2).performClick();
        SignedInShipper.idleUntil(() -> filter.filterItemsRv.getAdapter().getItemCount() > 3);
        View jebelAli = SignedInShipper.row(filter.filterItemsRv, 3);
        // Checks the label before clicking, so a reordered option list fails here rather than
        // filtering on the wrong port.
        assertEquals("Jebel Ali, United Arab Emirates", ((TextView) jebelAli.findViewById(R.id.filterLabel)).getText().toString());
        jebelAli.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        filter.requireView().findViewById(R.id.applybutton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After apply only the Jebel Ali booking of the two remains.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Jebel Ali", ((TextView) SignedInShipper.row(list, 0).findViewById(R.id.destination_port_value)).getText().toString());
    }
}
