/*
 * Uploads an image file for an id through an AvatarRepository and relays the result to the view.
 * updateFile calls view.onLogoutRequested, then starts the upload with this presenter as the
 * callback, so onSuccess or onError runs when the request finishes.
 */
package presenters;

import app.api.FileUpdater;
import app.api.FileUploader;
import app.model.ResultEnvelope;

import callbacks.AvatarViewCallback;

import com.solvavex.core.api.ApiError;

import java.io.File;

import retrofit2.Response;

public class AvatarPresenter implements FileUpdater, FileUploader.Callback2 {

    AvatarViewCallback view;
    FileUploader repository;

    public AvatarPresenter(AvatarViewCallback view) {
        this.view = view;
        this.repository = new AvatarRepository();
    }

    @Override
    public void onError(ApiError error) {
        view.dismissLoader();

        // Quantity 1100 calls releaseHelper instead of showing the label; view and getError() must
        // be non-null here.
        if(error.getError().getQuantity() == 1100) {
            view.releaseHelper();
        } else {
            view.showMessage(error.getError().getLabel());
        }
    }

    @Override
    public void onSuccess(Response<ResultEnvelope> result) {
        ResultEnvelope response = result.body();

        if(view != null && response != null) {
            view.onImageUpdated();
            view.dismissLoader();
        }
    }

    @Override
    public void updateFile(final int id, final File file) {
        if (view != null) {
            view.onLogoutRequested();
            repository.uploadFile(id, file, this);
        }
    }

}
