package app.refresh;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners to refresh their data, for example when the app's UI goes to the
 * background (app.support.MemoryTrimObserver).
 */
public class DataRefresher {

    private static final DataRefresher INSTANCE = new DataRefresher();

    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    public static DataRefresher getInstance() {
        return INSTANCE;
    }

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void refresh() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
