/*
 * Loads the available payment modes with one repository call that takes no arguments. It relays
 * the reply to the ConfirmationCallback's onSuccess or the ApiError to its onError. It implements
 * no interface, so callers hold it by this concrete type.
 */
package booking;

import app.booking.api.ConfirmationCallback;
import app.model.PaymentModeResponse;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import retrofit2.Response;

public class PaymentModeLoader
{
    public PaymentModeLoader()
    {

    }

    public void loadPaymentModes(final ConfirmationCallback callback)
    {
        ApiManager.getInstance().getRepository().fetchPaymentMode(new ApiCallback<PaymentModeResponse>() {
            @Override
            protected void handleSuccess(Response<PaymentModeResponse> result) {
                callback.onSuccess(result);
            }

            @Override
            protected void handleError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
