/*
 * Puts the account name and number into a ChangePasswordRequest and sends it to changePassword. It
 * relays the API's error or response unchanged to the caller's Callback2.
 */
package presenters;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiManager;
import com.solvavex.core.api.ApiError;

import app.api.SearchLoader;
import app.auth.request.ChangePasswordRequest;
import app.model.TokenStatusResponse;

import retrofit2.Response;

public class ProfileRepository implements SearchLoader {

    @Override
    public void search(String accountName, String accountNumber, final SearchLoader.Callback2 callback) {
        ChangePasswordRequest request = new ChangePasswordRequest();
        request.setAccountName(accountName);
        request.setAccountNumber(accountNumber);
        ApiManager.getInstance().getRepository().changePassword(request, new ApiCallback<TokenStatusResponse>() {

            @Override
            public void handleError(ApiError error) {
                callback.onError(error);
            }

            @Override
            public void handleSuccess(Response<TokenStatusResponse> response) {
                callback.onSuccess(response);
            }

        });
    }

}
