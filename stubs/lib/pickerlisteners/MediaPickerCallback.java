/* Stand-in (stubs/): the image/video multipicker library's mixed-media callback (library not served). */
package pickerlisteners;

import java.util.List;

import media.ImageItem;
import media.LocalMedia;

public interface MediaPickerCallback {
    void onMediaChosen(List<ImageItem> images, List<LocalMedia> videos);
}
