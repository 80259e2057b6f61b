/*
 * Unchecked exception that carries only a message.
 */
package app.trace;

public class TraceException extends RuntimeException {
    public TraceException(String message) {
        super(message);
    }
}
