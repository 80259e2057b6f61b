/* Stand-in (stubs/): the image/video multipicker library's image callback (library not served). */
package pickerlisteners;

import java.util.List;

import media.ImageItem;

public interface ImagePickerCallback {
    void onImagesChosen(List<ImageItem> images);
}
