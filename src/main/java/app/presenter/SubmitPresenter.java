/*
 * Submits an additional phone number. notifySignedIn shows progress and sends the
 * AddAdditionalNumberRequest for the user id in SessionPrefs through OrderApi, with this presenter
 * as the callback. onResponse hides progress and passes the ProfileResponse body to
 * onVerifyResponse, and onFailure hides progress and reports the error.
 */
package app.presenter;

import accounts.AccountRequester;
import accounts.SignInListener;
import app.auth.request.AddAdditionalNumberRequest;
import app.config.SessionPrefs;
import app.model.ProfileResponse;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;
import views.ContextProvider;

public class SubmitPresenter implements SignInListener, AccountRequester.AccountCallback {

    /** The view that we are managing */
    private ContextProvider view;
    private AccountRequester api;

    public SubmitPresenter(ContextProvider view) {
        this.view = view;
        this.api = new OrderApi();
    }

    @Override
    public void onFailure(ApiError error) {
        if (view == null) return;
        view.hideProgress();
        int errorCode = error.getError().getQuantity();
        // Error code 1100 from getQuantity leads to onSessionExpired; any other code shows the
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
    public void onResponse(Response<ProfileResponse> response) {
        if (view == null) return;
        view.hideProgress();
        ProfileResponse responseSuccess = response.body();
        // The body is passed on even when it is null.
        view.onVerifyResponse(responseSuccess);
    }

    @Override
    public void notifySignedIn(AddAdditionalNumberRequest request) {
        if (view == null) return;
        view.showProgress();
        api.fetchAccount(SessionPrefs.getInstance().getUserId(), request, this);
    }
}
