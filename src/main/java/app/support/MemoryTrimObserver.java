/*
 * Listens for memory-trim callbacks. When the level reports that the UI is hidden, it asks the
 * DataRefresher singleton to refresh on its own background thread. The configuration and
 * low-memory callbacks do nothing.
 */
package app.support;

import android.annotation.TargetApi;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Build;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.refresh.DataRefresher;

/**
 * Runs a background task when the app's UI is hidden.
 *
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class MemoryTrimObserver implements ComponentCallbacks2 {

    /**
     * There is one thread per observer, so refreshes sent by repeated UI-hidden events run one
     * after another within this observer.
     */
    protected final ScheduledExecutorService uiExecutor =
            Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("UiBackgroundListener"));

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            uiExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    DataRefresher.getInstance().refresh();
                }
            });
        }
    }
}
