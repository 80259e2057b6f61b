/*
 * Loads an invoice and its PDF export address for an InvoiceDataListener through one
 * InvoiceRemote. loadInvoice uses getQuoteData and requestPdf uses getUserProfile, each with its
 * own anonymous callback. The two calls share no state and may be made in any order. Both send
 * failures through one helper that shows the error label.
 */
package presenter;

import com.solvavex.core.api.ApiError;

import app.model.QuoteDataResponse;
import app.model.ResponseWithUid;
import app.service.api.UserProfileService;

import contract.InvoicePresenterContract;

import listener.InvoiceDataListener;

import retrofit2.Response;

/**
 * Loads an invoice, and the address of its PDF export.
 */
public class InvoicePresenter implements InvoicePresenterContract {

    private InvoiceDataListener view;
    private final UserProfileService remote;

    public InvoicePresenter(InvoiceDataListener view) {
        this.view = view;
        this.remote = new InvoiceRemote();
    }

    @Override
    public void loadInvoice(String invoiceId) {
        remote.getQuoteData(invoiceId, new UserProfileService.QuoteCallback() {
            @Override
            public void onSuccess(Response<QuoteDataResponse> response) {
                if (view != null && response.body() != null && response.body().getData() != null) {
                    // The invoice sits one level deeper, in the data's invoice data. A missing
                    // body or missing data skips the view.
                    view.onInvoiceLoaded(response.body().getData().getInvoiceData());
                }
            }

            @Override
            public void onFailure(ApiError error) {
                showError(error);
            }
        });
    }

    @Override
    public void requestPdf(String invoiceId) {
        remote.getUserProfile(invoiceId, new UserProfileService.ProfileCallback() {
            @Override
            public void onSuccess(Response<ResponseWithUid> response) {
                if (view != null && response.body() != null && response.body().getData() != null) {
                    // Here the data itself is the upload that holds the PDF's URL.
                    view.onPdfReady(response.body().getData());
                }
            }

            @Override
            public void onFailure(ApiError error) {
                showError(error);
            }
        });
    }

    /**
     * Both requests share this helper, so each failure is shown the same way.
     */
    private void showError(ApiError error) {
        if (view != null) {
            view.showMessage(error.getError().getLabel());
        }
    }
}
