package app.contract;

import com.solvavex.core.api.ApiError;

import app.model.DocumentListResponse;

import retrofit2.Response;

/**
 * Requests one page of an entity's documents; the outcome arrives through Callback.
 */
public interface DocumentRequestApi {
    void requestDocuments(String entityType, int entityId, String searchText, int page, Callback callback);

    interface Callback {
        void onSuccess(Response<DocumentListResponse> response);
        void onError(ApiError error);
    }
}
