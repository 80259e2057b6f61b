package app.trace;

/**
 * A timed trace of one kind: its name, category and start, end and duration times. A trace is a
 * single sample, so its value, minimum and maximum are its duration.
 */
public class BaseTrace implements Span {

    private final TraceType type;
    private String name;
    private String category;
    private long startTime;
    private long endTime;
    private long duration;

    public BaseTrace(TraceType type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /** Also sets the duration to the time from start to end. */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
        this.duration = endTime - startTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public boolean isSampled() {
        return true;
    }

    @Override
    public TraceType getType() {
        return type;
    }

    @Override
    public double getValue() {
        return duration;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public double getMinimum() {
        return duration;
    }

    @Override
    public double getMaximum() {
        return duration;
    }

    /** A trace built here has no source. */
    @Override
    public TraceSource getSource() {
        return null;
    }
}
