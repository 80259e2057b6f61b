/*
 * Checks IntMath.minOf and maxOf at the int extremes in both argument orders, where a difference
 * such as MAX_VALUE minus MIN_VALUE would overflow, and with equal arguments.
 */
package mathutil;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IntMathTest {

    @Test
    public void minAndMaxAtTheBounds() {
        assertEquals(Integer.MAX_VALUE, IntMath.maxOf(Integer.MIN_VALUE, Integer.MAX_VALUE));
        assertEquals(Integer.MAX_VALUE, IntMath.maxOf(Integer.MAX_VALUE, Integer.MIN_VALUE));
        assertEquals(Integer.MIN_VALUE, IntMath.minOf(Integer.MAX_VALUE, Integer.MIN_VALUE));
        assertEquals(Integer.MIN_VALUE, IntMath.minOf(Integer.MIN_VALUE, Integer.MAX_VALUE));
        assertEquals(-1, IntMath.minOf(-1, -1));
    }
}
