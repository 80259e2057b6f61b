package app.indicator.render;

import android.graphics.Paint;

import draw.DrawSettings;

/**
 * Base of the dot renderers: the shared fill paint and the indicator's settings.
 */
public abstract class AbstractDotRenderer {
    protected Paint paint;
    protected DrawSettings params;

    public AbstractDotRenderer(Paint paint, DrawSettings params) {
        this.paint = paint;
        this.params = params;
    }
}
