/*
 * Runs SearchPresenterImpl.searchVessels against the stub server with a Screen that collects
 * results and turns any showError into a failure. It then fetches the same search URL directly and
 * checks that the trip ids reach the screen in the server's order, each trip with a vessel and a
 * pick-up date.
 */
package presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.model.BookingDetails;
import callback.SearchResultsView;
import model.TripDTO;
import model.TripDetailResult;
import model.VesselSearchResult;

/**
 * NauSearchResultsActivity's search: GET /search/nau/ around a port group and a source port, handed
 * to the screen as its own trip type.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchPresenterImplTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void tripsAroundAPortGroupReachTheScreenAsTrips() throws Exception {
        List<VesselSearchResult> got = new ArrayList<>();
        BookingDetails request = new BookingDetails();
        request.setCapacity(1);      // source_port_group_id: Oman
        request.setAccountId(1);     // source_port_id: Muscat
        // Screen leaves only onVesselsLoaded abstract, so this anonymous class supplies just that.
        new SearchPresenterImpl(new Screen() {
            @Override
            public void onVesselsLoaded(VesselSearchResult result) {
                got.add(result);
            }
        }).searchVessels(request);
        SignedInShipper.idleUntil(() -> !got.isEmpty());

        // Both query values are 1, matching what the request was given above, so the direct fetch
        // should see the trips the presenter asked for.
        JsonElement sent = JsonParser.parseString(SignedInShipper.get(server.server().baseUrl()
                + "search/nau/?source_port_group_id=1&source_port_id=1"));
        List<Integer> expected = new ArrayList<>();
        for (JsonElement trip : sent.getAsJsonObject().getAsJsonObject("data").getAsJsonArray("trips")) {
            expected.add(trip.getAsJsonObject().get("id").getAsInt());
        }
        // Guards against a vacuous pass, since two empty lists would compare equal.
        assertTrue(!expected.isEmpty());
        List<Integer> shown = new ArrayList<>();
        for (TripDTO trip : got.get(0).getData().getTrips()) {
            shown.add(trip.getId());
            assertNotNull(trip.getVessel());
            assertNotNull(trip.getPickUpDate());
        }
        // List equality checks order as well as the ids.
        assertEquals(expected, shown);
    }

    /**
     * Progress, session and quote callbacks do nothing; showError throws AssertionError so a
     * reported error surfaces instead of the test waiting on results.
     */
    private abstract static class Screen implements SearchResultsView {
        @Override
        public void showProgress() {
        }

        @Override
        public void hideProgress() {
        }

        @Override
        public void onSessionExpired() {
        }

        @Override
        public void showError(String message) {
            throw new AssertionError(message);
        }

        @Override
        public void onQuoteLoaded(TripDetailResult result) {
        }
    }
}
