/* Stand-in (stubs/): the image/video multipicker library's gallery image picker (library not served). */
package pickers;

import androidx.fragment.app.Fragment;

import pickerbase.ImagePickerBase;

public class GalleryImagePicker extends ImagePickerBase {
    public static final int REQUEST_CODE = 3111;

    public GalleryImagePicker(Fragment fragment) {
        super(fragment, REQUEST_CODE);
    }

    @Override
    public String pick() {
        start(contentIntent("image/*", false));
        return null;
    }
}
