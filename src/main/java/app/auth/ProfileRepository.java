/*
 * Builds a CountCheckRequest from the lookup arguments and sends it through the repository's
 * sendForgotPassword call. The reply or error is passed unchanged to the callback's
 * onLookupSuccess or onLookupError.
 */
package app.auth;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;

import app.model.DataStatusResponse;

import app.auth.request.CountCheckRequest;

import contract.LookupSource;

import retrofit2.Response;

/**
 * Sends the count check request to the backend; the target is only set when given.
 */

public class ProfileRepository implements LookupSource {

    @Override
    public void lookup(String userID, String uid, Boolean countCheck, Callback callback) {
        CountCheckRequest request = new CountCheckRequest();
        // userID goes into the request's uid, while the uid parameter becomes the target.
        request.setUid(userID);
        request.setCountCheck(countCheck);

        // uid is compared with "" so it must not be null. An empty uid leaves the target unset.
        if (!uid.equals("")) {

            request.setTarget(uid);
        }

        ApiManager.getInstance().getRepository().sendForgotPassword(request, new ApiCallback<DataStatusResponse>() {
            @Override
            public void handleSuccess(Response<DataStatusResponse> response) {
                callback.onLookupSuccess(response);

            }

            @Override
            public void handleError(ApiError error) {
                callback.onLookupError(error);

            }
        });

    }
}
