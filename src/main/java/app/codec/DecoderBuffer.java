package app.codec;

/**
 * Base of the codec's input and output buffers: a set of flags (4 end of stream,
 * {@link Integer#MIN_VALUE} decode only) that clear2 resets when the buffer is reused.
 */
public abstract class DecoderBuffer {

    private int flags;

    public void clear2() {
        flags = 0;
    }

    public final boolean isEndOfStream() {
        return hasFlag(4);
    }

    public final boolean isDecodeOnly() {
        return hasFlag(Integer.MIN_VALUE);
    }

    public final void addFlag(int flag) {
        flags |= flag;
    }

    protected final boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }
}
