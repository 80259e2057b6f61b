/*
 * Builds a multipart request for one image or video file and sends it through the repository's
 * uploadMedia call, relaying the ReferenceResponse or the ApiError to the UploadCallback. isVideo
 * chooses the file's media type and the values of the mime_type and is_video parts; the
 * entity_type part is the same in both cases.
 */
package app.service.impl;

import app.model.ReferenceResponse;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import contract.UploadSource;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Response;

public class UploadRemoteSource implements UploadSource {
    @Override
    public void uploadFile(boolean isVideo, File file, String holdMode, UploadCallback finder) {
        RequestBody data;
        RequestBody mimeType;
        RequestBody entityType;
        RequestBody isVideoRequest;

        if (isVideo) {
            data = RequestBody.create(MediaType.parse("video/*"), file);
            mimeType = RequestBody.create(MediaType.parse("text"), "application/mp4".getBytes());
            isVideoRequest = RequestBody.create(MediaType.parse("text"), "true");
        } else {
            data = RequestBody.create(MediaType.parse("image/*"), file);
            mimeType = RequestBody.create(MediaType.parse("text"), "application/jpg".getBytes());
            isVideoRequest = RequestBody.create(MediaType.parse("text"), "false");
        }

        // entity_type is always "cargo", whether the file is an image or a video.
        entityType = RequestBody.create(MediaType.parse("text"), "cargo".getBytes());

        Map<String, RequestBody> params = new HashMap<>();
        // The part name also carries the file name into the multipart header
        params.put("file\"; filename=\"" + holdMode + "\"", data);
        params.put("mime_type", mimeType);
        params.put("entity_type", entityType);
        params.put("is_video", isVideoRequest);

        ApiManager.getInstance().getRepository().uploadMedia(params, new ApiCallback<ReferenceResponse>() {

            @Override
            public void handleSuccess(Response<ReferenceResponse> response) {
                finder.onSuccess(response);
            }

            @Override
            public void handleError(ApiError apiError) {
                finder.onFailure(apiError);
            }
        });
    }
}
