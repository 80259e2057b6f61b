/* Stand-in (stubs/): the image/video multipicker library's camera video picker (library not served). */
package pickers;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import pickerbase.VideoPickerBase;

public class CameraVideoPicker extends VideoPickerBase {
    public static final int REQUEST_CODE = 6444;

    public CameraVideoPicker(Fragment fragment) {
        super(fragment, REQUEST_CODE);
    }

    /** Opens the camera in video mode (extras such as MediaStore.EXTRA_DURATION_LIMIT pass through). */
    @Override
    public void pick() {
        start(new Intent(MediaStore.ACTION_VIDEO_CAPTURE));
    }
}
