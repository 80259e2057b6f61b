/*
 * Lays out a row or column of round indicator items from DrawSettings. It finds each item's
 * center, the view's width and height, the item under a touch point, and the item and progress for
 * a pager scroll. getWidth and getHeight use the running item coordinate along the layout axis and
 * the fixed indicator size across it, then add left or top padding. calculateScroll writes the
 * selected position back into settings.
 */
package indicator;

import android.util.Pair;

import animation.AnimationType;
import draw.DrawSettings;
import draw.Orientation;

public class IndicatorLayout {
    
    /**
     * Null settings give 0; otherwise this is the along-axis extent up to the item.
     */
    public static int getOffset(DrawSettings settings, int position) {
        if(settings == null) return 0;
        
        if(settings.orientation() == Orientation.HORIZONTAL)
            return getWidth(settings, position);
            
        return getHeight(settings, position);
    }

    private static int findPositionAt(DrawSettings settings, float x, float y) {
        int count = settings.getCount();
        int radius = settings.radius();
        int stroke = settings.strokeWidth();
        int padding = settings.getPadding();
        int dimension = (settings.orientation() == Orientation.HORIZONTAL) ? settings.getHeight() : settings.getWidth();
        int position = 0;
        
        for(int i = 0; i < count; i++) {
            int itemSize = radius * 2 + stroke / 2;
            // The first slot gets half a padding. With radius 6, stroke 4 and padding 8, item 0
            // spans 0 to 18 and item 1 spans 18 to 40; a touch at exactly 18 hits item 0 because
            // it is tested first.
            int margin = (i > 0) ? padding : padding / 2;

            boolean xContains = x >= position && x <= position + itemSize + margin;
            boolean yContains = y >= 0 && y <= dimension;
            if(xContains && yContains) return i;

            position += itemSize + margin;
        }

        return -1;
    }

    /**
     * Вычисление координат индикатора
     *
     */
    private static int getCoordinate(DrawSettings settings, int position) {
        // Each earlier item adds 2*radius + padding + 2*(stroke/2), and the result is the item's
        // center. With radius 6, stroke 4 and padding 8 the step is 24, so position 2 gives 48 + 6
        // + 2 = 56. A position outside 0..count-1 returns the full run, plus 2*radius for DROP.
        int count = settings.getCount();
        int radius = settings.radius();
        int stroke = settings.strokeWidth();
        int padding = settings.getPadding();
        int coordinate = 0;
        
        for(int i = 0; i < count; i++) {
            if(position == i) return coordinate + radius + stroke / 2;
            coordinate += radius + stroke / 2 + radius + padding + stroke / 2;
        }

        if(settings.animationType() == AnimationType.DROP)
            coordinate += radius * 2;

        return coordinate;
    }

    public static int getItemAt(DrawSettings settings, float x, float y) {
        if(settings == null) return -1;
        
        // Vertical layouts swap x and y, so findPositionAt always measures along the items.
        return (settings.orientation() == Orientation.HORIZONTAL)
            ? findPositionAt(settings, x, y)
            : findPositionAt(settings, y, x);
    }

    public static Pair<Integer, Float> calculateScroll(DrawSettings settings, int position, float positionOffset, boolean rtl) {
        int count = settings.getCount();
        int selectedPosition = settings.selectedPosition();
        
        // settings must be non-null. RTL mirrors the index, so position 1 of 5 becomes 3.
        if(rtl) {
            position = ((count - 1) - position);
        }
        
        // обрезание значения по границе
        if(position < 0) {
            position = 0;
        } else if(position > count - 1) {
            position = count - 1;
        }

        // обновление выбранной позиции
        boolean selectingPosition = position > selectedPosition;
        // LTR also selects when position + 1 < selected; RTL selects when position - 1 < selected,
        // that is position <= selected.
        boolean selectingPreviousPosition = rtl ? (position - 1) < selectedPosition : (position + 1) < selectedPosition;
        if(selectingPosition || selectingPreviousPosition) {
            settings.setSelectedPosition(position);
            selectedPosition = position;
        }

        // корректировка смещения
        boolean reverse = (selectedPosition == position && positionOffset != 0.0F);
        // For LTR with selected 2, position 2 and offset 0.3 give (3, 0.3); position 1 and offset
        // 0.3 flip to (1, 0.7).
        if(reverse) {
            position = rtl ? position - 1 : position + 1;
        } else {
            positionOffset = 1 - positionOffset;
        }

        // ограничение прогресса
        float progress = positionOffset;

        if(positionOffset > 1) {
            progress = 1;
        } else if(positionOffset < 0) {
            progress = 0;
        }

        return new Pair<>(position, progress);
    }

    private static int getIndicatorSize(DrawSettings settings) {
        int radius = settings.radius();

        // DROP triples the radius, so 6 becomes 18.
        if(settings.animationType() == AnimationType.DROP) {
            radius += radius * 2;
        }

        return radius;
    }

    public static int getWidth(DrawSettings settings, int position) {
        if(settings == null) return 0;
        int width = 0;

        if(settings.orientation() == Orientation.HORIZONTAL) {
            width = getCoordinate(settings, position);
        } else {
            width = getIndicatorSize(settings);
        }

        return (width + settings.getPaddingLeft());
    }

    public static int getHeight(DrawSettings settings, int position) {
        if(settings == null) return 0;
        int height = 0;

        if(settings.orientation() == Orientation.HORIZONTAL) {
            height = getIndicatorSize(settings);
        } else {
            height = getCoordinate(settings, position);
        }

        return (height + settings.getPaddingTop());
    }

}
