/*
 * Drives the SMS number update. requestCard shows progress and sends the update for the user id
 * stored in SessionPrefs through QuantityUpdateApi, with this presenter as the callback.
 * onResponse hides progress and passes the ErrorEnvelope body to onNumberUpdated, and onFailure
 * hides progress and reports the error.
 */
package app.presenter;

import accounts.BalanceRequester;
import accounts.CardRequester;
import app.auth.request.CardReference;
import app.config.SessionPrefs;
import app.model.ErrorEnvelope;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;
import views.NumberChangeListener;

public class QuantityUpdatePresenter implements CardRequester, BalanceRequester.BalanceCallback {

    /** The view that we are managing */
    private NumberChangeListener view;
    private BalanceRequester api;

    public QuantityUpdatePresenter(NumberChangeListener view) {
        this.view = view;
        this.api = new QuantityUpdateApi();
    }

    @Override
    public void onFailure(ApiError error) {
        if (view == null) return;
        view.hideProgress();
        int errorCode = error.getError().getQuantity();
        // Code 1100 from getQuantity sends the view to onSessionExpired; any other code shows the
        // error's label.
        switch (errorCode) {
            case 1100:
                view.onSessionExpired();
                break;
            default:
                view.showError(error.getError().getLabel());
                break;
        }
    }

    @Override
    public void requestCard(int rate, CardReference request) {
        if (view == null) return;
        view.showProgress();
        api.fetchBalance(SessionPrefs.getInstance().getUserId(), rate, request, this);
    }

    @Override
    public void onResponse(Response<ErrorEnvelope> response) {
        if (view == null) return;
        view.hideProgress();
        ErrorEnvelope responseSuccess = response.body();
        // The body reaches onNumberUpdated as is, null included.
        view.onNumberUpdated(responseSuccess);
    }
}
