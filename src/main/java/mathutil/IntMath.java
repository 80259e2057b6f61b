/*
 * Public entry point whose maxOf and minOf delegate to the package-private IntMathBase versions.
 */
package mathutil;

public final class IntMath extends IntMathBase {
    
    public static int maxOf(int x, int y) {
        return IntMathBase.maxOf(x, y);
    }

    public static int minOf(int x, int y) {
        return IntMathBase.minOf(x, y);
    }

}
