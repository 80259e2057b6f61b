/*
 * Checks that ComparableTextLine sorts by index from highest to lowest, including at
 * Integer.MIN_VALUE and MAX_VALUE, where comparing by subtraction would overflow; line() fixes
 * every other constructor argument so index is the only difference.
 */
package text.layout;

import static org.junit.Assert.assertEquals;

import android.text.Layout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ComparableTextLineTest {

    private static ComparableTextLine line(int index) {
        return new ComparableTextLine("text", Layout.Alignment.ALIGN_NORMAL, 100f, 0, 4, 0f, 1, 1f, false, 100, index);
    }

    @Test
    public void linesSortByDescendingIndex() {
        List<ComparableTextLine> lines = new ArrayList<>(Arrays.asList(line(2), line(Integer.MIN_VALUE), line(Integer.MAX_VALUE), line(5)));
        Collections.sort(lines);
        assertEquals(Integer.MAX_VALUE, lines.get(0).index);
        assertEquals(5, lines.get(1).index);
        assertEquals(2, lines.get(2).index);
        assertEquals(Integer.MIN_VALUE, lines.get(3).index);
    }
}
