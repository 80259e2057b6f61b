/*
 * Loads font assets through a process-wide cache keyed by asset name, so each font is created once
 * and then reused.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class TypefaceCache {
    private static final Hashtable<String, Typeface> typefaces = new Hashtable<String, Typeface>();

    public static Typeface getTypeface(String assetName, final Context context) {
        Typeface result = typefaces.get(assetName);

        if (result == null) {
            try {
                result = Typeface.createFromAsset(context.getAssets(), assetName);
                typefaces.put(assetName, result);

            } catch (Exception e) {
                AppUtils.logError(e);
                // On failure nothing is cached and null is returned, so the next call for that
                // name tries again.
                return null;
            }
        }
        return result;
    }
}
