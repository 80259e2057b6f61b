/*
 * Adapts the ApiManager repository's callback style to DriverService. getDriver asks the shared
 * repository for a receipt's PDF details and relays the outcome, unchanged, to the given
 * DriverCallback.
 */
package l2;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;

import app.model.ResponseWithUid;
import app.service.api.DriverService;

import retrofit2.Response;

/**
 * Requests a receipt's PDF export by receipt id.
 */
public class ReceiptRemote implements DriverService {

    @Override
    public void getDriver(String receiptId, final DriverCallback callback) {
        // The anonymous ApiCallback captures the callback and passes the response or the error
        // through without inspecting it.
        ApiManager.getInstance().getRepository().fetchReceiptDetailsPdf(receiptId, new ApiCallback<ResponseWithUid>() {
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
}
