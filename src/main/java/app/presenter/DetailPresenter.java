/*
 * Presents the customer's additional phone numbers. fetchNumbers shows progress and asks DetailApi
 * for the list for the user id stored in SessionPrefs, passing itself as the callback. onResponse
 * or onFailure then hide progress and report the result to the view.
 */
package app.presenter;

import accounts.ConfigRequester;
import accounts.NumberListPresenter;
import app.config.SessionPrefs;
import app.model.PhoneNumbersResponse;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;
import views.NumberListView;

public class DetailPresenter implements NumberListPresenter, ConfigRequester.ConfigCallback {

    /** The view that we are managing */
    private NumberListView view;
    private ConfigRequester api;

    public DetailPresenter(NumberListView view) {
        this.view = view;
        this.api = new DetailApi();
    }

    @Override
    public void onFailure(ApiError error) {
        if (view == null) return;
        view.hideProgress();
        int errorCode = error.getError().getQuantity();
        // Error code 1100, read from the error's getQuantity, is routed to onSessionExpired; every
        // other code shows the error's label.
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
    public void onResponse(Response<PhoneNumbersResponse> response) {
        if (view == null) return;
        view.hideProgress();
        PhoneNumbersResponse numbersResponse = response.body();
        // The body is forwarded as is, even when it is null.
        view.onNumbersLoaded(numbersResponse);
    }

    @Override
    public void fetchNumbers() {
        if (view == null) return;
        view.showProgress();
        api.loadConfig(SessionPrefs.getInstance().getUserId(), this);
    }
}
