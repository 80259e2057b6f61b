package app.media;

import android.media.MediaFormat;

import core.FormatBase;

/**
 * An audio track's format, read from the file.
 */
public class AudioFormat extends FormatBase {
    private final MediaFormat format;

    AudioFormat(MediaFormat format) {
        this.format = format;
    }

    @Override
    protected long getLong(String key) {
        return format.getLong(key);
    }

    @Override
    protected String getString(String key) {
        return format.getString(key);
    }

    @Override
    public void setInt(String key, int value) {
        format.setInteger(key, value);
    }

    @Override
    protected int getInt(String key) {
        return format.getInteger(key);
    }

    public MediaFormat getFormat() {
        return format;
    }
}
