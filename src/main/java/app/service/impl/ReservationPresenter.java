/*
 * Loads orders for a CategoryView. onConfirm shows progress and asks the ReservationSource for
 * orders; the source answers through onSuccess or onFailure, which hide progress and either show
 * the OrderResponse or report the error. The source is final and fixed at construction, and every
 * view call is guarded by a null check.
 */
package app.service.impl;

import app.model.OrderResponse;
import com.solvavex.core.api.ApiError;
import contract.CategoryPresenter;
import contract.CategoryView;
import contract.ReservationSource;
import retrofit2.Response;

public class ReservationPresenter implements
        CategoryPresenter, ReservationSource.ReservationCallback {

    private CategoryView reservationView;
    private final ReservationSource reservationSource;

    public ReservationPresenter(CategoryView startLoad) {
        reservationView = startLoad;
        reservationSource = new ReservationRemoteSource();
    }

    @Override
    public void onFailure(ApiError error) {
        if (reservationView != null) {
            reservationView.hideProgress();
            // When the error code is 1100 the view's onSessionExpired is called; any other code
            // shows the error's label, and progress is hidden first in both cases.
            if (error.getError().getQuantity() == 1100) {
                reservationView.onSessionExpired();
            } else {
                reservationView.showError(error.getError().getLabel());
            }
        }
    }

    @Override
    public void onSuccess(Response<OrderResponse> response) {
        if (reservationView != null) {
            OrderResponse reservationData = response.body();
            // A null body is skipped, so hideProgress is not called and the progress stays
            // visible.
            if (reservationData != null) {
                reservationView.hideProgress();
                reservationView.showOrder(reservationData);
            }
        }
    }

    @Override
    public void onConfirm() {
        if (reservationView != null) {
            // Progress is shown before the request starts so that either callback can hide it.
            reservationView.showProgress();
            reservationSource.fetchOrders(this);
        }
    }
}
