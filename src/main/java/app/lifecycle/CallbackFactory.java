package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import app.config.SessionPrefs;

/**
 * Follows the app's activities. It records in the session whether the app is in the background
 * (read when a notification arrives), and whether any screen is alive to take a deep link.
 */
public class CallbackFactory implements ComponentCallbacks2, Application.ActivityLifecycleCallbacks {

    private static CallbackFactory instance;
    private int createdActivities;
    private int startedActivities;

    public static synchronized CallbackFactory getInstance() {
        if (instance == null) {
            instance = new CallbackFactory();
        }
        return instance;
    }

    /**
     * True while at least one of the app's screens exists.
     */
    public static boolean isReady() {
        return instance != null && instance.createdActivities > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        createdActivities++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        SessionPrefs.getInstance().setAppFromBackground(false);
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0) startedActivities--;
        if (startedActivities == 0) SessionPrefs.getInstance().setAppFromBackground(true);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (createdActivities > 0) createdActivities--;
    }

    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) SessionPrefs.getInstance().setAppFromBackground(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}
