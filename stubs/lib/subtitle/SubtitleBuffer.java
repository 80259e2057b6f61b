/* Stand-in (stubs/): the output buffer of subtitle.BaseSubtitleDecoder. */
package subtitle;

import app.codec.OutputBuffer;

import com.google.android.exoplayer2.text.Subtitle;

/**
 * A decoded subtitle and the time of the sample it came from.
 */
public final class SubtitleBuffer extends OutputBuffer {

    private final BaseSubtitleDecoder owner;
    private Subtitle subtitle;

    SubtitleBuffer(BaseSubtitleDecoder owner) {
        this.owner = owner;
    }

    void setContent(long timeUs, Subtitle subtitle) {
        this.timeUs = timeUs;
        this.subtitle = subtitle;
    }

    public Subtitle getSubtitle() {
        return subtitle;
    }

    @Override
    public void clear2() {
        super.clear2();
        subtitle = null;
    }

    /** Hands the buffer back to its decoder. */
    public void release() {
        owner.releaseBuffer(this);
    }
}
