/*
 * Holds a MediaFormat for a video track, built either from an extractor format or from a mime and
 * size. Size and mime are mirrored into FormatBase.
 */
package app.media;

import android.media.MediaFormat;

import core.FormatBase;

public class VideoFormat extends FormatBase {
    private MediaFormat format;
    
    VideoFormat(MediaFormat format) {
        this.format = format;
        setSize(format.getInteger(MediaFormat.KEY_WIDTH), format.getInteger(MediaFormat.KEY_HEIGHT));
        setMime(format.getString(MediaFormat.KEY_MIME));
    }
    
    public VideoFormat(String mime, int width, int height) {
        int frameWidth = width;
        int frameHeight = height;
        // A side above 1280 replaces both sides with a fixed 1280x720 or 720x1280, chosen by
        // orientation, and the aspect ratio is not kept. Examples: 1920x1080 gives 1280x720,
        // 1080x1920 gives 720x1280, 1500x1400 gives 1280x720, and 1500x1500 gives 720x1280.
        if(frameWidth > 1280 || frameHeight > 1280){
            if(frameWidth > frameHeight){
                frameWidth = 1280;
                frameHeight = 720;
            } else {
                frameHeight = 1280;
                frameWidth = 720;
            }
        }
        format = MediaFormat.createVideoFormat(mime, frameWidth, frameHeight);
        setSize(frameWidth, frameHeight);
        setMime(mime);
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
    
    public MediaFormat getFormat() {
        // Sets rotation to 0 on the held format itself, so later calls also see 0.
        if (format.containsKey("rotation-degrees")) {
            format.setInteger("rotation-degrees", 0);
        }
        return format;
    }
    
    protected int getInt(String key) {
        throw new AbstractMethodError();
    }
}
