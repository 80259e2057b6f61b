/*
 * Declares loading by item id, answering with a UserDetailResponse response or an ApiError.
 */
package app.api;

import app.model.UserDetailResponse;

import com.solvavex.core.api.ApiError;

import retrofit2.Response;

public interface ChannelLoader {
    void loadChannel(int itemId, Callback2 callback2);

    interface Callback2{
        void onSuccess(Response<UserDetailResponse> response);
        void onError(ApiError error);
    }
}
