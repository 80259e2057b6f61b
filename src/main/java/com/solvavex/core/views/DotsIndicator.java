/*
 * Row of dots, one per page of a ViewPager's adapter, where the current page's dot is stretched to
 * expansionFactor times the base width. setViewPager builds the dots, adds a page listener that
 * passes the stretch between neighbouring dots as the pager scrolls, and registers an adapter
 * observer that rebuilds both on data changes. The dots list and currentPosition are shared by
 * these steps. The dots must exist before the listener is set up, because the listener indexes
 * them by page.
 */
package com.solvavex.core.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import com.zalvavo.shipper.R;

public class DotsIndicator extends LinearLayout {

    private List<ImageView> dots;

    private ViewPager viewPager;

    private float dotSize;
    private boolean clickToNavigate;
    private float expansionFactor;
    private int dotColor;
    private int selectedDotColor;
    private int currentPosition;

    private ViewPager.OnPageChangeListener pageListener;

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        removeDots();

        setLayoutDirection(LAYOUT_DIRECTION_INHERIT);

        setOrientation(LinearLayout.HORIZONTAL);

        // Base size is 8dp in pixels, e.g. 16px at density 2, so the stretched dot is 40px with
        // the default factor 2.5.
        float scale = context.getResources().getDisplayMetrics().density;
        dotSize = 8 * scale;

        expansionFactor = 2.5f;

        dotColor = Color.WHITE;
        selectedDotColor = Color.WHITE;
        clickToNavigate = true;

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DotsIndicator);

            dotColor = a.getColor(R.styleable.DotsIndicator_dotColor, Color.WHITE);
            selectedDotColor = a.getColor(R.styleable.DotsIndicator_selectedDotColor, Color.WHITE);
            setUpCircleColors(dotColor);

            expansionFactor = a.getFloat(R.styleable.DotsIndicator_expansionFactor, 2.5f);
            // A factor below 1 would make the current dot narrower than the rest, so it reverts to
            // the default.
            if (expansionFactor < 1f) {
                expansionFactor = 2.5f;
            }

            dotSize = a.getDimension(R.styleable.DotsIndicator_dotSize, dotSize);

            a.recycle();
        } else {
            setUpCircleColors(Color.WHITE);
        }
    }

    private void onDotClick(int i, View v) {
        // Scrolls smoothly only when a pager with an adapter is attached and the tapped index is
        // within its page count.
        if (clickToNavigate && viewPager != null && viewPager.getAdapter() != null &&
                i < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(i, true);
        }
    }

    private void removeDots() {
        if(getChildCount() > 0) {
            removeAllViews();
        }
    }

    private void createDots() {
        removeDots();
        if (viewPager != null && viewPager.getAdapter() != null) {
            dots = new ArrayList<>();
            for (int i = 0; i < viewPager.getAdapter().getCount(); ++i) {
                // Inflated unattached so it can be sized before addView; the click listener goes
                // on this item while dots keeps only its inner ImageView.
                View dotWithListener = LayoutInflater.from(getContext()).inflate(R.layout.dot_item, this, false);
                ImageView dot = (ImageView) dotWithListener.findViewById(R.id.dot);
                ViewGroup.LayoutParams params = dot.getLayoutParams();
                // Equal width and height with a corner radius of half the size turn the dot's
                // GradientDrawable background into a circle; dot_item must give the dot such a
                // background for these casts.
                params.width = (int) dotSize;
                params.height = params.width;
                ((GradientDrawable) dot.getBackground()).setCornerRadius(dotSize / 2);
                ((GradientDrawable) dot.getBackground()).setColor(dotColor);
                final int position = i;
                dotWithListener.setOnClickListener(v -> onDotClick(position, v));
                dots.add(dot);
                addView(dotWithListener);
            }
        }
    }

    private void setupPageListener() {
        // Removing the previous listener keeps rebuilds after adapter changes from stacking
        // listeners.
        if (pageListener != null && viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        if (viewPager != null && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 0) {
            currentPosition = viewPager.getCurrentItem();
            // Reads dots that createDots built for the same adapter; the cast below needs dot_item
            // to give the dot LinearLayout params.
            View dot = dots.get(currentPosition);

            if (dot != null) {
                LayoutParams params = (LayoutParams) dot.getLayoutParams();
                params.width = (int) (dotSize * expansionFactor);
                dot.setLayoutParams(params);
            }

            pageListener = new ViewPager.OnPageChangeListener() {

                private int lastPosition;

                private void resizeDot(ImageView dot, int width) {
                    ViewGroup.LayoutParams params = dot.getLayoutParams();
                    params.width = width;
                    dot.setLayoutParams(params);
                    ((GradientDrawable) dot.getBackground()).setColor(dotColor);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // ViewPager reports the left page of the visible pair as position; settling on
                    // another page, or scrolling past the stretched dot, shrinks that dot back and
                    // moves currentPosition to position.
                    if ((position != currentPosition && positionOffset == 0) || currentPosition < position) {
                        resizeDot(dots.get(currentPosition), (int) dotSize);
                        currentPosition = position;
                    }

                    // A gap of more than one page, as after a programmatic jump, resets the
                    // stretched dot and falls back to lastPosition.
                    if (Math.abs(currentPosition - position) > 1) {
                        resizeDot(dots.get(currentPosition), (int) dotSize);
                        currentPosition = lastPosition;
                    }

                    // curDot shrinks from the expanded width as the offset grows, dotToExpand grows with it
                    ImageView curDot = dots.get(currentPosition);
                    ImageView dotToExpand = null;
                    // Going forward, the next dot grows with the offset; when currentPosition is
                    // ahead of position, dots[position] is sized by 1 - offset and the current dot
                    // by offset, so dragging back hands the stretch leftward.
                    if (currentPosition == position && currentPosition + 1 < dots.size()) {
                        dotToExpand = dots.get(currentPosition + 1);
                    } else if (currentPosition > position) {
                        dotToExpand = curDot;
                        curDot = dots.get(position);
                    }

                    // The two widths sum to dotSize times (1 + expansionFactor) before truncation:
                    // with 16px dots, factor 2.5 and offset 0.25, curDot gets 16 + 18 = 34px and
                    // the other dot 16 + 6 = 22px.
                    resizeDot(curDot, (int) (dotSize + (dotSize * (expansionFactor - 1) * (1 - positionOffset))));
                    ((GradientDrawable) curDot.getBackground()).setColor(selectedDotColor);

                    if (dotToExpand != null) {
                        resizeDot(dotToExpand, (int) (dotSize + (dotSize * (expansionFactor - 1) * (positionOffset))));
                    }

                    lastPosition = position;
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            viewPager.addOnPageChangeListener(pageListener);
        }
    }

    private void observeAdapter() {
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    // Dots are rebuilt before the listener, which indexes them.
                    createDots();
                    setupPageListener();
                }
            });
        }
    }

    private void setUpCircleColors(int dotColor) {
        if (dots != null) {
            for (ImageView dot : dots) {
                ((GradientDrawable) dot.getBackground()).setColor(dotColor);
            }
        }
    }

    public void setViewPager(ViewPager view) {
        viewPager = view;
        createDots();
        setupPageListener();
        observeAdapter();
    }
}
