package app.codec;

/**
 * Subclasses add the payload; instances are cleared and reused, not recreated.
 */
public abstract class OutputBuffer extends DecoderBuffer {

    /**
     * The timestamp of the buffer.
     */
    public long timeUs;

}
