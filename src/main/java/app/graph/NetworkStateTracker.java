/*
 * Builds a NetworkState from ConnectivityManager at the start and again on every capability change
 * or network loss, and hands each one to setState, which drops readings equal to the last one.
 * startTracking registers a callback with a default request, which matches any network, and
 * stopTracking removes that same callback, so the two must be paired.
 */
package app.graph;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import app.config.Configuration;
import app.constraints.callbacks.NetworkState;

/**
 * The active network's state, read again from ConnectivityManager whenever a network changes.
 */
public final class NetworkStateTracker extends ConstraintTracker<NetworkState> {
    public final ConnectivityManager connectivityManager;

    /**
     * Only capability changes and losses are handled. Both re-read the active network instead of
     * using the network passed in, so a change on another network still reports the active
     * network's state.
     */
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            setState(getActiveNetworkState());
        }

        @Override
        public void onLost(Network network) {
            setState(getActiveNetworkState());
        }
    };

    public NetworkStateTracker(Context context, Configuration configuration) {
        super(context, configuration);
        this.connectivityManager = (ConnectivityManager) this.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public final NetworkState getInitialState() {
        return getActiveNetworkState();
    }

    @Override
    public final void startTracking() {
        this.connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), this.networkCallback);
    }

    @Override
    public final void stopTracking() {
        this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
    }

    /**
     * Connected and not roaming come from the active network's info, validated from its
     * capabilities, metered from ConnectivityManager.
     */
    public final NetworkState getActiveNetworkState() {
        NetworkInfo info = this.connectivityManager.getActiveNetworkInfo();
        // With no active network, info is null, so connected and notRoaming are both false.
        boolean connected = info != null && info.isConnected();
        NetworkCapabilities capabilities = this.connectivityManager.getNetworkCapabilities(this.connectivityManager.getActiveNetwork());
        // A null capabilities result makes validated false.
        boolean validated = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        boolean metered = this.connectivityManager.isActiveNetworkMetered();
        boolean notRoaming = info != null && !info.isRoaming();
        return new NetworkState(connected, validated, metered, notRoaming);
    }
}
