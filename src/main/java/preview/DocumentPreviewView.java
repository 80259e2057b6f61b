package preview;

import android.content.Context;

import java.io.InputStream;

import app.model.SingleDataResponse;

/**
 * A document preview as DocumentDetailsPresenterImpl sees it: the document's link, the bytes of a
 * downloaded PDF, or a message when the download failed.
 */
public interface DocumentPreviewView {
    void onDownloadMessage(String response);

    void onPdfError(SingleDataResponse singleDataResponse);

    void onPdfBytesReceived(InputStream outputStream);

    Context getContext();
}
