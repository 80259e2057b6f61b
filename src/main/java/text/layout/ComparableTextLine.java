/*
 * A text line that carries an index and sorts by that index in descending order.
 */
package text.layout;

import android.text.Layout;

final class ComparableTextLine extends text.TextLineBase implements Comparable<ComparableTextLine> {
    public final int index;

    public ComparableTextLine(CharSequence s, Layout.Alignment align, float width, int start, int end, float spacingAdd, int maxLines, float spacingMult, boolean finalWidthChanged, int frameWidth, int index) {
        super(s, align, width, start, end, spacingAdd, maxLines, spacingMult, finalWidthChanged, frameWidth);
        this.index = index;
    }

    /**
     * Reverses natural order: with this.index 5 and other.index 2, other is smaller, so -1 is
     * returned and 5 sorts before 2; equal indexes give 0.
     */
    @Override
    public int compareTo(ComparableTextLine other) {
        if (other.index < this.index) {
            return -1;
        }
        if (other.index > this.index) {
            return 1;
        }
        return 0;
    }
}
