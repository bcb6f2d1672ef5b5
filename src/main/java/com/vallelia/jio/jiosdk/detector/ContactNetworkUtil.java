/*
 * Keeps the current and previous connection status and type in one shared instance and pushes each
 * change to registered listeners. setConnectivityStatus reads the active network, shifts the
 * current values into the previous fields, sets new ones, then calls every live listener with both
 * pairs. Listeners sit behind soft references in a copy-on-write list, so iterating while another
 * thread attaches or detaches sees a stable snapshot. A listener whose reference was cleared is
 * skipped, not removed.
 */
package com.vallelia.jio.jiosdk.detector;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.vallelia.jio.jiosdk.util.JioLog;

import java.lang.ref.SoftReference;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This class is basically responsible for maintaining the current status of network. It provides
 * methods to attach, detach and invoke listeners registered with the SDK for network changes.
 */
public class ContactNetworkUtil {

    /**
     * Created eagerly and returned by getInstance; being public, it can also be read directly.
     */
    public static final ContactNetworkUtil instance = new ContactNetworkUtil();

    /**
     * Both status fields start as TYPE_UNKNOWN, so the first notification reports TYPE_UNKNOWN as
     * the previous status.
     */
    private CONN_STATUS_ENUM connectionStatus = CONN_STATUS_ENUM.TYPE_UNKNOWN;
    private CONN_STATUS_ENUM previousConnectionStatus = CONN_STATUS_ENUM.TYPE_UNKNOWN;

    private CONN_TYPE_ENUM connectionType = CONN_TYPE_ENUM.TYPE_UNKNOWN;
    private CONN_TYPE_ENUM previousConnectionType = CONN_TYPE_ENUM.TYPE_UNKNOWN;

    /**
     * Raw subtype from NetworkInfo, changed only while a network is active, so it keeps its last
     * value after a disconnect.
     */
    private int connectivitySubtype = ConnectivityManager.TYPE_MOBILE;

    /**
     * Soft references let the garbage collector reclaim listeners under memory pressure; their
     * entries then stay in the list with get() returning null.
     */
    public CopyOnWriteArrayList<SoftReference<IContactNetworkListener>> _listenerColl = new CopyOnWriteArrayList<>();

    /**
     * An exception from one listener is printed and swallowed, so the remaining listeners are
     * still called.
     */
    private void notifyListeners() {
        for (SoftReference<IContactNetworkListener> listener : _listenerColl) {
            if (listener.get() != null) {
                try {
                    listener.get().notifyNetworkChange(previousConnectionStatus, connectionStatus, previousConnectionType, connectionType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Interface to notify the listeners when a change in the network takes place.
     */
    public interface IContactNetworkListener {
        /**
         * Receives previous then current values for status and type, e.g. TYPE_CONNECTED then
         * TYPE_DISCONNECTED when the network drops.
         */
        void notifyNetworkChange(CONN_STATUS_ENUM previousConnectionStatus, CONN_STATUS_ENUM connectionStatus, CONN_TYPE_ENUM previousConnectionType, CONN_TYPE_ENUM connectionType);
    }

    /**
     * Attach a listener to network changes
     *
     * @param listener : SDK specific listener
     */
    public void attachListener(final IContactNetworkListener listener) {
        // Returns early when an equal live listener is present, so attaching the same listener
        // twice registers it once.
        for (SoftReference<IContactNetworkListener> ls : _listenerColl) {
            if (ls.get() != null && (ls.get().equals(listener))) {
                return;
            }
        }

        _listenerColl.add(new SoftReference<>(listener));
    }

    /**
     * Detach a listener from network changes
     *
     * @param listener : SDK specific listener
     */
    public void detachListener(final IContactNetworkListener listener) {
        // Removes only the first live entry equal to the listener; entries whose referent was
        // collected are left in the list.
        for (SoftReference<IContactNetworkListener> ls : _listenerColl) {
            if (ls.get() != null && (ls.get().equals(listener))) {
                _listenerColl.remove(ls);
                return;
            }
        }
    }

    public enum CONN_STATUS_ENUM {
        TYPE_DISCONNECTED,
        TYPE_CONNECTED,
        TYPE_UNKNOWN,
        TYPE_INTRANSITION
    }

    public enum CONN_SUB_TYPE_ENUM {
        TYPE_MOBILE,
        TYPE_UNKNOWN
    }

    public enum CONN_TYPE_ENUM {
        TYPE_WIFI,
        TYPE_MOBILE,
        TYPE_UNKNOWN
    }

    /**
     * This method identifies the network at runtime and sets the connectivity status accordingly. Also
     * notifies all the registered listeners about such change in results.
     *
     * @param context : This param holds the application level context
     */
    @SuppressLint("NewApi")
    public void setConnectivityStatus(Context context) {
        try {
            // A null ConnectivityManager returns without changing state or notifying anyone.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // The old values are copied before any new ones are set, so listeners always get
                // the pair from before this call.
                previousConnectionStatus = connectionStatus;
                previousConnectionType = connectionType;
                // Any active network counts as connected; types other than WiFi and mobile become
                // TYPE_UNKNOWN.
                if (networkInfo != null) {
                    connectionStatus = CONN_STATUS_ENUM.TYPE_CONNECTED;
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        connectionType = CONN_TYPE_ENUM.TYPE_WIFI;
                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        connectionType = CONN_TYPE_ENUM.TYPE_MOBILE;
                    } else {
                        connectionType = CONN_TYPE_ENUM.TYPE_UNKNOWN;
                    }
                    updateSubtype(networkInfo.getSubtype());

                } else {
                    // On disconnect only the status changes and connectionType keeps its last
                    // value, so a listener can see WIFI as both previous and current type.
                    connectionStatus = CONN_STATUS_ENUM.TYPE_DISCONNECTED;
                }
                notifyListeners();
            } else {
                return;
            }
        } catch (Exception e) {
            // A read failure sets the status to TYPE_UNKNOWN, leaves the type alone and still
            // notifies listeners.
            JioLog.d("RjilLogs", "Unable to read connectivity status: " + e);
            previousConnectionStatus = connectionStatus;
            previousConnectionType = connectionType;
            connectionStatus = CONN_STATUS_ENUM.TYPE_UNKNOWN;
            notifyListeners();
        }
    }

    /**
     * The switch only picks a log message; every value, known or not, is stored afterwards.
     */
    private void updateSubtype(int subType) {
        JioLog.d("RjilLogs", "SetConnectionParams called on networ change");

        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                JioLog.d("RjilLogs", "TelephonyManager.NETWORK_TYPE_1xRTT");
                break;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                JioLog.d("RjilLogs", "TelephonyManager.NETWORK_TYPE_CDMA");
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                JioLog.d("RjilLogs", "TelephonyManager.NETWORK_TYPE_EDGE");
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                JioLog.d("RjilLogs", "TelephonyManager.NETWORK_TYPE_EVDO_0");
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                JioLog.d("RjilLogs", "TelephonyManager.NETWORK_TYPE_EVDO_A");
                break;
            case TelephonyManager.NETWORK_TYPE_GPRS:
                JioLog.d("RjilLogs", "TelephonyManager.NETWORK_TYPE_GPRS");
                break;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                JioLog.d("RjilLogs", "TelephonyManager.NETWORK_TYPE_HSDPA");
                break;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                JioLog.d("RjilLogs", "TelephonyManager.NETWORK_TYPE_HSPA");
                break;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                JioLog.d("RjilLogs", "TelephonyManager.NETWORK_TYPE_HSUPA");
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                JioLog.d("RjilLogs", "TelephonyManager.NETWORK_TYPE_UMTS");
                break;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                JioLog.d("RjilLogs", "TelephonyManager.NETWORK_TYPE_EHRPD");
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                JioLog.d("RjilLogs", "TelephonyManager.NETWORK_TYPE_EVDO_B");
                break;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                JioLog.d("RjilLogs", "TelephonyManager.NETWORK_TYPE_EVDO_B");
                break;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                JioLog.d("RjilLogs", "TelephonyManager.NETWORK_TYPE_EVDO_B");
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                JioLog.d("RjilLogs", "TelephonyManager.NETWORK_TYPE_EVDO_B");
                break;
            // Unknown
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            default:
                JioLog.d("RjilLogs", "TelephonyManager.NETWORK_TYPE_UNKNOWN");
        }

        this.connectivitySubtype = subType;
        JioLog.d("RjilLogs", "SetConnectionParams completed");
    }

    public static ContactNetworkUtil getInstance() {

        return instance;
    }

    /**
     * Returns the raw TelephonyManager network type last stored by updateSubtype.
     */
    public int getConnectivitySubtype() {
        return connectivitySubtype;
    }

}
