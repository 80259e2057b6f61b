package app.config;

import android.app.Application;
import android.content.Context;

/**
 * Base of the application class. It keeps the running application, so that code without a
 * Context of its own (ApiManager, SessionPrefs, the presenters) can reach one.
 */
public class ApiConfig extends Application {

    private static ApiConfig instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    public static ApiConfig getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
