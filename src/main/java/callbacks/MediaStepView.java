package callbacks;

import app.model.ReferenceResponse;
import view.UploadView;

/**
 * The negotiate wizard's media step (ImagesAndVideoUploadFragment) as its uploader
 * (app.service.impl.UploadPresenter) and host see it.
 */
public interface MediaStepView extends UploadView {
    /** An upload finished; the response carries the new media id. */
    void onMediaUploaded(ReferenceResponse response);

    /** An upload could not be done; the argument is the message to show. */
    void onUploadFailed(String message);

    void onUploadStarted(String fileName);

    /** The host's "next" button. */
    void onNextClicked();

    @Override
    default void showUploadResult(ReferenceResponse response) {
        if (response == null || response.getData() == null) {
            onUploadFailed("Upload failed");
        } else {
            onMediaUploaded(response);
        }
    }

    @Override
    default void onSessionExpired() {
        onUploadFailed("Your session has expired. Please sign in again.");
    }
}
