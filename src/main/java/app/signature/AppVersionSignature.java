package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import com.bumptech.glide.load.Key;

/**
 * A {@link Key} based on the current application version as determined by
 * {@link PackageInfo#versionCode}.
 * <p>
 * Uses a {@link PackageManager} to retrieve the current version code. If the version code cannot
 * be retrieved, a new signature will be randomly generated.
 * <p>
 * Uses a {@link java.util.concurrent.ConcurrentHashMap} to keep the generated signatures in
 * memory, one per package name.
 */
public final class AppVersionSignature {
    /**
     * Returns null instead of throwing when the package cannot be resolved. Callers treat null as
     * "version unknown".
     */
    private static PackageInfo loadPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), /*flags=*/ 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
        }
        return null;
    }

    /**
     * With no package info, a random UUID string is used, so the key matches no earlier one.
     * Example: versionCode 42 gives "42".
     */
    private static String versionName(PackageInfo info) {
        return info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
    }

    /**
     * Keyed by package name. This class never removes entries, so a package's signature stays
     * fixed for the life of the process.
     */
    private static final ConcurrentMap<String, Key> signatureCache = new ConcurrentHashMap<>();

    /**
     * Returns a signature based on the current version code as defined by
     * {@link PackageInfo#versionCode}.
     *
     * @param context Any context (Application or Activity).
     */
    public static Key getSignature(Context context) {
        String packageName = context.getPackageName();
        Key result = signatureCache.get(packageName);
        // Two threads may both build a signature here. putIfAbsent keeps the first one stored, and
        // the other thread adopts it, so every caller gets the same key.
        if (result == null) {
            result = createSignature(context);
            Key currentResult = signatureCache.putIfAbsent(packageName, result);
            if (currentResult != null) {
                result = currentResult;
            }
        }
        return result;
    }

    private static Key createSignature(Context context) {
        PackageInfo info = loadPackageInfo(context);
        String versionCode = versionName(info);
        return new ObjectKey(versionCode);
    }
}
