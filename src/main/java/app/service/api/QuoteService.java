/*
 * Declares getQuotes, which takes an int id, six strings and a QuoteCallback; the callback
 * receives either a Response of UserListResponse or an ApiError.
 */
package app.service.api;

import app.model.UserListResponse;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;

public interface QuoteService {
    void getQuotes(int detailId, String detailName, String detailFiscalCode, String detailPhone, String detailEmail, String boatFactory, String routeId, QuoteCallback categoryCallback);

    interface QuoteCallback {
        void onSuccess(Response<UserListResponse> response);
        void onFailure(ApiError error);
    }
}
