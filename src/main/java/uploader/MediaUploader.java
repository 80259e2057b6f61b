package uploader;

import java.io.File;

/**
 * The upload step's uploader as ImagesAndVideoUploadFragment names it: sends one picked file
 * (a video when isVideo) and reports to the step's view (callbacks.MediaStepView).
 */
public interface MediaUploader {
    void upload(boolean isVideo, File file, String fileName);
}
