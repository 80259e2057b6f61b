/*
 * Supplies the call adapter with a callback executor and a connectivity check. The constructor is
 * private, so create is the only way to build one, and it binds the executor to the main looper.
 */
package call;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * What the API call adapter needs from the platform: the main thread, on which callbacks run,
 * and the state of the network.
 */
public class CallAdapterProvider {

    private final Context context;
    private final Executor callbackExecutor;

    private CallAdapterProvider(Context context, Executor callbackExecutor) {
        this.context = context;
        this.callbackExecutor = callbackExecutor;
    }

    public static CallAdapterProvider create(Context context) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Each execute posts the task to the main thread's queue, so callbacks run there after the
        // current message.
        return new CallAdapterProvider(context, mainHandler::post);
    }

    public Executor getCallbackExecutor() {
        return callbackExecutor;
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service or no active network counts as disconnected.
        NetworkInfo networkInfo = manager != null ? manager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnected();
    }
}
