/*
 * Tracks whether the device has a working network connection and tells registered listeners when a
 * refresh finishes. setConnectivityStatus keeps the given context, cancels any pending
 * GetNetworkDetailsTask and starts a new one on a fixed thread executor. The task reads the active
 * network in the background, records the previous status, type and subtype, and for an active
 * network confirms reachability with an HTTP request that must return an empty 204 response.
 * onPostExecute then stores connected or disconnected, calls networkChanged on every listener
 * still reachable, and either schedules a recurring network alarm or starts chunk size quality
 * checks and cancels that alarm. Status, type and subtype are static, so every caller reads the
 * same values whichever instance it holds.
 */
package com.vallelia.jio.jiosdk.detector;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.vallelia.jio.jiosdk.BuildConfig;
import com.vallelia.jio.jiosdk.contact.AMAsyncTask;
import com.vallelia.jio.jiosdk.receiver.JioNetworkChangeReceiver;
import com.vallelia.jio.jiosdk.util.JioLog;
import com.vallelia.jio.jiosdk.util.JioUtils;
import com.vallelia.jio.jiosdk.util.JioWorkManagerUtil;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CopyOnWriteArrayList;

public class JioNetworkUtil {

    /**
     * Starts as TYPE_UNKNOWN and is only set to connected or disconnected by onPostExecute;
     * TYPE_INTRANSITION lives only in a local inside doInBackground.
     */
    private static CONN_STATUS_ENUM connectionStatus = CONN_STATUS_ENUM.TYPE_UNKNOWN;
    /**
     * Snapshot of connectionStatus taken before each refresh, passed to listeners as their first
     * argument.
     */
    private static CONN_STATUS_ENUM lastStatus = connectionStatus;
    private static CONN_TYPE_ENUM connectionType = CONN_TYPE_ENUM.TYPE_UNKNOWN;
    private static int connectionSubtype = 0;

    /**
     * Soft references mean registering here does not by itself keep a listener alive; the
     * copy-on-write list lets dispatch iterate while attach or detach change it without a
     * ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<SoftReference<INetworkListener>> _listenerColl = new CopyOnWriteArrayList<>();

    private GetNetworkDetailsTask networkDetailsTask;

    private Context context;

    public static JioNetworkUtil getInstance() {
        return JioNetworkUtilHolder.instance;
    }


    public void attachListener(INetworkListener listener) {

        // Duplicates are found with equals, so registering an equal listener twice keeps one
        // entry; cleared references are skipped but stay in the list.
        for (SoftReference<INetworkListener> temp : _listenerColl) {
            if (temp.get() != null && temp.get().equals(listener)) {
                return;
            }
        }
        SoftReference<INetworkListener> listnerRef = new SoftReference<>(listener);
        _listenerColl.add(listnerRef);
    }


    public void cancelAlarm(Context mContext){
        // Cancels any alarm whose PendingIntent matches the one createAlarmIntent builds, meaning
        // the same receiver intent with request code 0.
        AlarmManager mAlarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        mAlarmManager.cancel(createAlarmIntent(mContext));
        JioLog.v("JioNetworkUtil", "cancelAlarm called");
    }

    public void detachListener(INetworkListener listener) {
        // Removes only the first matching entry, which is enough because attachListener never adds
        // an equal listener twice.
        for (SoftReference<INetworkListener> temp : _listenerColl) {
            if (temp.get() != null && temp.get().equals(listener)) {
                _listenerColl.remove(temp);
                break;
            }
        }
    }

    private void dispatchNetworkChanged() {
        for (SoftReference<INetworkListener> listnerRef : _listenerColl) {
            if (listnerRef.get() != null) {
                // Each listener's exception is swallowed so one failing listener does not stop the
                // rest from being notified.
                try {
                    listnerRef.get().networkChanged(lastStatus, connectionStatus, connectionType,connectionSubtype);
                } catch (Exception e) {
                }
            }
        }
    }

    public HttpURLConnection openConnectivityCheck() throws IOException {
        URL origUrl = new URL("http://clients3.google.com/generate_204");
        // Opening a URLConnection does no network I/O until connect or a response method is
        // called.
        return (HttpURLConnection) FirebasePerfUrlConnection.instrument(origUrl.openConnection());
    }

    public static int setConnectivitySubtype(int subtype) {
        connectionSubtype = subtype;
        return subtype;
    }

    public int getConnectivitySubtype() {
        return connectionSubtype;
    }

    public static CONN_STATUS_ENUM setConnectionStatus(CONN_STATUS_ENUM status) {
        connectionStatus= status;
        return status;
    }

    public CONN_STATUS_ENUM getConnectivityStatus() {
        return connectionStatus;
    }

    /**
     * Writes the same static field as setConnectivitySubtype, but also logs.
     */
    public void setConnectionSubType(int type){
        JioLog.d("RjilLogs", "SetConnectionParams called on networ change");
        connectionSubtype = type;
        JioLog.d("RjilLogs", "SetConnectionParams completed");
    }

    public CONN_TYPE_ENUM getConnectivityType() {
        return connectionType;
    }

    @NonNull
    public GetNetworkDetailsTask createNetworkDetailsTask(){
        // A new task is needed for each refresh because an AsyncTask instance can be executed only
        // once.
        return  new GetNetworkDetailsTask();
    }
    public class GetNetworkDetailsTask extends AsyncTask<Context, Void, Boolean> {

        ConnectivityManager connectivityManager;

        @Override
        public Boolean doInBackground(Context... contexts) {
            // A task cancelled before it starts answers from the cached status; AsyncTask then
            // calls onCancelled instead of onPostExecute, so this value reaches no listener.
            if (isCancelled()) {
                return getCurrentStatus() != CONN_STATUS_ENUM.TYPE_DISCONNECTED;
            }
            // Returned at the end only when the ConnectivityManager is null, for example true if
            // the cached status was TYPE_CONNECTED.
            CONN_STATUS_ENUM status = getCurrentStatus();
            try {
                connectivityManager = (ConnectivityManager) contexts[0].getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    NetworkInfo netWorkInfo = connectivityManager.getActiveNetworkInfo();
                    // Saves the status from before this refresh; connectionStatus itself is left
                    // untouched until onPostExecute.
                    setLastStatus(getCurrentStatus());
                    if (netWorkInfo != null) {
                        // An active network counts only as in transition until the HTTP check
                        // below confirms it.
                        status = CONN_STATUS_ENUM.TYPE_INTRANSITION;
                        if (netWorkInfo.getType() == ConnectivityManager.TYPE_WIFI)
                            setConnectionType(CONN_TYPE_ENUM.TYPE_WIFI);
                        else if (netWorkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
                            setConnectionType(CONN_TYPE_ENUM.TYPE_MOBILE);
                        else
                            setConnectionType(CONN_TYPE_ENUM.TYPE_UNKNOWN);
                        JioLog.e("Network_data", "current network status "+ status + "  connetion type  "+ getCurrentConnectionType());
                        setConnectivitySubtype(netWorkInfo.getSubtype());
                    } else
                        status = CONN_STATUS_ENUM.TYPE_DISCONNECTED;

                    if (status == CONN_STATUS_ENUM.TYPE_INTRANSITION) {
                        openConnectivityCheck();
                        URL url = new URL("https://connectivitycheck.android.com/generate_204");
                        HttpURLConnection urlc = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                        urlc.setRequestProperty("User-Agent", "Android");
                        urlc.setRequestProperty("Connection", "close");
                        // Only the connect timeout is bounded at 1500 ms; no read timeout is set
                        // here.
                        urlc.setConnectTimeout(1500);
                        try {
                            urlc.connect();
                            // Both conditions must hold, so a reply of 200 or a 302 redirect, or a
                            // 204 with a body, yields false.
                            return (urlc.getResponseCode() == 204 && urlc.getContentLength() == 0);
                        } finally {
                            // Runs whether or not getResponseCode throws, so the connection is
                            // released on every path.
                            urlc.disconnect();
                        }
                    } else
                        return Boolean.FALSE;
                }
            } catch (IOException e) {
                // Any failure, including a connect timeout or an unknown host, is treated as
                // disconnected.
                return Boolean.FALSE;
            } catch (Exception e) {
                return Boolean.FALSE;
            }
            return status!=CONN_STATUS_ENUM.TYPE_DISCONNECTED;
        }

        @Override
        public void onPostExecute(Boolean result) {
            // Only a verified connection becomes TYPE_CONNECTED; every false result, including a
            // missing network, becomes TYPE_DISCONNECTED.
            setConnectionStatus(result?CONN_STATUS_ENUM.TYPE_CONNECTED:CONN_STATUS_ENUM.TYPE_DISCONNECTED);
            // Listeners run after the new status is stored, so they receive the lastStatus saved
            // in doInBackground alongside the fresh values.
            notifyListeners(JioNetworkUtil.this);
            JioLog.e("Network_data", "on post execute current network status "+ result + "  connetion type  "+ getCurrentConnectionType());
            if (!result){
                // On failure the recurring network alarm is scheduled unless the host package
                // matches the excluded name or the build flag is set.
                if(getContext(JioNetworkUtil.this) != null && !getContext(JioNetworkUtil.this).getPackageName().equalsIgnoreCase("com.galsavik.myjio") && !BuildConfig.IS_LORLANIA_SDK_BUILD) {
                    JioWorkManagerUtil.INSTANCE.setNetworkRecurringAlarm(getContext(JioNetworkUtil.this));
                }
            }else{
                // On success the chunk size parameters are refreshed before the quality check that
                // uses this context starts.
                JioChunkSizeManager.getInstance().setConnectionParams();
                JioChunkSizeManager.getInstance().initiateQualityCheck(getContext(JioNetworkUtil.this));
                if(getContext(JioNetworkUtil.this) != null && !getContext(JioNetworkUtil.this).getPackageName().equalsIgnoreCase("com.galsavik.myjio")) {
                    cancelAlarm(getContext(JioNetworkUtil.this));
                }
            }
        }
    }
    public void setConnectivityStatus(Context context) {
        JioLog.e("Network_data","setConnectivityStatus called");
        // The context is kept in a field so the task's onPostExecute can reach it later through
        // getContext.
        this.context = context;
        if(networkDetailsTask != null)
            networkDetailsTask.cancel(true);
        networkDetailsTask = createNetworkDetailsTask();
        try {
            // Exceptions from scheduling, such as a rejected execution, are ignored and leave no
            // task running.
            networkDetailsTask.executeOnExecutor(AMAsyncTask.FIXED_THREAD_EXECUTOR, context);
        } catch (Exception e) {
        }
    }

    public static CONN_STATUS_ENUM getCurrentStatus() {
        return connectionStatus;
    }

    public static CONN_STATUS_ENUM setLastStatus(CONN_STATUS_ENUM status) {
        lastStatus = status;
        return status;
    }

    public static CONN_TYPE_ENUM getCurrentConnectionType() {
        return connectionType;
    }

    public static CONN_TYPE_ENUM setConnectionType(CONN_TYPE_ENUM type) {
        connectionType = type;
        return type;
    }

    public interface INetworkListener {
        void networkChanged(CONN_STATUS_ENUM lastStatus, CONN_STATUS_ENUM connectionStatus, CONN_TYPE_ENUM connectionType, int connectionSubType);
    }

    public enum CONN_STATUS_ENUM {
        TYPE_DISCONNECTED,
        TYPE_CONNECTED,
        TYPE_UNKNOWN,
        TYPE_INTRANSITION
    }

    public enum CONN_TYPE_ENUM {
        TYPE_WIFI,
        TYPE_MOBILE,
        TYPE_UNKNOWN
    }

    public static class JioNetworkUtilHolder {
        /**
         * Created eagerly when the holder class loads, so every getInstance call returns this one
         * object.
         */
        public static volatile JioNetworkUtil instance = new JioNetworkUtil();

        private JioNetworkUtilHolder() {}
    }

    private PendingIntent createAlarmIntent(Context context) {
        Intent alarmIntent = new Intent(context, JioNetworkChangeReceiver.class);
        // Request code 0 and the same receiver intent give the same PendingIntent each time, which
        // is what lets cancelAlarm match it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, JioUtils.getImmutableFlag(0));
        return pendingIntent;
    }

    public static Context getContext(JioNetworkUtil jioNetworkUtil) {
        return jioNetworkUtil.context;
    }

    /**
     * Static bridge so the inner task can trigger dispatch on the outer instance.
     */
    public static void notifyListeners(JioNetworkUtil jioNetworkUtil) {
        jioNetworkUtil.dispatchNetworkChanged();
    }
}
