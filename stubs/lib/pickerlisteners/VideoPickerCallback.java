/* Stand-in (stubs/): the image/video multipicker library's video callback (library not served). */
package pickerlisteners;

import java.util.List;

import media.LocalMedia;

public interface VideoPickerCallback {
    void onVideosChosen(List<LocalMedia> videos);
}
