/*
 * Forwards trip-list and new-trip requests to TripRemote and passes the response bodies straight
 * to a TripDetailView. Unlike the other presenters here, it shows no loading state and calls the
 * view without a null check, so the view must stay set until pending replies arrive.
 */
package app.service.impl;

import app.model.DetailResponse2;
import app.model.HistoryResponse;
import com.solvavex.core.api.ApiError;
import contract.TripDetailPresenterContract;
import contract.TripRemoteContract;
import view.TripDetailView;
import retrofit2.Response;

public class TripDetailPresenter implements TripDetailPresenterContract, TripRemoteContract.TripCallback, TripRemoteContract.NewTripCallback {
    private TripDetailView view;
    private TripRemoteContract remote;

    public TripDetailPresenter(TripDetailView view) {
        this.view = view;
        this.remote = new TripRemote();
    }
    
    @Override
    public void loadTripsByCount(final int count) {
        remote.fetchTripsByCount(count, this);
    }

    @Override
    public void createNewTrip() {
        remote.fetchNewTrip(this);
    }

    @Override
    public void onTripsLoaded(final Response<DetailResponse2> response) {
        // The body is passed as it is and may be null.
        view.showTrips(response.body());
    }

    @Override
    public void onNewTripLoaded(final Response<HistoryResponse> response) {
        view.showNewTrip(response.body());
    }

    @Override
    public void handleError(final ApiError t) {
        // Every error is shown the same way; the ApiError details are not passed to the view.
        view.showTripError();
    }
}
