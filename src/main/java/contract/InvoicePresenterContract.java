package contract;

/**
 * Loads an invoice and its PDF for InvoiceDetailsActivity.
 */
public interface InvoicePresenterContract {
    void loadInvoice(String invoiceId);

    void requestPdf(String invoiceId);
}
