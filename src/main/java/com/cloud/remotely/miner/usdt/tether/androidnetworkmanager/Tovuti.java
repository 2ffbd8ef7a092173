/*
 * Keeps a process-wide set of connectivity monitors and drives each one from a broadcast receiver,
 * through a main-thread handler, to its listener. monitor() creates a NetworkMonitor on the
 * application context, ties its stop to an activity's ON_DESTROY when it can, adds it to the
 * shared set under lock and starts it. Each NetworkMonitor merges broadcasts into one posted
 * report, reads the active network, and calls its listener only when the connected state or the
 * type has changed. The static set is rebuilt whenever a different application context appears.
 */
package com.cloud.remotely.miner.usdt.tether.androidnetworkmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Connectivity monitor on Android's ConnectivityManager.
 * <p>
 * Tovuti.from(context).monitor(listener) registers a listener: it hears the current state at once
 * (posted to the main thread) and later every change. A change is noticed through the
 * CONNECTIVITY_ACTION broadcast; the state reported is read again from getActiveNetworkInfo(), and
 * a listener is only called when the state (connected, network type) differs from what it last
 * heard. When the context is a LifecycleOwner (an activity), its monitor stops when that activity
 * is destroyed.
 * start() starts again every monitor of the app that is not running.
 */
public class Tovuti {
    private static final String TAG = "Tovuti";
    /**
     * Below every ConnectivityManager TYPE_* constant, so it cannot be taken for a real network
     * type.
     */
    private static final int TYPE_NONE = -1;

    /**
     * The monitors of the running application. A new application instance (a new process, or a
     * new test) starts with an empty set; the old set is stopped.
     */
    private static final Object lock = new Object();
    /**
     * Compared by identity in getMonitors; it is null until the first monitor is added.
     */
    private static Context monitorsApp;
    private static final Set<Monitor> monitors = new LinkedHashSet<>();

    /**
     * The caller's own context, kept so monitor() can test it for LifecycleOwner; the monitors
     * themselves get only its application context.
     */
    private final Context context;

    private Tovuti(Context context) {
        this.context = context;
    }

    public static Tovuti from(Context context) {
        return new Tovuti(context);
    }

    public Tovuti monitor(Monitor.ConnectivityListener listener) {
        // The receiver is registered on the application context, not on the activity, so for an
        // activity's monitor only the lifecycle observer below ends it.
        final Monitor monitor = new NetworkMonitor(context.getApplicationContext(), listener);
        if (context instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) context).getLifecycle();
            // An owner that is already destroyed will never send ON_DESTROY, so a monitor added
            // now would never stop; it is dropped unstarted instead.
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                return this;
            }
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        monitor.onStop();
                        synchronized (lock) {
                            // Leaving the monitor in the set would let start() revive a listener
                            // whose activity is gone.
                            monitors.remove(monitor);
                        }
                    }
                }
            });
        }
        synchronized (lock) {
            // getMonitors may first stop and empty a set left over from another application
            // context.
            getMonitors().add(monitor);
        }
        // Started outside the lock. onStart registers a receiver and posts a report, and the
        // listener hears the current state once the main thread runs it.
        monitor.onStart();
        return this;
    }

    public void start() {
        ArrayList<Monitor> list;
        synchronized (lock) {
            // The snapshot lets onStart run without holding the lock, and a monitor removed
            // meanwhile does not upset the loop. Monitors that are already running return from
            // onStart at once.
            list = new ArrayList<>(getMonitors());
        }
        for (Monitor monitor : list) {
            monitor.onStart();
        }
    }

    /**
     * Called under lock.
     */
    private Set<Monitor> getMonitors() {
        Context app = context.getApplicationContext();
        // Example: a test creates a second application object. Its context differs from
        // monitorsApp, so every old monitor is stopped and forgotten before the new one is added.
        if (monitorsApp != app) {
            for (Monitor monitor : monitors) {
                monitor.onStop();
            }
            monitors.clear();
            monitorsApp = app;
        }
        return monitors;
    }

    /**
     * One listener's watch on the network.
     */
    private static class NetworkMonitor implements Monitor {
        private final Context appContext;
        private final ConnectivityListener listener;
        /**
         * All reports run on the main looper, whatever thread started the monitor.
         */
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        /**
         * One shared Runnable, so removeCallbacks can cancel a queued report by identity.
         */
        private final Runnable reportRunnable = new Runnable() {
            @Override
            public void run() {
                report();
            }
        };
        private boolean isStarted = false;
        /**
         * null means nothing has been reported since the last start, which forces the next report
         * through whatever the type.
         */
        private Boolean lastConnected = null;
        private int lastType = TYPE_NONE;

        private final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                postReport();
            }
        };

        NetworkMonitor(Context appContext, ConnectivityListener listener) {
            this.appContext = appContext;
            this.listener = listener;
        }

        @Override
        public void onStart() {
            if (isStarted) {
                return;
            }
            isStarted = true;
            ContextCompat.registerReceiver(appContext, receiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
            // A (re)started monitor reports the state it finds.
            lastConnected = null;
            postReport();
        }

        @Override
        public void onStop() {
            if (!isStarted) {
                return;
            }
            isStarted = false;
            // Drops a queued report; report also returns early when the monitor is not started.
            mainHandler.removeCallbacks(reportRunnable);
            try {
                appContext.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // A monitor of an earlier application (stopped by getMonitors) finds its receiver
                // already gone with that application.
                Log.e(TAG, "unregisterReceiver: ", e);
            }
        }

        private void postReport() {
            // Removing before posting keeps at most one report queued. Example: three broadcasts
            // that arrive before the main thread is free lead to one report, which reads the state
            // once.
            mainHandler.removeCallbacks(reportRunnable);
            mainHandler.post(reportRunnable);
        }

        private void report() {
            if (!isStarted) {
                return;
            }
            ConnectivityManager connectivityManager = getConnectivityManager();
            // With no ConnectivityManager, the state is treated as disconnected.
            NetworkInfo info = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
            boolean isConnected = info != null && info.isConnected();
            int type = isConnected ? info.getType() : TYPE_NONE;
            // Only connected and type are compared. Example: connected on Wi-Fi (type 1) followed
            // by Wi-Fi again is dropped, while a move to mobile (type 0) is reported. A mobile
            // subtype change alone, such as EDGE to LTE, is not reported even though isFast would
            // change.
            if (lastConnected != null && lastConnected == isConnected && lastType == type) {
                return;
            }
            lastConnected = isConnected;
            lastType = type;
            // info is non-null here because isConnected is true.
            boolean isFast = isConnected && isFast(info);
            Log.i(TAG, "onConnectivityChanged: type " + type + " connected " + isConnected + " fast " + isFast);
            listener.onConnectivityChanged(type, isConnected, isFast);
        }

        private ConnectivityManager getConnectivityManager() {
            return (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        /**
         * Wi-Fi and Ethernet count as fast; mobile data counts as fast from 3G (UMTS/HSPA/EVDO)
         * upwards.
         */
        private static boolean isFast(NetworkInfo info) {
            // Any other type, such as Bluetooth or VPN, counts as slow.
            switch (info.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                case ConnectivityManager.TYPE_ETHERNET:
                    return true;
                case ConnectivityManager.TYPE_MOBILE:
                    switch (info.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_LTE:
                        case TelephonyManager.NETWORK_TYPE_NR:
                            return true;
                        default:
                            // Subtypes not listed, such as GPRS, EDGE and CDMA, count as slow.
                            return false;
                    }
                default:
                    return false;
            }
        }
    }
}
