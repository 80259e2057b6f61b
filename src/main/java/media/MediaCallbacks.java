package media;

/** Callbacks of a media page (MediaFragment): a tap on the shown picture or video. */
public final class MediaCallbacks {

    private MediaCallbacks() {
    }

    public interface Listener {
        void onMediaSelected(String mimeType, String url);
    }
}
