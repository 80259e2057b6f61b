/*
 * Returns the larger or smaller of two ints; on a tie both methods return x.
 */
package mathutil;

class IntMathBase extends BaseMath {

    public static int maxOf(int x, int y) {
        if(x < y) {
            return y;
        }

        return x;
    }

    public static int minOf(int x, int y) {
        if(x > y) {
            return y;
        }

        return x;
    }

}
