/*
 * Custom-type trace that, when built with timing arguments, also keeps a TraceBuilder holding the
 * name, duration, start time and timeout.
 */
package app.trace;

import app.builder.TraceBuilder;

public class CustomTrace extends TypedTrace {
    private TraceBuilder builder;

    public CustomTrace() {
        super(TraceType.Custom);
    }

    public CustomTrace(String name, int startTime, double duration, double timeout) {
        this();

        setName(name);

        builder = new TraceBuilder(name);
        builder.setDuration(duration);
        builder.setStartTime(startTime);
        builder.setTimeout(timeout);
    }

    /**
     * Null when the no-argument constructor was used.
     */
    public TraceBuilder getBuilder() {
        return builder;
    }
}
