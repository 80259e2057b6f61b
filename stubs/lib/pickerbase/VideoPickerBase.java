/* Stand-in (stubs/): the image/video multipicker library's video picker base (library not served). */
package pickerbase;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import media.LocalMedia;
import pickerlisteners.VideoPickerCallback;

public abstract class VideoPickerBase extends PickerBase {
    protected VideoPickerCallback callback;

    protected VideoPickerBase(Fragment fragment, int requestCode) {
        super(fragment, requestCode);
    }

    public void setCallback(VideoPickerCallback callback) {
        this.callback = callback;
    }

    public abstract void pick();

    @Override
    public void submit(Intent data) {
        List<LocalMedia> videos = new ArrayList<>();
        for (android.net.Uri uri : uris(data)) {
            LocalMedia media = video(uri);
            if (media != null) {
                videos.add(media);
            }
        }
        if (callback != null) {
            callback.onVideosChosen(videos);
        }
    }
}
