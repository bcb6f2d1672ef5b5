/*
 * Process-wide hub that registers a single system network callback and forwards its onAvailable
 * and onLost events to every listener added through registerNetworkCallback. init must run once
 * with a Context before any events arrive or before getNetworkCapabilities can return anything but
 * null; listeners may be added before or after it. Changes to the listener map are made under the
 * map's own lock, and dispatch walks a copy taken under that lock. A listener may therefore
 * register or unregister others while being notified.
 */
package org.galsavik.meet.conference.util;

import android.content.Context;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.common.utilities.Log;

@StabilityInferred(parameters = 0)
public final class NetworkConnectivityManager {

    @Nullable
    private static android.net.ConnectivityManager connectivityManager;
    /**
     * Set at the start of init and never cleared here, so later init calls do nothing even if the
     * first one failed to get the service or to register.
     */
    private static boolean isInitialized;

    @NotNull
    private static final String TAG = "NetworkConnectivityManager";

    // Registered listeners; the map is used as a set, values are always Unit.
    @NotNull
    static final HashMap<android.net.ConnectivityManager.NetworkCallback, Unit> callbacks = new HashMap<>();

    @NotNull
    public static final NetworkConnectivityManager INSTANCE = new NetworkConnectivityManager();
    public static final int $stable = 8;

    private NetworkConnectivityManager() {
    }

    // Copy of the listener map taken under its lock, so notification can iterate safely.
    private static HashMap<android.net.ConnectivityManager.NetworkCallback, Unit> snapshotCallbacks() {
        synchronized (callbacks) {
            return new HashMap<>(callbacks);
        }
    }

    // Single system callback that forwards availability changes to every registered listener.
    private final android.net.ConnectivityManager.NetworkCallback createNetworkCallback() {
        return new android.net.ConnectivityManager.NetworkCallback() {
            @Override // android.net.ConnectivityManager.NetworkCallback
            public void onAvailable(@NotNull Network network) {
                super.onAvailable(network);
                Log.d(NetworkConnectivityManager.TAG, "onAvailable Notifying " + NetworkConnectivityManager.callbacks.size() + " callbacks");
                // Iterating the snapshot means a listener that unregisters itself inside its
                // handler does not disturb the loop. Listeners added during dispatch are first
                // called on the next event.
                Iterator<Map.Entry<android.net.ConnectivityManager.NetworkCallback, Unit>> it = NetworkConnectivityManager.snapshotCallbacks().entrySet().iterator();
                while (it.hasNext()) {
                    it.next().getKey().onAvailable(network);
                }
            }

            @Override // android.net.ConnectivityManager.NetworkCallback
            public void onLost(@NotNull Network network) {
                super.onLost(network);
                Log.d(NetworkConnectivityManager.TAG, "onLost Notifying " + NetworkConnectivityManager.callbacks.size() + " callbacks");
                Iterator<Map.Entry<android.net.ConnectivityManager.NetworkCallback, Unit>> it = NetworkConnectivityManager.snapshotCallbacks().entrySet().iterator();
                while (it.hasNext()) {
                    it.next().getKey().onLost(network);
                }
            }
        };
    }

    @Nullable
    public final NetworkCapabilities getNetworkCapabilities(@NotNull Network network) {
        // Null until init has run and obtained the connectivity service.
        android.net.ConnectivityManager connectivityManager2 = connectivityManager;
        if (connectivityManager2 != null) {
            return connectivityManager2.getNetworkCapabilities(network);
        }
        return null;
    }

    public final void init(@NotNull Context context) {
        if (isInitialized) {
            return;
        }
        isInitialized = true;
        Object systemService = context.getSystemService("connectivity");
        // If the service is missing or of another type, the field stays null, registration below
        // is skipped and listeners never hear from the system.
        connectivityManager = systemService instanceof android.net.ConnectivityManager ? (android.net.ConnectivityManager) systemService : null;
        NetworkRequest networkRequestBuild = new NetworkRequest.Builder().addCapability(12).build();
        try {
            android.net.ConnectivityManager connectivityManager2 = connectivityManager;
            if (connectivityManager2 != null) {
                // Only one system callback exists; listeners are reached through it rather than
                // being registered with the system themselves.
                connectivityManager2.registerNetworkCallback(networkRequestBuild, createNetworkCallback());
            }
        } catch (Exception e) {
            // A registration failure is only logged, and init still counts as done.
            Log.e(TAG, e.toString());
        }
        HashMap<android.net.ConnectivityManager.NetworkCallback, Unit> hashMap = callbacks;
        Log.d(TAG, "init with callbacks: " + hashMap.size());
    }

    public final void registerNetworkCallback(@NotNull android.net.ConnectivityManager.NetworkCallback networkCallback) {
        HashMap<android.net.ConnectivityManager.NetworkCallback, Unit> hashMap = callbacks;
        synchronized (hashMap) {
            // Putting an already present callback just overwrites its Unit value, so a listener is
            // held at most once and one unregister removes it.
            hashMap.put(networkCallback, Unit.INSTANCE);
            Log.d(TAG, "registerNetworkCallback: " + hashMap.size());
        }
    }

    public final void unregisterNetworkCallback(@NotNull android.net.ConnectivityManager.NetworkCallback networkCallback) {
        HashMap<android.net.ConnectivityManager.NetworkCallback, Unit> hashMap = callbacks;
        synchronized (hashMap) {
            // Removing an absent callback changes nothing; the check only decides which result is
            // logged.
            if (hashMap.containsKey(networkCallback)) {
                hashMap.remove(networkCallback);
                Log.d(TAG, "unregisterNetworkCallback SUCCESS: " + hashMap.size());
                return;
            }
            Log.d(TAG, "unregisterNetworkCallback FAILED: " + hashMap.size());
        }
    }
}
