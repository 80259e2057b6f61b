/*
 * Presenter that loads a status list for a customer reference and shows it, using a flag so
 * loading is hidden only once per request. setNotifications resets the flag and starts the request
 * with the account id from SessionPrefs, showing loading only when refresh is true. The first
 * success with a body, or the first error, hides loading, and later replies in the same round skip
 * hideLoading. onDestroy clears both the view and the fetcher.
 */
package booking;

import app.booking.api.NotificationApi;
import app.booking.api.PaymentApi;
import app.config.SessionPrefs;
import app.model.ListResponse2;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;
import views.StatusView;

public class TripStatusPresenter implements NotificationApi, PaymentApi.PaymentCallback {
    private StatusView view;

    private PaymentApi statusFetcher;
    // set once the loading indicator has been hidden for the current request
    private boolean loading = false;
    
    public TripStatusPresenter(StatusView view) {
        this.view = view;
        statusFetcher = new TripStatusFetcher();
    }

    @Override
    public void onError(ApiError error) {
        if(view != null) {
            if(!loading) {
                loading = true;
                view.hideLoading();
            }

            if(error.getError().getQuantity() == 1100) {
                view.onErrorCode1100();
                return;
            }

            view.showError(error.getError().getLabel());
        }
    }

    @Override
    public void setNotifications(String customerReference, boolean refresh) {
        // Reset for each request so that its first reply may hide loading once.
        loading = false;
        if(view != null) {
            if(refresh) {
                // With refresh false nothing is shown, yet the first reply still calls
                // hideLoading.
                view.showLoading();
            }

            statusFetcher.requestPayment(customerReference, SessionPrefs.getInstance().getAccountId(), this);
        }
    }

    @Override
    public void onSuccess(Response<ListResponse2> response) {
        if(view != null) {
            ListResponse2 status = response.body();
            // A reply without a body neither hides loading nor sets the flag, so a later reply can
            // still do both.
            if(status != null) {
                if(!loading) {
                    loading = true;
                    view.hideLoading();
                }

                view.showStatus(status);
            }
        }
    }

    @Override
    public void onDestroy() {
        view = null;
        // After this, setNotifications stops at the view check, so the cleared fetcher is never
        // reached.
        statusFetcher = null;
    }
}
