/*
 * Watches battery broadcasts and forwards battery reports to the listeners inherited from
 * AbstractDetector. init registers a JioBatteryLevelReceiver, built with this detector, on the
 * stored context for the battery low, okay and changed actions. broadcastListeners passes each
 * report on as a BatteryInfo.
 */
package com.vallelia.jio.jiosdk.detector;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import com.vallelia.jio.jiosdk.receiver.JioBatteryLevelReceiver;
import com.vallelia.jio.jiosdk.system.AbstractDetector;
import com.vallelia.jio.jiosdk.util.BatteryInfo;

import java.util.concurrent.CopyOnWriteArrayList;

public class JioBatteryLevelDetector extends AbstractDetector {

    private Context context;

    public JioBatteryLevelDetector(Context context)
    {
        this.context = context;
    }

    @NonNull
    public JioBatteryLevelReceiver createReceiver() {
        return new JioBatteryLevelReceiver(this);
    }

    @Override
    public void broadcastListeners(Object info) {
        for (IListener listener : _listenerColl) {
            if (listener != null) {
                try {
                    listener.batteryLevelChanged((BatteryInfo) info);
                } catch (Exception e) {
                    // do nothing
                }
            }
        }
    }

    @Override
    public void init() {
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
        // battery state at once.
        IntentFilter intentFilter = createIntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_LOW);
        intentFilter.addAction(Intent.ACTION_BATTERY_OKAY);
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        context.registerReceiver(createReceiver(), intentFilter);
    }

    @NonNull
    public IntentFilter createIntentFilter() {
        return new IntentFilter();
    }

    /**
     * Replaces the whole listener list with the caller's own list, so later changes to that list
     * are seen by broadcastListeners.
     */
    public void setListenerColl(CopyOnWriteArrayList<IListener> listeners) {
        _listenerColl = listeners;
    }
}
