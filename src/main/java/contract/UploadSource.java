/*
 * Uploads one named file, flagged as video or not, and reports a ReferenceResponse response or an
 * ApiError through UploadCallback.
 */
package contract;

import app.model.ReferenceResponse;
import com.solvavex.core.api.ApiError;
import java.io.File;
import retrofit2.Response;

public interface UploadSource {
    void uploadFile(boolean isVideo, File file, String fileName, UploadCallback callback);

    interface UploadCallback {
        void onSuccess(Response<ReferenceResponse> response);

        void onFailure(ApiError error);
    }
}
