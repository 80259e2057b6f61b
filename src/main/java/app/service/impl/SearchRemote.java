/*
 * Sends ShipmentPost objects through the repository. requestSearch calls doPostToNau and reports
 * to a SearchCallback, while requestConfirm calls doNegotiate and reports to a ConfirmCallback.
 * Both forward errors to handleError and pass successful responses on without inspecting them.
 */
package app.service.impl;

import app.auth.request.ShipmentPost;
import app.model.LoginResponse;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import contract.SearchRemoteContract;
import retrofit2.Response;

public class SearchRemote implements SearchRemoteContract {

    @Override
    public void requestSearch(final ShipmentPost request,final SearchCallback callback) {
        ApiManager.getInstance().getRepository().doPostToNau( request, new ApiCallback<LoginResponse>() {
            @Override
            protected void handleError(final ApiError t) {
                callback.handleError(t);
            }

            @Override
            protected void handleSuccess(final Response<LoginResponse> response) {
                // Search replies are delivered through onDetailLoaded, which keeps them apart from
                // confirm replies in presenters that implement both callbacks.
                callback.onDetailLoaded(response);

            }
        });
    }

    @Override
    public void requestConfirm(final ShipmentPost request, final ConfirmCallback callback) {
        ApiManager.getInstance().getRepository().doNegotiate( request, new ApiCallback<LoginResponse>() {
            @Override
            public void handleError(final ApiError t) {
                callback.handleError(t);
            }

            @Override
            public void handleSuccess(final Response<LoginResponse> response) {
                // Confirm replies are delivered through onConfirmResponse; the body is left for
                // the presenter to check.
                callback.onConfirmResponse(response);
            }

        });
    }

}
