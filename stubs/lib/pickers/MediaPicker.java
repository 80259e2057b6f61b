/* Stand-in (stubs/): the image/video multipicker library's combined image-or-video picker (library
   not served). */
package pickers;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import media.ImageItem;
import media.LocalMedia;
import pickerbase.PickerBase;
import pickerlisteners.MediaPickerCallback;

/**
 * Opens one chooser for images and videos, then sorts each returned uri into the image or video
 * list and hands both lists to the callback.
 */
public class MediaPicker extends PickerBase {
    public static final int REQUEST_CODE = 10888;

    private MediaPickerCallback callback;
    private int maxSize;

    public MediaPicker(Fragment fragment) {
        super(fragment, REQUEST_CODE);
    }

    /** Kept for the caller; this stand-in hands files back unscaled. */
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setCallback(MediaPickerCallback callback) {
        this.callback = callback;
    }

    public void pick() {
        start(contentIntent("*/*", false, "image/*", "video/*"));
    }

    @Override
    public void submit(Intent data) {
        List<ImageItem> images = new ArrayList<>();
        List<LocalMedia> videos = new ArrayList<>();
        for (Uri uri : uris(data)) {
            if (isVideo(uri)) {
                LocalMedia media = video(uri);
                if (media != null) {
                    videos.add(media);
                }
            } else {
                ImageItem item = image(uri);
                if (item != null) {
                    images.add(item);
                }
            }
        }
        if (callback != null) {
            callback.onMediaChosen(images, videos);
        }
    }
}
