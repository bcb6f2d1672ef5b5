/*
 * Keeps one shared receiver through a holder class. On each broadcast it either refreshes
 * JioNetworkUtil's connectivity status or, when the SDK is disabled, cancels JioNetworkUtil's
 * alarm.
 */
package com.vallelia.jio.jiosdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.detector.JioNetworkUtil;
import com.vallelia.jio.jiosdk.util.JioLog;

public class JioNetworkChangeReceiver extends BroadcastReceiver {

    /**
     * The instance is created when the holder class is first used, and class initialisation makes
     * that happen once.
     */
    public static class InstanceHolder {
        public static final JioNetworkChangeReceiver INSTANCE = new JioNetworkChangeReceiver();
    }

    public static JioNetworkChangeReceiver getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Also callable directly on the shared instance to set the connectivity status without waiting
     * for a broadcast.
     */
    public void InitNetwork(final Context context) {
        JioLog.e("Network_data", "INit network called");
        JioNetworkUtil.getInstance().setConnectivityStatus(context);
        JioLog.v("JioNetworkChangeReceiver", "InitNetwork called");
    }

    @Override
    public void onReceive(final Context context, Intent intent) {

        // onReceive returns at once; the SDK check and the status update or alarm cancel run on a
        // new thread per broadcast.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (JioDriveAPI.isSDKEnabled(context)) {
                    InitNetwork(context);
                    JioLog.v("JioNetworkChangeReceiver", "onReceive InitNetwork called");
                } else {
                    JioLog.v("JioNetworkChangeReceiver", "onReceive cancelAlarm called");
                    JioNetworkUtil.getInstance().cancelAlarm(context);
                }
            }
        }).start();
    }
}
