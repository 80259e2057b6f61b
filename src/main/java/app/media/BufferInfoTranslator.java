package app.media;

import android.media.MediaCodec;

import org.m4m.domain.IMediaCodec;

/**
 * The platform BufferInfo with a sample's offset, size, time and flags.
 */
public class BufferInfoTranslator {

    public static MediaCodec.BufferInfo toBufferInfo(IMediaCodec.BufferInfo info) {
        MediaCodec.BufferInfo result = new MediaCodec.BufferInfo();
        result.set(info.offset, info.size, info.presentationTimeUs, info.flags);
        return result;
    }
}
