/* Stand-in (stubs/): the image/video multipicker library's camera image picker (library not served). */
package pickers;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import media.ImageItem;
import pickerbase.ImagePickerBase;

public class CameraImagePicker extends ImagePickerBase {
    public static final int REQUEST_CODE = 4222;

    public CameraImagePicker(Fragment fragment) {
        super(fragment, REQUEST_CODE);
    }

    /** Opens the camera; the picture ends up at the returned path (from the camera's result). */
    @Override
    public String pick() {
        outputPath = new File(context().getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        return outputPath;
    }

    @Override
    public void submit(Intent data) {
        List<ImageItem> images = new ArrayList<>();
        ImageItem item = capturedImage(data);
        if (item != null) {
            images.add(item);
        }
        deliver(images);
    }
}
