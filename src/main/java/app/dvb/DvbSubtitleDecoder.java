/*
 * Subtitle decoder that hands each buffer to a DvbDecoderCore and wraps the result in a
 * SubtitleOutput. The core is set up once, from the first initialization buffer.
 */
package app.dvb;

import subtitle.BaseSubtitleDecoder;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.List;

public final class DvbSubtitleDecoder extends BaseSubtitleDecoder {

    private final DvbDecoderCore decoder;

    /**
     * Reads two big-endian unsigned 16-bit values from the start of initData.get(0) and passes
     * them to the core. initData must therefore hold at least one buffer of four or more bytes.
     */
    public DvbSubtitleDecoder(List<byte[]> initData) {
        super("DvbDecoder");
        ParsableByteArray data = new ParsableByteArray(initData.get(0));
        int first = data.readUnsignedShort();
        int second = data.readUnsignedShort();
        decoder = new DvbDecoderCore(first, second);
    }

    @Override
    protected SubtitleOutput decode(byte[] data, int size, boolean reset) {
        // When reset is set, the core state is cleared before this buffer is decoded.
        if (reset) {
            decoder.reset();
        }
        return new SubtitleOutput(decoder.decode(data, size));
    }
}
