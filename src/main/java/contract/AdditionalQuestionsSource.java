/*
 * Submits an AdditionalQuestionsRequest, and the Callback gets either the Retrofit response, whose
 * body type is Object, or an ApiError.
 */
package contract;

import com.solvavex.core.api.ApiError;

import app.auth.request.AdditionalQuestionsRequest;

import retrofit2.Response;

public interface AdditionalQuestionsSource {
    void submitAdditionalQuestions(AdditionalQuestionsRequest request, Callback callback);

    interface Callback {
        void onQuestionsSaved(Response<Object> response);
        void onQuestionsError(ApiError error);
    }
}
