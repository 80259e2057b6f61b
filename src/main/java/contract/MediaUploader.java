/*
 * Uploads one file under a given name, flagged as video or not.
 */
package contract;

import java.io.File;

public interface MediaUploader {
    void uploadFile(boolean isVideo, File file, String fileName);
}
