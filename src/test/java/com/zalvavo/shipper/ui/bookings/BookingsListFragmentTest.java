package com.zalvavo.shipper.ui.bookings;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.bookings.view.BookingsFragment;
import com.zalvavo.shipper.ui.bookings.view.BookingsListFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A booking made from a quote is listed in the bookings tab, as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class BookingsListFragmentTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    /** A quote for 10 packets (the list shows a packet count; container cargo needs a container size). */
    private static int packetsQuote(SignedInShipper shipper) throws Exception {
        String json = "{\"trip_details\":[{\"trip_id\":401}],\"pick_up_date\":\"" + java.time.LocalDate.now().plusDays(4)
                + "\",\"drop_off_date\":\"" + java.time.LocalDate.now().plusDays(8)
                + "\",\"source_port_id\":1,\"destination_port_id\":4,\"is_chartering\":false,"
                + "\"cargo_details\":{\"total_weight\":50,\"package_count\":10,\"cargo_category\":{\"code\":\"GENL\",\"name\":\"General cargo\"},"
                + "\"cargo_type\":{\"id\":2,\"code\":\"PCKG\",\"name\":\"Packets\"}}}";
        return shipper.call("inquiry/quotes/", json).getAsJsonArray("response_data").get(0).getAsJsonObject()
                .get("inquiry_id").getAsInt();
    }

    @Test
    public void bookingsAreListed() throws Exception {
        SignedInShipper shipper = SignedInShipper.signUp(server.server());
        shipper.book(packetsQuote(shipper));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        BookingsListFragment fragment = BookingsListFragment.newInstance(BookingsFragment.scheduledTabKey);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.booking_list_rv);
        SignedInShipper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(list.getAdapter() != null && list.getAdapter().getItemCount() >= 1);
    }
}
