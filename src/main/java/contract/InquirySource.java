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
}
