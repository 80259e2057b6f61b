/*
 * Creates quotes and posts for a new shipper through hand-built JSON on the shared server, opens
 * the home screen on its quotes-and-posts tab and checks listing, filtering, opening and removal.
 * child() finds a fragment of a given class among the tab's children, shown() waits until a list
 * holds an exact count and returns it, and filter() drives the toolbar's filter panel from type
 * row to option row to apply. One test binds QuotesListingAdapter by hand to run a row's countdown
 * across a rebind. Server-side outcomes are read through held().
 */
package com.zalvavo.shipper.ui.posts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.HomeActivity;
import com.zalvavo.shipper.ui.posts.view.PostDetailsActivity;
import com.zalvavo.shipper.ui.posts.view.PostsFragment;
import com.zalvavo.shipper.ui.posts.view.QuotesAndPostFragment;
import com.zalvavo.shipper.ui.posts.view.QuotesFilterFragment;
import com.zalvavo.shipper.ui.posts.view.QuotesFragment;
import com.zalvavo.shipper.ui.posts.view.adapters.QuotesListingAdapter;
import com.zalvavo.shipper.ui.search.view.AppOkCancelDialogFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.model.Inquiry;
import app.util.AppUtils;

/**
 * The quotes and posts tab as the home screen opens it: the shipper's quotes and posts, made as
 * the negotiation screens send them, are listed and the filter panel, opened from the toolbar's
 * Filter, keeps the matching ones; a tapped post opens in its details screen, and a post removed
 * from the list is gone from the server too.
 */
@RunWith(RobolectricTestRunner.class)
public class QuotesAndPostsTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    /** Posts packets to all carriers at 14 a ton, as the single-step negotiation screen does; returns its id. */
    private static int post(SignedInShipper shipper, int from, int to) throws Exception {
        // Dates lie seven and twelve days ahead of today; the inquiry id comes from the first
        // element of "response_data".
        return shipper.call("inquiry/public-quotes/", "{\"pick_up_date\":\"" + java.time.LocalDate.now().plusDays(7)
                + "\",\"drop_off_date\":\"" + java.time.LocalDate.now().plusDays(12) + "\",\"source_port_id\":" + from
                + ",\"destination_port_id\":" + to + ",\"is_chartering\":false,\"is_carrier\":false,\"price\":14.0,"
                + "\"currency\":\"AED\",\"cargo_details\":" + SignedInShipper.PACKETS + "}")
                .getAsJsonArray("response_data").get(0).getAsJsonObject().get("inquiry_id").getAsInt();
    }

    /**
     * Asks a trip's carrier from Muscat for a quote, as the negotiation screens do: at the shipper's
     * price, or (price null) at none, so that the quote holds only the carrier's.
     */
    private static void quote(SignedInShipper shipper, int trip, int to, Double price) throws Exception {
        // When price is null the "price" key is left out of the trip entry rather than sent as
        // null; price 16.0 on trip 401 yields {"trip_id":401,"price":16.0}.
        shipper.call("inquiry/quotes/", "{\"trip_details\":[{\"trip_id\":" + trip + (price == null ? "" : ",\"price\":" + price)
                + "}],\"pick_up_date\":\"" + java.time.LocalDate.now().plusDays(4) + "\",\"drop_off_date\":\""
                + java.time.LocalDate.now().plusDays(8) + "\",\"source_port_id\":1,\"destination_port_id\":" + to
                + ",\"is_chartering\":false,\"is_carrier\":false,\"cargo_details\":" + SignedInShipper.PACKETS + "}");
    }

    /** The home screen on its posts tab, as the post-to-all screen returns to it. */
    private static HomeActivity postsTab() {
        // Tab position 1 is the quotes-and-posts tab, and "is_post" is set as the post-to-all
        // screen sets it on return.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("selected_tab_position", 1).putExtra("is_post", 2);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /**
     * Returns the first child of the given type, or null when none is attached yet, which is why
     * callers wait on it; the cast needs the home screen to be on the quotes-and-posts tab.
     */
    private static <T extends Fragment> T child(HomeActivity home, Class<T> type) {
        FragmentManager children = ((QuotesAndPostFragment) home.getCurrentFragment()).getChildFragmentManager();
        for (Fragment f : children.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Waits for the adapter to be set and hold exactly count rows, not at least; returns the same
     * list so calls can chain, as in shown(list, 1).getAdapter().
     */
    private static RecyclerView shown(RecyclerView list, int count) throws InterruptedException {
        SignedInShipper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** Opens the filter panel from the toolbar's Filter, picks one option of one filter type and applies it. */
    private static void filter(HomeActivity home, int typeRow, int optionRow, int options) throws Exception {
        Toolbar toolbar = home.getCurrentFragment().requireView().findViewById(R.id.search_appbar_toolbar);
        MenuItem filterItem = toolbar.getMenu().findItem(R.id.filter);
        assertTrue(filterItem.isVisible());
        // The filter item's action view takes the click, not the item itself.
        filterItem.getActionView().performClick();
        // The panel is added as a child of the tab, so the wait polls child() until it appears.
        SignedInShipper.idleUntil(() -> child(home, QuotesFilterFragment.class) != null);
        QuotesFilterFragment filter = child(home, QuotesFilterFragment.class);
        // The panel must list exactly nine filter types before a type row is clicked, and the
        // option list must reach exactly the given count before an option row is clicked.
        SignedInShipper.row(shown(filter.filterTypesRv, 9), typeRow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SignedInShipper.row(shown(filter.filterItemsRv, options), optionRow).performClick();
        // Each click is followed by idling the main looper, so its posted work runs before the
        // next step.
        shadowOf(Looper.getMainLooper()).idle();
        filter.requireView().findViewById(R.id.applybutton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Whether the stand-in server still holds this inquiry. */
    private static boolean held(int id) {
        // Linear scan of the server's "inquiries" array; returns true as soon as an id matches.
        for (JsonElement inquiry : server.server().state().getAsJsonArray("inquiries")) {
            if (inquiry.getAsJsonObject().get("id").getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void quotesAreListedAndFiltered() throws Exception {
        SignedInShipper shipper = SignedInShipper.signUp(server.server());
        // Two quotes from Muscat: trip 401 to port 4 at the shipper's price 16.0, and trip 404 to
        // port 3 with no shipper price.
        quote(shipper, 401, 4, 16.0);
        quote(shipper, 404, 3, null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                HomeActivity.class).putExtra("selected_tab_position", 1)).setup().get();
        SignedInShipper.idleUntil(() -> child(home, QuotesFragment.class) != null);
        QuotesFragment quotes = child(home, QuotesFragment.class);
        // Both quotes must be listed before filtering.
        RecyclerView list = shown(quotes.requireView().findViewById(R.id.quotes_list_rv), 2);

        // Destination Jebel Ali (the third filter type; the ports' fourth row).
        filter(home, 2, 3, 7);

        // Only the Jebel Ali quote remains after the destination filter.
        assertEquals(1, shown(list, 1).getAdapter().getItemCount());
        assertEquals("Jebel Ali", text(SignedInShipper.row(list, 0), R.id.destination_port_value));
        assertEquals("Foodstuff", text(SignedInShipper.row(list, 0), R.id.cargo_name_tv));
        assertEquals("25%filled", text(SignedInShipper.row(list, 0), R.id.vessel_filled_value));
    }

    @Test
    public void aQuoteRowReusedForAnUnavailableQuoteStopsTheEarlierCountdown() throws Exception {
        // No server quotes are needed here; the adapter is fed its items directly.
        SignedInShipper.signUp(server.server());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                HomeActivity.class).putExtra("selected_tab_position", 1)).setup().get();
        SignedInShipper.idleUntil(() -> child(home, QuotesFragment.class) != null);
        QuotesFragment quotes = child(home, QuotesFragment.class);
        // The expiry is now plus 30 * 60_000 ms, formatted as a UTC timestamp, so a clock at 12:00
        // UTC gives 12:30Z.
        String soon = AppUtils.formatDate(System.currentTimeMillis() + 30 * 60_000L, "yyyy-MM-dd'T'HH:mm:ss'Z'", "UTC");
        Gson gson = new Gson();
        // Item 1 expires in 30 minutes with valid capacity; item 2 has no expiry and its capacity
        // flag is false.
        List<Inquiry> items = new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"id\":1,\"expiry_dttm\":\"" + soon + "\",\"is_valid_capacity\":true}", Inquiry.class),
                gson.fromJson("{\"id\":2,\"is_valid_capacity\":false}", Inquiry.class)));
        // The adapter is built on the home activity with the current date, and the quotes fragment
        // is set as its listener.
        QuotesListingAdapter adapter = new QuotesListingAdapter(items, home, new Date());
        adapter.setListener(quotes);
        // A single holder is created with row 0's view type and then bound twice, reused as a list
        // reuses rows on scroll.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(quotes.requireView().findViewById(R.id.quotes_list_rv),
                adapter.getItemViewType(0));

        // The holder counts down the first quote, then is bound to the second, whose capacity is gone.
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        // Idles 31 minutes, past the first item's expiry at 30 minutes, so a countdown still
        // running for item 1 would fire now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));

        // Both items must still be in the adapter after the expiry has passed.
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void postsAreListedAndFiltered() throws Exception {
        SignedInShipper shipper = SignedInShipper.signUp(server.server());
        // Posts from port 1 to port 4 and from port 2 to port 5; the source filter below keeps the
        // second.
        post(shipper, 1, 4);
        post(shipper, 2, 5);
        HomeActivity home = postsTab();
        // Read without a wait, so the posts fragment must already be attached when setup returns.
        PostsFragment posts = child(home, PostsFragment.class);
        RecyclerView list = shown(posts.requireView().findViewById(R.id.quotes_list_rv), 2);

        // Source Sohar (the second filter type; the ports' second row).
        filter(home, 1, 1, 7);

        assertEquals(1, shown(list, 1).getAdapter().getItemCount());
        assertEquals("Sohar", text(SignedInShipper.row(list, 0), R.id.source_port_value));
        // The gross weight shows two decimals followed by "tons".
        assertEquals("50.00 tons", text(SignedInShipper.row(list, 0), R.id.gross_weight));
    }

    @Test
    public void aTappedPostOpensInItsDetails() throws Exception {
        SignedInShipper shipper = SignedInShipper.signUp(server.server());
        int id = post(shipper, 2, 5);
        HomeActivity home = postsTab();
        RecyclerView list = shown(child(home, PostsFragment.class).requireView().findViewById(R.id.quotes_list_rv), 1);

        SignedInShipper.row(list, 0).findViewById(R.id.content_main).performClick();
        // Read right after the click with no wait, so tapping content_main must start the details
        // screen synchronously.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(PostDetailsActivity.class.getName(), opened.getComponent().getClassName());
        PostDetailsActivity details = Robolectric.buildActivity(PostDetailsActivity.class, opened).setup().get();
        // Waits until the details screen, read through its decor view, shows this post's id.
        SignedInShipper.idleUntil(() -> text(details.getWindow().getDecorView(), R.id.post_id_value).equals(String.valueOf(id)));

        assertEquals(String.valueOf(id), text(details.getWindow().getDecorView(), R.id.post_id_value));
        assertEquals("Sohar", text(details.getWindow().getDecorView(), R.id.trip_list_from_port_name));
        assertEquals("Bandar Abbas", text(details.getWindow().getDecorView(), R.id.trip_list_to_port_name));
        assertEquals("Foodstuff", text(details.getWindow().getDecorView(), R.id.cargo_details_cargo_name));
    }

    @Test
    public void aPostRemovedFromTheListIsGoneFromTheServer() throws Exception {
        SignedInShipper shipper = SignedInShipper.signUp(server.server());
        int kept = post(shipper, 1, 4);
        // Made last, so it is the newest post and sits in list row 0.
        int removed = post(shipper, 2, 5);
        HomeActivity home = postsTab();
        PostsFragment posts = child(home, PostsFragment.class);
        RecyclerView list = shown(posts.requireView().findViewById(R.id.quotes_list_rv), 2);

        // A long press selects the newest post; Remove, then Yes.
        SignedInShipper.row(list, 0).findViewById(R.id.content_main).performLongClick();
        // Idles so the long-press selection takes effect before the menu action.
        shadowOf(Looper.getMainLooper()).idle();
        // Calls the fragment's menu handler directly with a Robolectric menu item for
        // action_clear_all, which brings up a confirmation dialog.
        posts.onOptionsItemSelected(new RoboMenuItem(R.id.action_clear_all));
        // The confirmation dialog is found as a child of the tab.
        SignedInShipper.idleUntil(() -> child(home, AppOkCancelDialogFragment.class) != null);
        child(home, AppOkCancelDialogFragment.class).requireView().findViewById(R.id.yes_tv).performClick();

        // After Yes the list drops to one row, and only the removed post's inquiry is gone from
        // the server.
        assertEquals(1, shown(list, 1).getAdapter().getItemCount());
        assertFalse(held(removed));
        assertTrue(held(kept));
    }
}
