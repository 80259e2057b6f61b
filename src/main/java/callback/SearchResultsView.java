/*
 * Callbacks for the vessel search results screen: progress, session expiry, errors, loaded vessel
 * results and a loaded trip quote.
 */
package callback;

import model.TripDetailResult;
import model.VesselSearchResult;

/**
 * What presenter.SearchPresenterImpl tells NauSearchResultsActivity.
 */
public interface SearchResultsView {
    void showProgress();

    void hideProgress();

    void onSessionExpired();

    void showError(String message);

    void onVesselsLoaded(VesselSearchResult result);

    void onQuoteLoaded(TripDetailResult result);
}
