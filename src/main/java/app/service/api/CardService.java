/*
 * Declares two void calls, submitCard and fetchCardToken, each answered through its own two-method
 * callback, plus SubmitCallback, a separate one-method receiver for a raw response.
 */
package app.service.api;

import app.model.SingleDataResponse;
import com.solvavex.core.api.ApiError;
import okhttp3.ResponseBody;
import retrofit2.Response;

public interface CardService {
    void submitCard(Integer pickID, SubmitCardCallback submitCardCallback);
    void fetchCardToken(String token, TokenCallback tokenCallback);

    interface SubmitCardCallback {
        void onSuccess(Response<SingleDataResponse> response);
        void onFailure(ApiError error);
    }

    /**
     * TokenCallback's success method receives an untyped ResponseBody rather than a parsed model,
     * so the receiver has to read the body itself.
     */
    interface TokenCallback
    {
        void onSuccess(Response<ResponseBody> homeDataResponseResponse);
        void onFailure(ApiError error);
    }

    /** Receives the bytes of a booking's document (BookingInfoPresenter shows them as a file). */
    interface SubmitCallback {
        void onInvoice(Response<ResponseBody> response);
    }
}
