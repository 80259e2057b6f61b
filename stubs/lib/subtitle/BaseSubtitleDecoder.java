/* Stand-in (stubs/): the subtitle decoder base that the copied DVB decoder (app.dvb) extends, built on the
   app's own decoder core (app.codec); ExoPlayer serves its Subtitle and SubtitleDecoderException. */
package subtitle;

import app.codec.BaseDecoder;
import app.codec.InputBuffer;

import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.nio.ByteBuffer;

/**
 * Decodes whole subtitle samples on the decoder thread: each queued input buffer becomes one
 * output buffer that holds the decoded Subtitle at the input's time.
 */
public abstract class BaseSubtitleDecoder extends BaseDecoder<InputBuffer, SubtitleBuffer, SubtitleDecoderException> {

    private final String name;

    protected BaseSubtitleDecoder(String name) {
        super(new InputBuffer[2], new SubtitleBuffer[2]);
        this.name = name;
        setInitialInputBufferSize(1024);
    }

    public final String getName() {
        return name;
    }

    @Override
    protected final InputBuffer createInputBuffer() {
        return new InputBuffer(1);
    }

    @Override
    protected final SubtitleBuffer createOutputBuffer() {
        return new SubtitleBuffer(this);
    }

    @Override
    protected final SubtitleDecoderException createUnexpectedException(Throwable cause) {
        return new SubtitleDecoderException("Unexpected decode error", cause);
    }

    @Override
    protected final SubtitleDecoderException decode(InputBuffer inputBuffer, SubtitleBuffer outputBuffer, boolean reset) {
        try {
            ByteBuffer data = inputBuffer.data;
            Subtitle subtitle = decode(data.array(), data.limit(), reset);
            outputBuffer.setContent(inputBuffer.timeUs, subtitle);
            return null;
        } catch (SubtitleDecoderException e) {
            return e;
        }
    }

    /** Returns a buffer that the caller has read, so that decoding can go on. */
    final void releaseBuffer(SubtitleBuffer buffer) {
        releaseOutputBufferAsync(buffer);
    }

    /**
     * Decodes the first size bytes of data; reset is true when the stream was flushed before it.
     */
    protected abstract Subtitle decode(byte[] data, int size, boolean reset) throws SubtitleDecoderException;
}
