package app.target;

/**
 * The thread a traced method ran on: the thread that creates this target.
 */
public class TraceTarget {

    private final long threadId;
    private final String threadName;

    public TraceTarget() {
        Thread thread = Thread.currentThread();
        threadId = thread.getId();
        threadName = thread.getName();
    }

    public long getThreadId() {
        return threadId;
    }

    public String getThreadName() {
        return threadName;
    }
}
