/*
 * Separates the start/stop contract of one network watch from the callback that receives its
 * results. Tovuti's NetworkMonitor implements Monitor and calls a ConnectivityListener supplied by
 * the registering code.
 */
package com.cloud.remotely.miner.usdt.tether.androidnetworkmanager;

/**
 * One registered connectivity listener. Tovuti creates it, starts it at once and stops it when the
 * screen that registered it is destroyed.
 */
public interface Monitor {

    /**
     * Starts watching the network and reports the current state to the listener. Calling it on a
     * monitor that is already running does nothing.
     */
    void onStart();

    /**
     * Stops watching; the listener hears nothing more until onStart runs again.
     */
    void onStop();

    /**
     * Called on the main thread: once with the state found when monitoring starts, then each time
     * the state changes. connectionType is the ConnectivityManager TYPE_* value of the active
     * network, or -1 when there is none. isFast is true for Wi-Fi, Ethernet and 3G-or-better
     * mobile data.
     */
    interface ConnectivityListener {
        /**
         * In the shown implementation, a false isConnected always comes with connectionType -1 and
         * isFast false.
         */
        void onConnectivityChanged(int connectionType, boolean isConnected, boolean isFast);
    }
}
