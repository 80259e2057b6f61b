/*
 * Adapts the repository's fetchInquiryDetails call to the InquirySource contract, passing the id
 * through and relaying the ApiCallback's success and error paths unchanged to the caller's
 * InquiryCallback.
 */
package app.service.impl;

import app.model.PaymentConfigResponse;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import contract.InquirySource;
import retrofit2.Response;

public class InquiryRemoteSource implements InquirySource {
    @Override
    public void fetchInquiryDetails(int inquiryId, InquiryCallback transferCallback) {
        // The repository is looked up through ApiManager.getInstance() on every call instead of
        // being kept in a field.
        ApiManager.getInstance().getRepository().fetchInquiryDetails(inquiryId, new ApiCallback<PaymentConfigResponse>() {
            @Override
            protected void handleSuccess(Response<PaymentConfigResponse> response) {
               transferCallback.onSuccess(response);
            }

            @Override
            protected void handleError(ApiError apiError) {
               transferCallback.onFailure(apiError);
            }
        });
    }
}
