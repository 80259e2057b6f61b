/*
 * Wraps a byte array as a Glide Resource and reports the array's length as its size.
 */
package app.resource.bytes;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

/**
 * Simple Resource that wraps a byte[] of data.
 */
public class ByteArrayResource implements Resource<byte[]> {
    private final byte[] data;

    public ByteArrayResource(byte[] data) {
        // A null array fails here with an exception rather than later in get or getSize.
        this.data = Preconditions.checkNotNull(data);
    }

    @Override
    public byte[] get() {
        return data;
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public int getSize() {
        return data.length;
    }

    /**
     * Nothing is pooled, so there is nothing to release.
     */
    @Override
    public void recycle() { }
}
