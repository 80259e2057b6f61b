/*
 * Adapts the inherited TripPresenter to a SearchResultsView. The constructor hands TripPresenter
 * an anonymous TripView that forwards the progress, session and error calls as they are. Each
 * loaded answer is converted into the screen's own result type by a JSON round trip through Gson.
 * searchVessels only starts the inherited loadTrip with the booking details, and the answer comes
 * back through showTrip.
 */
package presenter;

import app.model.BookingDetails;
import app.model.DataResponse2;
import app.model.QuoteResponse;
import app.service.impl.TripPresenter;
import callback.SearchResultsView;
import com.google.gson.Gson;
import contract.SearchPresenter;
import model.TripDetailResult;
import model.VesselSearchResult;
import view.TripView;

/**
 * TripPresenter (GET /search/nau/ and GET /trips/{id}/) for NauSearchResultsActivity: the answers
 * are handed on as the screen's own result types.
 */
public class SearchPresenterImpl extends TripPresenter implements SearchPresenter {

    public SearchPresenterImpl(SearchResultsView view) {
        super(new TripView() {
            // One Gson instance serves both conversions of this adapter.
            private final Gson gson = new Gson();

            @Override
            public void showProgress() {
                view.showProgress();
            }

            @Override
            public void hideProgress() {
                view.hideProgress();
            }

            @Override
            public void onSessionExpired() {
                view.onSessionExpired();
            }

            @Override
            public void showError(String message) {
                view.showError(message);
            }

            @Override
            public void showTrip(DataResponse2 response) {
                // toJsonTree followed by fromJson copies values by matching JSON field names. Any
                // field of VesselSearchResult that has no counterpart in DataResponse2 keeps its
                // default value.
                view.onVesselsLoaded(gson.fromJson(gson.toJsonTree(response), VesselSearchResult.class));
            }

            @Override
            public void showTripDetail(QuoteResponse response) {
                // The same round trip is used for quote details: fields of TripDetailResult with
                // no match in QuoteResponse stay at their defaults.
                view.onQuoteLoaded(gson.fromJson(gson.toJsonTree(response), TripDetailResult.class));
            }
        });
    }

    @Override
    public void searchVessels(BookingDetails request) {
        loadTrip(request);
    }
}
