/*
 * Uploads a photo or video file for an UploadView. uploadFile shows progress and hands the file to
 * an UploadRemoteSource, whose callback later hides progress and shows the ReferenceResponse or
 * the error. The class implements two uploader interfaces, and upload simply forwards to
 * uploadFile, so both entry points share the same view guard.
 */
package app.service.impl;

import app.model.ReferenceResponse;
import com.solvavex.core.api.ApiError;
import contract.MediaUploader;
import contract.UploadSource;
import java.io.File;
import retrofit2.Response;
import view.UploadView;

public class UploadPresenter implements
        uploader.MediaUploader,
        MediaUploader, UploadSource.UploadCallback {

    private UploadView uploadView;
    private UploadSource uploadSource;

    public UploadPresenter(UploadView mainView) {
        uploadView = mainView;
        uploadSource = new UploadRemoteSource();
    }

    @Override
    public void onFailure(ApiError error) {
        if (uploadView != null) {
            uploadView.hideProgress();
            // When the error code is 1100 the view's onSessionExpired is called; any other code
            // shows the error's label, and progress is hidden first in both cases.
            if (error.getError().getQuantity() == 1100) {
                uploadView.onSessionExpired();
            } else {
                uploadView.showError(error.getError().getLabel());
            }
        }
    }

    @Override
    public void uploadFile(boolean isVideo, File file, String mode) {
        if (uploadView != null) {
            uploadView.showProgress();
            // mode is forwarded unchanged, and UploadRemoteSource puts it in the multipart part as
            // the file name.
            uploadSource.uploadFile(isVideo, file, mode, this);
        }
    }

    @Override
    public void onSuccess(Response<ReferenceResponse> response) {
        if (uploadView != null) {
            // showUploadResult receives body() as returned, and Retrofit leaves that null for
            // non-2xx responses.
            ReferenceResponse uploadResponse = response.body();
            uploadView.hideProgress();
            uploadView.showUploadResult(uploadResponse);
        }
    }

    /** uploader.MediaUploader: the media step's name for uploadFile. */
    @Override
    public void upload(boolean isVideo, File file, String fileName) {
        uploadFile(isVideo, file, fileName);
    }
}
