/*
 * Relays a paged user-list request to the shared ApiManager repository and passes the response or
 * error back to the QuoteCallback.
 */
package l2;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;

import app.model.UserListResponse;
import app.service.api.QuoteService;

import retrofit2.Response;

/**
 * Requests one page of users; the filters left null are not sent.
 */
public class UsersListRemote implements QuoteService {

    @Override
    public void getQuotes(int page, String profile, String status, String name, String departureDate,
                          String arrivalDate, String fullUsers, final QuoteCallback callback) {
        // The arguments go to fetchUserList in the order they arrive: page, profile, status, name,
        // departure date, arrival date, fullUsers. Reordering either list would send a value under
        // the wrong filter.
        ApiManager.getInstance().getRepository().fetchUserList(page, profile, status, name, departureDate,
                arrivalDate, fullUsers, new ApiCallback<UserListResponse>() {
            @Override
            protected void handleSuccess(Response<UserListResponse> response) {
                callback.onSuccess(response);
            }

            @Override
            protected void handleError(ApiError error) {
                callback.onFailure(error);
            }
        });
    }
}
