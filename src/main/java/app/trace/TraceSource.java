package app.trace;

/**
 * Where a trace was taken; a trace without one gives null.
 */
public interface TraceSource {
}
