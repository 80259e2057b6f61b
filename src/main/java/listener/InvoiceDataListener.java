package listener;

import app.model.DocumentUpload;
import app.model.Invoice;

/**
 * View of InvoicePresenter (InvoiceDetailsActivity).
 */
public interface InvoiceDataListener {
    void onInvoiceLoaded(Invoice invoice);

    /** The invoice's PDF is ready at the upload's URL. */
    void onPdfReady(DocumentUpload document);

    void showMessage(String message);
}
