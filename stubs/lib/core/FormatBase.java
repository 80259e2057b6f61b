/* Stand-in (stubs/): part of the Media for Mobile transcoding library (org.m4m), which no registry serves; only what the app's app/media code calls. */
package core;

import domain.MediaTrack;

/** A track format with a mime type and, for video, a frame size, stored by the subclass. */
public abstract class FormatBase extends MediaTrack {

    public static final String KEY_MIME = "mime";
    public static final String KEY_WIDTH = "width";
    public static final String KEY_HEIGHT = "height";

    protected void setSize(int width, int height) {
        setInt(KEY_WIDTH, width);
        setInt(KEY_HEIGHT, height);
    }

    protected void setMime(String mime) {
        setString(KEY_MIME, mime);
    }

    /** Stores a text value; formats that take their mime at creation keep it. */
    protected void setString(String key, String value) {
    }

    protected abstract long getLong(String key);

    protected abstract String getString(String key);

    public abstract void setInt(String key, int value);

    protected abstract int getInt(String key);
}
