package text;

import android.text.Layout;

/**
 * One line of a text to lay out: its characters from start to end, how it is aligned and spaced,
 * and the widths it must fit.
 */
public class TextLineBase {
    public final CharSequence text;
    public final Layout.Alignment align;
    public final float width;
    public final int start;
    public final int end;
    public final float spacingAdd;
    public final int maxLines;
    public final float spacingMult;
    public final boolean finalWidthChanged;
    public final int frameWidth;

    public TextLineBase(CharSequence text, Layout.Alignment align, float width, int start, int end, float spacingAdd, int maxLines, float spacingMult, boolean finalWidthChanged, int frameWidth) {
        this.text = text;
        this.align = align;
        this.width = width;
        this.start = start;
        this.end = end;
        this.spacingAdd = spacingAdd;
        this.maxLines = maxLines;
        this.spacingMult = spacingMult;
        this.finalWidthChanged = finalWidthChanged;
        this.frameWidth = frameWidth;
    }
}
