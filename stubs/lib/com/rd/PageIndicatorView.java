/* Stand-in (stubs/): PageIndicatorView (com.romandanylyk) is not served by any registry. A small working
   replacement of what the screens call; it lays out and draws its dots through the app's own
   indicator code (indicator.IndicatorLayout, app.indicator.render). */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import animation.AnimationType;
import app.indicator.render.RoundRectRenderer;
import app.indicator.render.StrokeDotRenderer;
import draw.DrawSettings;
import indicator.IndicatorLayout;
import valuetype.BarValue;

/**
 * One dot per page; the selected page's dot is filled. While a pager is dragged, a "worm" bar
 * stretches from the selected dot towards the next one and then pulls its tail after it.
 */
public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {

    private final DrawSettings settings = new DrawSettings();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final StrokeDotRenderer dotRenderer;
    private final RoundRectRenderer wormRenderer;
    private BarValue worm;
    private ViewPager viewPager;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attribute set only goes to View; radius, padding, stroke width, colors and animation
        // are fixed here, whereas the library reads them from layout attributes and offers setters
        // for them.
        float density = context.getResources().getDisplayMetrics().density;
        settings.setRadius(Math.round(4 * density));
        settings.setPadding(Math.round(8 * density));
        settings.setStrokeWidth(Math.max(1, Math.round(density)));
        settings.setColors(0xFF0B3C5D, 0xFFBDBDBD);
        settings.setAnimationType(AnimationType.WORM);
        dotRenderer = new StrokeDotRenderer(paint, settings);
        wormRenderer = new RoundRectRenderer(paint, settings);
    }

    public void setCount(int count) {
        settings.setCount(Math.max(0, count));
        if (getSelection() >= count) {
            settings.setSelectedPosition(Math.max(0, count - 1));
        }
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return settings.getCount();
    }

    public void setSelection(int position) {
        settings.setSelectedPosition(Math.max(0, Math.min(position, settings.getCount() - 1)));
        worm = null;
        invalidate();
    }

    public int getSelection() {
        return settings.selectedPosition();
    }

    /** Follows the pager: its page count, its current page and its scrolling. */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
            PagerAdapter adapter = pager.getAdapter();
            setCount(adapter == null ? 0 : adapter.getCount());
            setSelection(pager.getCurrentItem());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = settings.getCount();
        int width = count == 0 ? 0 : IndicatorLayout.getWidth(settings, count) - settings.getPadding();
        int height = settings.radius() * 2 + settings.strokeWidth();
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        settings.setSize(w, h);
        settings.setPaddings(getPaddingLeft(), getPaddingTop());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int selected = getSelection();
        for (int i = 0; i < settings.getCount(); i++) {
            dotRenderer.draw(canvas, i, i == selected, IndicatorLayout.getWidth(settings, i), centerY());
        }
        if (worm != null) {
            wormRenderer.draw(canvas, worm, IndicatorLayout.getWidth(settings, selected), centerY());
        }
    }

    private int centerY() {
        return IndicatorLayout.getHeight(settings, 0) + settings.strokeWidth() / 2;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (settings.getCount() < 2) {
            return;
        }
        Pair<Integer, Float> scroll = IndicatorLayout.calculateScroll(settings, position, positionOffset, false);
        int from = IndicatorLayout.getWidth(settings, getSelection());
        int to = IndicatorLayout.getWidth(settings, scroll.first);
        float progress = scroll.second;
        // The head reaches the next dot in the first half; the tail follows in the second.
        float head = from + (to - from) * Math.min(1f, progress * 2);
        float tail = from + (to - from) * Math.max(0f, progress * 2 - 1);
        int radius = settings.radius();
        worm = new BarValue(Math.round(Math.min(head, tail)) - radius, Math.round(Math.max(head, tail)) + radius);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        settings.setSelectedPosition(position);
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            setSelection(viewPager != null ? viewPager.getCurrentItem() : getSelection());
        }
    }
}
