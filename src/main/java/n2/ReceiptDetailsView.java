package n2;

import app.model.DocumentUpload;

/**
 * View of ReceiptDetailsPresenterImpl (ReceiptDetailsActivity).
 */
public interface ReceiptDetailsView {
    /** The receipt's PDF is ready at the upload's URL. */
    void onReceiptUrlReceived(DocumentUpload documentUpload);

    void setupToolbar(boolean showBack);

    void showMessage(String message);
}
