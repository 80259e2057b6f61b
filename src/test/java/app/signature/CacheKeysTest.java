/*
 * Checks Glide-style cache keys: the signature built from the app's version code, the empty
 * signature, ObjectKey's null check, and a resource that holds a byte array. Keys are compared
 * both with equals and by the bytes they feed into a SHA-256 digest, because the disk cache is
 * keyed by what updateDiskCacheKey writes.
 */
package app.signature;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import app.resource.bytes.ByteArrayResource;

import com.bumptech.glide.load.Key;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.security.MessageDigest;

/** Image cache keys from the app's version, and byte resources. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheKeysTest {

    /**
     * Runs a key through a fresh SHA-256 digest, so two keys can be compared by the bytes they
     * contribute.
     */
    private static byte[] digest(Key key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        return digest.digest();
    }

    @Test
    public void versionSignatureKeysTheCacheByVersionCode() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        Key signature = AppVersionSignature.getSignature(context);
        // A second call for the same package returns the same object, not just an equal one.
        assertSame("one key per package", signature, AppVersionSignature.getSignature(context));
        assertEquals(new ObjectKey(String.valueOf(versionCode)), signature);
        assertArrayEquals(digest(new ObjectKey(String.valueOf(versionCode))), digest(signature));
        assertNotEquals(new ObjectKey("other"), signature);
        // This is the SHA-256 of no input at all. Equal digests show that the empty signature
        // writes no bytes.
        assertArrayEquals("the empty signature adds nothing to a key",
                MessageDigest.getInstance("SHA-256").digest(), digest(EmptySignature.getInstance()));
    }

    @Test(expected = NullPointerException.class)
    public void keyNeedsAnObject() {
        new ObjectKey(null);
    }

    @Test
    public void byteResourceHoldsItsBytes() {
        ByteArrayResource resource = new ByteArrayResource(new byte[]{1, 2, 3});
        assertEquals(3, resource.getSize());
        assertArrayEquals(new byte[]{1, 2, 3}, resource.get());
    }
}
