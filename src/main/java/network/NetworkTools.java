/*
 * Answers whether the current default network can reach the internet, walking from the
 * connectivity service to the active network to its capabilities, and returning false at the first
 * null.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkTools {
    private NetworkTools() {
    }

    /** Whether the active network reaches the internet. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        Network network = manager == null ? null : manager.getActiveNetwork();
        // The manager is non-null whenever the network is, so this second use of it cannot fail.
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
