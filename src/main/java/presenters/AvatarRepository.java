/*
 * Sends an image file for an id to uploadUserImage as a map of named request bodies. It passes the
 * API's error or response unchanged to the caller's Callback2.
 */
package presenters;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiManager;
import com.solvavex.core.api.ApiError;

import app.api.FileUploader;
import app.model.ResultEnvelope;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class AvatarRepository implements FileUploader {

    @Override
    public void uploadFile(int id, File file, final FileUploader.Callback2 callback) {
        RequestBody data = RequestBody.create(MediaType.parse("image/*"), file);
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), "application/jpg");

        Map<String, RequestBody> files = new HashMap<>();
        // The key embeds a filename attribute after the part name, so the file part goes out named
        // user_prof_image.jpg.
        files.put("file\"; filename=\"user_prof_image.jpg\"",data);
        files.put("mime_type",name);
        // Returns at once; the callback fires when the request completes.
        ApiManager.getInstance().getRepository().uploadUserImage(id, files, new ApiCallback<ResultEnvelope>() {

            @Override
            public void handleError(ApiError error) {
                callback.onError(error);
            }

            @Override
            public void handleSuccess(Response<ResultEnvelope> response) {
                callback.onSuccess(response);
            }

        });
    }

}
