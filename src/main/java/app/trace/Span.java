/*
 * Read-only view of a span: timing, sampling, type, name and category, a value with its bounds,
 * and its source.
 */
package app.trace;

public interface Span {
    long getStartTime();

    long getEndTime();

    long getDuration();

    boolean isSampled();

    TraceType getType();

    double getValue();

    String getCategory();

    String getName();

    double getMinimum();

    double getMaximum();

    TraceSource getSource();
}
