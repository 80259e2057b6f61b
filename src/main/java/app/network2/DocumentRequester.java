/*
 * Passes a document request to the repository from the shared ApiManager and forwards its error or
 * success response unchanged to the given callback.
 */
package app.network2;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;

import app.contract.DocumentRequestApi;
import app.model.DocumentListResponse;

import retrofit2.Response;

public class DocumentRequester implements DocumentRequestApi {
    @Override
    public void requestDocuments(String username, int itemId, String dateTime, int requestId, final Callback callback) {
        // The anonymous ApiCallback only relays each outcome; the response is not checked or
        // transformed here, so callers handle a null body themselves.
        ApiManager.getInstance().getRepository().fetchDocuments(username, itemId, dateTime,requestId, new ApiCallback<DocumentListResponse>() {
            @Override
            public void handleError(ApiError error) {
                callback.onError(error);
            }

            @Override
            public void handleSuccess(Response<DocumentListResponse> response) {
                callback.onSuccess(response);
            }
        });

    }
}
