/*
 * Method-type trace filled entirely at construction, including its target. Its duration is taken
 * as passed, not computed from the start and end times.
 */
package app.trace;

import app.target.TraceTarget;

public class MethodTrace extends TypedTrace {
    public MethodTrace(String name, String category, long startTime, long endTime, long duration, TraceTarget target) {
        super(TraceType.Method);
        setName(name);
        setCategory(category);
        setStartTime(startTime);
        setEndTime(endTime);
        setDuration(duration);
        setTarget(target);
    }
}
