/*
 * Mediates between a DateSelectionListener view and a SearchRemote. confirmPost and doPostToNau
 * show loading and send a ShipmentPost only when the view reports it is ready. The remote later
 * calls back into this object through onConfirmResponse, onDetailLoaded or handleError, which hide
 * loading and pass results or error text to the view. onDateResult turns date-picker extras into a
 * Date plus "dd/MM/yyyy" text for the view. Each view call is guarded by a null check on view.
 */
package app.service.impl;

import android.content.Intent;

import java.util.Calendar;

import app.auth.request.ShipmentPost;
import app.model.LoginResponse;
import app.util.AppUtils;
import com.solvavex.core.api.ApiError;
import contract.NegotiateQuotePresenter;
import contract.SearchRemoteContract;
import view.DateSelectionListener;
import retrofit2.Response;

@SuppressWarnings("FieldCanBeLocal")
public class ConfirmPresenter implements NegotiateQuotePresenter, SearchRemoteContract.ConfirmCallback, SearchRemoteContract.SearchCallback {
    private DateSelectionListener view;
    private SearchRemoteContract remote;

    public ConfirmPresenter(DateSelectionListener view) {
        this.view = view;
        this.remote = new SearchRemote();
    }

    @Override
    public void handleError(final ApiError t) {
        // Loading is hidden first in both branches; an error whose quantity is 1100 goes to
        // onUnauthorized instead of a message.
        if (view != null) {
            view.hideLoading();
            if (t.getError().getQuantity() == 1100) {
                view.onUnauthorized();
            } else {
                view.showError(t.getError().getLabel());
            }
        }
    }

    @Override
    public void confirmPost(final ShipmentPost dl,final int type) {
        // When the view is missing or not ready, the call does nothing: no loading is shown and no
        // request is sent.
        if (view != null && view.isReadyToConfirm()) {
            view.showLoading();
            remote.requestConfirm(dl, this);
        }
    }

    @Override
    public void onConfirmResponse(Response<LoginResponse> response) {
        if (view != null) {
            LoginResponse result = response.body();
            // hideLoading and onConfirmSuccess both run only when the body parses to a non-null
            // result.
            if (result != null) {
                view.hideLoading();
                view.onConfirmSuccess();
            }
        }
    }

    @Override
    public void onDetailLoaded(Response<LoginResponse> response) {
        if (view != null) {
            LoginResponse result = response.body();
            if (result != null) {
                view.hideLoading();
                view.onDataReceived(result.getData());
            }
        }
    }

    @Override
    public void onDateResult(Intent data) {
        if (data != null && data.getExtras() != null) {
            // A missing extra defaults to 0, which means no date, so start and end are handled
            // independently; for example, an Intent with only DATE_1 updates the start date alone.
            long startDateInMillis = data.getLongExtra("DATE_1", 0);
            long endDateInMillis = data.getLongExtra("DATE_2", 0);
            if (startDateInMillis != 0 && view != null) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(startDateInMillis);
                String dateText = AppUtils.formatDate(startDateInMillis, "dd/MM/yyyy", null);
                view.showStartDate(c.getTime(), dateText);
            }
            if (endDateInMillis != 0 && view != null) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(endDateInMillis);
                String dateText = AppUtils.formatDate(endDateInMillis, "dd/MM/yyyy", null);
                view.showEndDate(c.getTime(), dateText);
            }
        }
    }

    @Override
    public void doPostToNau(final ShipmentPost post) {

        if (view != null) {
            // Unlike confirmPost, a view that is not ready gets feedback: loading is hidden and
            // the dates are flagged as invalid.
            if (view.isReadyToConfirm()) {
                view.showLoading();
                remote.requestSearch(post, this);
            } else {
                view.hideLoading();
                view.showInvalidDates(true);
            }
        }
    }
}
