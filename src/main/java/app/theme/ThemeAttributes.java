/*
 * Resolves a theme color attribute for the given context into a color int, with 0 if the attribute
 * has no color, and always recycles the TypedArray afterwards.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;

/**
 *
 * Gets the color of a theme
 */
public class ThemeAttributes {

    public static int getThemeColor(int attRes, Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{attRes});
        try {
            return typedArray.getColor(0, 0);
        } finally {
            typedArray.recycle();
        }
    }

}
