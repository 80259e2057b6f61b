/*
 * Presents two independent loads on a TripView. loadTrip creates a trip through TripRemoteSource,
 * and getTripDetail fetches a QuoteResponse through TripDetailFetcher, with this presenter as the
 * callback for both. Each source reports through its own pair of methods, onTripSuccess with
 * onTripFailure and onTripDetail with onError, and both failure methods handle errors the same
 * way. Requests are sent even when the view is null; only the progress call is skipped.
 */
package app.service.impl;

import app.model.BookingDetails;
import app.model.DataResponse2;
import app.model.QuoteResponse;
import com.solvavex.core.api.ApiError;
import contract.TripContract;
import contract.TripSource;
import retrofit2.Response;
import trip.TripDetailFetcher;
import app.trip.api.TripDetailApi;
import view.TripView;

public class TripPresenter implements TripContract, TripSource.TripSourceCallback, TripDetailApi.DetailCallback {

    private TripView tripView;
    private final TripSource tripSource;
    private final TripDetailApi tripDetailSource;

    public TripPresenter(TripView holdProgress) {
        tripView = holdProgress;
        tripSource = new TripRemoteSource();
        tripDetailSource = new TripDetailFetcher();
    }

    @Override
    public void onError(ApiError error) {
        if (tripView != null) {
            tripView.hideProgress();
            // For a failed detail fetch, error code 1100 calls onSessionExpired and any other code
            // shows the label; onTripFailure repeats this for the trip source.
            if (error.getError().getQuantity() == 1100) {
                tripView.onSessionExpired();
            } else {
                tripView.showError(error.getError().getLabel());
            }
        }
    }

    @Override
    public void onTripFailure(ApiError error) {
        if (tripView != null) {
            tripView.hideProgress();
            if (error.getError().getQuantity() == 1100) {
                tripView.onSessionExpired();
            } else {
                tripView.showError(error.getError().getLabel());
            }
        }
    }

    @Override
    public void onTripSuccess(Response<DataResponse2> response) {
        if (tripView != null) {
            DataResponse2 tripData = response.body();
            // A null body leaves the progress showing.
            if (tripData != null) {
                tripView.hideProgress();
                tripView.showTrip(tripData);
            }
        }
    }

    @Override
    public void onTripDetail(Response<QuoteResponse> response) {
        if (tripView != null) {
            QuoteResponse tripResponse = response.body();
            if (tripResponse != null) {
                // Only responses that actually came from the network are shown
                okhttp3.Response okResponse = response.raw().networkResponse();
                // A response answered entirely from OkHttp's cache has a null networkResponse, so
                // both hideProgress and showTripDetail are skipped and the progress stays up.
                if (okResponse != null) {
                    tripView.hideProgress();
                    tripView.showTripDetail(tripResponse);
                }
            }
        }
    }

    @Override
    public void loadTrip(BookingDetails request) {
        if (tripView != null) {
            tripView.showProgress();
        }

        // This runs outside the view check, so the request goes out even with no view; its
        // callbacks then do nothing.
        tripSource.createTrip(this, request);
    }

    @Override
    public void getTripDetail(int tripId) {
        if (tripView != null) {
            tripView.showProgress();
        }

        tripDetailSource.fetchTripDetail(tripId, this);
    }
}
