package app.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Checks whether a socket connection to a host is established or not
 *
 */
public class ConnectivityChecker {
    /**
     * Returns whether there is an active network and, if a host is given, whether port 443
     * on that host accepts a connection within 500 ms. Without a ConnectivityManager the
     * device is taken as online. Blocks while connecting, so do not call on the main thread.
     */
    @SuppressLint("NewApi")
    public static boolean isOnlineAndReachable(final Context context, final String host) {
        // Stays false if anything below throws, including a refused or timed-out connect.
        boolean status = false;
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean connected;
            if (cm != null) {
                NetworkInfo info = cm.getActiveNetworkInfo();
                connected = (info != null) && info.isConnectedOrConnecting();

                if (connected && host != null) {
                    // NetworkOnMainThreadException can be thrown here
                    try (Socket socket = new Socket()) {
                        // A failed connect throws, so status keeps false even though a network is
                        // active.
                        socket.connect(new InetSocketAddress(host, 443), 500);
                    }
                }
            } else {
                // Without a ConnectivityManager the host is never probed, even when given.
                connected = true;
            }
            status = connected;
        } catch (final Exception e) {
            // any failure counts as not reachable
        }
        return status;
    }
}
