/*
 * Wraps a non-null object as a cache Key. Equality and hash code follow the wrapped object, while
 * the disk cache digest is fed the bytes of its toString in the CHARSET inherited from Key.
 */
package app.signature;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/**
 * Adds any object that implements {@link Object#hashCode()} and {@link Object#equals(Object)} to a
 * key.
 */
public final class ObjectKey implements Key {
    private final Object object;

    public ObjectKey(Object object) {
        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only toString reaches the digest, so ObjectKey("7") and ObjectKey(7) write the same
        // bytes even though equals returns false between them.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" +
                "object=" + object +
                '}';
    }
}
