package f3;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Gives each system notification its own id, so that notifications stack instead of replacing
 * each other.
 */
public class NotificationIdGenerator {
    private static final AtomicInteger lastId = new AtomicInteger(0);

    public static int nextId() {
        return lastId.incrementAndGet();
    }
}
