/*
 * Drives a DocumentPreviewView with two requests made through a DocumentRepository that the class
 * creates itself. onError(Integer) fetches a document's data by id and hands the reply body to
 * view.onPdfError. downloadPDFBytes fetches a URL and passes the body's byte stream to
 * onPdfBytesReceived. Both failure paths go through showFailure. A request is only sent while a
 * view is set, and each reply checks the view again before using it.
 */
package presenters;

import app.model.SingleDataResponse;
import app.service.api.CardService;
import app.service.api.ErrorHandler;
import com.solvavex.core.api.ApiError;
import okhttp3.ResponseBody;
import preview.DocumentPreviewView;
import retrofit2.Response;

/**
 * Loads a document for preview: its link by document id, or the PDF bytes behind a URL. The two
 * replies have callbacks of their own, since both are named onSuccess(Response).
 */
public class DocumentDetailsPresenterImpl implements ErrorHandler {
    /**
     * Checked before every request and again in every reply handler. While it is null, no request
     * is sent and any reply is dropped.
     */
    private DocumentPreviewView view;
    private CardService documentSource;

    public DocumentDetailsPresenterImpl(DocumentPreviewView view) {
        this.view = view;
        // The source is fixed at construction, and no other CardService can be supplied.
        documentSource = new DocumentRepository();
    }

    @Override
    public void onError(Integer errorCode) {
        if (view != null) {
            documentSource.submitCard(errorCode, new CardService.SubmitCardCallback() {
                @Override
                public void onSuccess(Response<SingleDataResponse> response) {
                    if (view != null) {
                        // The body is passed on as is, null included, unlike the byte download
                        // below.
                        view.onPdfError(response.body());
                    }
                }

                @Override
                public void onFailure(ApiError error) {
                    showFailure(error);
                }
            });
        }
    }

    @Override
    public void downloadPDFBytes(String url) {
        if (view != null) {
            documentSource.fetchCardToken(url, new CardService.TokenCallback() {
                @Override
                public void onSuccess(Response<ResponseBody> response) {
                    // A reply without a body is dropped without telling the view.
                    if (view != null && response.body() != null) {
                        view.onPdfBytesReceived(response.body().byteStream());
                    }
                }

                @Override
                public void onFailure(ApiError error) {
                    showFailure(error);
                }
            });
        }
    }

    private void showFailure(ApiError error) {
        if (view != null) {
            // The view receives only the error's label text.
            view.onDownloadMessage(error.getError().getLabel());
        }
    }
}
