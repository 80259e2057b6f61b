// Pending (search area): these tests need SearchResultsActivity, NegotiateCharteringActivity and
// PostToNauCharteringActivity in the build; they compile on their own but still depend on
// HomeActivity, SignInActivity and NauSearchResultsActivity, which do not compile yet. Move this
// file to src/test/java/com/zalvavo/shipper/ui/search/ once they do.
package com.zalvavo.shipper.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.search.view.NegotiateCharteringActivity;
import com.zalvavo.shipper.ui.search.view.PostToNauCharteringActivity;
import com.zalvavo.shipper.ui.search.view.SearchResultsActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.model.BookingDetails;
import app.model.SearchFilter;
import app.model.VesselTrip;

/**
 * Finding a trip and asking for it, against the stand-in server: its trips run 401 (Muscat to
 * Jebel Ali), 402 (chartering, Sohar to Bandar Abbas), 403 (Jebel Ali to Karachi to Mumbai) and
 * 404 (Muscat to Salalah).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFlowsTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    /** A search as the search screens build it: source port id, destination port id (or null). */
    private static BookingDetails search(Integer from, Integer to) {
        BookingDetails request = new BookingDetails();
        request.setAccountId(from);
        request.setQuoteId(to);
        request.setName2("Muscat");
        request.setImageUrl("Jebel Ali");
        return request;
    }

    private static RecyclerView loaded(Activity activity, int listId) throws InterruptedException {
        RecyclerView list = activity.findViewById(listId);
        SignedInShipper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        return list;
    }

    /** The vessel names of the trip rows shown (the header and the trailing row have none). */
    private static List<String> vesselNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.vessel_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private static SearchResultsActivity results(BookingDetails request) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultsActivity.class)
                .putExtra("search_request", request);
        return Robolectric.buildActivity(SearchResultsActivity.class, intent).setup().get();
    }

    @Test
    public void searchBetweenTwoPortsShowsOnlyTheTripsBetweenThem() throws Exception {
        SignedInShipper.signUp(server.server());
        RecyclerView list = loaded(results(search(1, 4)), R.id.search_result_rv);

        assertEquals(List.of("Fath al Khair"), vesselNames(list));
    }

    @Test
    public void filterAndSortTheResults() throws Exception {
        SignedInShipper.signUp(server.server());
        SearchResultsActivity activity = results(search(1, null));
        RecyclerView list = loaded(activity, R.id.search_result_rv);
        // 401 leaves first and costs 18 to 25 a ton, 404 leaves later and costs 15 to 20.
        assertEquals(4, list.getAdapter().getItemCount());

        activity.onFilterApplied("asc", "rate");
        SignedInShipper.idleUntil(() -> true);
        List<VesselTrip> sorted = shownTrips(activity);
        assertEquals(Integer.valueOf(404), sorted.get(0).getId());
        assertEquals(Integer.valueOf(401), sorted.get(1).getId());

        SearchFilter over100 = new SearchFilter();
        over100.setSearchText("100,500");
        over100.setChartering(true);
        activity.onFilterItemSelected(over100, "rate");
        activity.onFilterApplied("asc", "rate");
        SignedInShipper.idleUntil(() -> true);
        assertTrue(shownTrips(activity).isEmpty());
    }

    /** The trips in the results list, without its header and trailing row. */
    @SuppressWarnings("unchecked")
    private static List<VesselTrip> shownTrips(SearchResultsActivity activity) throws Exception {
        java.lang.reflect.Field field = SearchResultsActivity.class.getDeclaredField("displayedTrips");
        field.setAccessible(true);
        List<VesselTrip> trips = new ArrayList<>();
        for (VesselTrip trip : (List<VesselTrip>) field.get(activity)) {
            if (trip != null && trip.getId() != null) {
                trips.add(trip);
            }
        }
        return trips;
    }

    private static List<JsonObject> inquiries(SignedInShipper signedIn, String type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.server().state().getAsJsonArray("inquiries")) {
            JsonObject inquiry = e.getAsJsonObject();
            if (inquiry.get("shipper_account_id").getAsInt() == signedIn.accountId
                    && type.equals(inquiry.get("inquiry_type").getAsString())) {
                found.add(inquiry);
            }
        }
        return found;
    }

    /** A chartering search from Sohar to Bandar Abbas with its dates, as the search form sends it. */
    private static BookingDetails charterSearch() {
        BookingDetails request = search(2, 5);
        request.setActive(true);
        request.setName(java.time.LocalDate.now().plusDays(7).toString());
        request.setSourcePort(java.time.LocalDate.now().plusDays(12).toString());
        request.setTotalPrice(150000.0);
        return request;
    }

    @Test
    public void negotiateAQuoteForACharterTrip() throws Exception {
        SignedInShipper signedIn = SignedInShipper.signUp(server.server());
        SearchResultsActivity found = results(charterSearch());
        loaded(found, R.id.search_result_rv);
        ArrayList<VesselTrip> trips = new ArrayList<>(shownTrips(found));
        assertEquals(1, trips.size());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NegotiateCharteringActivity.class)
                .putExtra("search_request", charterSearch()).putExtra("trips", trips);
        NegotiateCharteringActivity activity = Robolectric.buildActivity(NegotiateCharteringActivity.class, intent).setup().get();
        SignedInShipper.idleUntil(() -> true);
        activity.findViewById(R.id.continue_TV).performClick();
        SignedInShipper.idleUntil(() -> !inquiries(signedIn, "quote").isEmpty());

        List<JsonObject> quotes = inquiries(signedIn, "quote");
        assertEquals(1, quotes.size());
        assertEquals(402, quotes.get(0).getAsJsonObject("trip_details").get("id").getAsInt());
    }

    @Test
    public void postACharterCargoToTheMarketplace() throws Exception {
        SignedInShipper signedIn = SignedInShipper.signUp(server.server());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostToNauCharteringActivity.class)
                .putExtra("search_request", charterSearch());
        PostToNauCharteringActivity activity = Robolectric.buildActivity(PostToNauCharteringActivity.class, intent).setup().get();

        ((TextView) activity.findViewById(R.id.post_to_nau_rate_et)).setText("14");
        activity.findViewById(R.id.continue_TV).performClick();
        SignedInShipper.idleUntil(() -> !inquiries(signedIn, "public_post").isEmpty());

        JsonObject post = inquiries(signedIn, "public_post").get(0);
        assertEquals(150000.0, post.getAsJsonObject("cargo_details").get("total_weight_in_kg").getAsDouble(), 0.01);
        assertEquals(5, post.getAsJsonObject("destination_port").get("id").getAsInt());
    }

    @Test
    public void editingAPostWithoutAWeightShowsTheError() throws Exception {
        SignedInShipper signedIn = SignedInShipper.signUp(server.server());
        BookingDetails edit = charterSearch();
        edit.setPassengerCount(77);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostToNauCharteringActivity.class)
                .putExtra("search_request", edit);
        PostToNauCharteringActivity activity = Robolectric.buildActivity(PostToNauCharteringActivity.class, intent).setup().get();

        ((TextView) activity.findViewById(R.id.post_to_nau_weight_et)).setText("");
        activity.findViewById(R.id.continue_TV).performClick();
        SignedInShipper.idleUntil(() -> true);

        TextInputLayout weight = activity.findViewById(R.id.post_to_nau_weight_til);
        assertEquals(activity.getString(R.string.enter_chartering_gross_weight), String.valueOf(weight.getError()));
        assertTrue(inquiries(signedIn, "public_post").isEmpty());
    }
}
