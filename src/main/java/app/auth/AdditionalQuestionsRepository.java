/*
 * Sends an additional-questions request through the shared ApiManager repository. The API's
 * success and error callbacks map one to one onto the caller's Callback, which receives either the
 * raw response or the ApiError.
 */
package app.auth;

import app.auth.request.AdditionalQuestionsRequest;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;

import retrofit2.Response;

public class AdditionalQuestionsRepository implements contract.AdditionalQuestionsSource {

    public AdditionalQuestionsRepository() {
    }

    @Override
    public void submitAdditionalQuestions(AdditionalQuestionsRequest request, Callback callback) {
        // The call runs asynchronously, so this method returns before either callback fires.
        ApiManager.getInstance().getRepository().sendAdditionalQuestions(request, new ApiCallback<Object>() {
            @Override
            public void handleSuccess(Response<Object> response) {
                callback.onQuestionsSaved(response);
            }

            @Override
            public void handleError(ApiError error) {
                callback.onQuestionsError(error);
            }
        });
    }
}
