/*
 * Fetches a receipt's PDF export address for a ReceiptDetailsView. sendContact hands the receipt
 * id to a ReceiptRemote, which answers on this object's onSuccess or onFailure.
 */
package l2;

import com.solvavex.core.api.ApiError;

import app.model.ResponseWithUid;
import app.service.api.ContactService;
import app.service.api.DriverService;

import n2.ReceiptDetailsView;

import retrofit2.Response;

/**
 * Fetches the address of a receipt's PDF export.
 */
public class ReceiptDetailsPresenterImpl implements ContactService, DriverService.DriverCallback {

    private ReceiptDetailsView view;
    private final DriverService remote;

    public ReceiptDetailsPresenterImpl(ReceiptDetailsView view) {
        this.view = view;
        this.remote = new ReceiptRemote();
    }

    @Override
    public void sendContact(String receiptId) {
        remote.getDriver(receiptId, this);
    }

    @Override
    public void onSuccess(Response<ResponseWithUid> response) {
        // An empty body or missing data is dropped, and the view hears nothing.
        if (view != null && response.body() != null && response.body().getData() != null) {
            view.onReceiptUrlReceived(response.body().getData());
        }
    }

    @Override
    public void onFailure(ApiError error) {
        if (view != null) {
            // A failure reaches the view as the label of the error's inner error.
            view.showMessage(error.getError().getLabel());
        }
    }
}
