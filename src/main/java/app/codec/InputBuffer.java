package app.codec;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class InputBuffer extends DecoderBuffer {

    public final CryptoInfoHolder cryptoInfo;
    /**
     * How a too small {@link #data} buffer is handled: 0 throws, 1 replaces it with a heap buffer,
     * 2 replaces it with a direct buffer.
     */
    private final int bufferReplacementMode;

    public long timeUs;
    /**
     * The buffer's data, or {@code null} if no buffer has been allocated yet.
     */
    public ByteBuffer data;

    /**
     * Creates a new instance with the given buffer replacement mode (see
     * {@link #bufferReplacementMode}).
     */
    public InputBuffer(int bufferReplacementMode) {
        cryptoInfo = new CryptoInfoHolder();
        this.bufferReplacementMode = bufferReplacementMode;
    }

    /**
     * Creates a new instance for which buffer replacement is disabled.
     */
    public static InputBuffer create() {
        return new InputBuffer(0);
    }

    /**
     * Clears the buffer and, if it exists, its data.
     */
    @Override
    public void clear2() {
        super.clear2();
        // clear resets position and limit but keeps the bytes and the buffer itself for reuse.
        if (data != null) {
            ((Buffer) data).clear();
        }
    }

    /**
     * Ensures that {@link #data} is large enough to accommodate a write of a given length at its
     * current position.
     * <p>
     * If the capacity of {@link #data} is sufficient this method does nothing. If the capacity is
     * insufficient then an attempt is made to replace {@link #data} with a new {@link ByteBuffer}
     * whose capacity is sufficient. Data up to the current position is copied to the new buffer.
     *
     * @param length The length of the write that must be accommodated, in bytes.
     * @throws IllegalStateException If there is insufficient capacity to accommodate the write and
     *                               buffer replacement is disabled.
     */
    public void ensureSpaceFor(int length) throws IllegalStateException {
        if (data == null) {
            // The first allocation is exactly length bytes; in mode 0 this throws even though no
            // buffer existed yet.
            data = allocateBuffer(length);
            return;
        }

        // Check whether the current buffer is sufficient.
        int capacity = data.capacity();
        int position = data.position();
        // For example, position 100 and length 50 need capacity 150, so a 120-byte buffer is
        // replaced by a 150-byte one.
        int requiredCapacity = position + length;
        if (capacity >= requiredCapacity) {
            return;
        }

        // Allocate a new buffer.
        ByteBuffer newData = allocateBuffer(requiredCapacity);

        // Copy data up to the position from the old buffer to the new one.
        if (position > 0) {
            ((Buffer) data).position(0);
            ((Buffer) data).limit(position);
            // Afterwards newData's position equals the old position, so writing continues where it
            // stopped; the old limit is not carried over.
            newData.put(data);
        }

        // Set the new buffer.
        data = newData;
    }

    private ByteBuffer allocateBuffer(int size) {
        if (bufferReplacementMode == 1) {
            return ByteBuffer.allocate(size);
        } else if (bufferReplacementMode == 2) {
            return ByteBuffer.allocateDirect(size);
        } else {
            // Mode 0, and any value other than 1 or 2, never allocates; the message reports a
            // current capacity of 0 when there is no buffer.
            int currentCapacity = (data == null) ? 0 : data.capacity();
            throw new IllegalStateException(
                    "Buffer too small (" + currentCapacity + " < " + size + ")");
        }
    }

    /**
     * Call after writing, so that position 0 and the limit mark the written bytes for reading.
     */
    public final void flipBuffer() {
        ((Buffer) data).flip();
    }

    public final boolean isKeyFrame() {
        return hasFlag(1);
    }

    public final boolean isUninitialized() {
        // This is true only for a mode-0 buffer that never got data, since the other modes
        // allocate on demand.
        return data == null && bufferReplacementMode == 0;
    }

}
