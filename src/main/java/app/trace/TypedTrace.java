/*
 * BaseTrace that also holds a TraceTarget, which stays null until setTarget is called. MethodTrace
 * sets it when constructed, while CustomTrace's constructors leave it unset.
 */
package app.trace;

import app.target.TraceTarget;

public class TypedTrace extends BaseTrace {
    private TraceTarget target;

    public TypedTrace(TraceType traceType) {
        super(traceType);
    }

    public TraceTarget getTarget() {
        return target;
    }

    public void setTarget(TraceTarget target) {
        this.target = target;
    }
}
