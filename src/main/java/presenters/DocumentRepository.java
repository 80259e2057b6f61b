/*
 * Puts two repository calls behind the CardService interface. submitCard fetches a document's data
 * by its id through fetchDocumentData. fetchCardToken downloads the raw bytes behind a URL through
 * downloadPdfBytes. Each adapts ApiCallback's two handlers to the caller's callback, passing the
 * Response or the ApiError through unchanged.
 */
package presenters;

import app.model.SingleDataResponse;
import app.service.api.CardService;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Fetches a document's link by its id, and the bytes behind a document URL.
 */
public class DocumentRepository implements CardService {
    @Override
    public void submitCard(Integer pickID, final SubmitCardCallback submitCardCallback) {
        // pickID is sent as the document id.
        ApiManager.getInstance().getRepository().fetchDocumentData(pickID, new ApiCallback<SingleDataResponse>() {
            @Override
            protected void handleSuccess(Response<SingleDataResponse> result) {
                submitCardCallback.onSuccess(result);
            }

            @Override
            protected void handleError(ApiError error) {
                submitCardCallback.onFailure(error);
            }
        });
    }

    @Override
    public void fetchCardToken(String token, final TokenCallback tokenCallback) {
        // token is used as the download URL. The body stays a ResponseBody, so the caller can
        // stream it rather than have it parsed.
        ApiManager.getInstance().getRepository().downloadPdfBytes(token, new ApiCallback<ResponseBody>() {
            @Override
            protected void handleSuccess(Response<ResponseBody> result) {
                tokenCallback.onSuccess(result);
            }

            @Override
            protected void handleError(ApiError error) {
                tokenCallback.onFailure(error);
            }
        });
    }
}
