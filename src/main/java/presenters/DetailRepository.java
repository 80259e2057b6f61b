/*
 * Wraps the message in a ChangeEmailRequest and sends it with the id to changeEmail. It relays the
 * API's error or response unchanged to the caller's Callback2.
 */
package presenters;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiManager;
import com.solvavex.core.api.ApiError;

import app.api.ListLoader;
import app.auth.request.ChangeEmailRequest;
import app.model.SearchStatusResponse;

import retrofit2.Response;

public class DetailRepository implements ListLoader {

    @Override
    public void loadList(int id, String message, final ListLoader.Callback2 callback) {
        // Only the message field of the request is set here.
        ChangeEmailRequest request = new ChangeEmailRequest();
        request.setMessage(message);
        ApiManager.getInstance().getRepository().changeEmail(id, request, new ApiCallback<SearchStatusResponse>() {

            @Override
            public void handleError(ApiError error) {
                callback.onError(error);
            }

            @Override
            public void handleSuccess(Response<SearchStatusResponse> response) {
                callback.onSuccess(response);
            }

        });
    }

}
