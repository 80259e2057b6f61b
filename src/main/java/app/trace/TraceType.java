/*
 * Trace kinds; the Activity, Method and Custom traces each pass theirs to BaseTrace.
 */
package app.trace;

public enum TraceType {
    Network,
    HttpError,
    Method,
    Activity,
    Custom,
    Any,
    Machine
}
