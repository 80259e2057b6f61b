/*
 * Packs points, rate and amount into the request's first, second and third fields, in that order,
 * and sends it through the shared ApiManager repository's doSignIn call. The ApiError goes to
 * callback.onFailure and a successful Response to callback.onResponse, unchanged.
 */
package app.auth;

import app.auth.request.SignInRequest;
import app.model.ProfileResponse2;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import contracts.SubmitContract;
import retrofit2.Response;

class RequestSubmitter implements SubmitContract {

    @Override
    public void submit(String points, String rate, String amount, Callback callback) {
        SignInRequest request = new SignInRequest();
        request.setFirst(points);
        request.setSecond(rate);
        request.setThird(amount);
        ApiManager.getInstance().getRepository().doSignIn(request, new ApiCallback<ProfileResponse2>() {
            @Override
            public void handleError(ApiError error) {
                callback.onFailure(error);
            }

            @Override
            public void handleSuccess(Response<ProfileResponse2> response) {
                callback.onResponse(response);
            }
        });
    }
}
