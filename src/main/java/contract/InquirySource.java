/*
 * Fetches an inquiry's payment configuration by inquiry id with two callback shapes, both carrying
 * a PaymentConfigResponse response or an ApiError. An implementation supplies only
 * fetchInquiryDetails.
 */
package contract;

import app.model.PaymentConfigResponse;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;

public interface InquirySource {
    void fetchInquiryDetails(int inquiryId, InquiryCallback callback);

    interface InquiryCallback {
        void onSuccess(Response<PaymentConfigResponse> response);

        void onFailure(ApiError error);
    }

    /** The same request for callers that take the answer as onPaymentConfigLoaded/onInquiryError. */
    default void fetchInquiry(int inquiryId, Callback callback) {
        // Wraps the caller's Callback in an InquiryCallback that forwards onSuccess to
        // onPaymentConfigLoaded and onFailure to onInquiryError, so one implementation serves both
        // kinds of caller.
        fetchInquiryDetails(inquiryId, new InquiryCallback() {
            @Override
            public void onSuccess(Response<PaymentConfigResponse> response) {
                callback.onPaymentConfigLoaded(response);
            }

            @Override
            public void onFailure(ApiError error) {
                callback.onInquiryError(error);
            }
        });
    }

    interface Callback {
        void onPaymentConfigLoaded(Response<PaymentConfigResponse> dataResponse);

        void onInquiryError(ApiError error);
    }
}
