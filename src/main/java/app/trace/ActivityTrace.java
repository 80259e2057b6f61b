/*
 * Activity-type trace whose name and start and end times all come from the constructor.
 */
package app.trace;

public class ActivityTrace extends BaseTrace {
    public ActivityTrace(String name, long startTime, long endTime) {
        super(TraceType.Activity);
        setName(name);
        setStartTime(startTime);
        setEndTime(endTime);
    }
}
