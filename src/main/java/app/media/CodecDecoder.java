/*
 * Wraps a MediaCodec decoder chosen by a video track's mime. createDecoder replaces the inherited
 * codec with a new decoder for that mime, and configure sets it up with the track's format and an
 * optional output surface.
 */
package app.media;

import android.media.MediaCodec;
import android.view.Surface;

import java.io.IOException;

import domain.MediaTrack;
import domain.RenderTarget;

public class CodecDecoder extends CodecBase {
    String mime = "";
    public CodecDecoder(MediaTrack input) {
        // The input must be a VideoFormat; any other MediaTrack type throws ClassCastException
        // here.
        super(extractMime(input));
        this.mime = extractMime(input);
    }

    private static String extractMime(MediaTrack input) {
        VideoFormat videoFormat = (VideoFormat) input;
        return videoFormat.getString("mime");
    }

    @Override
    public void configure(MediaTrack input, RenderTarget output, int flags) {
        
        // A null output configures the codec without a surface.
        Surface surface = output != null ? ((SurfaceWrapper)output).getTarget() : null;
        
        codec.configure(
            MediaFormatTranslator.toMediaFormat(input),
            surface,
            null,
            flags);
        
    }
    
    @Override
    public void createDecoder() {
        // Any current codec is released first. If creation fails, codec is cleared and the
        // IOException is rethrown as an IllegalStateException.
        release();
        try {
            codec = MediaCodec.createDecoderByType(mime);
        } catch (IOException e) {
            codec = null;
            throw new IllegalStateException("Cannot create decoder for " + mime, e);
        }
    }
    
    @Override
    public void release() {
        if (codec != null) {
            codec.release();
        }
    }
}
