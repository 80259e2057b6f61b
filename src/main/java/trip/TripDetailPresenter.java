/*
 * Presenter for the trip detail screen. getTripDetail shows loading and asks TripDetailFetcher for
 * the trip, and the reply returns to onTripDetail or onError here. Both hide loading. Success
 * passes the QuoteResponse body to onTripDetailLoaded, while an error with quantity 1100 goes to
 * onErrorCode1100 and any other shows its label. No method clears the view.
 */
package trip;

import app.model.QuoteResponse;
import app.trip.api.TripDetailApi;
import app.trip.api.TripDetailPresenterContract;
import app.trip.views.TripDetailView;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;

public class TripDetailPresenter implements TripDetailPresenterContract, TripDetailApi.DetailCallback {
    private TripDetailView view;
    
    private TripDetailApi detailFetcher;
    
    public TripDetailPresenter(TripDetailView view) {
        this.view = view;
        detailFetcher = new TripDetailFetcher();
    }

    @Override
    public void onError(ApiError error) {
        if(view != null) {
            view.hideLoading();
            // The return keeps showError from running after the 1100 handler.
            if(error.getError().getQuantity() == 1100) {
                view.onErrorCode1100();
                return;
            }

            view.showError(error.getError().getLabel());
        }
    }

    @Override
    public void onTripDetail(Response<QuoteResponse> response) {
        if(view != null) {
            view.hideLoading();
            QuoteResponse trip = response.body();
            view.onTripDetailLoaded(trip);
        }
    }

    @Override
    public void getTripDetail(int tripId) {
        if(view != null) {
            view.showLoading();
            detailFetcher.fetchTripDetail(tripId, this);
        }
    }
}
