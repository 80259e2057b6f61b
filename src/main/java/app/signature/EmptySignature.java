/*
 * Provides one shared Key that writes nothing into the disk cache digest, so using it leaves the
 * computed cache key unchanged.
 */
package app.signature;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/** A {@link Key} that contains no data. */
public final class EmptySignature implements Key {
    private static final EmptySignature INSTANCE = new EmptySignature();

    /**
     * The private constructor keeps INSTANCE as the only object of this class.
     */
    private EmptySignature() { }

    public static EmptySignature getInstance() {
        return INSTANCE;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
