package app.dvb;

import subtitle.BaseSubtitleDecoder;
import util.ByteReader;

import java.util.List;

public final class DvbSubtitleDecoder extends BaseSubtitleDecoder {

    private final DvbDecoderCore decoder;

    /**
     * Only the first two values of the first init entry configure the core; an empty list throws.
     */
    public DvbSubtitleDecoder(List<byte[]> initData) {
        super("DvbDecoder");
        ByteReader data = new ByteReader(initData.get(0));
        int first = data.readNext();
        int second = data.readNext();
        decoder = new DvbDecoderCore(first, second);
    }

    @Override
    protected SubtitleOutput decode(byte[] data, int size, boolean reset) {
        // Resetting before decoding makes this buffer start from a fresh decoder state.
        if (reset) {
            decoder.reset();
        }
        return new SubtitleOutput(decoder.decode(data, size));
    }
}
