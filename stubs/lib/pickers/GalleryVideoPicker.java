/* Stand-in (stubs/): the image/video multipicker library's gallery video picker (library not served). */
package pickers;

import androidx.fragment.app.Fragment;

import pickerbase.VideoPickerBase;

public class GalleryVideoPicker extends VideoPickerBase {
    public static final int REQUEST_CODE = 5333;

    public GalleryVideoPicker(Fragment fragment) {
        super(fragment, REQUEST_CODE);
    }

    @Override
    public void pick() {
        start(contentIntent("video/*", false));
    }
}
