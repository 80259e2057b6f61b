/*
 * Declares uploading a file for an item id, reporting a ResultEnvelope response or an ApiError to
 * the callback.
 */
package app.api;

import java.io.File;

import app.model.ResultEnvelope;

import com.solvavex.core.api.ApiError;

import retrofit2.Response;

public interface FileUploader {
    void uploadFile(int itemId, File selectedFile, Callback2 callback2);

    interface Callback2{
        void onSuccess(Response<ResultEnvelope> response);
        void onError(ApiError error);
    }
}
