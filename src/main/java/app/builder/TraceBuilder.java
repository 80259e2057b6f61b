/*
 * Mutable holder of a trace's name and three timing values. Only the name is fixed at
 * construction, and the other three read as 0 until their setters run.
 */
package app.builder;

/**
 * The named timing values of a custom trace.
 */
public class TraceBuilder {

    private final String name;
    private double duration;
    /**
     * An int, unlike the two double values.
     */
    private int startTime;
    private double timeout;

    public TraceBuilder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public double getTimeout() {
        return timeout;
    }

    public void setTimeout(double timeout) {
        this.timeout = timeout;
    }
}
