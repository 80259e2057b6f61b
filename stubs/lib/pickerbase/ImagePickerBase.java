/* Stand-in (stubs/): the image/video multipicker library's image picker base (library not served). */
package pickerbase;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import media.ImageItem;
import pickerlisteners.ImagePickerCallback;

public abstract class ImagePickerBase extends PickerBase {
    protected ImagePickerCallback callback;

    protected ImagePickerBase(Fragment fragment, int requestCode) {
        super(fragment, requestCode);
    }

    public void setCallback(ImagePickerCallback callback) {
        this.callback = callback;
    }

    /** Starts the pick; returns the capture's output path (null for a gallery pick). */
    public abstract String pick();

    protected void deliver(List<ImageItem> images) {
        if (callback != null) {
            callback.onImagesChosen(images);
        }
    }

    @Override
    public void submit(Intent data) {
        List<ImageItem> images = new ArrayList<>();
        for (android.net.Uri uri : uris(data)) {
            ImageItem item = image(uri);
            if (item != null) {
                images.add(item);
            }
        }
        deliver(images);
    }
}
