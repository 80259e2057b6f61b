/*
 * Fetches an invoice and its PDF export from the shared ApiManager repository. getQuoteData calls
 * fetchInvoiceDetails and getUserProfile calls fetchInvoiceDetailsPdf. Each passes the response or
 * error, unchanged, to its own callback type. The two methods share no state.
 */
package presenter;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;

import app.model.QuoteDataResponse;
import app.model.ResponseWithUid;
import app.service.api.UserProfileService;

import retrofit2.Response;

/**
 * Requests an invoice (getQuoteData) and its PDF export (getUserProfile) by invoice id.
 */
public class InvoiceRemote implements UserProfileService {

    @Override
    public void getUserProfile(String invoiceId, final ProfileCallback callback) {
        // The PDF answer arrives as a ResponseWithUid and goes to a ProfileCallback.
        ApiManager.getInstance().getRepository().fetchInvoiceDetailsPdf(invoiceId, new ApiCallback<ResponseWithUid>() {
            @Override
            protected void handleSuccess(Response<ResponseWithUid> response) {
                callback.onSuccess(response);
            }

            @Override
            protected void handleError(ApiError error) {
                callback.onFailure(error);
            }
        });
    }

    @Override
    public void getQuoteData(String invoiceId, final QuoteCallback callback) {
        // The invoice itself arrives as a QuoteDataResponse and goes to a QuoteCallback.
        ApiManager.getInstance().getRepository().fetchInvoiceDetails(invoiceId, new ApiCallback<QuoteDataResponse>() {
            @Override
            protected void handleSuccess(Response<QuoteDataResponse> response) {
                callback.onSuccess(response);
            }

            @Override
            protected void handleError(ApiError error) {
                callback.onFailure(error);
            }
        });
    }
}
