package app.media;

import android.media.MediaCodec;

import java.io.IOException;

import domain.MediaTrack;
import domain.RenderTarget;

/**
 * A platform codec for one mime type, created at once as a decoder.
 */
public abstract class CodecBase {

    protected MediaCodec codec;

    public CodecBase(String mime) {
        try {
            codec = MediaCodec.createDecoderByType(mime);
        } catch (IOException e) {
            throw new IllegalStateException("No decoder for " + mime, e);
        }
    }

    public abstract void configure(MediaTrack input, RenderTarget output, int flags);

    public abstract void createDecoder();

    public abstract void release();
}
